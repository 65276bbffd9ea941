/*
 * Build constants: application id, build type, flavor, version, service URLs, platform and project
 * name. All are static final primitives or Strings, so uses are inlined at compile time.
 */
package app.splash;

public final class AppConfig {
  public static final String APPLICATION_ID = "com.gz.bird";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dev";
  public static final int VERSION_CODE = 76;
  public static final String VERSION_NAME = "1.2.9";
  public static final boolean DEBUG = false;
  public static final String CHANNEL = "";
  public static final String BASE_URL = "https://service.example/";
  public static final String API_URL = "https://service.example/";
  public static final boolean IS_TEST = false;
  public static final String PLATFORM = "2";
  public static final String PROJECT_NAME = "littlebird";
}
