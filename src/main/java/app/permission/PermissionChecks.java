package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Sanity checks of a PermissionRequest. The check* methods that return a boolean throw only in
 * debuggable builds; the others are only called in debuggable builds and throw on a mistake.
 */
public final class PermissionChecks {
    private PermissionChecks() {
    }

    /**
     * The request needs a live FragmentActivity (its headless fragment asks for the result).
     */
    public static boolean checkActivity(Activity activity, boolean debuggable) {
        if (!(activity instanceof FragmentActivity)) {
            if (debuggable) {
                throw new IllegalArgumentException("A permission request needs a FragmentActivity context");
            }
            return false;
        }
        // A closing screen can no longer show the request; that is no mistake of the caller.
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean checkPermissionList(List<String> permissions, boolean debuggable) {
        if (permissions == null || permissions.isEmpty()) {
            if (debuggable) {
                throw new IllegalArgumentException("No permission to request");
            }
            return false;
        }
        return true;
    }

    /**
     * Runtime requests show nothing for apps that target below API 23. customRationale changes
     * nothing here: no rationale is shown before a request.
     */
    public static void checkContextConfig(Context context, List<String> permissions, boolean customRationale) {
        int targetSdk = context.getApplicationInfo().targetSdkVersion;
        for (String permission : permissions) {
            if (targetSdk < 23 && !PermissionUtils.isSpecial(permission)) {
                throw new IllegalStateException("targetSdkVersion " + targetSdk + " cannot request " + permission);
            }
        }
    }

    /**
     * Groups (android.permission-group.*) cannot be requested, only their permissions.
     */
    public static void checkPermissionGroups(List<String> permissions) {
        for (String permission : permissions) {
            if (permission == null || permission.startsWith("android.permission-group.")) {
                throw new IllegalArgumentException("Not a permission: " + permission);
            }
        }
    }

    /**
     * All-files access only exists for apps that target API 30 or higher.
     */
    public static void checkContextPermissions(Context context, List<String> permissions) {
        int targetSdk = context.getApplicationInfo().targetSdkVersion;
        if (permissions.contains(PermissionUtils.MANAGE_EXTERNAL_STORAGE) && targetSdk < 30) {
            throw new IllegalStateException("MANAGE_EXTERNAL_STORAGE needs targetSdkVersion 30 or higher");
        }
    }

    /**
     * In place: drops repeated names, and below API 30 asks for READ_EXTERNAL_STORAGE in place of
     * MANAGE_EXTERNAL_STORAGE, which only exists from API 30.
     */
    public static void normalizePermissions(List<String> permissions) {
        List<String> normalized = new ArrayList<>();
        for (String permission : permissions) {
            if (PermissionUtils.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT < 30) {
                permission = android.Manifest.permission.READ_EXTERNAL_STORAGE;
            }
            normalized.add(permission);
        }
        permissions.clear();
        permissions.addAll(new LinkedHashSet<>(normalized));
    }

    /**
     * Every permission must be declared with uses-permission in the manifest.
     */
    public static void checkManifest(Context context, List<String> permissions) {
        String[] declared;
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            declared = info.requestedPermissions != null ? info.requestedPermissions : new String[0];
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        List<String> declaredList = Arrays.asList(declared);
        for (String permission : permissions) {
            if (!declaredList.contains(permission)) {
                throw new IllegalStateException(permission + " is not declared in AndroidManifest.xml");
            }
        }
    }
}
