package study.oiwiaq.teach.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import time.quexin.pomodoro.R;

/**
 * Stores the bound image views and routes four of them to target.viewClick. bao and topbar are
 * only bound and get no listener.
 */
public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        target.bao = c.c(source, R.id.bao, "field 'bao'", ImageView.class);
        // For each clickable view, the one looked-up view is both stored as an ImageView and given
        // the listener, so the field and the click source are the same object.
        View view = c.b(source, R.id.feedback, "field 'feedback' and method 'viewClick'");
        target.feedback = c.a(view, R.id.feedback, "field 'feedback'", ImageView.class);
        view.setOnClickListener(
                new b() {
                    public void a(View p1) {
                        target.viewClick(p1);
                    }
                });

        view = c.b(source, R.id.layoutPrivacy, "field 'layoutPrivacy' and method 'viewClick'");
        target.layoutPrivacy = c.a(view, R.id.layoutPrivacy, "field 'layoutPrivacy'", ImageView.class);
        view.setOnClickListener(
                new b() {
                    public void a(View p1) {
                        target.viewClick(p1);
                    }
                });

        view = c.b(source, R.id.policy, "field 'policy' and method 'viewClick'");
        target.policy = c.a(view, R.id.policy, "field 'policy'", ImageView.class);
        view.setOnClickListener(
                new b() {
                    public void a(View p1) {
                        target.viewClick(p1);
                    }
                });

        view = c.b(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        target.qib_user_notice = c.a(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        view.setOnClickListener(
                new b() {
                    public void a(View p1) {
                        target.viewClick(p1);
                    }
                });

        target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    }
}
