/*
 * Static helpers for device and app information, date and money formatting, string masking, simple
 * file reads and writes, window settings and permission dialogs. Many device and package lookups
 * read BaseApplication.instance, so they need the application's onCreate to have run first. The
 * device ID is cached in a static field, and getUniqueId keeps a random ID in a file so later
 * calls return the same value. getCommonParams gathers several of these lookups into one map. The
 * permission dialog hands its buttons to UnknownSourceClickListener and DismissClickListener,
 * which lead back into openUnknownSourceSettings or openAppSettings.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import app.base.BaseApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * @desc android 工具类
 */

public class AndroidUtil {

    public static final String TAG = "AndroidUtil";

    // 跳转未知来源设置页的请求码
    public static final int REQUEST_CODE_INSTALL = 1001;

    /**
     * Lowercase hexadecimal digits indexed by a 4-bit value; md5Hex maps each nibble of the digest
     * through this table.
     */
    public static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    /**
     * Holds the last value read by getDeviceId; while it is null or empty, the next call reads the
     * telephony service again.
     */
    public static String cachedDeviceId = null;

    /**
     * 是否开启GPS
     */
    public static boolean isGpsEnabled() {
        // Throws NullPointerException if called before the application has set instance; reports
        // whether the GPS provider is switched on, not whether a position is available.
        LocationManager locationManager = (LocationManager) BaseApplication.instance.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 获取版本名称
     *
     * @return 版本名称
     */
    public static String getVersionName() {
        // Falls back to the literal text only when the package lookup throws; a package with no
        // versionName gives null.
        String version = "";
        try {
            PackageInfo packageInfo = BaseApplication.instance.getPackageManager().getPackageInfo(BaseApplication.instance.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (Exception e) {
            version = "no version name";
        }
        return version;
    }

    /**
     * 获取版本号
     *
     * @return 版本号
     */

    public static int getVersionCode() {
        // Stays -1 when the package lookup throws, so callers can tell a failed lookup from a real
        // version code.
        int code = -1;
        try {
            PackageInfo packageInfo = BaseApplication.instance.getPackageManager().getPackageInfo(BaseApplication.instance.getPackageName(), 0);
            code = packageInfo.versionCode;
        } catch (Exception e) {
            code = -1;
        }
        return code;
    }


    /**
     * Plain negation of isEmptyString, so blank text and the words null or NULL also count as
     * empty here.
     */
    public static boolean isNotEmptyString(String s) {
        return !isEmptyString(s);
    }


    /**
     * 获得签名md5
     *
     * @return 签名md5
     */
    public static String getSignatureMd5() {
        // Stays empty when the package cannot be found.
        String sign = "";
        try {
            PackageInfo packageInfo = BaseApplication.instance.getPackageManager().getPackageInfo(BaseApplication.instance.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signing certificate is hashed, giving 32 lowercase hex characters
            // through md5Hex.
            Signature sign0 = packageInfo.signatures[0];
            sign = md5Hex(sign0.toByteArray());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return sign;
    }

    /**
     * Returns an ID kept in a file under external storage, or under /data/data when storage is not
     * mounted. The first call creates the file and writes a random ID; later calls read the file
     * back, so the ID lasts until the file is deleted. If creating the file throws IOException,
     * the value from getDeviceId is returned instead, and an existing empty file gives an empty
     * string.
     */
    public final static String getUniqueId() {
        String sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory().getPath();
        } else {
            sdDir = "/data/data";
        }
        String path = StringUtil.concat(sdDir, "/only.gz");
        File file = new File(path);
        String uid = AndroidUtil.getDeviceId();
        try {
            if (!file.exists()) {
                file.createNewFile();
                // A UUID without its four dashes leaves 32 hex characters.
                uid = (UUID.randomUUID() + "").replaceAll("-", "");
                appendToFile(path, uid);
            } else {
                uid = readFile(path);
            }
        } catch (IOException e) {
        }
        return uid;
    }

    /**
     * Returns the telephony network type code as decimal text, or an empty string if the service
     * lookup or call throws.
     */
    public static final String getNetworkType() {
        String nwType = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) BaseApplication.instance.getSystemService(Context.TELEPHONY_SERVICE);
            nwType += telephonyManager.getNetworkType();
        } catch (Exception e) {
        }
        return nwType;
    }

    /**
     * @return IP信息
     */
    public final static String getLocalIp() {
        // Returns the first address that is not loopback, in the order the system lists interfaces
        // and their addresses, so it may be an IPv6 address; empty when none is found or
        // enumeration throws SocketException.
        String ip = "";
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return ip;
    }

    /**
     * 获取DeviceId
     *
     * @return String
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceId() {
        // A null or empty cache is re-read on each call, so a device that reports no ID is queried
        // every time; any exception, such as a missing phone-state permission, leaves the cache
        // empty.
        if (cachedDeviceId == null || cachedDeviceId.equals("")) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) BaseApplication.instance.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager == null) {
                    cachedDeviceId = "";
                } else {
                    cachedDeviceId = telephonyManager.getDeviceId();
                }
            } catch (Exception e) {
                cachedDeviceId = "";
            }
        }
        return cachedDeviceId;
    }

    public static String getImsi() {
        String imsi = "";
        TelephonyManager telephonyManager = null;
        try {
            telephonyManager = (TelephonyManager) BaseApplication.instance
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager == null) {
                return "";
            }
            imsi = telephonyManager.getSubscriberId();
            // getSubscriberId can return null, for example with no SIM; null and any exception
            // both end as an empty string.
            imsi = imsi == null ? "" : imsi;
        } catch (Exception e) {
        }
        return imsi;
    }

    /**
     * With Wi-Fi off, falls back to the first non-loopback interface address; otherwise converts
     * the Wi-Fi connection's int address with intToIp.
     */
    public static final String getWifiIp() {
        WifiManager wifiManager = (WifiManager) BaseApplication.instance.getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            return getLocalIp();
        } else {
            WifiInfo info = wifiManager.getConnectionInfo();
            return intToIp(info.getIpAddress());
        }
    }

    public static final String getMacAddress() {
        WifiManager wifiManager = (WifiManager) BaseApplication.instance.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        return info.getMacAddress();
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * SD卡是否可用
     *
     * @return boolean
     */
    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * 网络是否可用
     *
     * @return boolean
     */
    public static boolean isNetworkConnected() {
        // True only when an active network exists and is both available and connected; any
        // exception gives false.
        boolean isConnected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) BaseApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
            if (activeNetInfo != null && activeNetInfo.isAvailable()
                    && activeNetInfo.isConnected()) {
                isConnected = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isConnected;
    }

    /**
     * Builds a new map on each call with values read at that moment. appCurVersionNum is stored as
     * an Integer, the rest as strings. The first call may create the ID file through getUniqueId,
     * and phonePushId is an empty string when nothing was saved.
     */
    public static Map<String, Object> getCommonParams() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("phoneSys", "Android");
        params.put("phoneSysVersion", Build.VERSION.RELEASE);
        params.put("phoneModel", Build.MODEL);
        params.put("appCurName", "common");
        params.put("appCurVersion", getVersionName());
        params.put("appCurVersionNum", getVersionCode());
        params.put("appBetaFlag", "2");
        params.put("phoneBrand", Build.BRAND);
        params.put("phoneImsi", getImsi());
        params.put("channelFlag", "common_release");
        params.put("phoneDeviceId", getDeviceId());
        params.put("curNetIp", getUniqueId());
        params.put("curNetWay", getNetworkType());
        params.put("phoneMacAddress", getMacAddress());
        params.put("phonePushId", SpUtils.get("phonePushId", "") );
        params.put("phoneSysType", "1");
        return params;
    }

    /**
     * dp转pixel
     *
     * @param dp dp
     * @return int
     */
    public static int dipToPx(float dp) {
        // Rounds to the nearest pixel by adding 0.5 before truncating: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dp * BaseApplication.instance.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 金额保留两位小数
     *
     * @param money
     */
    public static String formatPrice(String money) {
        // Throws NumberFormatException for non-numeric text and NullPointerException for null.
        // DecimalFormat rounds half-even to two places and follows the default locale's decimal
        // separator: "3.456" gives "3.46", "5" gives "5.00".
        double aDouble = Double.parseDouble(money);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        return decimalFormat.format(aDouble);
    }

    /**
     * 跳转开启 unknown source 的系统界面
     *
     * @param context 上下文
     */
    public static void requestInstallPermission(Context context) {
        // The result returns to the calling Activity under REQUEST_CODE_INSTALL.
        openUnknownSourceSettings(context);
    }

    /**
     * 整型地址转化为字符串地址
     *
     * @param ip IP
     * @return String
     */
    public static String intToIp(int ip) {
        // The lowest byte becomes the first octet, so 0x0101A8C0 gives 192.168.1.1.
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + (ip >> 24 & 0xFF);
    }

    /**
     * 判断字符串是否为空
     *
     * @param str str
     * @return boolean
     */

    public static boolean isEmptyString(String str) {
        // Trims before comparing, so null, "  " and " null " all count as empty.
        return str == null || str.trim().equals("") || str.trim().equals("null") || str.trim().equals("NULL");
    }

    /**
     * @param format like yyyy-MM-dd HH:mm:ss
     * @return 当前时间对应的字符串
     */
    public static String formatCurrentTime(String format) {
        // Formats in the device's default time zone; Locale.CHINA only changes locale-dependent
        // fields such as month and weekday names.
        SimpleDateFormat sdf = new SimpleDateFormat(
                format, Locale.CHINA);
        Date date = new Date();
        return sdf.format(date);
    }

    /**
     * 将 yyyy-MM-dd HH:mm:ss 格式的时间转换成友好时间  例如"2小时前"
     *
     * @param time
     */
    public static String formatCurrentDateTime(String time) {
        // Returns an empty string when the text does not match the pattern.
        return parseFriendlyTime(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * @desc 跳转系统设置页
     * @params context
     */
    public static void openAppSettings(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the
        // application.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }


    /**
     * 将时长转化为友好时间格式 例如 "刚刚、3小时前"
     *
     * @param time time
     * @return string
     */
    public static String getFriendlyTime(long time) {

        long currentTime = System.currentTimeMillis();

        // Accepts seconds or milliseconds, since toMillis scales a 10-digit value by 1000.
        time = toMillis(time);

        // 距离当前的分钟时长，例如 29分钟
        long minute = (currentTime - time) / (60000);

        // 30分钟以内
        if (minute < 30 && minute > 0) {
            // Strictly between 0 and 30 minutes; a future time, or one under a minute ago, falls
            // through, and if it is today it shows "0分钟前".
            return "刚刚";
        }

        // Time splits the instant into year, 0-based month, monthDay and yearDay in the default
        // time zone.
        Time reftime = new Time();
        reftime.set(time);


        Time nowTime = new Time();
        nowTime.setToNow();

        // 判断是否为今天
        if (isToday(time)) {
            // 小于60分钟，则显示，例如 10分钟前
            if (minute < 60) {
                // Example: 45 minutes ago today gives "45分钟前"; 150 minutes gives 150 / 60 = 2,
                // "2小时前".
                return minute + "分钟前";
            }
            // 超过60分钟，显示  n小时前
            return (minute / 60) + "小时前";
        }

        // This month minus the time's month (each 0–11). For a time last year, below 0 means less
        // than a year has passed and above 0 more than a year.
        long month = nowTime.month - reftime.month;
        // True only when the calendar years differ by exactly one, whatever the months are.
        boolean moreThanOneYear = (nowTime.year - reftime.year) == 1;

        // 去年，且 month 小于 0
        if (moreThanOneYear && month < 0) {

            // Example: now in March and the time last November, month is 2 - 10 = -8; about 120
            // days have passed, which is not below 31, so 120 / 30 gives "4月前".
            long days = minute / (60 * 24);
            // days 小于 31，则显示日期，例如"2月29日"
            if (days < 31) {
                // reftime.month is 0-based, hence the + 1.
                return StringUtil.append(new StringBuilder().append(reftime.month + 1).append("月"), reftime.monthDay, "日");
            }
            // 否则显示 n月前
            return (days / 30) + "月前";
        }
        // 去年，且 month 大于 0，显示"去年"
        if (moreThanOneYear && month > 0) {
            // Equal months in consecutive years reach neither branch and fall through to the
            // year-day and date checks below.
            return "去年";
        }

        // 相隔一年以上，显示年份
        if (nowTime.year - reftime.year > 1) {
            // The full year of the time followed by 年.
            return StringUtil.append(new StringBuilder(), reftime.year, "年");
        }

        // 判断是否为昨天
        if (nowTime.yearDay - reftime.yearDay == 1) {
            // Compares day-of-year numbers only, not whole dates.
            return "昨天";

        }

        // 对于今年,普通时间显示 2月1号
        return StringUtil.append(new StringBuilder().append(reftime.month + 1).append("月"), reftime.monthDay, "日");
    }

    /**
     * 判断App是否安装
     *
     * @param packageName 包名
     * @return boolean
     */
    public static boolean isAppInstalled(String packageName) {
        // True when the package manager knows the package; NameNotFoundException gives false.
        PackageManager packageManager = BaseApplication.instance.getPackageManager();
        boolean installed = false;
        try {
            packageManager.getPackageInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * 获取屏幕高度
     *
     * @param context：上下文
     * @return 屏幕高度
     */
    public static int getScreenHeight(Context context) {
        // Height in pixels from the current display metrics, which follow the current orientation.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    /**
     * 向文件追加写入内容
     *
     * @param fileNameString 文件名（绝对路径）
     * @param content        内容
     * @throws IOException
     */
    public static void appendToFile(String fileNameString, String content)
            throws IOException {
        File file = new File(fileNameString);
        if (!file.exists()) {
            file.createNewFile();
        }
        // Append mode keeps existing content; the text goes in with the platform default charset
        // and no line break added.
        FileOutputStream fileOutputStream = new FileOutputStream(file, true);
        try {
            StringBuffer s = new StringBuffer().append(content);
            fileOutputStream.write(s.toString().getBytes());
        } finally {
            fileOutputStream.close();
        }
    }

    /**
     * 直接按照 ISO 时间格式，转化成 {format} 格式化时间
     * <pre>
     *      例如 2018-06-01T11:20:53.000+0000 -> 2018年06月01日 11:20:53
     * </pre>
     *
     * @param dateTime dateTime
     * @param format   format
     */
    public static String convertIsoDate(String dateTime, String format) {
        // SimpleDateFormat parses from the start and ignores trailing text, so the milliseconds
        // and +0000 offset are not consumed and the time is read in the default time zone.
        return convertDateFormat(dateTime, "yyyy-MM-dd'T'HH:mm:ss", format);
    }

    /**
     * 直接按照 紧凑式 时间格式，转化成 {format} 格式化时间 <pre>
     * 例如 20180611043246 -> 2018/06/11 04:32:46
     * 	</pre>
     *
     * @param dateTime dateTime
     * @param format   format
     */
    public static String convertCompactDate(String dateTime, String format) {
        // Adjacent numeric fields are split by pattern width: four digits for the year, two for
        // each other field.
        return convertDateFormat(dateTime, "yyyyMMddHHmmss", format);
    }

    /**
     * 以 yyyy-MM-dd HH:mm:ss 格式的时间转化成 {format} 格式化时间
     *
     * @param dateTime dateTime
     * @return string
     */
    public static String convertDateTime(String dateTime, String format) {
        return convertDateFormat(dateTime, "yyyy-MM-dd HH:mm:ss", format);
    }

    /**
     * 判断时间是否为今天
     *
     * @param time time
     */
    public static boolean isToday(long time) {
        // Scaling first lets a 10-digit seconds timestamp be recognized too.
        return DateUtils.isToday(toMillis(time));
    }

    /**
     * @desc 格式转换，按 dateTypePattern 解析后按 toPattern 格式化，失败时返回空字符串
     */
    public static String convertDateFormat(String dateTime, String dateTypePattern, String toPattern) {
        // Both patterns use the default locale and time zone, so the wall-clock time carries over
        // and only the layout changes. Parsing is lenient by default, so an out-of-range field
        // such as month 13 rolls into the next year instead of failing.
        SimpleDateFormat sdf = new SimpleDateFormat(dateTypePattern);
        Date date;
        if (dateTime == null) {
            return "";
        }
        try {
            date = sdf.parse(dateTime);
            long millis = date.getTime();
            SimpleDateFormat sdf2 = new SimpleDateFormat(toPattern);
            return sdf2.format(millis);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * @desc 跳转系统设置页--未知来源安装权限
     */
    public static void openUnknownSourceSettings(Context context) {

        // The cast requires an Activity context; any other context throws ClassCastException.
        Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // 启动跳转页面，注意接收结果需要 onActivityResult
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_INSTALL);
    }

    /**
     * 弹出默认内容的权限提示框，确认后跳转应用设置页
     *
     * @param context 上下文
     */
    public static void showDefaultPermissionDialog(Context context) {
        // A null message selects the default text, and the positive button opens the app's details
        // settings.
        showPermissionDialog(context, null, false);
    }

    /**
     * 弹出权限提示框
     *
     * @param context           上下文
     * @param message           提示内容，为空时使用默认内容
     * @param openUnknownSource true 跳转未知来源设置页，false 跳转应用设置页
     */
    public static void showPermissionDialog(Context context, String message, boolean openUnknownSource) {
        // Null or empty selects the built-in text; a whitespace-only message is shown as given.
        String content = message == null || message.length() <= 0
                ? "部分权限被你禁止了，可能误操作，可能会影响部分功能，是否需要去重新设置？"
                : message;
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle("去申请权限");
        builder.setMessage(content);
        // The positive listener picks the unknown-source page or the app details page from
        // openUnknownSource; the negative one only dismisses.
        builder.setPositiveButton("是", new UnknownSourceClickListener(openUnknownSource, context));
        builder.setNegativeButton("否", new DismissClickListener());
        builder.show();
    }

    /**
     * 遮挡 字符串 中间 ...
     *
     * @param text text
     * @param keepStart 开头保留的位数
     * @param keepEnd   结尾保留的位数
     * @return 遮挡
     * @see <pre>
     * @desc            例如 13800000000 ， maskMiddle(text, 2, 2), 结果 13*******00
     * <p>
     * 	        	A1234567891234C, maskMiddle(text, 1, 3), A***********34C
     * </pre>
     */
    public static String maskMiddle(String text, int keepStart, int keepEnd) {
        // keepStart and keepEnd must each be in [0, length) with a sum below length, otherwise text
        // comes back unchanged. Null text throws. Example: "13800000000", 3, 4 → "138****0000".
        if (keepStart >= text.length() || keepStart < 0 || keepEnd >= text.length() || keepEnd < 0) {
            return text;
        }

        if (keepStart + keepEnd >= text.length()) {
            return text;
        }

        String block = "";

        // One asterisk per hidden character, length - keepStart - keepEnd in total.
        for (int i = 0; i < (text.length() - keepStart - keepEnd); i++) {
            block = StringUtil.concat(block, "*");
        }
        text = text.substring(0, keepStart) + block + text.substring(text.length() - keepEnd, text.length());
        return text;
    }


    /**
     * @desc 按 toPattern 解析时间后转换成友好时间，解析失败时返回空字符串
     */
    public static String parseFriendlyTime(String time, String toPattern) {
        // A null time throws NullPointerException, which is not caught here.
        SimpleDateFormat sdf = new SimpleDateFormat(toPattern);
        try {
            long millis = sdf.parse(time).getTime();
            return getFriendlyTime(millis);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 转换相对时间
     *
     * @return 格式就 string n天前
     */
    public static String getRelativeTime(Date date) {
        // A null date gives null, not an empty string.
        if (date == null) {
            return null;
        }

        long diff = new Date().getTime() - date.getTime();

        // A year counts as 12 * 31 = 372 days and a month as 31 days. Each bound is strict:
        // exactly 60 seconds still gives "刚刚", and 90 minutes gives 5,400,000 / 3,600,000 = 1,
        // "1小时前". A future date makes diff negative and also gives "刚刚".
        if (diff > 12 * 31 * 24 * 3600 * 1000L) {
            return diff / (12 * 31 * 24 * 3600 * 1000L) + "年前";

        } else if (diff > 31 * 24 * 3600 * 1000L) {
            return diff / (31 * 24 * 3600 * 1000L) + "个月前";

        } else if (diff > 24 * 3600 * 1000L) {
            return diff / (24 * 3600 * 1000L) + "天前";

        } else if (diff > 3600 * 1000L) {
            return diff / (3600 * 1000L) + "小时前";

        } else if (diff > 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";

        }
        return "刚刚";
    }

    /**
     * 按 pattern 解析时间后转换成相对时间，解析失败时返回空字符串
     */
    public static String formatRelativeTime(String time, String pattern) {
        // Parse failure gives an empty string, while a null time throws NullPointerException.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            return getRelativeTime(sdf.parse(time));
        } catch (ParseException e) {
            return "";
        }
    }

    //设置屏幕亮度最小（亮度 1，screenBrightness 为 1/255）
    public static void setMinBrightness(Activity activity) {
        Window mWindow = activity.getWindow();
        WindowManager.LayoutParams localLayoutParams = mWindow.getAttributes();
        // 0<BRIGHTNESS_OVERRIDE<1，此时系统会根据当前的BRIGHTNESS_OVERRIDE调节背光
        localLayoutParams.screenBrightness = 1 / 255F;
        mWindow.setAttributes(localLayoutParams);
    }

    //设置屏幕亮度最大
    public static void setMaxBrightness(Activity activity) {
        ContentResolver cResolver = activity.getContentResolver();
        try {
            int brightness = Settings.System.getInt(cResolver,
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException exception) {
            exception.printStackTrace();
        }
        Window mWindow = activity.getWindow();
        WindowManager.LayoutParams localLayoutParams = mWindow.getAttributes();
        localLayoutParams.screenBrightness = 255F;
        mWindow.setAttributes(localLayoutParams);
    }

    //设置全屏
    public static void setFullScreen(Activity activity) {
        // requestWindowFeature must run before the Activity's content view is set, otherwise
        // Android throws.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    /**
     * Joins all lines without their separators, so a multi-line file comes back as one line; on
     * IOException, whatever was read so far, possibly empty, is returned.
     */
    public static String readFile(String fileNameString) {
        File file = null;
        String content = "";
        file = new File(fileNameString);

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String line = "";
            while ((line = reader.readLine()) != null) {
                content += line;
            }
            reader.close();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                }
            }
        }
        return content;
    }

    /**
     * md5
     *
     * @param from 数据
     * @return String
     */
    public final static String md5Hex(byte[] from) {

        try {
            MessageDigest algorithm = MessageDigest.getInstance("MD5");
            algorithm.update(from);
            byte[] tmp = algorithm.digest();
            char[] str = new char[32];
            int k = 0;
            // Sixteen digest bytes become 32 characters, high nibble first: byte 0xAB gives "ab".
            // The mask after >>> 4 drops the sign bits a negative byte gains when widened to int.
            for (int i = 0; i < 16; i++) {
                byte byte0 = tmp[i];
                str[k++] = HEX_DIGITS[byte0 >>> 4 & 0xf];
                str[k++] = HEX_DIGITS[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
        }
        // Reached only when the digest call throws, so callers get null instead of a string.
        return null;
    }

    // 毫秒补全
    public static long toMillis(long time) {
        String str = String.valueOf(time);
        // A 10-digit value is taken as seconds: 1234567890 becomes 1234567890000. Any other
        // length, including 13-digit milliseconds, is returned unchanged.
        if (str.length() == 10) {
            time = time * 1000;
        }
        return time;
    }

    /**
     * Same value as getScreenHeight.
     */
    public static int getDisplayHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 移除重复的字符串
     */
    public static List<String> removeDuplicates(List<String> originalList) {
        // Keeps the first occurrence of each string in order, since HashSet.add returns false for
        // repeats: [a, b, a, c, b] becomes [a, b, c]. The passed list itself is rewritten and
        // returned, so it must be modifiable.
        Set<String> set = new HashSet<>();
        List<String> newList = new ArrayList<>();

        for (String element : originalList) {
            if (set.add(element)) {
                newList.add(element);
            }
        }

        originalList.clear();
        originalList.addAll(newList);
        System.out.println(" remove duplicate " + originalList);
        return originalList;
    }

    /**
     * 设置软键盘的模式：SOFT_INPUT_STATE_ALWAYS_VISIBLE，弹窗显示时总是弹出软键盘
     */
    public static void setDialogSoftInputMode(AlertDialog dialog) {
        try {
            // getWindow can be null before the dialog is created; the resulting exception is
            // swallowed.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        } catch (Exception e) {
            e.toString();
        }
    }

    public static void toggleSoftInput(Activity activity, boolean hide) {
        if (hide) {// 隐藏
            try {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // With no focused view, getCurrentFocus returns null; the NullPointerException is
                // caught and printed, and nothing is hidden.
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (NullPointerException je) {
                je.printStackTrace();
            }
        } else {// 弹出
            try {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(activity.getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
            } catch (NullPointerException je) {
                je.printStackTrace();
            }
        }
    }

    /**
     * int 类型，利用 {@link BigDecimal} 大数据型，转化成 元
     */
    public static String centsToYuan(int cents) {
        // Dividing by 100 always terminates, so no rounding mode is needed: 12345 gives "123.45",
        // 150 gives "1.5" and 100 gives "1".
        BigDecimal decimal = BigDecimal.valueOf(Long.valueOf(cents));

        BigDecimal yuan = decimal.divide(new BigDecimal(100));

        return yuan.toString();
    }


    /**
     * Replaces characters from start up to but not including end with asterisks. Both indexes must
     * lie in [0, length) and start must be below end, otherwise text comes back unchanged; null
     * text throws. Example: "13812345678", 3, 7 gives "138****5678".
     */
    public static String maskRange(String text, int start, int end) {
        if (start >= text.length() || start < 0 || end >= text.length() || end < 0) {
            return text;
        }

        if (start >= end) {
            return text;
        }

        String block = "";

        for (int i = start; i < end; i++) {
            block = StringUtil.concat(block, "*");
        }
        text = text.substring(0, start) + block + text.substring(end, text.length());
        return text;
    }

}
