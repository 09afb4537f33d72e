/*
 * Takes one photo with the system camera and then closes. onCreate launches the capture at once,
 * and the result is saved as JPEG in the cache. For type camera it is then sent as an image, and
 * for any other type it is posted as a circle_camera event.
 */
package cn.mivetia.yyny.plat.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import cn.mivetia.yyny.plat.NimUtil;

import com.absir.uniplugin.AbCenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraActivity extends Activity {

    public static void start(Activity activity, String type) {
        activity.startActivity(new Intent(activity, CameraActivity.class).putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Named by the current time in milliseconds, so each capture gets a distinct file.
            File file = new File(getCacheDir(), System.currentTimeMillis() + ".jpg");
            try {
                FileOutputStream out = new FileOutputStream(file);
                ((Bitmap) data.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
                if ("camera".equals(getIntent().getStringExtra("type"))) {
                    NimUtil.getInstance().sendMsg(NimUtil.getInstance().createImageMsg(file), false, null);
                } else {
                    AbCenter.ME().postEvent("message", "circle_camera," + file.getPath());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Runs on every outcome, including a cancelled capture or a failed write.
        finish();
    }
}
