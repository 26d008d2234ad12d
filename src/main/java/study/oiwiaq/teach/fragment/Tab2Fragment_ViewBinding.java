/*
 * Looks up Tab2Fragment's topBar and list in the given root, failing with the quoted field
 * description if either id is missing or has another type; no click handlers are attached.
 */
package study.oiwiaq.teach.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import time.quexin.pomodoro.R;

public class Tab2Fragment_ViewBinding implements Unbinder {
    public Tab2Fragment_ViewBinding(final Tab2Fragment target, View view) {
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
