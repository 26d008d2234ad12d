// Stand-in for the Pangle (bytedance) ad SDK's TTDislikeDialogAbstract, which no registry serves:
// the base of an app's own dislike dialog, showing the subclass's layout.
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

public abstract class TTDislikeDialogAbstract extends Dialog {
    public TTDislikeDialogAbstract(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    public abstract int getLayoutId();

    /** Ids of the TTDislikeListViews in the layout. */
    public abstract int[] getTTDislikeListViewIds();

    /** Layout params for the content, or null for the layout's own. */
    public abstract ViewGroup.LayoutParams getLayoutParams();
}
