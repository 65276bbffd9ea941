/*
 * Static helpers shared by many screens. Night mode is read and written through SpUtils under one
 * key, while the two pop flags live only in static fields for the life of the process.
 * setTagWidthAndColor sizes an underline to its title's text.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gz.bird.ui.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;

import app.model.LogoutEvent;
import app.util.AndroidUtil;
import app.util.SpUtils;

/**
 * App-wide helpers: night mode, auth errors, installed share apps, the batch download pop flags
 * and the coloured underline under titles.
 */
public class AppUtils {

    private static final String KEY_NIGHT_MODE = "nightMode";

    private static final String DEFAULT_TAG_COLOR = "#D7A03C";

    /**
     * Held in memory only, so it is false again whenever the process starts.
     */
    private static boolean cancelPopEnabled;

    private static boolean hidePopEnabled;

    public static boolean isNightModeEnabled() {
        return SpUtils.getBoolean(KEY_NIGHT_MODE, false);
    }

    /**
     * Reads the same stored value as isNightModeEnabled.
     */
    public static boolean isNightMode() {
        return isNightModeEnabled();
    }

    public static void setNightModeEnabled(boolean enabled) {
        SpUtils.put(KEY_NIGHT_MODE, enabled);
    }

    /**
     * 401/403: the login has expired; clears it, tells the screens and opens login.
     */
    public static boolean logoutOnAuthError(Context context, int status) {
        // Any other status, such as 500, returns false and changes nothing, so the caller keeps
        // handling the error.
        if (status == 401 || status == 403) {
            // The token is cleared before LogoutEvent goes out, so subscribers already see the
            // user as logged out.
            UserPrefs.clearUserToken();
            EventBus.getDefault().post(new LogoutEvent());
            LoginActivity.start(context);
            return true;
        }
        return false;
    }

    public static boolean isWeChatInstalled(Context context) {
        // Looks the app up by its package name.
        return AndroidUtil.isAppInstalled("com.tencent.mm");
    }

    public static boolean isQqInstalled(Context context) {
        return AndroidUtil.isAppInstalled("com.tencent.mobileqq");
    }

    public static boolean isWeiboInstalled(Context context) {
        return AndroidUtil.isAppInstalled("com.sina.weibo");
    }

    public static void setCancelPopEnabled(boolean enabled) {
        cancelPopEnabled = enabled;
    }

    public static boolean isCancelPopEnabled() {
        return cancelPopEnabled;
    }

    public static void setHidePopEnabled(boolean enabled) {
        hidePopEnabled = enabled;
    }

    public static boolean isHidePopEnabled() {
        return hidePopEnabled;
    }

    /**
     * Makes the underline as wide as the title's text and paints it in color (a default when
     * empty).
     */
    public static void setTagWidthAndColor(View underLine, String color, TextView title) {
        String tagColor = TextUtils.isEmpty(color) ? DEFAULT_TAG_COLOR : color;
        // Text width in pixels with the title's current paint, truncated; for example 120.7
        // becomes 120.
        int width = (int) title.getPaint().measureText(title.getText().toString());
        ViewGroup.LayoutParams params = underLine.getLayoutParams();
        params.width = width;
        // Setting the params back is what makes the view lay out at the new width.
        underLine.setLayoutParams(params);
        // parseColor throws IllegalArgumentException for text it cannot read, such as a colour
        // name it does not know.
        underLine.setBackgroundColor(Color.parseColor(tagColor));
    }
}
