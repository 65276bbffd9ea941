/*
 * Static helpers for Robolectric tests where the main looper's clock must move for work to finish.
 * settle and pass step the looper in 50 ms slices, with short real sleeps between steps so that
 * other threads can post work. tap and drag feed input and run what it queued.
 * picturesUnderExternalStorage reshapes the shadow storage folders and clears FileProvider's root
 * cache. watched wraps an adapter's rows to record adds made off the main thread.
 */
package app;

import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Drives screens whose answers and animations need the main looper's clock to move: a bounded poll
 * that advances it in small steps, taps and a finger drag; and the device-like setup some steps need.
 */
public final class ScreenDriver {

    private ScreenDriver() {
    }

    /** Advances the main looper's clock in 50 ms steps until condition holds, for at most 15 s. */
    public static void settle(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time, not looper time, and it is checked only between steps.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            // The real sleep gives background threads time to post to the main looper before the
            // next step.
            Thread.sleep(10);
        }
        // A last idle runs whatever is due at the current clock, including tasks posted just as
        // the condition turned true.
        ShadowLooper.idleMainLooper();
    }

    /** Lets ms of main-looper time pass (animations, delayed posts). */
    public static void pass(int ms) throws InterruptedException {
        // This is integer division: an ms below 50 does nothing, and 120 runs two steps, 100 ms in
        // all.
        for (int i = 0; i < ms / 50; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }

    /**
     * A tap, then the main looper runs what is due, as between a person's taps (ButterKnife's
     * click listeners ignore a second tap until the looper has run).
     */
    public static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A finger put down on view, moved dy pixels (down when positive) in 20 steps, then lifted. */
    public static void drag(View view, float dy) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // The finger starts 100 px from the edge opposite the motion. For example, dy -300 on a
        // 1000 px view moves from 900 to 600.
        float y = dy > 0 ? 100 : view.getHeight() - 100;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            // Each move is preceded by 16 ms of looper time, so event times advance between moves
            // and the 20 moves span 320 ms.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            // Move i is at i/20 of the way, so dy 400 moves in 20 px steps. The last move already
            // reaches y + dy, where the finger lifts.
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * i / 20, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /**
     * As on a device, puts the public Pictures folder under the external storage root (Robolectric
     * keeps them in separate temporary folders), and drops the roots FileProvider cached for an
     * earlier test's folders.
     */
    public static void picturesUnderExternalStorage() throws ReflectiveOperationException {
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // The cache is a private static field, so it is reached by reflection. Clearing it makes
        // FileProvider build its roots again from the current folders on next use.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** A copy of an adapter's rows that notes each thread other than the main one that adds rows to it. */
    public static <T> List<T> watched(List<T> rows, List<String> offMain) {
        // The returned copy is what an adapter must be given, because the list passed in is not
        // watched. Only add(int, T) and addAll(Collection) are overridden, so other ways of adding
        // go unnoted.
        return new ArrayList<T>(rows) {
            @Override
            public void add(int index, T row) {
                note();
                super.add(index, row);
            }

            @Override
            public boolean addAll(Collection<? extends T> more) {
                note();
                return super.addAll(more);
            }

            private void note() {
                // One name is recorded per call, so a thread that adds twice is listed twice. An
                // empty offMain means every noted add ran on the main thread.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    offMain.add(Thread.currentThread().getName());
                }
            }
        };
    }
}
