/*
 * Runs one permission request inside a headless fragment that start adds to the activity. onCreate
 * registers two result launchers and asks the system dialog for the runtime permissions not yet
 * granted. When that dialog returns, or when nothing needed it, requestSpecial opens a settings
 * page for the special-access permissions still missing. That page's result, or an empty special
 * list, leads to finish, which checks every permission again, clears the callback and removes the
 * fragment. The permission list lives in the arguments Bundle and so survives recreation, while
 * the callback lives only in a field.
 */
package app.permission;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Headless fragment that runs one request: first the runtime permissions, then the settings page
 * of the special-access ones, then it reports and removes itself.
 */
public final class PermissionFragment extends Fragment {
    private static final String KEY_PERMISSIONS = "permissions";

    /**
     * Set only by start and never saved; it is null after finish and in an instance the system
     * recreated.
     */
    private PermissionCallback callback;
    private ActivityResultLauncher<String[]> runtimeLauncher;
    private ActivityResultLauncher<Intent> settingsLauncher;

    static void start(FragmentActivity activity, List<String> permissions, PermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        Bundle args = new Bundle();
        // Copied into an ArrayList because putStringArrayList takes that type; these arguments are
        // what permissions() reads back later.
        args.putStringArrayList(KEY_PERMISSIONS, new ArrayList<>(permissions));
        fragment.setArguments(args);
        fragment.callback = callback;
        // Added with no container or tag because the fragment has no view; commitAllowingStateLoss
        // lets the add go through even after the activity saved its state.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both launchers are registered in onCreate, because the Activity Result API needs
        // registration before the fragment starts, and the callbacks chain the steps: runtime
        // result, then requestSpecial, then finish.
        runtimeLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                result -> requestSpecial());
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> finish());
        if (savedInstanceState != null) {
            // Recreated by the system: the callback is gone, so the request ends here.
            remove();
            return;
        }
        List<String> runtime = new ArrayList<>();
        for (String permission : permissions()) {
            // Only non-special permissions that are still missing go to the dialog; for example,
            // with [CAMERA, MANAGE_EXTERNAL_STORAGE] on API 30 and the camera denied, only CAMERA
            // is launched.
            if (!PermissionUtils.isSpecial(permission) && !PermissionUtils.isGranted(requireContext(), permission)) {
                runtime.add(permission);
            }
        }
        // An empty list means every runtime permission is already held, so the settings step runs
        // at once.
        if (runtime.isEmpty()) {
            requestSpecial();
        } else {
            runtimeLauncher.launch(runtime.toArray(new String[0]));
        }
    }

    private void requestSpecial() {
        List<String> special = new ArrayList<>();
        for (String permission : permissions()) {
            if (PermissionUtils.isSpecial(permission) && !PermissionUtils.isGranted(requireContext(), permission)) {
                special.add(permission);
            }
        }
        // Nothing special is missing, so the request ends without opening any settings page.
        if (special.isEmpty()) {
            finish();
            return;
        }
        try {
            settingsLauncher.launch(PermissionSettings.getSettingsIntent(requireContext(), special));
        } catch (ActivityNotFoundException e) {
            // Some devices lack the special page; the app's details page is the fallback.
            settingsLauncher.launch(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", requireContext().getPackageName(), null)));
        }
    }

    /**
     * Checks every permission again, reports the granted ones and leaves.
     */
    private void finish() {
        List<String> permissions = permissions();
        List<String> granted = new ArrayList<>();
        // The check runs over the full requested list, so `all` is true only when every requested
        // name is held, including names granted before this request.
        for (String permission : permissions) {
            if (PermissionUtils.isGranted(requireContext(), permission)) {
                granted.add(permission);
            }
        }
        // The callback is taken and cleared before remove, so a second finish cannot report twice;
        // nothing is reported when no permission is granted.
        PermissionCallback callback = this.callback;
        this.callback = null;
        remove();
        if (callback != null && !granted.isEmpty()) {
            callback.onGranted(granted, granted.size() == permissions.size());
        }
    }

    private List<String> permissions() {
        List<String> permissions = requireArguments().getStringArrayList(KEY_PERMISSIONS);
        // Falls back to an empty list, so the loops simply do nothing when the arguments lack the
        // key.
        return permissions != null ? permissions : new ArrayList<>();
    }

    private void remove() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
