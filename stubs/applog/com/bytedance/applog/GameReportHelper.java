// Stand-in for the AppLog analytics SDK (not served by any registry): the game event report the
// app sends. It logs the event and keeps the last one and a count so a test can read them.
package com.bytedance.applog;

import android.util.Log;

public final class GameReportHelper {
    private static final String TAG = "AppLog";

    private static volatile String sLastRegisterMethod;
    private static volatile boolean sLastRegisterSuccess;
    private static volatile int sRegisterCount;

    private GameReportHelper() {
    }

    public static synchronized void onEventRegister(String method, boolean isSuccess) {
        sLastRegisterMethod = method;
        sLastRegisterSuccess = isSuccess;
        sRegisterCount++;
        Log.d(TAG, "onEventRegister method=" + method + " success=" + isSuccess);
    }

    public static String lastRegisterMethod() {
        return sLastRegisterMethod;
    }

    public static boolean lastRegisterSuccess() {
        return sLastRegisterSuccess;
    }

    public static int registerCount() {
        return sRegisterCount;
    }
}
