/*
 * Drives MainActivity under Robolectric the way a person would, for the home screen tests. open
 * builds the activity and then calls settle, which advances the main looper until the feed shows a
 * row of view type 12 and the refresh layout is idle. The gesture helpers send MotionEvents
 * through dispatchTouchEvent and move the looper clock 16 ms between events, so animations and
 * delayed posts run between the steps. row, rowTypes, showRow and tapRow read the adapter by
 * position, and texts and withText walk a view tree depth-first.
 */
package com.gz.bird.ui.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.util.SpUtils;

/** What the home screen tests do as a person: open the screen, wait, drag, scroll and tap rows. */
final class MainScreen {

    /**
     * All members are static, so the class is never instantiated.
     */
    private MainScreen() {
    }

    /**
     * Robolectric runs every test in one process with its own storage folder, while FileProvider
     * keeps its roots and UpdateManager its package path from the first use in the process; and it
     * keeps the public folders (Pictures) apart from external storage. Sets them as a fresh process
     * on a device would have them.
     */
    static void freshStoragePaths() throws ReflectiveOperationException {
        // sCache is a private static map inside FileProvider. Clearing it by reflection drops the
        // path strategies cached by an earlier test, so they are rebuilt from this test's storage
        // folder on next use. This throws ReflectiveOperationException if the field cannot be
        // found.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        // Every public directory now resolves under the external storage root of this test, so,
        // for example, Pictures is a subfolder of the same root.
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(
                android.os.Environment.getExternalStorageDirectory().toPath());
        // apkPath is a static field that can be assigned, so it would otherwise keep the folder of
        // the first test in the process. It is rebuilt here from the current root, the Aves folder
        // and APK_FILE_NAME.
        app.ui.UpdateManager.apkPath = android.os.Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/Aves/" + app.ui.UpdateManager.APK_FILE_NAME;
    }

    /** Opens the home screen as the splash does and waits until the feed and its inserted rows are shown. */
    static MainActivity open() throws InterruptedException {
        // The flag is stored before the activity is built, so onCreate reads it as false.
        SpUtils.put("isFirstMain", false);
        // setup() runs create, start, resume and visible, so the views and the adapter exist when
        // it returns.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // The feed loads asynchronously. A row of view type 12 appearing marks the inserted rows
        // as present, and the second wait lets any refresh animation end, so later drags start
        // from an idle layout.
        settle(() -> row(activity, 12) >= 0);
        settle(() -> activity.refreshLayout.getState() == RefreshState.None);
        return activity;
    }

    /**
     * Advances the main looper's clock in small steps (animations and delayed posts run) until the
     * condition holds, for at most fifteen seconds.
     */
    static void settle(BooleanSupplier condition) throws InterruptedException {
        // The deadline uses wall-clock time, not looper time. A condition that never holds fails
        // after fifteen real seconds, even though each round moves the looper only 50 ms.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            // Real sleep gives other threads time to post their results to the looper before the
            // next check.
            Thread.sleep(10);
        }
        // After the condition holds, this runs whatever is already due without moving the clock
        // further.
        ShadowLooper.idleMainLooper();
    }

    /** Lets time pass on the main looper. */
    static void pass(long millis) throws InterruptedException {
        // Time passes in 50 ms steps, rounded up: pass(100) runs two steps, pass(120) three, and
        // pass(0) none.
        for (long t = 0; t < millis; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }

    /** A finger moving from (x0,y0) to (x1,y1) in steps of 16 ms, then lifted. */
    static void drag(MainActivity activity, float x0, float y0, float x1, float y1, int steps) {
        // Every event of the gesture shares this down time, which is how one gesture is
        // recognised.
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Move i is at fraction i/steps of the way, so the last move lands exactly on (x1,y1).
        // With 10 steps from y 150 to 450, each move is 30 px.
        for (int i = 1; i <= steps; i++) {
            // Advancing the clock first gives each move a later eventTime, so velocity tracking
            // sees 16 ms per step.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            activity.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / steps, y0 + (y1 - y0) * i / steps, 0));
        }
        // One more frame passes before the lift, so the UP event is later than the last move.
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        activity.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** Pulls the list down far enough to refresh. */
    static void pullToRefresh(MainActivity activity) {
        // A 300 px pull spread over ten moves.
        drag(activity, 160, 150, 160, 450, 10);
    }

    /** Pulls the list down past the refresh into the second floor. */
    static void pullIntoSecondFloor(MainActivity activity) throws InterruptedException {
        // A 600 px pull, twice the refresh pull, over twelve moves.
        drag(activity, 160, 150, 160, 750, 12);
        settle(() -> activity.refreshLayout.getState() == RefreshState.TwoLevel);
    }

    /** Scrolls to the end of the list and pulls up. */
    static void pullUpAtTheEnd(MainActivity activity) throws InterruptedException {
        // scrollToPosition only requests a layout. The 200 ms pass lets that layout run, so the
        // 250 px upward drag starts at the end of the list.
        activity.recyclerView.scrollToPosition(activity.adapter.getItemCount() - 1);
        pass(200);
        drag(activity, 160, 400, 160, 150, 10);
    }

    /** The first row of the given view type, or -1. */
    static int row(MainActivity activity, int type) {
        // A linear scan that returns the lowest matching position.
        for (int i = 0; i < activity.adapter.getItemCount(); i++) {
            if (activity.adapter.getItemViewType(i) == type) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Lists the view type of every adapter position in order, so a test can compare the whole feed
     * at once.
     */
    static List<Integer> rowTypes(MainActivity activity) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < activity.adapter.getItemCount(); i++) {
            types.add(activity.adapter.getItemViewType(i));
        }
        return types;
    }

    /** Scrolls the row into view and returns its view. */
    static View showRow(MainActivity activity, int position) throws InterruptedException {
        // Scrolling only requests a layout, and pass(100) lets it run. If the position is still
        // not laid out, the holder is null and the next line throws NullPointerException.
        activity.recyclerView.scrollToPosition(position);
        pass(100);
        return activity.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls the row into view, taps it and returns the screen it started. */
    static Intent tapRow(MainActivity activity, int position) throws InterruptedException {
        showRow(activity, position).performClick();
        // Robolectric records started intents. This call consumes the next one and gives null if
        // the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The texts of all TextViews under view. */
    static List<String> texts(View view) {
        // Pre-order traversal: a TextView's own text comes before its children's, and siblings
        // follow child order.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The TextView under view showing text, or null. */
    static TextView withText(View view, String text) {
        // Only an exact match of the whole text counts, and the first match in depth-first order
        // wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
