// Stand-in for the page bridge: logs the page's events.
package com.absir.uniplugin;

import android.util.Log;

public class AbCenter {

    public static AbCenter ME() {
        return new AbCenter();
    }

    public void postEvent(String name, String content) {
        Log.i("AbCenter", name + ":" + content);
    }
}
