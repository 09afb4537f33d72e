/*
 * Robolectric harness in which open builds and sets up the entry activity with a given intent, and
 * send plays a script of platform messages through the handler registry. play reads the token,
 * pageURL and script from system properties.
 */
package cn.mivetia.yyny;

import android.content.Intent;

import cn.mivetia.yyny.common.handler.YYPlatMsgRegistHandler;
import cn.mivetia.yyny.component.ui.YYPandoraEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PageExample {

    public static YYPandoraEntryActivity open(Intent intent) {
        return Robolectric.buildActivity(YYPandoraEntryActivity.class, intent).setup().get();
    }

    public static void send(String msgs) {
        for (String msg : msgs.split(";")) {
            // Each message has the form name|code|content and is split at most three ways, so the
            // content may itself hold bars. For example, init|| gives init with empty code and
            // empty content.
            String[] parts = msg.split("\\|", 3);
            YYPlatMsgRegistHandler.onMsg(parts[0], parts[1], parts[2]);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void play() {
        open(new Intent().putExtra("token", System.getProperty("token")).putExtra("pageURL", System.getProperty("pageURL")));
        send(System.getProperty("msgs", "init||"));
    }
}
