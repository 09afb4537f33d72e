/*
 * Routes named platform messages: each instance registers itself by name when built, and onMsg
 * hands code and content to that instance's msgHandler.
 */
package cn.mivetia.yyny.common.handler;

import java.util.HashMap;
import java.util.Map;

public class YYPlatMsgRegistHandler {

    public static boolean inited;

    private static final Map<String, YYPlatMsgRegistHandler> HANDLERS = new HashMap<>();

    public YYPlatMsgRegistHandler(String msgName) {
        // A later handler with the same name replaces the earlier one, and onMsg ignores names
        // that have no handler.
        HANDLERS.put(msgName, this);
    }

    public static void onMsg(String msgName, String msgCode, String msgContent) {
        YYPlatMsgRegistHandler handler = HANDLERS.get(msgName);
        if (handler != null) {
            handler.msgHandler(msgCode, msgContent);
        }
    }

    protected void msgHandler(String msgCode, String msgContent) {
    }
}
