/*
 * Fills SettingFragment's six view fields from the given root and wires four of them to viewClick.
 * feedback, layoutPrivacy, policy and qib_user_notice are first found, then cast with castView,
 * which fails with the quoted description if the view is not an ImageView. bao and topbar receive
 * fields only and no listener.
 */
package study.oiwiaq.teach.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import time.quexin.pomodoro.R;

public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        target.bao = Utils.findRequiredViewAsType(source, R.id.bao, "field 'bao'", ImageView.class);
        // One lookup serves both the field and the listener, so the view stored in feedback is the
        // one whose clicks reach viewClick.
        View view = Utils.findRequiredView(source, R.id.feedback, "field 'feedback' and method 'viewClick'");
        target.feedback = Utils.castView(view, R.id.feedback, "field 'feedback'", ImageView.class);
        // DebouncingOnClickListener ignores taps that come in rapid succession, so a quick double
        // tap on the switch does not flip the flag twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View p1) {
                        target.viewClick(p1);
                    }
                });

        view = Utils.findRequiredView(source, R.id.layoutPrivacy, "field 'layoutPrivacy' and method 'viewClick'");
        target.layoutPrivacy = Utils.castView(view, R.id.layoutPrivacy, "field 'layoutPrivacy'", ImageView.class);
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View p1) {
                        target.viewClick(p1);
                    }
                });

        view = Utils.findRequiredView(source, R.id.policy, "field 'policy' and method 'viewClick'");
        target.policy = Utils.castView(view, R.id.policy, "field 'policy'", ImageView.class);
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View p1) {
                        target.viewClick(p1);
                    }
                });

        // initView and viewClick both call setImageResource on this field, so the view found here
        // must be an ImageView.
        view = Utils.findRequiredView(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        target.qib_user_notice = Utils.castView(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View p1) {
                        target.viewClick(p1);
                    }
                });

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
