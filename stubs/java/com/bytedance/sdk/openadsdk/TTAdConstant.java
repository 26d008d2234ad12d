// Stand-in for the Pangle (bytedance) ad SDK's TTAdConstant, which no registry serves: the one
// constant the app compares against.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    /** Interaction type of an ad that downloads an app. */
    int INTERACTION_TYPE_DOWNLOAD = 4;
}
