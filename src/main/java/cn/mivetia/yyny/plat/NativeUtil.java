/*
 * Connects system pickers to the chat. nativeImgSelected opens the content picker for images and
 * videos and keeps the callback and limit in static fields, and the host activity must pass its
 * results to onActivityResult. There, request 10241 turns the picks into LocalMedia for that
 * callback, and 10240 sends the path extra, as FileBrowserActivity returns it, as a file message.
 */
package cn.mivetia.yyny.plat;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NativeUtil {

    public interface NativeImgSelectedCallback {
        void selected(List<LocalMedia> selectedList);
    }

    private static NativeImgSelectedCallback callback;
    private static int maxSelectNum;

    public static String getYChatLoginInfo() {
        String account = SPUtils.getInstance().getString("ychatAccount");
        // The stored account reads as empty when it was never saved, and an empty value is
        // returned as null.
        return account.isEmpty() ? null : account;
    }

    public static void nativeImgSelected(Activity activity, int mimeType, boolean isCamera, int maxSelectNum, NativeImgSelectedCallback callback) {
        NativeUtil.callback = callback;
        NativeUtil.maxSelectNum = maxSelectNum;
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, new String[] { "image/*", "video/*" })
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), 10241);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 10240) {
            NimUtil.getInstance().sendMsg(NimUtil.getInstance().createFileMsg(new File(data.getStringExtra("path"))), false, null);
        } else if (requestCode == 10241) {
            List<LocalMedia> selectedList = new ArrayList<>();
            ClipData clipData = data.getClipData();
            // Without ClipData the single pick is in getData and the loop runs once. With
            // ClipData, items are taken in order up to maxSelectNum, so five picks with a limit of
            // 3 give three.
            for (int i = 0; i < (clipData == null ? 1 : clipData.getItemCount()) && i < maxSelectNum; i++) {
                selectedList.add(new LocalMedia((clipData == null ? data.getData() : clipData.getItemAt(i).getUri()).getPath()));
            }
            callback.selected(selectedList);
        }
    }
}
