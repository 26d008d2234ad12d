/*
 * Sets the note screen's five view fields from the inflated view, by id and type; a missing or
 * wrongly typed view throws. It also attaches a click listener to the add-image view that forwards
 * to the activity's onClick. unbind does nothing, so the fields and the listener stay attached.
 */
package study.oiwiaq.teach.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import time.quexin.pomodoro.R;

public class AddNoteActivity_ViewBinding implements Unbinder {
  public AddNoteActivity_ViewBinding(AddNoteActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.bannerView2, "field 'bannerView2'", ViewGroup.class);
    View view;
    // The add-image view has no field of its own; it is looked up only to receive the listener,
    // and the lookup throws if the view is missing.
    view = Utils.findRequiredView(source, R.id.addImg, "method 'onClick'");
    // The debouncing listener ignores clicks that arrive right after one it has handled, so a
    // quick double tap starts one permission request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
