/*
 * Sets MineFragment.topBar from the given root and wires the about, feedback, privacy and userrule
 * views to MineFragment.onClick. Each listener is a DebouncingOnClickListener, which ignores rapid
 * repeat taps.
 */
package study.oiwiaq.teach.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import time.quexin.pomodoro.R;

public class MineFragment_ViewBinding implements Unbinder {
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        // findRequiredViewAsType fails with the quoted description if topbar is missing or is not
        // a QMUITopBarLayout, so the layout must contain it before initView sets the title.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        // These four views get listeners but no fields; onClick tells them apart by getId(), so
        // every id wired here needs a matching case there.
        View view = Utils.findRequiredView(source, R.id.about, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View p1) {
                        target.onClick(p1);
                    }
                });

        view = Utils.findRequiredView(source, R.id.feedback, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View p1) {
                        target.onClick(p1);
                    }
                });

        view = Utils.findRequiredView(source, R.id.privacy, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View p1) {
                        target.onClick(p1);
                    }
                });

        view = Utils.findRequiredView(source, R.id.userrule, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View p1) {
                        target.onClick(p1);
                    }
                });
    }

    @Override
    public void unbind() {
    }
}
