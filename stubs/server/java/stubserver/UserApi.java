package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

/**
 * The stub server's user endpoints: SMS codes, login and registration (by phone and by social
 * account), user info, the bookcase, collections, exchanges, reading and gift cards.
 */
class UserApi {

    static void register(StubServer server) {
        server.add("api/sys_user/sms", request -> {
            String phone = request.param("phone");
            if (!phone.matches("\\d{5,15}")) {
                throw new StubServer.ApiError(500, "手机号格式不正确");
            }
            String code = server.sixDigits();
            server.smsCodes.put(phone, code);
            StubServer.LOG.info("SMS code for " + request.params.get("ccode") + " " + phone + ": " + code);
            return null;
        });
        server.add("api/sys_user/phone_login", request -> {
            checkCode(server, request);
            JSONObject user = server.users().get(request.param("phone"));
            if (user == null) {
                throw new StubServer.ApiError(500, "该手机号未注册");
            }
            return login(server, user);
        });
        server.add("api/sys_user/register", request -> {
            checkCode(server, request);
            if (server.users().containsKey(request.param("phone"))) {
                throw new StubServer.ApiError(500, "该手机号已注册");
            }
            return login(server, newUser(server, request));
        });
        server.add("api/sys_user/check", request -> {
            for (JSONObject user : server.users().values()) {
                if (user.getString("phone").equals(request.params.get("phone"))) {
                    throw new StubServer.ApiError(500, "该手机号已注册");
                }
                if (user.getString("nickname").equals(request.params.get("nickname"))) {
                    throw new StubServer.ApiError(500, "该昵称已被使用");
                }
            }
            return null;
        });
        server.add("api/sys_user/social_login", request -> {
            JSONObject user = socialUser(server, request.param("type"), request.param(""));
            if (user == null) {
                throw new StubServer.ApiError(202, "请绑定手机号");
            }
            return login(server, user);
        });
        server.add("api/sys_user/social_register", request -> {
            checkCode(server, request);
            JSONObject user = server.users().get(request.param("phone"));
            if (user == null) {
                user = newUser(server, request);
            }
            JSONObject social = new JSONObject();
            social.put("type", request.param("type"));
            social.put("uid", request.param(""));
            user.getJSONArray("socials").add(social);
            return login(server, user);
        });
        server.add("api/sys_user/info", request -> info(request.user()));
        server.add("api/sys_user/nick_name_update", request -> {
            JSONObject user = request.user();
            for (JSONObject other : server.users().values()) {
                if (other != user && other.getString("nickname").equals(request.param("nickname"))) {
                    throw new StubServer.ApiError(500, "该昵称已被使用");
                }
            }
            user.put("nickname", request.param("nickname"));
            return null;
        });
        server.add("api/auth/logout", request -> {
            request.user();
            server.tokens.remove(request.token);
            return null;
        });
        server.add("api/user/logoff", request -> {
            JSONObject user = request.user();
            server.list("users").remove(user);
            server.tokens.values().removeIf(phone -> phone.equals(user.getString("phone")));
            return null;
        });

        server.add("api/lb_post/detail", request -> {
            JSONObject post = server.post(Integer.parseInt(request.param("id")));
            if ("2".equals(post.getString("isFree"))) {
                request.user();
            }
            return post;
        });
        server.add("api/v2/lb_read_log/read_fee", request -> {
            JSONObject user = request.user();
            user.put("readSequence", request.params.get("sequence"));
            return null;
        });
        server.add("api/lb_user_collect/add", request -> {
            JSONArray collect = request.user().getJSONArray("collect");
            int postId = server.post(Integer.parseInt(request.param("postId"))).getIntValue("id");
            if (!collect.contains(postId)) {
                collect.add(0, postId);
            }
            return null;
        });
        server.add("api/lb_user_collect/delete", request -> {
            request.user().getJSONArray("collect").remove((Object) Integer.parseInt(request.param("postId")));
            return null;
        });
        server.add("api/lb_user_collect/get_mycollect", request ->
                StubServer.pageOf(server.posts(request.user().getJSONArray("collect")), request, 20));
        server.add("api/lb_exchange_orders/exchange", request -> {
            JSONObject user = request.user();
            int postId = server.post(Integer.parseInt(request.param("id"))).getIntValue("id");
            if (!user.getJSONArray("exchanged").contains(postId)) {
                if (user.getIntValue("PayOneCount") <= 0) {
                    throw new StubServer.ApiError(500, "兑换次数不足");
                }
                user.put("PayOneCount", user.getIntValue("PayOneCount") - 1);
                user.getJSONArray("exchanged").add(postId);
            }
            return null;
        });
        server.add("api/lb_exchange_orders/exchange_detail", request -> {
            JSONObject user = request.user();
            JSONObject page = StubServer.pageOf(server.posts(user.getJSONArray("exchanged")), request, 20);
            page.put("payOneCount", user.getIntValue("PayOneCount"));
            return page;
        });
        server.add("api/lb_post/testlist", request -> server.posts(server.list("testPostIds")));

        // A visitor without a token has an empty bookcase (the personal centre loads it logged out too).
        server.add("api/v2/lb_periodical/bookrack", request -> request.token == null ? new JSONArray() : shelf(server, request.user()));
        server.add("api/lb_periodical/bookrack", request -> byYear(server, request.user().getJSONArray("periodicals"), "periodicals"));
        server.add("api/v2/lb_book/post_list", request -> byYear(server, request.user().getJSONArray("books"), "books"));
        server.add("api/v2/lb_book/bookrack", request -> {
            JSONObject user = request.user();
            JSONObject shelf = new JSONObject(true);
            shelf.put("lbPeriodicalList", items(server, user.getJSONArray("periodicals"), "periodicals"));
            shelf.put("lbBookList", items(server, user.getJSONArray("books"), "books"));
            return shelf;
        });
        server.add("api/v2/lb_book/pay_list", request ->
                StubServer.pageOf(items(server, request.user().getJSONArray("books"), "books"), request, 20));

        server.add("api/v2/lb_cards/query_bind", request -> {
            request.user();
            JSONObject card = freeCard(server, request.param("tcode"));
            JSONObject answer = new JSONObject();
            answer.put("expireTime", card.getString("expireTime"));
            return answer;
        });
        server.add("api/v2/lb_cards/bind", request -> {
            JSONObject user = request.user();
            JSONObject card = freeCard(server, request.param("tcode"));
            card.put("boundTo", user.getString("phone"));
            user.put("isPayYear", true);
            user.put("PayYearInvalid", card.getString("expireTime"));
            return null;
        });
    }

    static void checkCode(StubServer server, StubServer.Request request) {
        String code = server.smsCodes.get(request.param("phone"));
        if (code == null || !code.equals(request.params.get("scode"))) {
            throw new StubServer.ApiError(500, "验证码错误");
        }
        server.smsCodes.remove(request.param("phone"));
    }

    static JSONObject newUser(StubServer server, StubServer.Request request) {
        JSONObject user = new JSONObject(true);
        user.put("phone", request.param("phone"));
        user.put("ccode", request.params.get("ccode"));
        String nickname = request.params.get("nickname");
        user.put("nickname", nickname == null || nickname.isEmpty() ? "读者" + request.param("phone").substring(request.param("phone").length() - 4) : nickname);
        user.put("status", 1);
        user.put("isForever", 1);
        user.put("ttype", 1);
        user.put("PayOneCount", 0);
        for (String list : new String[]{"collect", "exchanged", "books", "periodicals", "socials", "payYearList"}) {
            user.put(list, new JSONArray());
        }
        server.list("users").add(user);
        return user;
    }

    static JSONObject socialUser(StubServer server, String type, String uid) {
        for (JSONObject user : server.users().values()) {
            for (Object social : user.getJSONArray("socials")) {
                if (type.equals(((JSONObject) social).getString("type")) && uid.equals(((JSONObject) social).getString("uid"))) {
                    return user;
                }
            }
        }
        return null;
    }

    static JSONObject login(StubServer server, JSONObject user) {
        String token = UUID.randomUUID().toString();
        server.tokens.put(token, user.getString("phone"));
        JSONObject info = info(user);
        info.put("token", token);
        return info;
    }

    /** The user as UserInfoModel, without the lists kept for other endpoints. */
    static JSONObject info(JSONObject user) {
        JSONObject info = (JSONObject) user.clone();
        for (String list : new String[]{"collect", "exchanged", "books", "periodicals", "socials"}) {
            info.remove(list);
        }
        return info;
    }

    static JSONArray items(StubServer server, JSONArray ids, String list) {
        JSONArray items = new JSONArray();
        for (Object id : ids) {
            items.add(HomeApi.magazineOrBook(server, server.find(list, "id", id, "内容不存在")));
        }
        return items;
    }

    /** The user's issues and bought e-books by year; an e-book stands as a MagazineModel of bookType 2. */
    static JSONArray shelf(StubServer server, JSONObject user) {
        JSONArray entries = items(server, user.getJSONArray("periodicals"), "periodicals");
        for (Object item : items(server, user.getJSONArray("books"), "books")) {
            JSONObject book = (JSONObject) item;
            book.put("bookType", 2);
            book.put("isDownload", book.getString("pdf") == null ? 1 : 2);
            book.put("tpdf", book.getString("pdf"));
            book.put("bookImgUrl", book.getString("pdfImgUrl"));
            entries.add(book);
        }
        return byYear(entries);
    }

    static JSONArray byYear(StubServer server, JSONArray ids, String list) {
        return byYear(items(server, ids, list));
    }

    /** [{"year":…,"dataList":[…]}], newest year first. */
    static JSONArray byYear(JSONArray entries) {
        JSONArray years = new JSONArray();
        for (Object item : entries) {
            JSONObject entry = (JSONObject) item;
            String year = entry.containsKey("tyear") ? entry.getString("tyear") : entry.getString("year");
            JSONObject group = null;
            for (Object existing : years) {
                if (year.equals(((JSONObject) existing).getString("year"))) {
                    group = (JSONObject) existing;
                }
            }
            if (group == null) {
                group = new JSONObject(true);
                group.put("year", year);
                group.put("dataList", new JSONArray());
                years.add(group);
            }
            group.getJSONArray("dataList").add(entry);
        }
        years.sort((a, b) -> ((JSONObject) b).getString("year").compareTo(((JSONObject) a).getString("year")));
        return years;
    }

    static JSONObject freeCard(StubServer server, String tcode) {
        JSONObject card = server.find("cards", "tcode", tcode, "卡号不存在");
        if (card.get("boundTo") != null) {
            throw new StubServer.ApiError(500, "该卡已被使用");
        }
        return card;
    }
}
