/*
 * Adjusts a window's status bar: its color, whether content lies behind it, and whether its icons
 * are dark. applyStatusBarTheme picks the day or night background from AppUtils.isNightModeEnabled
 * and asks for dark icons in day mode. Icon darkness uses the platform flag from API 23. When
 * RomDetector reports a matching system, it also uses reflection on vendor window fields.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.gz.bird.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {
    /**
     * Lays the content out behind the status bar and sets the status bar color.
     *
     * @param window target
     * @param color  status bar color
     */
    public static void setTranslucentStatusBarColor(@NonNull Window window, @ColorInt int color) {
        setTranslucentStatus(window, true);
        setStatusBarColor(window, color);
    }

    public static boolean enabled = true;

    public static void applyStatusBarTheme(final Activity activity) {
        applyStatusBarTheme(activity, activity.getWindow());
    }

    public static void applyDialogStatusBarTheme(final Dialog dialog) {
        applyStatusBarTheme(dialog.getContext(), dialog.getWindow());
    }

    public static void applyStatusBarTheme(final Context context, final Window window) {
        // Nothing happens at API 22 or below, where the light-status-bar flag used below is
        // unavailable, or when the window is null.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 || window == null) {
            return;
        }

        final boolean nightMode = AppUtils.isNightModeEnabled();
        final int color = nightMode ? context.getResources().getColor(R.color.night_mainBackground)
                : context.getResources().getColor(R.color.day_mainBackground);
        // Day mode sets the light-status-bar flag, which draws dark icons over the light
        // background; night mode clears it.
        setLightStatusIcons(window, !nightMode);
        setStatusBarColor(window, color);
    }

    public static void setTranslucentStatus(@NonNull Window window, boolean enabled) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The current flags are read, and only the two layout bits are added or removed, so
            // other system UI flags survive.
            int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
            if (enabled) {
                systemUiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            } else {
                systemUiVisibility &= ~(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            window.getDecorView().setSystemUiVisibility(systemUiVisibility);
        }
    }

    public static void setStatusBarColor(Window window, @ColorInt int color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || window == null) {
            return;
        }
        // Window.setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set
        // and FLAG_TRANSLUCENT_STATUS cleared, so both flags are adjusted first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color);
    }

    public static void setLightStatusIcons(@NonNull Window window, boolean enabled) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            int wanted;
            if (enabled) {
                wanted = systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                wanted = systemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            // The decor view is written only when the bit actually changes.
            if (wanted != systemUiVisibility) {
                decorView.setSystemUiVisibility(wanted);
            }
        }

        if (RomDetector.isMiui()) {
            Class<? extends Window> clazz = window.getClass();
            try {
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
                Method setExtraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);
                // setExtraFlags takes a value and a mask. With darkModeFlag as the mask, the value
                // darkModeFlag sets the bit and 0 clears it, leaving other extra flags alone.
                setExtraFlags.invoke(window, enabled ? darkModeFlag : 0, darkModeFlag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (RomDetector.isFlyme()) {
            try {
                int darkModeFlag = 0;
                int meizuFlagsValue = 0;
                // The flag constant and the flag field are both read by reflection on the
                // attributes class, with setAccessible.
                Field darkFlag = window.getAttributes().getClass().getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                darkFlag.setAccessible(true);
                darkModeFlag = darkFlag.getInt(window.getAttributes());

                Field meizuFlags = window.getAttributes().getClass().getDeclaredField("meizuFlags");
                meizuFlags.setAccessible(true);
                meizuFlagsValue = meizuFlags.getInt(window.getAttributes());

                int originalFlagsValue = meizuFlagsValue;
                if (enabled) {
                    meizuFlagsValue |= darkModeFlag;
                } else {
                    meizuFlagsValue &= ~darkModeFlag;
                }
                // The field is written back only when toggling changed it. For example, with
                // enabled true and the bit already set, nothing is written.
                if (originalFlagsValue != meizuFlagsValue) {
                    meizuFlags.setInt(window.getAttributes(), meizuFlagsValue);
                }
            } catch (NoSuchFieldException e) {
                // Every failure, including a field missing on other systems, is printed and
                // ignored, leaving the flags as they were.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
