// Stand-in for the call kit's NetworkUtil.
package com.netease.nim.avchatkit.common.util;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkUtil {

    public static boolean isNetAvailable(Context context) {
        // Any active network counts as available here, whereas the call kit also checks that the
        // network is available.
        return context.getSystemService(ConnectivityManager.class).getActiveNetwork() != null;
    }
}
