/*
 * Connects HomeFragment's fields and click handler to the views under a given root. Each lookup
 * goes through butterknife Utils, which throws with the quoted field or method description when
 * the id is absent or has the wrong type. article1, article2 and the four menu views all forward
 * to HomeFragment.onClick through a DebouncingOnClickListener. topBar, list and banner get fields
 * only.
 */
package study.oiwiaq.teach.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import time.quexin.pomodoro.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * initView reads topBar, list, article1, article2 and banner, so this constructor has to run
     * on the inflated layout before it.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.article1, "field 'article1' and method 'onClick'");
        target.article1 = view;
        // DebouncingOnClickListener drops taps that follow one another too quickly, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View p1) {
                        target.onClick(p1);
                    }
                });
        view = Utils.findRequiredView(source, R.id.article2, "field 'article2' and method 'onClick'");
        target.article2 = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View p1) {
                        target.onClick(p1);
                    }
                });
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);

        // The menu views are looked up only to attach the listener; HomeFragment keeps no field
        // for them and tells them apart by getId().
        view = Utils.findRequiredView(source, R.id.menu1, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View p1) {
                        target.onClick(p1);
                    }
                });

        view = Utils.findRequiredView(source, R.id.menu2, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View p1) {
                        target.onClick(p1);
                    }
                });

        view = Utils.findRequiredView(source, R.id.menu3, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View p1) {
                        target.onClick(p1);
                    }
                });
        view = Utils.findRequiredView(source, R.id.menu4, "method 'onClick'");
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
