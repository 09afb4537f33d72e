/*
 * Robolectric tests of the entry activity's plat features, each starting logged in as me. Stubbed
 * libraries log under fixed tags, so the tests check logged lines, toasts and started intents. A
 * chat action starts a camera, picker or browser, the test plays back its result, and the message
 * the chat sends shows up under MsgService.
 */
package cn.mivetia.yyny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;

import cn.mivetia.yyny.plat.ui.CameraActivity;
import cn.mivetia.yyny.plat.ui.FileBrowserActivity;

import com.blankj.utilcode.util.SPUtils;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

public class PageTest extends PageExample {

    private Activity activity;

    @Before
    public void loggedIn() {
        SPUtils.getInstance().put("ychatAccount", "me");
        activity = open(new Intent());
    }

    private static String logs(String tag) {
        // Joins the messages logged under a tag into a string like [a, b], for exact comparison.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList().toString();
    }

    private Intent nextStarted() {
        // Pops the next started intent, so each call consumes one.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void chat(String action) {
        send("ychat_ext||{stype:'p2p',contactId:'bob',action:'" + action + "'}");
    }

    private void photo() {
        // The first call takes the intent that starts CameraActivity, and the second takes the
        // capture request that CameraActivity then made, which receives RESULT_OK with a 4x4
        // bitmap.
        shadowOf(Robolectric.buildActivity(CameraActivity.class, nextStarted()).setup().get()).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.RGB_565)));
    }

    @Test
    public void initPostsSavedRedirectOnceElseNotice() {
        SPUtils.getInstance().put("redirectPageUrl", "/r");
        // By the expected log, the two inits before reopening give one empty atoken and one
        // redirect to the saved /r. The init after reopening with T and P gives a notice carrying
        // T and P.
        send("init||;init||");
        open(new Intent().putExtra("token", "T").putExtra("pageURL", "P"));
        send("init||");
        assertEquals("[message:atoken,, message:noticeRedirect,,/r, message:noticeRedirect,T,P]", logs("AbCenter"));
    }

    @Test
    public void chatNeedsLoginThenCallsAndRecords() {
        chat("video");
        chat("audio");
        chat("audio_start");
        // Robolectric's sleep advances the fake clock, so this recording lasts exactly 1500 ms.
        SystemClock.sleep(1500);
        chat("audio_stop");
        chat("audio_start");
        chat("audio_cancel");
        // With the account cleared, the third call is refused with the toast and is not logged.
        SPUtils.getInstance().put("ychatAccount", "");
        chat("video");
        assertEquals("请先登录!", ShadowToast.getTextOfLatestToast());
        assertEquals("[VIDEO bob, AUDIO bob]", logs("AVChatKit"));
        assertTrue(logs("MsgService").matches("\\[audio p2p:bob .+ 1500 0x0]"));
    }

    @Test
    public void cameraSendsPhotoOrPostsItsPath() {
        chat("camera");
        photo();
        assertTrue(logs("MsgService").matches("\\[image p2p:bob .+ 0 0x0]"));
        // This opens the camera again, this time in the mode that posts the photo's path instead
        // of sending it.
        send("circle_camera||");
        photo();
        assertTrue(logs("AbCenter").matches("\\[message:circle_camera,/.+\\.jpg]"));
    }

    @Test
    public void albumPassesPermissionGateThenSendsVideo() {
        chat("album");
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        // Granting only one of the two permissions still reports denial, which shows up as a
        // permissionMessage event.
        activity.onRequestPermissionsResult(requestCode, null, new int[] { 0, -1 });
        assertEquals("[message:permissionMessage,WRITE_EXTERNAL_STORAGE,READ_EXTERNAL_STORAGE]", logs("AbCenter"));
        // Pops one started intent, and the null that follows shows that nothing else was started.
        nextStarted();
        assertEquals(null, nextStarted());
        chat("album");
        nextStarted();
        activity.onRequestPermissionsResult(requestCode, null, new int[] { 0, 0 });
        for (int key : new int[] { 9, 18, 19 }) { // duration, width, height
            // Fake metadata, so the picked /v.mp4 reads 9, 18 and 19 and is logged as 9 18x19.
            ShadowMediaMetadataRetriever.addMetadata("/v.mp4", key, "" + key);
        }
        shadowOf(activity).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///v.mp4")));
        assertEquals("[video p2p:bob v.mp4 9 18x19]", logs("MsgService"));
    }

    @Test
    public void fileTappedInBrowserIsSent() throws Exception {
        new File(Environment.getExternalStorageDirectory(), "a.txt").createNewFile();
        chat("file");
        Intent browse = nextStarted();
        FileBrowserActivity browser = Robolectric.buildActivity(FileBrowserActivity.class, browse).setup().get();
        // Taps the first row, the a.txt just created, which sets the path result and finishes the
        // browser.
        browser.getListView().performItemClick(null, 0, 0);
        shadowOf(activity).receiveResult(browse, Activity.RESULT_OK, shadowOf(browser).getResultIntent());
        assertEquals("[file p2p:bob a.txt 0 0x0]", logs("MsgService"));
    }
}
