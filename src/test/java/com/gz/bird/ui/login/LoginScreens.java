/*
 * Base for the login and register screen tests. It starts activities through ActivityControllers
 * it records so closeAll can destroy them, and it collects every CounterModel posted on the
 * default EventBus into counters. Listening starts before each test and stops after it; at that
 * point UMShareAPI.platformInfo and the saved user token are also cleared, so the next test starts
 * logged out and with social sign-in failing. follow and logInFrom pick up the screen that an
 * earlier screen asked to start.
 */
package com.gz.bird.ui.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.ServerTest;
import app.model.CounterModel;
import app.ui.UserPrefs;

/**
 * Starts screens as their callers do, records the CounterModel values posted on the default bus,
 * and closes everything after each test.
 */
public abstract class LoginScreens extends ServerTest {

    /** Records the values of the CounterModel events posted while a test runs. */
    public static class Counters {
        /**
         * One entry per CounterModel, in posting order; tests compare its toString, such as "[3]".
         */
        public final List<Integer> values = new ArrayList<>();

        @Subscribe
        public void onLogin(CounterModel model) {
            values.add(model.getValue());
        }
    }

    protected final Counters counters = new Counters();
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void listen() {
        // EventBus.register needs the @Subscribe method on Counters; the object keeps receiving
        // CounterModel events until closeAll unregisters it.
        EventBus.getDefault().register(counters);
    }

    @After
    public void closeAll() {
        EventBus.getDefault().unregister(counters);
        for (ActivityController<?> controller : controllers) {
            // Skips controllers whose activity a test already destroyed.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        UMShareAPI.platformInfo = null;
        UserPrefs.clearUserToken();
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are laid out before the test touches them.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Starts the activity that from asked for last, checked to be screen, with the intent it was given. */
    protected <T extends Activity> T follow(android.content.Context from, Class<T> screen) {
        // Reads the start queue on the application, so a start from any screen is seen; taking the
        // intent removes it from the queue, and starting from it keeps its extras.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return start(screen, next);
    }

    /** Clicks a view, then lets the click debouncer re-enable clicks. */
    protected static void click(android.view.View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types text into a field, then moves on to the next field. */
    protected static void typeAndLeave(TextView field, String text, TextView next) {
        // Focus changes are what trigger the screens' checks on leaving a field, so the text is
        // set while the field has focus and then focus moves on.
        field.requestFocus();
        field.setText(text);
        next.requestFocus();
    }

    /**
     * On the login screen that from started (checked to carry opType), asks for an SMS code for
     * phone, types the code the server sent and logs in; waits until the login screen closes.
     */
    protected LoginActivity logInFrom(android.content.Context from, int opType, String phone) throws InterruptedException {
        LoginActivity login = follow(from, LoginActivity.class);
        // The default of -1 comes back when the extra is missing, so a login screen opened without
        // opType fails here.
        assertEquals(opType, login.getIntent().getIntExtra("opType", -1));
        login.editPhone.setText(phone);
        click(login.sendBtn);
        waitFor(() -> server.smsCodes.containsKey(phone));
        login.editCode.setText(server.smsCodes.get(phone));
        click(login.loginBtn);
        waitFor(login::isFinishing);
        return login;
    }
}
