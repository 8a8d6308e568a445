/*
 * Reports patch details for the running app straight from the given Activity: its package name,
 * its resources and its installed code path, with no patch and an empty version.
 */
package com.valrovan.fix;

import android.app.Activity;
import android.content.res.Resources;

/**
 * 当前应用的补丁信息；本构建不加载补丁，取应用自身的包名、资源与代码路径
 */
public class LnPatchContext {

    public static String getPackageName(Activity activity) {
        return activity.getPackageName();
    }

    /**
     * 补丁版本，无补丁时为空
     */
    public static String getVersion() {
        return "";
    }

    public static Resources getResources(Activity activity) {
        return activity.getResources();
    }

    public static boolean hasPatch() {
        return false;
    }

    public static String getCodePath(Activity activity) {
        // sourceDir is the path of the app's own installed package file.
        return activity.getApplicationInfo().sourceDir;
    }
}
