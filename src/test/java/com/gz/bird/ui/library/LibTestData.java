package com.gz.bird.ui.library;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Duration;

import stubserver.StubServer;

/** Shared steps of the library, search and report tests. */
public class LibTestData {

    /** Lets the next frames run: layout passes and the refresh layout's animations. */
    public static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Adds count posts titled title + number to the server, copies of post 101; returns their ids. */
    public static JSONArray addPosts(StubServer server, int count, String title) {
        JSONArray ids = new JSONArray();
        for (int i = 1; i <= count; i++) {
            JSONObject post = (JSONObject) server.find("posts", "id", 101, "").clone();
            int id = 9000 + server.list("posts").size();
            post.put("id", id);
            post.put("title", title + i);
            server.list("posts").add(post);
            ids.add(id);
        }
        return ids;
    }
}
