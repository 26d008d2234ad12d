/*
 * Binds FeedbackActivity's two inputs, two text views, top bar and submit image to their layout
 * ids and routes clicks on the submit view to onViewClick.
 */
package study.oiwiaq.teach.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import time.quexin.pomodoro.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.etContent1 = Utils.findRequiredViewAsType(source, R.id.etContent1, "field 'etContent1'", EditText.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    // The error text names the ids w1 and w2 rather than the fields textView1 and textView2, so a
    // missing-view failure reports those names.
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.w1, "field 'w1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.w2, "field 'w2'", TextView.class);

    // The submit view is fetched once as a plain View so the same instance can both be cast into
    // the field and receive the click listener.
    View view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClick'");

    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", ImageView.class);
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // first, so rapid taps reach onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
