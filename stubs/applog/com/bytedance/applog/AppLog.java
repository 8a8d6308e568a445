// Stand-in for the AppLog analytics SDK (not served by any registry): only the members the app
// calls. It logs what it is given and keeps the last values so a test can read them.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

public final class AppLog {
    private static final String TAG = "AppLog";

    private static volatile InitConfig sInitConfig;
    private static volatile boolean sEnableLog;
    private static volatile String sUserUniqueID;

    private AppLog() {
    }

    /**
     * This stub only stores and logs the config; the real AppLog SDK starts its event collection
     * and reporting from init.
     */
    public static void init(Context context, InitConfig config) {
        sInitConfig = config;
        Log.d(TAG, "init aid=" + config.getAid() + " channel=" + config.getChannel()
                + " uriConfig=" + config.getUriConfig() + " enablePlay=" + config.isEnablePlay());
    }

    public static void setEnableLog(boolean enable) {
        sEnableLog = enable;
        Log.d(TAG, "setEnableLog " + enable);
    }

    public static void setUserUniqueID(String id) {
        sUserUniqueID = id;
        Log.d(TAG, "setUserUniqueID " + id);
    }

    public static InitConfig getInitConfig() {
        return sInitConfig;
    }

    public static boolean isEnableLog() {
        return sEnableLog;
    }

    public static String getUserUniqueID() {
        return sUserUniqueID;
    }
}
