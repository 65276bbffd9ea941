/*
 * The base for Robolectric tests that need the stub server. The server is started once per test
 * class, and its address becomes ApiEndpoints.baseUrl before any test runs. It is stopped after
 * the last test. After each test the main looper runs once, and waitFor polls a condition, running
 * the looper between real sleeps.
 */
package app;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.ui.ApiEndpoints;
import stubserver.StubServer;

/**
 * Runs a test class against the stub server on 127.0.0.1, with ApiEndpoints pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    /**
     * Static, so the class-level hooks and every test of a subclass share one server. Tests reach
     * the server's users and base URL through it.
     */
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer();
        // The address returned by start becomes baseUrl, so every request the app builds during
        // these tests goes to the stub.
        ApiEndpoints.baseUrl = server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs what a test's last steps left queued, e.g. ButterKnife's re-enabling of clicks. */
    @After
    public void runQueuedTasks() {
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until condition holds, for at most thirty seconds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Unlike ScreenDriver.settle, this runs only what is already due and does not move the
            // clock forward. The sleep lets background threads deliver and post their results.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }
}
