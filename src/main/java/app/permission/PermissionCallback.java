package app.permission;

import java.util.List;

/**
 * Result of a PermissionRequest.
 */
public interface PermissionCallback {
    /**
     * Called when at least one permission is granted: the granted ones, and whether that is all
     * of the request.
     */
    void onGranted(List<String> permissions, boolean all);
}
