/*
 * Adds nothing of its own: every instance is the official PreferencesHelper, built from the given
 * context and name.
 */
package com.valrovan.sdk.util;

import android.content.Context;

/**
 * 融合层的 SharedPreferences 封装，沿用官方 SDK 的实现
 */
public class PreferencesHelper extends com.valrovan.official.util.PreferencesHelper {

    public PreferencesHelper(Context context, String name) {
        super(context, name);
    }
}
