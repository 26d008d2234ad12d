package study.oiwiaq.teach.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import time.quexin.pomodoro.R;

/**
 * Binds the top bar and forwards taps on about, feedback, privacy and userrule to target.onClick.
 * None of these four views is kept in a field.
 */
public class MineFragment_ViewBinding implements Unbinder {
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        // Every view here shares one onClick, so its id switch decides what each tap does.
        View view = c.b(source, R.id.about, "method 'onClick'");
        view.setOnClickListener(
                new b() {
                    public void a(View p1) {
                        target.onClick(p1);
                    }
                });

        view = c.b(source, R.id.feedback, "method 'onClick'");
        view.setOnClickListener(
                new b() {
                    public void a(View p1) {
                        target.onClick(p1);
                    }
                });

        view = c.b(source, R.id.privacy, "method 'onClick'");
        view.setOnClickListener(
                new b() {
                    public void a(View p1) {
                        target.onClick(p1);
                    }
                });

        view = c.b(source, R.id.userrule, "method 'onClick'");
        view.setOnClickListener(
                new b() {
                    public void a(View p1) {
                        target.onClick(p1);
                    }
                });
    }
}
