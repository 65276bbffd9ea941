/*
 * Sends every request as a form POST through one shared OkHttpClient, adds the token header when a
 * user is logged in, and turns the server's JSON envelope into one ApiCallback call. request
 * returns at once, and the answer arrives later on an OkHttp thread, so callbacks that touch views
 * must switch to the main thread themselves. Null params send an empty form. A null callback still
 * sends the request but drops the answer.
 */
package app.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts requests to the app's server. The server answers {"code":…,"message":…,"data":…}: code 200
 * hands the data to onSuccess, any other code hands the message to onError, and a transport failure
 * reaches onError with status -1. Callbacks run on OkHttp's thread.
 */
public class ApiClient {

    /**
     * One client serves all requests so that connections and threads are reused. A connect longer
     * than 15 s or a read longer than 30 s fails the call, and onError receives status -1.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static void request(final String url, final Map<String, String> params, final ApiCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is sent as an empty string because FormBody does not accept null
                // values.
                form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        Request.Builder builder = new Request.Builder().url(url).post(form.build());
        // The token is read when the request is built, so a login or logout takes effect on the
        // next request.
        if (UserPrefs.isUserLoggedIn()) {
            builder.header("token", UserPrefs.getUserToken());
        }
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onError(params, url, e.getMessage(), -1);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                JSONObject body;
                try {
                    body = JSON.parseObject(text);
                } catch (RuntimeException e) {
                    body = null;
                }
                if (callback == null) {
                    return;
                }
                // With no code field, the HTTP status and reason are reported; for example, a 502
                // page gives status 502. A code of 200 passes data on as text, so
                // {"code":200,"data":{"id":1}} gives the response {"id":1}. Any other code is
                // passed on together with the server's message.
                if (body == null || !body.containsKey("code")) {
                    callback.onError(params, url, response.message(), response.code());
                } else if (body.getIntValue("code") == 200) {
                    callback.onSuccess(params, url, body.getString("data"), 200);
                } else {
                    callback.onError(params, url, body.getString("message"), body.getIntValue("code"));
                }
            }
        });
    }
}
