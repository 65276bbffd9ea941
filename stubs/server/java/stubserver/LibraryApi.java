package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Collections;

/**
 * The stub server's library endpoints: authors, new and hot posts, specials, books, search and
 * reports.
 */
class LibraryApi {

    static void register(StubServer server) {
        server.add("api/v2/library/get_author_list", request -> {
            JSONArray authors = (JSONArray) server.list("authors").clone();
            authors.sort((a, b) -> ((JSONObject) a).getString("spell").compareTo(((JSONObject) b).getString("spell")));
            return StubServer.pageOf(authors, request, 1000);
        });
        server.add("api/v2/library/get_rand_author_list", request -> {
            JSONArray authors = (JSONArray) server.list("authors").clone();
            Collections.shuffle(authors, server.random());
            return StubServer.page(authors, 1, request.intParam("pageSize", 10));
        });
        server.add("api/v2/library/get_post_list", request -> {
            JSONArray newest = (JSONArray) server.list("posts").clone();
            newest.sort((a, b) -> ((JSONObject) b).getString("publishedAt").compareTo(((JSONObject) a).getString("publishedAt")));
            JSONArray hottest = (JSONArray) server.list("posts").clone();
            hottest.sort((a, b) -> collectors(server, (JSONObject) b) - collectors(server, (JSONObject) a));
            JSONObject lists = new JSONObject(true);
            lists.put("newLbPostList", server.posts(ids(StubServer.page(newest, 1, 5))));
            lists.put("hotLbPostList", server.posts(ids(StubServer.page(hottest, 1, 5))));
            return lists;
        });
        server.add("api/v2/lb_special/get_one", request -> HomeApi.special(server,
                server.find("specials", "id", request.param(""), "专题不存在"),
                request.intParam("pageNo", 1), request.intParam("pageSize", 20)));
        server.add("api/v2/lb_book/get_one", request -> {
            JSONObject book = (JSONObject) server.find("books", "id", request.param(""), "书籍不存在").clone();
            book.put("isBuy", request.token != null && server.tokens.containsKey(request.token)
                    && request.user().getJSONArray("books").contains(book.getIntValue("id")));
            JSONObject answer = new JSONObject();
            answer.put("data", book);
            return answer;
        });
        server.add("api/lb_post/search", request -> {
            String key = request.param("keyString");
            JSONArray found = new JSONArray();
            for (Object item : server.list("posts")) {
                JSONObject post = server.post(((JSONObject) item).getIntValue("id"));
                if (post.getString("title").contains(key) || post.getString("description").contains(key)
                        || post.getString("author").contains(key)) {
                    found.add(post);
                }
            }
            return StubServer.pageOf(found, request, 20);
        });
        server.add("api/lb_report/add", request -> {
            String reason = request.param("reason");
            if (reason.length() > 500) {
                throw new StubServer.ApiError(500, "举报原因不能超过500字");
            }
            JSONObject report = new JSONObject(true);
            report.put("reportLink", request.params.get("reportLink"));
            report.put("reason", reason);
            report.put("phone", request.params.get("phone"));
            report.put("email", request.params.get("email"));
            server.list("reports").add(report);
            return null;
        });
    }

    static int collectors(StubServer server, JSONObject post) {
        int count = 0;
        for (Object user : server.list("users")) {
            if (((JSONObject) user).getJSONArray("collect").contains(post.getIntValue("id"))) {
                count++;
            }
        }
        return count;
    }

    static JSONArray ids(JSONArray items) {
        JSONArray ids = new JSONArray();
        for (Object item : items) {
            ids.add(((JSONObject) item).getIntValue("id"));
        }
        return ids;
    }
}
