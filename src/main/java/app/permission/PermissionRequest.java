package app.permission;

import android.app.Activity;
import android.content.Context;

import java.util.List;

/**
 * Builder for a runtime permission request: call with(), add permissions, then call request().
 */
public final class PermissionRequest {
    /**
     * Cached once per process, so later calls ignore the context they pass.
     */
    private static Boolean debuggableCache;
    private static boolean customRationale = false;
    private static PermissionInterceptor sharedCallback;
    private final Context context;
    private List<String> permissions;

    static PermissionInterceptor getCallback() {
        if (sharedCallback == null) {
            sharedCallback = new PermissionInterceptor() {
            };
        }
        return sharedCallback;
    }

    private static boolean isDebuggable(Context context2) {
        if (debuggableCache == null) {
            boolean z = false;
            if ((context2.getApplicationInfo().flags & 2) != 0) {
                z = true;
            }
            debuggableCache = Boolean.valueOf(z);
        }
        return debuggableCache.booleanValue();
    }

    private static boolean isCustomRationale() {
        return customRationale;
    }

    public static void setCustomRationale(boolean z) {
        customRationale = z;
    }

    public static void requestWithDefaults(Activity activity, List<String> list) {
        // 1025 is the request code the settings result comes back with.
        requestForResult(activity, list, 1025);
    }

    public static void requestForResult(Activity activity, List<String> list, int i) {
        activity.startActivityForResult(PermissionSettings.getSettingsIntent(activity, list), i);
    }

    public static PermissionRequest with(Context context2) {
        return new PermissionRequest(context2);
    }

    private PermissionRequest(Context context2) {
        this.context = context2;
    }

    public PermissionRequest setPermissions(List<String> list) {
        // The first list is kept by reference and later lists are appended into it. It must be
        // mutable, and the caller's own list changes.
        List<String> list2 = this.permissions;
        if (list2 == null) {
            this.permissions = list;
        } else {
            list2.addAll(list);
        }
        return this;
    }

    public PermissionRequest addPermissions(String... strArr) {
        setPermissions(PermissionUtils.asList(strArr));
        return this;
    }

    public void request(PermissionCallback callback) {
        Context context2 = this.context;
        // A null context makes the whole call a no-op, and the callback is never invoked.
        if (context2 != null) {
            boolean isDebuggable = isDebuggable(context2);
            Activity activity = PermissionUtils.findActivity(this.context);
            if (PermissionChecks.checkActivity(activity, isDebuggable) && PermissionChecks.checkPermissionList(this.permissions, isDebuggable)) {
                // These configuration checks run only in debuggable builds.
                if (isDebuggable) {
                    PermissionChecks.checkContextConfig(this.context, this.permissions, isCustomRationale());
                    PermissionChecks.checkPermissionGroups(this.permissions);
                    PermissionChecks.checkContextPermissions(this.context, this.permissions);
                }
                // Normalization runs before the manifest check and the grant check, so both of
                // them see the adjusted list.
                PermissionChecks.normalizePermissions(this.permissions);
                if (isDebuggable) {
                    PermissionChecks.checkManifest(this.context, this.permissions);
                }
                // If everything is already granted, the callback gets the full list and true, and
                // no request is shown.
                if (PermissionUtils.isGrantedAll(this.context, this.permissions)) {
                    if (callback != null) {
                        callback.onGranted(this.permissions, true);
                    }
                } else {
                    getCallback().requestPermissions(activity, callback, this.permissions);
                }
            }
        }
    }
}
