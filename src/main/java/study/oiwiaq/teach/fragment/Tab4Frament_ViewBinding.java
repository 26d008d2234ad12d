/*
 * Copies each view of Tab4Frament's layout into the fragment's fields, found by id in source.
 * Utils.findRequiredViewAsType throws when a view is absent or of another type, and its message
 * names the field using the given string. A layout change that drops or retypes one of these ids
 * therefore fails at bind time.
 */
package study.oiwiaq.teach.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import time.quexin.pomodoro.R;

public class Tab4Frament_ViewBinding implements Unbinder {
  public Tab4Frament_ViewBinding(Tab4Frament target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.tomatoView = Utils.findRequiredViewAsType(source, R.id.tomatoView, "field 'tomatoView'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'btnCancel'", QMUIAlphaImageButton.class);
    target.bg1 = Utils.findRequiredViewAsType(source, R.id.bg1, "field 'bg1'", ImageView.class);
    target.bg2 = Utils.findRequiredViewAsType(source, R.id.bg2, "field 'bg2'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  /**
   * Leaves every field set, so the fragment still holds its views after unbind.
   */
  @Override
  public void unbind() {
  }
}
