/*
 * Application that keeps the last created or resumed activity in a static field, so code without a
 * Context can start calls or record from it. It also creates the plat handler singletons at
 * startup.
 */
package cn.mivetia.yyny.component.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.mivetia.yyny.component.application.model.OtherAppNotice;
import cn.mivetia.yyny.plat.handler.CircleCameraHandler;
import cn.mivetia.yyny.plat.handler.InitHandler;
import cn.mivetia.yyny.plat.handler.YchatExtHandler;

public class YYPlatApplication extends Application implements Application.ActivityLifecycleCallbacks {

    public static OtherAppNotice notice;

    private static Activity currActivity;

    /**
     * Null until the first activity is created, and nothing clears it when that activity finishes.
     */
    public static Activity getCurrActivity() {
        return currActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered before the handlers are created, so any activity started from then on is
        // tracked.
        registerActivityLifecycleCallbacks(this);
        InitHandler.getInstance();
        CircleCameraHandler.getInstance();
        YchatExtHandler.getInstance(this);
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currActivity = activity;
    }

    public void onActivityResumed(Activity activity) {
        currActivity = activity;
    }

    public void onActivityStarted(Activity activity) {}
    public void onActivityPaused(Activity activity) {}
    public void onActivityStopped(Activity activity) {}
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    public void onActivityDestroyed(Activity activity) {}
}
