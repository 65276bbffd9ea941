/*
 * Shares helpers for the personal centre tests on top of ServerTest. start records each
 * ActivityController so logout can pause, stop and destroy every screen still alive after a test,
 * and login writes a server token and nickname as the login screen would. click, settle and
 * waitForList advance the Robolectric main looper so posted work runs. shown finds views in any
 * attached window, popups included, by reading WindowManagerGlobal's view list reflectively and
 * walking each root with find. logout waits for the shared OkHttp client to go idle before
 * destroying screens and clearing the token.
 */
package com.gz.bird.ui.personal;

import android.view.View;

import org.junit.After;
import org.robolectric.shadows.ShadowLooper;

import app.ServerTest;
import app.ui.UserPrefs;

/** Login and click helpers shared by the personal centre tests. */
public abstract class PersonalTestBase extends ServerTest {

    /**
     * Every controller made by start, in start order. backTo and logout look screens up here.
     */
    private final java.util.List<org.robolectric.android.controller.ActivityController<?>> started = new java.util.ArrayList<>();

    /** Starts a screen as its callers do; it is closed after the test, so it leaves the event bus. */
    protected <T extends android.app.Activity> T start(Class<T> screen, android.content.Intent intent) {
        // setup runs create, start, postCreate, resume and visible, leaving the screen resumed as
        // when its caller opens it.
        org.robolectric.android.controller.ActivityController<T> controller = org.robolectric.Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Logs in a seeded user as the login screen leaves it: a server token and the nickname saved. */
    protected static void login(String phone) {
        // A phone P gives the token "t-P". The server maps the token back to P, so requests
        // carrying it act as that user.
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

    /** Brings a started screen back to the front, as when the screen above it closes. */
    protected void backTo(android.app.Activity activity) {
        for (org.robolectric.android.controller.ActivityController<?> controller : started) {
            if (controller.get() == activity) {
                // Runs the lifecycle of a screen returning to the front, so its restart and resume
                // logic runs again. Screens not started through start are never matched.
                controller.pause().stop().restart().resume();
            }
        }
    }

    /** The name of the next activity started from activity, waiting for work such as a permission check. */
    protected static String nextStarted(android.app.Activity activity) throws InterruptedException {
        // peek leaves the intent queued, so the get below still returns it.
        waitFor(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        return org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The view with this id in a window now on screen (activity or popup), or null. */
    @SuppressWarnings("unchecked")
    protected static View shown(int id) {
        try {
            // WindowManagerGlobal is reached by reflection. Its mViews list holds the root view of
            // every added window, popups included.
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            // The list is copied before iterating, so windows added or removed during the search
            // do not disturb the walk.
            for (View root : new java.util.ArrayList<>((java.util.List<View>) views.get(global))) {
                View found = find(root, id);
                // Matches in hidden windows or under gone parents are skipped. The first shown
                // match, in window order, wins.
                if (found != null && found.isShown()) {
                    return found;
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            // A reflective failure becomes an AssertionError, so the test fails instead of seeing
            // null.
            throw new AssertionError(e);
        }
    }

    /** findViewById by walking the children: BasePopup's window root does not search them. */
    protected static View find(View view, int id) {
        // Depth first: the view itself is checked before its children in order, and the first
        // match is returned.
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** waitFor a list behind a pull-to-refresh layout, whose refresh animates before it loads. */
    protected static void waitForList(java.util.function.BooleanSupplier condition) throws InterruptedException {
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** Lets a second pass: a popup's 400 ms closing animation, a refresh layout's delayed start. */
    protected static void settle() {
        // One second of main looper time covers the 400 ms closing animation, with room for other
        // delayed posts.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    @After
    public void logout() throws Exception {
        // let the screens have the server's answers to what they asked before they close
        java.lang.reflect.Field client = app.util.ApiClient.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) client.get(null)).dispatcher();
        // Polls until the shared client has neither running nor queued calls.
        waitFor(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
        for (org.robolectric.android.controller.ActivityController<?> controller : started) {
            // Screens already destroyed, such as ones that finished themselves, are skipped so
            // destroy is not called twice.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // The token is cleared after the screens close, so the next test starts logged out.
        UserPrefs.clearUserToken();
    }
}
