package app.permission;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * Hook through which PermissionRequest asks for the permissions not granted yet.
 */
public interface PermissionInterceptor {
    /**
     * Asks for the runtime permissions with the system dialog and for the special-access ones on
     * their settings page, then reports to the callback. PermissionChecks.checkActivity has made
     * sure the activity is a live FragmentActivity.
     */
    default void requestPermissions(Activity activity, PermissionCallback callback, List<String> permissions) {
        PermissionFragment.start((FragmentActivity) activity, permissions, callback);
    }
}
