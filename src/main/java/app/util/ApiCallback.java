package app.util;

import java.util.Map;

/**
 * The answer to one ApiClient request. url is the full URL that was requested.
 */
public interface ApiCallback {

    /**
     * The server answered code 200; response is the text of its data.
     */
    void onSuccess(Map<String, String> params, String url, String response, int status);

    /**
     * The server answered another code with message, or the request failed (status -1).
     */
    void onError(Map<String, String> params, String url, String message, int status);
}
