// Stand-in for the Pangle (bytedance) ad SDK's TTNativeExpressAd, which no registry serves: a
// blank banner view; tapping it opens the dislike dialog set on the ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

public class TTNativeExpressAd {
    private final View expressView;
    private final float width;
    private final float height;
    private final DislikeInfo dislikeInfo;
    private ExpressAdInteractionListener listener;
    private TTDislikeDialogAbstract dislikeDialog;

    /** width and height in dp, as the slot gave them. */
    TTNativeExpressAd(Context context, float width, float height) {
        this.width = width;
        this.height = height;
        expressView = new View(context);
        int heightPx = height > 0
                ? (int) (height * context.getResources().getDisplayMetrics().density)
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        expressView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        expressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dislikeDialog != null) {
                    dislikeDialog.show();
                }
            }
        });
        FilterWord why = new FilterWord("不感兴趣");
        why.addOption(new FilterWord("内容重复"));
        why.addOption(new FilterWord("内容质量差"));
        dislikeInfo = new DislikeInfo(
                Arrays.asList(why, new FilterWord("看过了"), new FilterWord("遮挡内容")),
                new PersonalizationPrompt());
    }

    /** Accepted and ignored: there is only one blank view to show. */
    public void setSlideIntervalTime(int intervalMillis) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public DislikeInfo getDislikeInfo() {
        return dislikeInfo;
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        this.dislikeDialog = dialog;
    }

    /**
     * Rendering here always succeeds with the blank view; onRenderFail, onAdShow and onAdClicked
     * are never called, unlike the real SDK, which reports these as the ad renders, shows and is
     * tapped.
     */
    public void render() {
        final ExpressAdInteractionListener l = listener;
        if (l != null) {
            TTAdNative.post(new Runnable() {
                @Override
                public void run() {
                    l.onRenderSuccess(expressView, width, height);
                }
            });
        }
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderSuccess(View view, float width, float height);

        void onRenderFail(View view, String message, int code);
    }
}
