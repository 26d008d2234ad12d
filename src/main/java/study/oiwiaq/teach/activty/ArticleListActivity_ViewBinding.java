/*
 * Binds ArticleListActivity's top bar and RecyclerView to the views with ids topbar and list under
 * the given root; a missing or mistyped view throws during construction, and unbind leaves both
 * fields set.
 */
package study.oiwiaq.teach.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import time.quexin.pomodoro.R;

public class ArticleListActivity_ViewBinding implements Unbinder {
  public ArticleListActivity_ViewBinding(ArticleListActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
