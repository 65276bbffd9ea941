package app.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Environment;
import android.os.SystemClock;

import org.junit.Assume;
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
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String first = AndroidUtil.getUniqueId();
        assertEquals(first, AndroidUtil.getUniqueId());
    }

    @Test
    public void anEarlierMonthOfLastYearReadsAsLastYear() {
        // the framework's clock reads this day too
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Calendar time = Calendar.getInstance();
        // in January no month of last year is earlier than this one
        Assume.assumeTrue(time.get(Calendar.MONTH) > Calendar.JANUARY);
        time.add(Calendar.YEAR, -1);
        time.set(Calendar.MONTH, Calendar.JANUARY);
        assertEquals("去年", AndroidUtil.getFriendlyTime(time.getTimeInMillis()));
    }

    @Test
    public void minBrightnessIsTheLowestLevel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AndroidUtil.setMinBrightness(activity);
        assertEquals(1 / 255F, activity.getWindow().getAttributes().screenBrightness, 0);
    }
}
