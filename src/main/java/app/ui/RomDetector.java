/*
 * Identifies the phone's system ROM family by reading Android system properties through
 * reflection, and caches the result in a static field. The is-methods all go through getRomType,
 * so detection runs at most once as long as a family is matched.
 */
package app.ui;

import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class RomDetector {

    public static final int ROM_MIUI = 0;
    public static final int ROM_LETV = 1;
    public static final int ROM_VIVO = 2;
    public static final int ROM_FLYME = 3;
    public static final int ROM_HUAWEI = 4;
    /**
     * A value of -1 means not yet detected. The field stays -1 when no branch matches, so in that
     * case the property checks run again on every call.
     */
    public static int romType = -1;

    public static int getRomType() {
        if (romType == -1) {
            // The branches are tried in order and the first match wins. MIUI is recognised by any
            // one of three of its properties being non-empty.
            if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.code", null))
                    || !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name", null))
                    || !TextUtils.isEmpty(getSystemProperty("ro.miui.internal.storage", null))) {

                romType = ROM_MIUI;

            } else if (!TextUtils.isEmpty(getSystemProperty("ro.build.user", null))
                    && getSystemProperty("ro.build.user", null).contains("letv")
                    && !TextUtils.isEmpty(getSystemProperty("ro.product.letv_model", null))) {

                // LETV needs all three conditions: a non-empty build user containing letv and a
                // non-empty letv_model property.
                romType = ROM_LETV;
            } else if (!TextUtils.isEmpty(getSystemProperty("ro.vivo.os.build.display.id", null))
                    && getSystemProperty("ro.vivo.os.build.display.id", null).contains("Funtouch")) {

                romType = ROM_VIVO;
            } else if (!TextUtils.isEmpty(getSystemProperty("ro.build.hw_emui_api_level", null))
                    || "Huawei".equals(getSystemProperty("ro.produce.brand", null))) {

                // Huawei matches either a non-empty EMUI API level property or a brand value
                // exactly equal to Huawei, compared case-sensitively.
                romType = ROM_HUAWEI;
            } else if (!TextUtils.isEmpty(getSystemProperty("ro.build.display.id", ""))
                    && (getSystemProperty("ro.build.display.id", "").contains("flyme")
                    || getSystemProperty("ro.build.display.id", "").toLowerCase().contains("flyme"))) {

                // Flyme is checked last. The lower-cased comparison lets a display id containing
                // FLYME or Flyme match as well.
                romType = ROM_FLYME;
            }
        }
        return romType;
    }

    public static boolean isHuawei() {
        return getRomType() == ROM_HUAWEI;
    }

    public static boolean isFlyme() {
        return getRomType() == ROM_FLYME;
    }

    public static boolean isLetv() {
        return getRomType() == ROM_LETV;
    }

    public static boolean isMiui() {
        return getRomType() == ROM_MIUI;
    }

    public static boolean isVivo() {
        return getRomType() == ROM_VIVO;
    }

    /**
     * Reads a property through the hidden android.os.SystemProperties.get(String, String). The
     * class is passed as the receiver because get is static, so the receiver is ignored. On any
     * reflection failure the result is null rather than defaultValue, so callers must treat null
     * as "unknown".
     */
    public static String getSystemProperty(String key, String defaultValue) {
        String value = defaultValue;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            value = (String) (get.invoke(c, key, defaultValue));
        } catch (ClassNotFoundException
                | NoSuchMethodException
                | IllegalAccessException
                | IllegalArgumentException
                | InvocationTargetException e) {
            value = null;
        }
        return value;
    }
}
