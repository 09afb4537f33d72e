// Stand-in for utilcode's SPUtils.
package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {

    /**
     * Builds a new instance on each call, whereas utilcode caches one per preferences name.
     */
    public static SPUtils getInstance() {
        return new SPUtils();
    }

    private final SharedPreferences sp = ActivityThread.currentApplication().getSharedPreferences("spUtils", Context.MODE_PRIVATE);

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
