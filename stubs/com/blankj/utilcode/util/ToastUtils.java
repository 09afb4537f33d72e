// Stand-in for utilcode's ToastUtils.
package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.widget.Toast;

public class ToastUtils {

    public static void showLong(CharSequence text) {
        // Shows the toast on the calling thread, whereas utilcode posts it to the main thread.
        Toast.makeText(ActivityThread.currentApplication(), text, Toast.LENGTH_LONG).show();
    }
}
