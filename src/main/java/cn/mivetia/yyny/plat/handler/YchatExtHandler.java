/*
 * Carries out chat actions sent as the "ychat_ext" platform message, whose JSON content names a
 * session type, an action and a contact id. The work is posted to a Handler. There it checks for
 * stored login info, parses the content, and makes the contact the current NimUtil session. It
 * then dispatches on the action to audio or video calls, voice recording, the camera, album
 * sending or the file browser. The current session is set before every action, and only the album
 * path clears it afterwards.
 */
package cn.mivetia.yyny.plat.handler;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import cn.mivetia.yyny.common.handler.msgevent.YChatActionMsg;
import cn.mivetia.yyny.component.application.YYPlatApplication;
import cn.mivetia.yyny.plat.AVChatUtil;
import cn.mivetia.yyny.plat.NativeUtil;
import cn.mivetia.yyny.plat.NimUtil;
import cn.mivetia.yyny.plat.model.NimSessionBean;
import cn.mivetia.yyny.plat.ui.CameraActivity;
import cn.mivetia.yyny.plat.ui.FileBrowserActivity;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.avchatkit.common.util.NetworkUtil;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.List;

public class YchatExtHandler extends PlatMsgHandler {

    private static YchatExtHandler INSTANCE = null;

    /**
     * Only the first caller's context is kept; once the instance exists, later arguments are
     * ignored.
     */
    public static YchatExtHandler getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (YchatExtHandler.class) {
                if (INSTANCE == null) {
                    INSTANCE = new YchatExtHandler(context);
                }
            }
        }
        return INSTANCE;
    }

    private Context context;
    /**
     * Bound to the looper of the thread that constructs the instance; the whole action runs there.
     */
    private Handler handler = new Handler();

    public YchatExtHandler(Context context) {
        super("ychat_ext");
        this.context = context;
    }

    @Override
    protected void msgHandler(String msgCode,String msgContent) {
        super.msgHandler(msgCode, msgContent);
        handler.post(() -> {
            // Login is judged only by whether chat login info is stored. Without it, a long toast
            // asks the user to log in first.
            boolean isLogin = NativeUtil.getYChatLoginInfo() != null;
            if(isLogin){
                YChatActionMsg ychatActionMsg = JSON.parseObject(msgContent, YChatActionMsg.class);
                // Content that parses to null, or that lacks the type, action or contact id, is
                // dropped without any notice to the user.
                if(ychatActionMsg == null || TextUtils.isEmpty(ychatActionMsg.stype) || TextUtils.isEmpty(ychatActionMsg.action) || TextUtils.isEmpty(ychatActionMsg.contactId)){
                    return;
                }
                NimSessionBean sessionBean = new NimSessionBean(ychatActionMsg.contactId,ychatActionMsg.stype);
                // Set before the switch, so an unknown action or a failed network check still
                // leaves this contact as the current session.
                NimUtil.getInstance().setCurSession(sessionBean);
                switch (ychatActionMsg.action){
                    case "audio":
                        // A call needs an available network; without one, the request is dropped
                        // silently.
                        if (!NetworkUtil.isNetAvailable(context)) {
                            return;
                        }
                        // The call helper gets the same session bean before it dials.
                        AVChatUtil.getInstance().setSessionBean(sessionBean);
                        AVChatUtil.getInstance().outgoingCall(AVChatType.AUDIO);
                        break;
                    case "audio_start":
                        NimUtil.getInstance().startRecordAudio();
                        break;
                    // audio_stop and audio_cancel use the same call and differ only in the flag,
                    // true or false.
                    case "audio_stop":
                        NimUtil.getInstance().stopRecordAudioAndSendAudioMsg(true);
                        break;
                    case "audio_cancel":
                        NimUtil.getInstance().stopRecordAudioAndSendAudioMsg(false);
                        break;
                    case "video":
                        if (!NetworkUtil.isNetAvailable(context)) {
                            return;
                        }
                        AVChatUtil.getInstance().setSessionBean(sessionBean);
                        AVChatUtil.getInstance().outgoingCall(AVChatType.VIDEO);
                        break;
                    case "camera":
                        // The camera opens in "camera" mode on whichever activity is currently in
                        // front.
                        CameraActivity.start(YYPlatApplication.getCurrActivity(), "camera");
                        break;
                    case "album":
                        NativeUtil.nativeImgSelected(YYPlatApplication.getCurrActivity(), PictureMimeType.ofAll(), false, 5, new NativeUtil.NativeImgSelectedCallback() {
                            @Override
                            public void selected(List<LocalMedia> selectedList) {
                                // Each chosen item becomes its own message. A lower-cased MIME
                                // type containing "video" makes a video message with duration,
                                // width, height and file name; anything else makes an image
                                // message.
                                if (selectedList != null && selectedList.size() > 0) {
                                    for (LocalMedia media : selectedList) {
                                        File file = new File(media.getPath());
                                        IMMessage msg;
                                        String mimeType = media.getMimeType().toLowerCase();
                                        if (mimeType.contains("video")) {
                                            msg = NimUtil.getInstance().createVideoMsg(file, media.getDuration(), media.getWidth(), media.getHeight(), media.getFileName());
                                        } else {
                                            msg = NimUtil.getInstance().createImageMsg(file);
                                        }
                                        NimUtil.getInstance().sendMsg(msg, true, null);
                                    }
                                }
                                // Runs even when nothing was chosen, so the session set above is
                                // always cleared once the album callback fires.
                                NimUtil.getInstance().setCurSession(null);
                            }
                        });
                        break;
                    case "file":
                        // The file browser is started for a result on the current activity with
                        // request code 10240.
                        FileBrowserActivity.startActivityForResult(YYPlatApplication.getCurrActivity(), 10240);
                        break;
                }
            }else{
                ToastUtils.showLong("请先登录!");
            }
        });
    }
}
