/*
 * Wraps PermissionRequest with a callback that takes no arguments and runs only when every
 * requested permission ends up granted.
 */
package study.oiwiaq.teach.util;

import android.app.Activity;

import java.util.List;

import app.permission.PermissionCallback;
import app.permission.PermissionRequest;

/**
 * Asks for permissions and runs the callback once all of them are granted.
 */
public class PermissionHelper {

    public interface Callback {
        void onGranted();
    }

    public static void request(Activity activity, Callback callback, String... permissions) {
        PermissionRequest.with(activity).addPermissions(permissions).request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                // A partial grant is ignored, and nothing is called when some permission is
                // denied.
                if (all) {
                    callback.onGranted();
                }
            }
        });
    }
}
