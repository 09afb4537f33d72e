// Stand-in for the call kit: logs the call.
package com.netease.nim.avchatkit;

import android.content.Context;
import android.util.Log;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;

public class AVChatKit {

    /**
     * Only logs here, whereas the real kit opens a call screen.
     */
    public static void outgoingCall(Context context, String account, AVChatType type) {
        Log.i("AVChatKit", type + " " + account);
    }
}
