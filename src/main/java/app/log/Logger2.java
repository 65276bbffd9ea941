package app.log;

import android.text.TextUtils;

import app.util.StringUtil;

/**
 * @desc 日志等级（Level）
 * 是指对某条日志的紧急程度的定义。越紧急的日志，告警等级越高。Linux 系统支持以下几种紧急级别（由高到低）。
 * <li>7-debug：有调试信息的，日志信息最多；
 * <li>6-info：一般信息的日志，最常用；
 * <li>5-notice：最具有重要性的普通条件的信息；
 * <li>4-warning：警告级别，提醒注意操作，可能会出现问题；
 * <li>3-err：错误级别，已经出错；
 * <li>2-crit：比较严重的错误；
 * <li>1-alert：必须马上采取动作的有问题条件；
 * <li>0-emerg：系统处于不可用状态；
 */
public class Logger2 {

    /**
     * Null until set. Every output method checks it and silently drops the message while no
     * printer is installed.
     */
    public static Printer logger;

    /**
     * @param tag  tag
     * @param msg  msg
     * @param args 参数
     */
    public static void info(String tag, String msg, Object... args) {
        // String.format runs only when args are given, so a msg with a literal '%' and no args
        // prints unchanged. Output goes through warn, so empty text is dropped.
        warn(tag, args.length > 0 ? String.format(msg, args) : msg);
    }

    /**
     * @param tag  tag
     * @param msg  msg
     * @param args 参数
     */
    public static void debug(String tag, String msg, Object... args) {
        // Same formatting rule as info, but routed to verbose, which has no empty-text check.
        verbose(tag, args.length > 0 ? String.format(msg, args) : msg);
    }

    /**
     * 打印当前时间戳
     *
     * @param tag tag
     */
    public static void logTimestamp(String tag) {
        // Appends the epoch value in milliseconds.
        verbose(tag, StringUtil.builder("current second time:").append(System.currentTimeMillis()).toString());
    }

    /**
     * Output target: log receives warn and info, verbose receives verbose, debug and logTimestamp,
     * and logError receives error.
     */
    public interface Printer {
        /**
         * @param tag     tag
         * @param message msg
         */
        void log(String tag, String message);

        /**
         * @param tag     tag
         * @param message msg
         * @param t       t
         */
        void logError(String tag, String message, Throwable t);

        /**
         * @param tag     tag
         * @param message msg
         */
        void verbose(String tag, String message);
    }

    /**
     * @param tag     tag
     * @param message msg
     */
    public static void verbose(String tag, String message) {
        if (logger != null) {
            logger.verbose(tag, message);
        }
    }

    /**
     * @param tag     tag
     * @param message msg
     * @param t       throwable
     */
    public static void error(String tag, String message, Throwable t) {
        if (logger != null) {
            logger.logError(tag, message, t);
        }
    }

    /**
     * @param tag     tag
     * @param message msg   普通的log日志，内容为空时不输出
     */
    public static void warn(String tag, String message) {

        // Null and "" are dropped, but whitespace-only text still goes out.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        if (logger != null) {
            logger.log(tag, message);
        }
    }


    public static void fatal(String msg) {
    }


    public static void alert(String tag, String msg) {
    }

    public static void critical(String tag, String msg) {
    }

    public static void trace(String tag) {
    }

    public static void logException(String logTag, String logMsg, Throwable t) {
    }

    public static void logCode(String logTag, int resultCode) {
    }

    public static void logWithLevel(String logTag, String logMessage, int logLevel) {
    }

    public static void notice(String tag, String msg) {
    }

    public static void logFormatted(String logTag, String formatString, Object... args) {
    }
}
