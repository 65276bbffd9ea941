/*
 * Drives ApiClient and ApiEndpoints against the stub server that ServerTest supplies. Every answer
 * goes to an Answer, which records it. The tests cover a successful start-ad fetch, and an update
 * check made first with no version and then with one added to the server's data. They also cover a
 * 404 from an unknown endpoint, a refused connection and a null callback. Answer's latch lets the
 * test thread block until a callback has run, for up to ten seconds.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.gz.bird.model.AdModel;
import com.gz.bird.model.VersionModel;

import org.junit.Test;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.ServerTest;
import app.ui.ApiEndpoints;

public class ApiClientTest extends ServerTest {

    /** Records the one answer a request gets. */
    static class Answer implements ApiCallback {
        /**
         * Counted down by record only after the fields are written, so the thread that returns
         * from await sees them filled in.
         */
        final CountDownLatch done = new CountDownLatch(1);
        boolean success;
        String url;
        String text;
        int status;

        @Override
        public void onSuccess(Map<String, String> params, String url, String response, int status) {
            record(true, url, response, status);
        }

        @Override
        public void onError(Map<String, String> params, String url, String message, int status) {
            record(false, url, message, status);
        }

        private void record(boolean success, String url, String text, int status) {
            this.success = success;
            this.url = url;
            this.text = text;
            this.status = status;
            done.countDown();
        }

        Answer await() throws InterruptedException {
            // Fails the test instead of hanging when no callback arrives within ten seconds.
            assertTrue(done.await(10, TimeUnit.SECONDS));
            return this;
        }
    }

    @Test
    public void startAdHandsTheDataToOnSuccess() throws Exception {
        Answer answer = new Answer();
        ApiEndpoints.getStartAd(new HashMap<>(), answer);
        answer.await();
        assertTrue(answer.success);
        assertEquals(200, answer.status);
        // The url handed to the callback is the full address: the server's base url followed by
        // the endpoint path.
        assertEquals(server.baseUrl() + ApiEndpoints.AD_START, answer.url);
        AdModel ad = JSON.parseObject(answer.text, AdModel.class);
        assertEquals(2, ad.id);
        assertEquals("5", ad.adType);
    }

    @Test
    public void updateCheckSendsTheVersionCode() throws Exception {
        Answer none = new Answer();
        ApiEndpoints.checkAppUpdate(none);
        assertTrue(none.await().success);
        // With no versions on the server the update check still succeeds, but carries null text.
        assertNull(none.text);

        // Adds a version record whose link points back at the stub server, so the second check has
        // something to return.
        server.list("appVersions").add(JSON.parseObject("{\"innerVersion\":77,\"isForce\":\"0\",\"linkUrl\":\"" + server.baseUrl() + "files/little_bird.apk\"}"));
        Answer answer = new Answer();
        ApiEndpoints.checkAppUpdate(answer);
        answer.await();
        VersionModel version = JSON.parseObject(answer.text, VersionModel.class);
        assertEquals(77, version.innerVersion);
        assertTrue(version.getLinkUrl().endsWith("apk"));
    }

    @Test
    public void serverErrorsReachOnErrorWithMessageAndCode() throws Exception {
        Answer answer = new Answer();
        ApiClient.request(ApiEndpoints.resolveUrl("api/no_such_endpoint"), new HashMap<>(), answer);
        answer.await();
        assertEquals(false, answer.success);
        assertEquals(404, answer.status);
        assertEquals("接口不存在 api/no_such_endpoint", answer.text);
    }

    @Test
    public void refusedConnectionReachesOnErrorWithMinusOne() throws Exception {
        int port;
        // Binds a free port on loopback and closes the socket at once, so the port is known but
        // nothing listens and the later connect is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }
        Answer answer = new Answer();
        ApiClient.request("http://127.0.0.1:" + port + "/" + ApiEndpoints.AD_START, new HashMap<>(), answer);
        answer.await();
        assertEquals(false, answer.success);
        // -1 stands for a failure that produced no HTTP status.
        assertEquals(-1, answer.status);
    }

    @Test
    public void aNullCallbackIsAllowed() throws Exception {
        // A request with a null callback must not break the client; the request after it proves
        // the client still answers.
        ApiClient.request(ApiEndpoints.resolveUrl(ApiEndpoints.AD_START), new HashMap<>(), null);
        Answer answer = new Answer();
        ApiEndpoints.getStartAd(new HashMap<>(), answer);
        assertTrue(answer.await().success);
    }
}
