// Stand-in for the Pangle (bytedance) ad SDK's TTAdManager, which no registry serves: hands out
// ad loaders; asks for no permissions.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** Blank ads need no permissions, so this does nothing. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
