/*
 * Static wrappers over Log.d and Log.w. String.valueOf turns a null message into "null", so a
 * missing text still produces a log line.
 */
package com.gz.base.util.log;

import android.util.Log;

/**
 * Writes the app's log lines through android.util.Log.
 */
public class Logger {

    public static final String TAG = "bird";
    public static final String DEFAULT_TAG = "bird_default";

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
