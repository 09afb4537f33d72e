/*
 * Lazily created singleton that places audio or video calls from the current activity to the
 * contact of the stored session.
 */
package cn.mivetia.yyny.plat;

import cn.mivetia.yyny.component.application.YYPlatApplication;
import cn.mivetia.yyny.plat.model.NimSessionBean;

import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

public class AVChatUtil {

    private static AVChatUtil INSTANCE = null;

    public static synchronized AVChatUtil getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AVChatUtil();
        }
        return INSTANCE;
    }

    private NimSessionBean sessionBean;

    public void setSessionBean(NimSessionBean sessionBean) {
        this.sessionBean = sessionBean;
    }

    public void outgoingCall(AVChatType type) {
        // setSessionBean must be called first, because while sessionBean is null this line throws
        // a NullPointerException.
        AVChatKit.outgoingCall(YYPlatApplication.getCurrActivity(), sessionBean.contactId(), type);
    }
}
