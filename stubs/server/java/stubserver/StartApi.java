package stubserver;

import com.alibaba.fastjson.JSONObject;

/**
 * The stub server's start endpoints: the start ad and the app update check.
 */
class StartApi {

    static void register(StubServer server) {
        // The newest enabled start ad, or no ad.
        server.add("api/lb_ad/get_start_ad", request -> {
            JSONObject newest = null;
            for (Object item : server.list("startAds")) {
                JSONObject ad = (JSONObject) item;
                if (ad.getBooleanValue("enabled") && (newest == null || ad.getIntValue("id") > newest.getIntValue("id"))) {
                    newest = ad;
                }
            }
            return newest;
        });
        // The newest version when it is newer than the caller's, or nothing.
        server.add("api/lb_app_version/app_update", request -> {
            int current = request.intParam("curVersion", 0);
            JSONObject newest = null;
            for (Object item : server.list("appVersions")) {
                JSONObject version = (JSONObject) item;
                if (version.getIntValue("innerVersion") > current
                        && (newest == null || version.getIntValue("innerVersion") > newest.getIntValue("innerVersion"))) {
                    newest = version;
                }
            }
            return newest;
        });
    }
}
