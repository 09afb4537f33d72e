/*
 * Plain holder for a chat action's session type, action name and contact id.
 */
package cn.mivetia.yyny.common.handler.msgevent;

public class YChatActionMsg {

    public String stype, action, contactId;
}
