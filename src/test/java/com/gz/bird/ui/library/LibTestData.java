/*
 * Robolectric and stub-server helpers that advance the main looper, seed posts, log a phone in
 * with a server token, find views inside shown popups, and build the intent WeChat would deliver
 * after a payment. The login helper only pairs a random token with a phone in the server's token
 * map and saves that token through UserPrefs; it does not create the user. Popup lookups go
 * through WindowManagerGlobal's root views and a manual tree walk, because views in these popups
 * are looked up by walking rather than by findViewById.
 */
package com.gz.bird.ui.library;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import com.gz.bird.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Duration;
import java.util.UUID;

import app.util.UserPrefs;

import stubserver.StubServer;

/** Shared steps of the library, search and report tests. */
public class LibTestData {

    /** Lets the next frames run: layout passes and the refresh layout's animations. */
    public static void frame() {
        // Advances the paused main looper's clock by 500 ms and runs every task due in that
        // window, delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Adds count posts titled title + number to the server, copies of post 101; returns their ids. */
    public static JSONArray addPosts(StubServer server, int count, String title) {
        JSONArray ids = new JSONArray();
        for (int i = 1; i <= count; i++) {
            // Each copy is a clone of post 101, so post 101 must exist; only the id and title
            // differ.
            JSONObject post = (JSONObject) server.find("posts", "id", 101, "").clone();
            // Ids come from the current post count, and each add grows the list: with 12 posts the
            // first new id is 9012 and the next is 9013.
            int id = 9000 + server.list("posts").size();
            post.put("id", id);
            post.put("title", title + i);
            server.list("posts").add(post);
            ids.add(id);
        }
        return ids;
    }

    /** Logs the user with this phone in, as the login screen does: a server token saved in the app. */
    public static void login(StubServer server, String phone) {
        // A random token keeps the logins of different tests apart in the shared server map.
        String token = UUID.randomUUID().toString();
        server.tokens.put(token, phone);
        UserPrefs.saveUserToken(token);
    }

    /** The content of the shown popup that holds a view with markerId, or null. */
    public static View popup(int markerId) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            // Only attached popup windows count, so a dismissed popup is never returned; the
            // marker id tells popups apart, and the first match wins.
            if (name.startsWith("PopupWindow:") && root.isAttachedToWindow() && find(root, markerId) != null) {
                return root;
            }
        }
        return null;
    }

    /** The view with this id under root, walking the tree (BasePopup's decor proxy hides it from findViewById). */
    public static View find(View root, int id) {
        // The walk is depth-first and pre-order: it returns the first match in child order, or
        // null when there is none.
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The intent WeChat starts WXPayEntryActivity with when a payment ends with errCode. */
    public static Intent weChatPayResponse(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        // The payment result goes into the extras through PayResp's own serialization.
        resp.toBundle(extras);
        String content = "weixin://pay";
        int sdkVersion = 0x27000D00;
        String pkg = "com.tencent.mm";
        // The checksum extra is computed from the same content, version and package as the other
        // extras, so it follows whenever one of them changes.
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, pkg))
                .putExtra("_wxapi_command_type", 5);
    }
}
