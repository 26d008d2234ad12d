package study.oiwiaq.teach.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import time.quexin.pomodoro.R;

/**
 * Binds HomeFragment's views from the inflated layout. Taps on the two article cards and the four
 * menu entries go to target.onClick, which tells them apart by view id.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.list = c.c(source, R.id.list, "field 'list'", RecyclerView.class);
        // article1 and article2 are both stored and clickable. HomeFragment reads their child
        // views in initView.
        View view = c.b(source, R.id.article1, "field 'article1' and method 'onClick'");
        target.article1 = view;
        view.setOnClickListener(
                new b() {
                    public void a(View p1) {
                        target.onClick(p1);
                    }
                });
        view = c.b(source, R.id.article2, "field 'article2' and method 'onClick'");
        target.article2 = view;
        view.setOnClickListener(
                new b() {
                    public void a(View p1) {
                        target.onClick(p1);
                    }
                });
        target.banner = c.c(source, R.id.banner, "field 'banner'", ImageView.class);

        // menu1 to menu4 have no field and only forward taps. onClick maps them to menuItems
        // indexes 0 to 3.
        view = c.b(source, R.id.menu1, "method 'onClick'");
        view.setOnClickListener(
                new b() {
                    public void a(View p1) {
                        target.onClick(p1);
                    }
                });

        view = c.b(source, R.id.menu2, "method 'onClick'");
        view.setOnClickListener(
                new b() {
                    public void a(View p1) {
                        target.onClick(p1);
                    }
                });

        view = c.b(source, R.id.menu3, "method 'onClick'");
        view.setOnClickListener(
                new b() {
                    public void a(View p1) {
                        target.onClick(p1);
                    }
                });
        view = c.b(source, R.id.menu4, "method 'onClick'");
        view.setOnClickListener(
                new b() {
                    public void a(View p1) {
                        target.onClick(p1);
                    }
                });
    }
}
