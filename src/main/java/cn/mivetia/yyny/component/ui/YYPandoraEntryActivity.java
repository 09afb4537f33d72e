/*
 * Extends the PandoraEntryActivity launch activity. On creation it stores any launch extras as a
 * shared notice on YYPlatApplication. Permission and activity results are forwarded to
 * PermissionUtil and NativeUtil after the base handling. File-picking and camera launches wait
 * until storage read and write permissions are granted.
 */
package cn.mivetia.yyny.component.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import cn.mivetia.yyny.common.util.permission.PermissionUtil;
import cn.mivetia.yyny.component.application.YYPlatApplication;
import cn.mivetia.yyny.component.application.model.OtherAppNotice;
import cn.mivetia.yyny.plat.NativeUtil;

import com.absir.uniplugin.AbCenter;

import io.dcloud.PandoraEntryActivity;

public class YYPandoraEntryActivity extends PandoraEntryActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Overwrites the static notice on every creation, so a launch without extras clears any
        // earlier notice to null.
        YYPlatApplication.notice = extras == null ? null : new OtherAppNotice(extras);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        NativeUtil.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void startActivityForResult(final Intent intent, final int requestCode) {
        // Explicit intents may carry no action, so the null check below must come before the
        // comparisons.
        String actionName = intent.getAction();

        System.out.println("actionName===== " + actionName);
        //选择文件和照相均需要检测权限
        if (actionName != null && (actionName.equals(Intent.ACTION_GET_CONTENT) || actionName.equals(MediaStore.ACTION_IMAGE_CAPTURE))) {
            // Only these two actions are gated, and permissions are requested through
            // YYPlatApplication's current activity, which may not be this one.
            PermissionUtil.requestPermissions(YYPlatApplication.getCurrActivity(), new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE }, new PermissionUtil.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The qualified super call skips this override, so permissions are not
                            // requested a second time for the same launch.
                            YYPandoraEntryActivity.super.startActivityForResult(intent, requestCode);
                        }
                    });
                }

                @Override
                public void onPermissionDenied() {
                    System.out.println("1111=====权限被拒绝");
                    // On denial the launch is dropped and no result comes back; instead a
                    // "message" event naming both permissions is posted through AbCenter.
                    AbCenter.ME().postEvent("message", "permissionMessage,WRITE_EXTERNAL_STORAGE,READ_EXTERNAL_STORAGE");
                }
            });
        } else {
            super.startActivityForResult(intent, requestCode);
        }
    }
}
