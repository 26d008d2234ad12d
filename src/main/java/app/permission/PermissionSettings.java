package app.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.List;

/**
 * Settings pages where the user grants permissions by hand.
 */
public final class PermissionSettings {
    private PermissionSettings() {
    }

    /**
     * This app's all-files-access page when the list has MANAGE_EXTERNAL_STORAGE (API 30+), else
     * this app's details page.
     */
    public static Intent getSettingsIntent(Context context, List<String> permissions) {
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        if (Build.VERSION.SDK_INT >= 30 && permissions != null
                && permissions.contains(PermissionUtils.MANAGE_EXTERNAL_STORAGE)) {
            return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
    }
}
