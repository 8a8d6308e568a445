/*
 * Wraps one private SharedPreferences file, named at construction, with boolean and string reads
 * and writes. Writes use apply, so they reach disk in the background while later reads in this
 * process already see the new value.
 */
package com.valrovan.official.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 的简单封装
 */
public class PreferencesHelper {

    private SharedPreferences mPrefs;

    public PreferencesHelper(Context context, String name) {
        mPrefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPrefs.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return mPrefs.getString(key, defValue);
    }

    public void setString(String key, String value) {
        mPrefs.edit().putString(key, value).apply();
    }
}
