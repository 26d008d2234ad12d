// Stand-in for the Pangle (bytedance) ad SDK's TTSplashAd, which no registry serves: a blank
// splash view whose countdown is over as soon as a listener is set.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class TTSplashAd {
    private final View splashView;

    TTSplashAd(Context context) {
        splashView = new View(context);
        splashView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getSplashView() {
        return splashView;
    }

    /** A blank ad has no interaction, so it never equals TTAdConstant.INTERACTION_TYPE_DOWNLOAD. */
    public int getInteractionType() {
        return 0;
    }

    /** Accepted and ignored: nothing is downloaded. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setSplashInteractionListener(final AdInteractionListener listener) {
        if (listener != null) {
            TTAdNative.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdTimeOver();
                }
            });
        }
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
