/*
 * Static about screen. The layout comes from getLayoutId. initView then titles the top bar, makes
 * its back button finish the activity, and writes the version label.
 */
package study.oiwiaq.teach.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import study.oiwiaq.teach.base.BaseActivity;

import time.quexin.pomodoro.R;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;


    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("关于我们");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        // The shown version is this literal and is not read from the package, so it changes only
        // when the literal does.
        tvVersion.setText("V1.1");
    }

    private void onBackClick(View view) {
        finish();
    }
}
