/*
 * Base for plat handlers, and building one registers it under the given message name.
 */
package cn.mivetia.yyny.plat.handler;

import cn.mivetia.yyny.common.handler.YYPlatMsgRegistHandler;

public class PlatMsgHandler extends YYPlatMsgRegistHandler {

    public PlatMsgHandler(String msgName) {
        super(msgName);
    }
}
