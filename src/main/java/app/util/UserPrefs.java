package app.util;

/**
 * Both values live in SpUtils under fixed keys. Renaming a key makes previously saved values
 * unreadable.
 */
public class UserPrefs {

    /*---SharedPreferences-user params---*/
    /**
     * 登录标识
     */
    private static final String USER_TOKEN = "sp_app_user_token";
    /**
     * 用户ID
     */
    private static final String USER_ID = "sp_app_user_id";

    /**
     * 清楚用户凭证（注销）
     */
    public static void clearUserToken() {
        // Removes only the token; the saved user ID stays.
        SpUtils.remove(USER_TOKEN);
    }

    /**
     * 保存用户凭证（ 口令）
     *
     * @param token token
     */
    public static void saveUserToken(String token) {
        SpUtils.put(USER_TOKEN, token);
    }

    /**
     * 获取用户凭证（ 口令）
     *
     * @return 凭证
     */
    public static String getUserToken() {
        return SpUtils.get(USER_TOKEN, "");
    }

    /**
     * 判断用户是否已经登录
     *
     * @return 是否登录
     */
    public static boolean isUserLoggedIn() {
        // Blank tokens and the literal text "null" or "NULL" count as logged out.
        return AndroidUtil.isNotEmptyString(getUserToken());
    }

    /**
     * 保存用户ID
     *
     * @param userId userId
     */
    public static void saveUserId(String userId) {
        SpUtils.put(USER_ID, userId);
    }

    /**
     * 获取用户ID
     *
     * @return 用户ID
     */
    public static String getUserId() {
        return SpUtils.get(USER_ID, "");
    }

}
