package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The stub server's magazine endpoints: the feed of issues, the current issue, one issue, ads,
 * catalogs, specials, authors and categories.
 */
class HomeApi {

    static void register(StubServer server) {
        server.add("api/lb_periodical/index_post", request -> {
            JSONArray issues = newestFirst(server);
            JSONArray withPosts = new JSONArray();
            for (Object issue : issues) {
                JSONObject magazine = magazine(server, (JSONObject) issue);
                magazine.put("lbPostList", server.posts(((JSONObject) issue).getJSONArray("postIds")));
                withPosts.add(magazine);
            }
            return StubServer.pageOf(withPosts, request, 4);
        });
        server.add("api/lb_periodical/current", request -> magazine(server, (JSONObject) newestFirst(server).get(0)));
        server.add("api/v2/lb_periodical/get_one", request -> {
            JSONObject issue = server.find("periodicals", "id", request.param("id"), "杂志不存在");
            JSONObject magazine = magazine(server, issue);
            JSONArray catalogs = new JSONArray();
            for (Object item : issue.getJSONArray("catalogs")) {
                catalogs.add(catalog(server, (JSONObject) item));
            }
            magazine.put("lbCatalogList", catalogs);
            magazine.put("isBuy", request.token != null && server.tokens.containsKey(request.token)
                    && request.user().getJSONArray("periodicals").contains(issue.getIntValue("id")));
            return magazine;
        });
        server.add("api/lb_ad/get_index_ad", request -> StubServer.pageOf(server.list("indexAds"), request, 40));
        server.add("api/lb_catalog/catalog_list", request -> {
            JSONArray catalogs = new JSONArray();
            for (Object item : server.list("homeCatalogs")) {
                JSONObject catalog = catalog(server, (JSONObject) item);
                catalog.remove("lbPostList");
                catalogs.add(catalog);
            }
            return catalogs;
        });
        server.add("api/lb_catalog/get_catalog_post", request ->
                server.posts(server.find("homeCatalogs", "id", request.param("catalogId"), "栏目不存在").getJSONArray("postIds")));
        server.add("api/v2/library/get_index_special_list", request -> specials(server, request));
        server.add("api/v2/library/get_special_list", request -> specials(server, request));
        server.add("api/v2/lb_author/get_one", request -> {
            JSONObject author = (JSONObject) server.find("authors", "id", request.param("id"), "作者不存在").clone();
            JSONArray written = new JSONArray();
            for (Object post : server.list("posts")) {
                if (((JSONObject) post).getJSONArray("authorIds").contains(author.getIntValue("id"))) {
                    written.add(server.post(((JSONObject) post).getIntValue("id")));
                }
            }
            author.put("lbPostList", StubServer.page(written, request.intParam("pageNo", 1), request.intParam("pageSize", 20)));
            return author;
        });
        server.add("api/v2/lb_subject/get_one", request -> {
            JSONObject subject = (JSONObject) server.find("subjects", "id", request.param("id"), "专栏不存在").clone();
            JSONObject catalog = new JSONObject();
            catalog.put("title", subject.getString("title"));
            catalog.put("tcolor", subject.getString("tcolor"));
            subject.put("lbCatalog", catalog);
            JSONArray posts = new JSONArray();
            for (Object post : server.list("posts")) {
                if (((JSONObject) post).getIntValue("subjectId") == subject.getIntValue("id")) {
                    posts.add(server.post(((JSONObject) post).getIntValue("id")));
                }
            }
            subject.put("lbPostList", StubServer.page(posts, request.intParam("pageNo", 1), request.intParam("pageSize", 20)));
            return subject;
        });
    }

    static JSONArray newestFirst(StubServer server) {
        JSONArray issues = (JSONArray) server.list("periodicals").clone();
        issues.sort((a, b) -> ((JSONObject) b).getIntValue("id") - ((JSONObject) a).getIntValue("id"));
        return issues;
    }

    /** An issue as MagazineModel, without its catalogs and posts. */
    static JSONObject magazine(StubServer server, JSONObject issue) {
        JSONObject magazine = (JSONObject) issue.clone();
        magazine.remove("catalogs");
        magazine.remove("postIds");
        return magazine;
    }

    static JSONObject magazineOrBook(StubServer server, JSONObject item) {
        return item.containsKey("catalogs") ? magazine(server, item) : (JSONObject) item.clone();
    }

    static JSONObject catalog(StubServer server, JSONObject item) {
        JSONObject catalog = (JSONObject) item.clone();
        catalog.put("lbPostList", server.posts(catalog.getJSONArray("postIds")));
        catalog.remove("postIds");
        return catalog;
    }

    static JSONObject special(StubServer server, JSONObject item, int pageNo, int pageSize) {
        JSONObject special = (JSONObject) item.clone();
        JSONArray posts = server.posts(special.getJSONArray("postIds"));
        StringBuilder names = new StringBuilder();
        for (Object post : posts) {
            names.append(names.length() > 0 ? "\n" : "").append(((JSONObject) post).getString("title"));
        }
        special.put("lbPostList", StubServer.page(posts, pageNo, pageSize));
        special.put("postNames", names.toString());
        special.remove("postIds");
        return special;
    }

    static JSONObject specials(StubServer server, StubServer.Request request) {
        JSONArray specials = new JSONArray();
        for (Object item : server.list("specials")) {
            specials.add(special(server, (JSONObject) item, 1, 100));
        }
        return StubServer.pageOf(specials, request, 10);
    }
}
