/*
 * Checks three AndroidUtil helpers under Robolectric. The unique id must stay the same across
 * calls once external storage reads as mounted. A time in an earlier month of the previous year
 * must be labelled as last year. Setting the minimum brightness must leave the window at one step
 * out of 255.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Environment;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AndroidUtilTest {

    @Test
    public void uniqueIdIsTheSameFromTheFirstCallOn() {
        // Marks external storage mounted before the first call, so both ids are obtained under the
        // same storage state.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String first = AndroidUtil.getUniqueId();
        assertEquals(first, AndroidUtil.getUniqueId());
    }

    @Test
    public void anEarlierMonthOfLastYearReadsAsLastYear() {
        Calendar time = Calendar.getInstance();
        time.set(2026, Calendar.JUNE, 15, 12, 0);
        // the framework's clock reads this day too
        SystemClock.setCurrentTimeMillis(time.getTimeInMillis());
        // The same day and hour, seventeen months earlier: January 2025 against a clock set to
        // June 2026.
        time.set(2025, Calendar.JANUARY, 15);
        assertEquals("去年", AndroidUtil.getFriendlyTime(time.getTimeInMillis()));
    }

    @Test
    public void minBrightnessIsTheLowestLevel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AndroidUtil.setMinBrightness(activity);
        // 1/255 is about 0.0039, and a delta of 0 demands an exact float match.
        assertEquals(1 / 255F, activity.getWindow().getAttributes().screenBrightness, 0);
    }
}
