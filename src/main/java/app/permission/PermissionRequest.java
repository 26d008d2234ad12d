/*
 * Builds and runs runtime permission requests. with() creates a request around a context,
 * setPermissions and addPermissions collect names into one list, and request() validates,
 * normalizes and then either reports an immediate grant or hands off to a shared interceptor. The
 * debuggable flag, the custom-rationale flag and the interceptor are static, so every request in
 * the process shares them. The extra manifest and config checks run only in debuggable builds.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.List;

public final class PermissionRequest {
    /**
     * Filled from the first context that reaches isDebuggable, then reused for every later call
     * whatever context is passed.
     */
    private static Boolean debuggableCache;
    private static boolean customRationale = false;
    private static PermissionInterceptor sharedInterceptor;
    private final Context context;
    private List<String> permissions;

    static PermissionInterceptor getInterceptor() {
        if (sharedInterceptor == null) {
            // An empty anonymous implementation, so all of its behavior comes from the interface's
            // own default methods; it is created on first use and then reused.
            sharedInterceptor = new PermissionInterceptor() {
            };
        }
        return sharedInterceptor;
    }

    private static boolean isDebuggable(Context context) {
        if (debuggableCache == null) {
            debuggableCache = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        return debuggableCache;
    }

    private static boolean isCustomRationale() {
        return customRationale;
    }

    public static void setCustomRationale(boolean enabled) {
        customRationale = enabled;
    }

    public static void requestWithDefaults(Activity activity, List<String> permissions) {
        // 1025 is the fixed request code, so the result comes back to the activity's
        // onActivityResult under that code.
        requestForResult(activity, permissions, 1025);
    }

    public static void requestForResult(Activity activity, List<String> permissions, int requestCode) {
        activity.startActivityForResult(PermissionSettings.getSettingsIntent(activity, permissions), requestCode);
    }

    public static PermissionRequest with(Context context) {
        return new PermissionRequest(context);
    }

    private PermissionRequest(Context context) {
        this.context = context;
    }

    public PermissionRequest setPermissions(List<String> permissions) {
        // The first list given is stored as is, and later calls append into that same object, so
        // it must support addAll.
        if (this.permissions == null) {
            this.permissions = permissions;
        } else {
            this.permissions.addAll(permissions);
        }
        return this;
    }

    public PermissionRequest addPermissions(String... permissions) {
        setPermissions(PermissionUtils.asList(permissions));
        return this;
    }

    /**
     * Does nothing when the context is null or either check fails; the callback is then never
     * called.
     */
    public void request(PermissionCallback callback) {
        if (this.context != null) {
            boolean isDebuggable = isDebuggable(this.context);
            Activity activity = PermissionUtils.findActivity(this.context);
            if (PermissionChecks.checkActivity(activity, isDebuggable) && PermissionChecks.checkPermissionList(this.permissions, isDebuggable)) {
                if (isDebuggable) {
                    PermissionChecks.checkContextConfig(this.context, this.permissions, isCustomRationale());
                    PermissionChecks.checkPermissionGroups(this.permissions);
                    PermissionChecks.checkContextPermissions(this.context, this.permissions);
                }
                // Runs before the manifest check and the grant check, so both of those, and the
                // interceptor, see the normalized list.
                PermissionChecks.normalizePermissions(this.permissions);
                if (isDebuggable) {
                    PermissionChecks.checkManifest(this.context, this.permissions);
                }
                // When every permission is already held, no prompt is shown and the callback gets
                // the list with true.
                if (PermissionUtils.isGrantedAll(this.context, this.permissions)) {
                    if (callback != null) {
                        callback.onGranted(this.permissions, true);
                    }
                } else {
                    getInterceptor().requestPermissions(activity, callback, this.permissions);
                }
            }
        }
    }
}
