/*
 * Holds the server's relative paths and one static wrapper per server call. Each wrapper picks a
 * path, builds or accepts a map of string parameters, and hands the full URL, the map and the
 * caller's ApiCallback to the inherited request method. Full URLs come from getBaseUrl, which
 * fills in a built-in default root on first use, either called directly or through resolveUrl,
 * which also lets absolute addresses pass through unchanged. Nothing here returns data, so callers
 * learn every outcome only through their callback. The short methods at the end are extra names
 * that delegate to earlier wrappers and add no behaviour of their own.
 */
package app.ui;

import app.util.AndroidUtil;
import app.util.ApiCallback;
import app.util.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class ApiEndpoints extends ApiClient {

    /**
     * These constants are used by wrappers lower in the class, while later constants sit next to
     * their own wrapper. Every path is relative with no leading slash, so it only forms a valid
     * address when joined after a root that ends in a slash. The constants declared further down
     * follow the same rule.
     */
    public static final String WX_CREATE_TRADE = "api/wx/create_trade";
    public static final String WX_QUERY_TRADE = "api/wx/query_trade";
    public static final String ALIPAY_TRADE_APP_PAY = "api/zfb/alipay_trade_app_pay";
    public static final String ALIPAY_TRADE_QUERY = "api/zfb/alipay_trade_query";
    public static final String GOODS_GET_ONE = "api/lb_goods/get_one";
    public static final String POST_FEE_CONTENT = "api/lb_post/get_fee_content";
    public static final String EXCHANGE_ORDERS_EXCHANGE = "api/lb_exchange_orders/exchange";
    public static final String USER_INFO = "api/sys_user/info";
    public static final String POST_TEST_LIST = "api/lb_post/testlist";
    public static final String AUTH_LOGOUT = "api/auth/logout";
    public static final String USER_LOGOFF = "api/user/logoff";
    public static final String USER_NICK_NAME_UPDATE = "api/sys_user/nick_name_update";
    public static final String ORDER_VERIFY_PHONE = "api/lb_orders/order_verify_phone";
    public static final String CARDS_QUERY_BIND = "api/v2/lb_cards/query_bind";
    public static final String CARDS_BIND = "api/v2/lb_cards/bind";
    public static final String LIBRARY_AUTHOR_LIST = "api/v2/library/get_author_list";
    public static final String LIBRARY_POST_LIST = "api/v2/library/get_post_list";
    public static final String LIBRARY_SPECIAL_LIST = "api/v2/library/get_special_list";
    public static final String SPECIAL_GET_ONE = "api/v2/lb_special/get_one";
    public static final String BOOKRACK = "api/v2/lb_book/bookrack";
    public static final String BOOK_GET_ONE = "api/v2/lb_book/get_one";
    public static final String BOOK_POST_LIST = "api/v2/lb_book/post_list";
    public static final String BOOK_PAY_LIST = "api/v2/lb_book/pay_list";
    public static final String READ_FEE = "api/v2/lb_read_log/read_fee";
    public static final String EXCHANGE_DETAIL = "api/lb_exchange_orders/exchange_detail";
    public static final String LIBRARY_RAND_AUTHOR_LIST = "api/v2/library/get_rand_author_list";
    public static final String LIBRARY_INDEX_SPECIAL_LIST = "api/v2/library/get_index_special_list";

    /**
     * This is the shared, mutable root for every call. Because it is public, other code may assign
     * it before or between calls. Any value put here must end with a slash, because getBaseUrl's
     * result is joined directly to paths such as api/lb_post/detail. An empty value is treated as
     * unset.
     */
    public static String baseUrl="";
    /**
     * 获取接口根地址
     */
    public static String getBaseUrl() {

        // The default is filled in lazily. The first call that finds baseUrl empty, as judged by
        // AndroidUtil.isEmptyString, stores the built-in root back into the field, and later calls
        // return that stored value without replacing it. A root assigned before the first call
        // therefore wins over the default.
        if(AndroidUtil.isEmptyString(baseUrl)){
            baseUrl="https://api.service.example/";
        }

        return baseUrl;
    }

    /**
     * Lets a caller pass either a relative path or an absolute address. The test is a plain prefix
     * check: a value starting with http, which covers both http and https addresses, is returned
     * as is, and anything else gets the root prepended. For example, resolveUrl(POST_DETAIL)
     * yields getBaseUrl() followed by api/lb_post/detail. A relative path that itself began with
     * http would be taken as absolute, and a null url throws NullPointerException.
     */
    public static String resolveUrl(String url) {
        if (url.startsWith("http")) {
            return url;
        }
        return getBaseUrl() + url;
    }

    // 应用更新
    public static final String APP_UPDATE = "api/lb_app_version/app_update";

    /**
     * 检查应用更新
     *
     * @param callback API 回调
     */
    public static void checkAppUpdate(ApiCallback callback) {
        Map<String, String> map = new HashMap<>();

        // The update check is one of the few calls that fills in its own parameter. It sends the
        // installed version code, turned into a string by concatenating it with an empty string so
        // that it fits the String map.
        map.put("curVersion", "" + AndroidUtil.getVersionCode());

        // Because APP_UPDATE is relative, resolveUrl gives the same URL here that getBaseUrl()
        // plus the constant would.
        request(resolveUrl(APP_UPDATE), map, callback);
    }

    // 用户注册
    public static final String USER_REGISTER = "api/sys_user/register";

    /**
     * 用户注册
     *
     * @param params   请求参数
     * @param callback API 回调
     */
    public static void register(Map<String, String> params, ApiCallback callback) {
        // Wrappers that take a params map pass the caller's map reference straight through without
        // adding keys, so the caller decides every field that is sent. Joining getBaseUrl() to the
        // constant by hand gives the same URL that resolveUrl would, since none of these constants
        // starts with http.
        request(getBaseUrl() + USER_REGISTER, params, callback);
    }

    // 短信验证码
    public static final String USER_SMS = "api/sys_user/sms";

    /**
     * 短信验证码
     *
     * @param params   请求参数
     * @param callback API 回调
     */
    public static void sendSms(Map<String, String> params, ApiCallback callback) {
        request(getBaseUrl() + USER_SMS, params, callback);
    }

    // 手机登录
    public static final String PHONE_LOGIN = "api/sys_user/phone_login";

    /**
     * 手机登录
     *
     * @param params   请求参数
     * @param callback API 回调
     */
    public static void phoneLogin(Map<String, String> params, ApiCallback callback) {
        // Phone login, social login and social register all forward the caller's map as is. Any
        // fields such as the SMS code obtained through sendSms must already be in that map.
        request(getBaseUrl() + PHONE_LOGIN, params, callback);

    }

    // 社交账号登录
    public static final String SOCIAL_LOGIN = "api/sys_user/social_login";

    /**
     * 社交账号登录
     *
     * @param params   请求参数
     * @param callback API 回调
     */
    public static void socialLogin(Map<String, String> params, ApiCallback callback) {
        request(getBaseUrl() + SOCIAL_LOGIN, params, callback);
    }

    // 社交账号登录注册
    public static final String SOCIAL_REGISTER = "api/sys_user/social_register";

    /**
     * 社交账号登录注册
     *
     * @param params   请求参数
     * @param callback API 回调
     */
    public static void socialRegister(Map<String, String> params, ApiCallback callback) {
        request(getBaseUrl() + SOCIAL_REGISTER, params, callback);
    }

    // 目录文章
    public static final String CATALOG_POST = "api/lb_catalog/get_catalog_post";

    /**
     * 目录文章
     *
     * @param params   请求参数
     * @param callback API 回调
     */
    public static void getCatalogPost(Map<String, String> params, ApiCallback callback) {
        request(resolveUrl(CATALOG_POST), params, callback);
    }

    /**
     * 用户校验
     */
    public static final String USER_CHECK = "api/sys_user/check";

    public static void checkUser(Map<String, String> params, ApiCallback callback) {
        request(getBaseUrl() + USER_CHECK, params, callback);
    }

    /**
     * 最新一期
     */
    public static final String PERIODICAL_CURRENT = "api/lb_periodical/current";

    public static void getCurrentPeriodical(ApiCallback callback) {
        // Calls that have nothing to send still build an empty map rather than passing null, so
        // request always receives a map object.
        Map<String, String> params = new HashMap<>();
        request(getBaseUrl() + PERIODICAL_CURRENT, params, callback);
    }

    /**
     * 首页期刊文章
     */
    public static final String PERIODICAL_INDEX_POST = "api/lb_periodical/index_post";

    public static void getPeriodicalIndexPost(Map<String, String> params, ApiCallback callback) {
        request(getBaseUrl() + PERIODICAL_INDEX_POST, params, callback);
    }

    /**
     * 文章搜索
     */
    public static final String POST_SEARCH = "api/lb_post/search";

    public static void searchPost(Map<String, String> params, ApiCallback callback) {
        request(getBaseUrl() + POST_SEARCH, params, callback);
    }

    /**
     * 文章举报
     */
    public static final String REPORT_ADD = "api/lb_report/add";

    public static void addReport(Map<String, String> params, ApiCallback callback) {
        request(getBaseUrl() + REPORT_ADD, params, callback);
    }

    /**
     * 鸟人
     */
    public static final String AUTHOR_GET_ONE = "api/v2/lb_author/get_one";

    public static void getAuthorOne(Map<String, String> params, ApiCallback callback) {
        request(getBaseUrl() + AUTHOR_GET_ONE, params, callback);
    }

    /**
     * 期刊详情
     */
    public static final String PERIODICAL_GET_ONE = "api/v2/lb_periodical/get_one";

    public static void getPeriodicalOne(Map<String, String> params, ApiCallback callback) {
        request(getBaseUrl() + PERIODICAL_GET_ONE, params, callback);
    }

    /**
     * 启动广告
     */
    public static final String AD_START = "api/lb_ad/get_start_ad";

    public static void getStartAd(Map<String, String> params, ApiCallback callback) {
        request(resolveUrl(AD_START), params, callback);
    }

    /**
     * 广告列表
     */
    public static final String AD_INDEX = "api/lb_ad/get_index_ad";

    public static void getIndexAd(ApiCallback callback) {

        Map<String, String> params = new HashMap<>();

        // The index ad list always asks for the first page with up to 40 entries. A caller cannot
        // page further or change the size through this wrapper.
        params.put("pageNo", "1");
        params.put("pageSize", "40");

        request(resolveUrl(AD_INDEX), params, callback);
    }

    /**
     * 目录列表
     */
    public static final String CATALOG_LIST = "api/lb_catalog/catalog_list";

    public static void getCatalogList(ApiCallback callback) {

        Map<String, String> params = new HashMap<>();

        // Like the current-periodical call, the catalog list sends an empty map, so the request
        // carries no filter or paging fields.
        request(resolveUrl(CATALOG_LIST), params, callback);
    }

    /**
     * 专题
     */
    public static final String SUBJECT_GET_ONE = "api/v2/lb_subject/get_one";

    public static void getSubjectOne(Map<String, String> params, ApiCallback callback) {
        request(resolveUrl(SUBJECT_GET_ONE), params, callback);
    }

    /**
     * 鸟刊架
     */
    public static final String PERIODICAL_BOOKRACK = "api/lb_periodical/bookrack";

    public static void getPeriodicalBookrack(Map<String, String> params, ApiCallback callback) {
        // PERIODICAL_BOOKRACK and V2_PERIODICAL_BOOKRACK are distinct routes with separate
        // wrappers. getBookrack further down uses a third path, BOOKRACK, and sends no fields.
        request(resolveUrl(PERIODICAL_BOOKRACK), params, callback);
    }

    /**
     * 鸟刊架
     */
    public static final String V2_PERIODICAL_BOOKRACK = "api/v2/lb_periodical/bookrack";

    public static void getV2PeriodicalBookrack(Map<String, String> params, ApiCallback callback) {
        request(resolveUrl(V2_PERIODICAL_BOOKRACK), params, callback);
    }

    /**
     * 添加收藏
     */
    public static final String COLLECT_ADD = "api/lb_user_collect/add";

    public static void addCollect(Map<String, String> params, ApiCallback callback) {
        // The add, list and delete collect calls share the api/lb_user_collect prefix. Each
        // forwards the caller's map unchanged, so the item identifiers it needs must be supplied
        // by the caller.
        request(resolveUrl(COLLECT_ADD), params, callback);
    }

    /**
     * 我的收藏
     */
    public static final String COLLECT_MY = "api/lb_user_collect/get_mycollect";

    public static void getMyCollect(Map<String, String> params, ApiCallback callback) {
        request(resolveUrl(COLLECT_MY), params, callback);
    }

    /**
     * 删除收藏
     */
    public static final String COLLECT_DELETE = "api/lb_user_collect/delete";

    public static void deleteCollect(Map<String, String> params, ApiCallback callback) {
        request(resolveUrl(COLLECT_DELETE), params, callback);
    }

    /**
     * 文章详情
     */
    public static final String POST_DETAIL = "api/lb_post/detail";

    public static void getPostDetail(Map<String, String> params, ApiCallback callback) {
        request(resolveUrl(POST_DETAIL), params, callback);
    }

    /**
     * 退出
     */
    public static void logout(ApiCallback callback) {
        Map<String, String> params = new HashMap<>();
        // Logout and logoff hit separate routes. Neither sends any field, and both build an empty
        // map.
        request(resolveUrl(AUTH_LOGOUT), params, callback);
    }

    /**
     * 注销
     */
    public static void logoff(ApiCallback callback) {
        Map<String, String> params = new HashMap<>();
        request(resolveUrl(USER_LOGOFF), params, callback);
    }

    /**
     * 微信下单
     */
    public static void createTrade(Map<String, String> params, ApiCallback callback) {
        // Each payment flow pairs a create call with a query call: createTrade with queryTrade,
        // and alipayAppPay with queryAlipayTrade. All four forward the caller's map unchanged.
        request(resolveUrl(WX_CREATE_TRADE), params, callback);
    }

    /**
     * 鸟刊架
     */
    public static void getBookrack(ApiCallback callback) {
        Map<String, String> params = new HashMap<>();
        request(resolveUrl(BOOKRACK), params, callback);
    }

    /**
     * 测试接口
     */
    public static void getTestList(ApiCallback callback) {
        Map<String, String> params = new HashMap<>();
        request(resolveUrl(POST_TEST_LIST), params, callback);
    }

    /**
     * 用户信息
     */
    public static void getUserInfo(ApiCallback callback) {
        Map<String, String> params = new HashMap<>();
        request(resolveUrl(USER_INFO), params, callback);
    }

    /**
     * 专题推荐
     */
    public static void getIndexSpecialList(ApiCallback callback) {

        Map<String, String> params = new HashMap<>();

        // The index special list asks for page 1 with 40 entries. The author list below asks for
        // 1000, which in effect requests the whole list in one response, while the random author
        // list asks for only 10.
        params.put("pageNo", "1");
        params.put("pageSize", "40");

        request(resolveUrl(LIBRARY_INDEX_SPECIAL_LIST), params, callback);
    }

    /**
     * 鸟人列表
     */
    public static void getAuthorList(ApiCallback callback) {

        Map<String, String> params = new HashMap<>();

        params.put("pageNo", "1");
        params.put("pageSize", "1000");

        request(resolveUrl(LIBRARY_AUTHOR_LIST), params, callback);
    }


    /**
     * 文章列表
     */
    public static void getPostList(ApiCallback callback) {

        Map<String, String> params = new HashMap<>();

        // Unlike the list calls above, the library post list and the book post list send no paging
        // fields at all, only an empty map.
        request(resolveUrl(LIBRARY_POST_LIST), params, callback);
    }


    /**
     * 推荐鸟人列表
     */
    public static void getRandAuthorList(ApiCallback callback) {

        Map<String, String> params = new HashMap<>();

        params.put("pageNo", "1");
        params.put("pageSize", "10");

        request(resolveUrl(LIBRARY_RAND_AUTHOR_LIST), params, callback);
    }

    /**
     * 鸟书文章列表
     */
    public static void getBookPostList(ApiCallback callback) {

        Map<String, String> params = new HashMap<>();

        request(resolveUrl(BOOK_POST_LIST), params, callback);
    }

    /**
     * 专题列表
     */
    public static void getSpecialList(Map<String, String> params, ApiCallback callback) {

        request(resolveUrl(LIBRARY_SPECIAL_LIST), params, callback);
    }

    /**
     * 专题
     */
    public static void getSpecial(Map<String, String> params, ApiCallback callback) {

        request(resolveUrl(SPECIAL_GET_ONE), params, callback);
    }

    /**
     * 鸟书
     */
    public static void getBookOne(Map<String, String> params, ApiCallback callback) {

        request(resolveUrl(BOOK_GET_ONE), params, callback);
    }

    /**
     * 鸟书付费记录
     */
    public static void getBookPayList(Map<String, String> params, ApiCallback callback) {

        request(resolveUrl(BOOK_PAY_LIST), params, callback);
    }

    /**
     * 兑换详情
     */
    public static void getExchangeDetail(Map<String, String> params, ApiCallback callback) {

        request(resolveUrl(EXCHANGE_DETAIL), params, callback);
    }

    /**
     * 商品详情
     */
    public static void getGoodsOne(Map<String, String> params, ApiCallback callback) {

        request(resolveUrl(GOODS_GET_ONE), params, callback);
    }

    /**
     * Placing an exchange order sends the caller's map unchanged. Its detail is fetched separately
     * through getExchangeDetail with EXCHANGE_DETAIL.
     */
    public static void exchange(Map<String, String> params, ApiCallback callback) {

        request(resolveUrl(EXCHANGE_ORDERS_EXCHANGE), params, callback);
    }

    public static void bindCard(Map<String, String> params, ApiCallback callback) {

        request(resolveUrl(CARDS_BIND), params, callback);
    }

    /**
     * 鉴权
     */
    public static void verifyPhone(ApiCallback callback) {
        Map<String, String> params = new HashMap<>();
        // Phone verification sends no fields of its own and passes only an empty map.
        request(resolveUrl(ORDER_VERIFY_PHONE), params, callback);
    }

    /**
     * 付费内容
     */
    public static void getFeeContent(Map<String, String> params, ApiCallback callback) {
        request(resolveUrl(POST_FEE_CONTENT), params, callback);
    }

    /**
     * 鸟卡绑定查询
     */
    public static void queryCardBind(Map<String, String> params, ApiCallback callback) {
        request(resolveUrl(CARDS_QUERY_BIND), params, callback);
    }

    /**
     * 阅读收费
     */
    public static void readFee(Map<String, String> params, ApiCallback callback) {
        request(resolveUrl(READ_FEE), params, callback);
    }

    /**
     * 修改昵称
     */
    public static void updateNickName(Map<String, String> params, ApiCallback callback) {
        request(resolveUrl(USER_NICK_NAME_UPDATE), params, callback);
    }

    /**
     * 微信支付查询
     */
    public static void queryTrade(Map<String, String> params, ApiCallback callback) {
        request(resolveUrl(WX_QUERY_TRADE), params, callback);
    }

    /**
     * 支付宝下单
     */
    public static void alipayAppPay(Map<String, String> params, ApiCallback callback) {
        request(resolveUrl(ALIPAY_TRADE_APP_PAY), params, callback);
    }

    /**
     * 支付宝支付查询
     */
    public static void queryAlipayTrade(Map<String, String> params, ApiCallback callback) {
        request(resolveUrl(ALIPAY_TRADE_QUERY), params, callback);
    }

    // Other names used by the main screens for the calls above.

    public static void requestIndexPosts(Map<String, String> params, ApiCallback callback) {
        // These alias methods delegate to the wrappers above, so any change to what those wrappers
        // send, such as the index ad page size, applies under both names. requestIndexAd and
        // getIndexAdList behave identically.
        getPeriodicalIndexPost(params, callback);
    }

    public static void requestAppUpdate(ApiCallback callback) {
        checkAppUpdate(callback);
    }

    public static void requestIndexAd(ApiCallback callback) {
        getIndexAd(callback);
    }

    public static void getIndexAdList(ApiCallback callback) {
        getIndexAd(callback);
    }

    public static void requestCurrentMagazine(ApiCallback callback) {
        getCurrentPeriodical(callback);
    }
}
