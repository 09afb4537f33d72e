// Stand-in for the IM server: logs each message.
package com.netease.nimlib.sdk.msg;

import android.util.Log;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MsgService {

    /**
     * Only logs here, whereas the real service sends the message.
     */
    public static void sendMessage(IMMessage msg, boolean resend) {
        Log.i("MsgService", msg.msgType() + " " + msg.sessionType() + ":" + msg.sessionId() + " " + msg.displayName() + " " + msg.duration() + " " + msg.width() + "x" + msg.height());
    }
}
