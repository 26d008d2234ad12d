/*
 * Binds NoteDetailActivity's top bar, RecyclerView and banner container to the topbar, list and
 * bannerView ids under the given root; any missing or mistyped view throws during construction,
 * and unbind releases none of them.
 */
package study.oiwiaq.teach.activty;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import time.quexin.pomodoro.R;

public class NoteDetailActivity_ViewBinding implements Unbinder {
  public NoteDetailActivity_ViewBinding(NoteDetailActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
  }
}
