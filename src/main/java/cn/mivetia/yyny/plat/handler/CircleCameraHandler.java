/*
 * Reacts to the "circle_camera" platform message by opening the camera screen in "circle_camera"
 * mode on the current foreground activity. The base class handles each message first, and
 * getInstance lazily creates the single shared instance.
 */
package cn.mivetia.yyny.plat.handler;

import android.os.Handler;

import cn.mivetia.yyny.component.application.YYPlatApplication;
import cn.mivetia.yyny.plat.ui.CameraActivity;

public class CircleCameraHandler extends PlatMsgHandler{

    private static CircleCameraHandler INSTANCE = null;

    public static CircleCameraHandler getInstance() {
        if (INSTANCE == null) {
            synchronized (CircleCameraHandler.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CircleCameraHandler();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Built with the looper of the thread that creates the instance, so the posted start runs on
     * that thread.
     */
    private Handler handler = new Handler();

    public CircleCameraHandler() {
        super("circle_camera");
    }

    @Override
    protected void msgHandler(String msgCode,String msgContent) {
        super.msgHandler(msgCode, msgContent);
        handler.post(() -> CameraActivity.start(YYPlatApplication.getCurrActivity(), "circle_camera"));
    }
}
