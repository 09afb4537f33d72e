/*
 * Asks for runtime permissions under one fixed request code and reports to a listener held in a
 * static field. The activity must therefore forward its permission results here, and a newer
 * request replaces a listener that is still pending.
 */
package cn.mivetia.yyny.common.util.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

public class PermissionUtil {

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    private static OnPermissionListener listener;

    public static void requestPermissions(Activity activity, String[] permissions, OnPermissionListener onPermissionListener) {
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                listener = onPermissionListener;
                activity.requestPermissions(permissions, 10086);
                return;
            }
        }
        // Reached only when every permission is already held, so the listener is told at once and
        // is never stored.
        onPermissionListener.onPermissionGranted();
    }

    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != 10086) {
            return;
        }
        // One denied result is enough to report denial, as with 0 and -1, while an empty array
        // counts as granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                listener.onPermissionDenied();
                return;
            }
        }
        listener.onPermissionGranted();
    }
}
