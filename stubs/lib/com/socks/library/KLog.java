// Stand-in for KLog (com.socks.library): log lines onto android.util.Log, tagged with the calling class, method and line.
package com.socks.library;

import android.util.Log;

import java.util.Arrays;

public final class KLog {

    private static final String DEFAULT_TAG = "KLog";

    private static boolean sShowLog = true;

    private KLog() {
    }

    public static void init(boolean isShowLog) {
        sShowLog = isShowLog;
    }

    public static void e(Object msg) {
        print(Log.ERROR, null, msg);
    }

    public static void e(String tag, Object... objects) {
        print(Log.ERROR, tag, join(objects));
    }

    public static void d(Object msg) {
        print(Log.DEBUG, null, msg);
    }

    public static void d(String tag, Object... objects) {
        print(Log.DEBUG, tag, join(objects));
    }

    public static void i(Object msg) {
        print(Log.INFO, null, msg);
    }

    public static void i(String tag, Object... objects) {
        print(Log.INFO, tag, join(objects));
    }

    public static void a(Object msg) {
        print(Log.ASSERT, null, msg);
    }

    public static void a(String tag, Object... objects) {
        print(Log.ASSERT, tag, join(objects));
    }

    private static String join(Object[] objects) {
        if (objects == null || objects.length == 0) {
            return "";
        }
        if (objects.length == 1) {
            return String.valueOf(objects[0]);
        }
        return Arrays.toString(objects);
    }

    private static void print(int priority, String tag, Object msg) {
        if (!sShowLog) {
            return;
        }
        // [0] getStackTrace, [1] print, [2] the KLog method, [3] its caller
        StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
        String where = "[ (" + caller.getFileName() + ":" + caller.getLineNumber() + ")#" + caller.getMethodName() + " ] ";
        String text = msg instanceof Throwable ? Log.getStackTraceString((Throwable) msg) : String.valueOf(msg);
        // The whole text goes out as one entry, so Logcat truncates very long messages, where KLog
        // itself splits them into chunks of about 4000 characters.
        Log.println(priority, tag == null ? DEFAULT_TAG : tag, where + text);
    }
}
