/*
 * Holds the package name, version, resources, patch flag and code path in static fields. Each
 * setTo call overwrites all five at once, including with nulls.
 */
package com.valrovan.official.fix;

import android.content.res.Resources;

/**
 * 保存运行中应用的补丁信息
 */
public class LnPatchBridge {

    private static String sPackageName;
    private static String sVersion;
    private static Resources sResources;
    private static boolean sHasPatch;
    private static String sCodePath;

    public static void setTo(String packageName, String version, Resources res, boolean hasPatch, String codePath) {
        sPackageName = packageName;
        sVersion = version;
        sResources = res;
        sHasPatch = hasPatch;
        sCodePath = codePath;
    }
}
