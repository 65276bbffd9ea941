package com.gz.bird.ui.personal;

import android.view.View;

import org.junit.After;
import org.robolectric.shadows.ShadowLooper;

import app.ServerTest;
import app.ui.UserPrefs;

/** Login and click helpers shared by the personal centre tests. */
public abstract class PersonalTestBase extends ServerTest {

    /** Logs in a seeded user as the login screen leaves it: a server token and the nickname saved. */
    protected static void login(String phone) {
        String token = "t-" + phone;
        server.tokens.put(token, phone);
        UserPrefs.saveUserToken(token);
        UserPrefs.saveNickname(server.users().get(phone).getString("nickname"));
    }

    /** A tap: ButterKnife's click debounce is released by a post to the main looper, so run it. */
    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The name of the next activity started from activity, waiting for work such as a permission check. */
    protected static String nextStarted(android.app.Activity activity) throws InterruptedException {
        waitFor(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        return org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @After
    public void logout() {
        ShadowLooper.idleMainLooper();
        UserPrefs.clearUserToken();
    }
}
