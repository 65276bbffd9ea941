/*
 * Stand-in for the app's server, for tests and the start command: a small working HTTP server
 * (com.sun.net.httpserver) on 127.0.0.1. It answers the endpoints that app.ui.ApiEndpoints calls
 * with the envelope {"code":…,"message":…,"data":…}, keeps its state in memory, seeded from
 * data.json beside this folder, and serves the files under files/ at /files/<name>.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.logging.Logger;

public class StubServer {

    /** One endpoint: reads the request, returns the data of a code-200 answer or throws ApiError. */
    public interface Endpoint {
        Object handle(Request request);
    }

    /** An answer with another code than 200. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The form or query parameters of a request, and the user its token names. */
    public class Request {
        public final Map<String, String> params;
        public final String token;

        Request(Map<String, String> params, String token) {
            this.params = params;
            this.token = token;
        }

        public String param(String key) {
            String value = params.get(key);
            if (value == null || value.isEmpty()) {
                throw new ApiError(400, "缺少参数 " + key);
            }
            return value;
        }

        public int intParam(String key, int def) {
            String value = params.get(key);
            return value == null || value.isEmpty() ? def : Integer.parseInt(value);
        }

        /** The logged-in user, or an answer 401 when the token is missing or unknown. */
        public JSONObject user() {
            JSONObject user = token == null ? null : users().get(tokens.get(token));
            if (user == null) {
                throw new ApiError(401, "请先登录");
            }
            return user;
        }
    }

    public static final Logger LOG = Logger.getLogger("stubserver");

    /** The state, parsed from data.json once the server runs, with {base} read as its base URL. */
    public JSONObject data;
    public final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    private HttpServer http;

    /** The last SMS code sent to each phone. */
    public final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();
    private int serial = 1000;

    public StubServer() {
        StartApi.register(this);
        HomeApi.register(this);
        LibraryApi.register(this);
        UserApi.register(this);
        PayApi.register(this);
    }

    public void add(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Users by phone number. */
    public Map<String, JSONObject> users() {
        Map<String, JSONObject> byPhone = new HashMap<>();
        for (Object user : data.getJSONArray("users")) {
            byPhone.put(((JSONObject) user).getString("phone"), (JSONObject) user);
        }
        return byPhone;
    }

    public JSONArray list(String name) {
        return data.getJSONArray(name);
    }

    /** The item of list whose field key equals value, or an answer 500 with message. */
    public JSONObject find(String list, String key, Object value, String message) {
        for (Object item : list(list)) {
            if (String.valueOf(((JSONObject) item).get(key)).equals(String.valueOf(value))) {
                return (JSONObject) item;
            }
        }
        throw new ApiError(500, message);
    }

    /** An article as the app reads it: the post with its authors' names and models. */
    public JSONObject post(int id) {
        JSONObject post = (JSONObject) find("posts", "id", id, "文章不存在").clone();
        JSONArray authors = new JSONArray();
        StringBuilder names = new StringBuilder();
        for (Object authorId : post.getJSONArray("authorIds")) {
            JSONObject author = find("authors", "id", authorId, "作者不存在");
            authors.add(author);
            names.append(names.length() > 0 ? " " : "").append(author.getString("name"));
        }
        post.put("lbAuthorList", authors);
        post.put("author", names.toString());
        return post;
    }

    public JSONArray posts(JSONArray ids) {
        JSONArray posts = new JSONArray();
        for (Object id : ids) {
            posts.add(post(((Number) id).intValue()));
        }
        return posts;
    }

    /** Page pageNo (from 1) of pageSize items. */
    public static JSONArray page(JSONArray all, int pageNo, int pageSize) {
        JSONArray page = new JSONArray();
        int from = Math.max(pageNo - 1, 0) * pageSize;
        for (int i = from; i < all.size() && i < from + pageSize; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    /** {"totalCount": all, "data": page} */
    public static JSONObject pageOf(JSONArray all, Request request, int defaultSize) {
        JSONObject page = new JSONObject(true);
        page.put("totalCount", all.size());
        page.put("data", page(all, request.intParam("pageNo", 1), request.intParam("pageSize", defaultSize)));
        return page;
    }

    public int nextSerial() {
        return ++serial;
    }

    public String sixDigits() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    public Random random() {
        return random;
    }

    /** Starts on a free port of 127.0.0.1; returns the base URL that ApiEndpoints.baseUrl takes. */
    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        try (InputStream in = StubServer.class.getResourceAsStream("/data.json")) {
            data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", baseUrl()));
        }
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (path.startsWith("files/")) {
            serveFile(exchange, path);
            return;
        }
        Map<String, String> params = new HashMap<>();
        decode(exchange.getRequestURI().getRawQuery(), params);
        decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        JSONObject answer = new JSONObject(true);
        Endpoint endpoint = endpoints.get(path);
        synchronized (this) {
            try {
                if (endpoint == null) {
                    throw new ApiError(404, "接口不存在 " + path);
                }
                Object result = endpoint.handle(new Request(params, exchange.getRequestHeaders().getFirst("token")));
                answer.put("code", 200);
                answer.put("message", "success");
                answer.put("data", result);
            } catch (ApiError e) {
                answer.put("code", e.code);
                answer.put("message", e.getMessage());
                answer.put("data", null);
            } catch (RuntimeException e) {
                answer.put("code", 500);
                answer.put("message", String.valueOf(e.getMessage()));
                answer.put("data", null);
            }
        }
        LOG.info(path + " " + params + " -> " + answer.get("code"));
        byte[] body = JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, body);
    }

    private void serveFile(HttpExchange exchange, String path) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/" + path)) {
            if (in == null) {
                send(exchange, 404, new byte[0]);
                return;
            }
            send(exchange, 200, in.readAllBytes());
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void decode(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
