/*
 * Base screen: onCreate sets the layout from getLayoutId, binds the views with ButterKnife, then
 * calls initView, so initView can use the bound fields. It also keeps at most one loading dialog,
 * shows tips that close after 1500 ms, and sends Back through handleBackPressed.
 */
package study.oiwiaq.teach.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of every screen: sets the layout from getLayoutId(), binds its views and calls initView().
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Activity activity;
    protected Context context;
    /**
     * The one open loading dialog, or null; showLoading closes any earlier one first, so two are
     * never open at once.
     */
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        setContentView(getLayoutId());
        // Binding must come after setContentView so ButterKnife can find the views, and before
        // initView, which uses them.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    /**
     * Back goes through here, so a screen can keep it for itself.
     */
    protected void handleBackPressed() {
        // Subclasses that override handleBackPressed and skip this call keep the Back press from
        // closing the screen.
        super.onBackPressed();
    }

    protected void showLoading(String msg) {
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected void showWarningTip(View view, String msg) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_INFO, msg);
    }

    protected void showFailTip(View view, String msg) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_FAIL, msg);
    }

    /**
     * The tip is dismissed by the given view after a short while.
     */
    private void showTip(View view, int iconType, String msg) {
        QMUITipDialog tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(iconType)
                .setTipWord(msg)
                .create();
        tipDialog.show();
        // The dismiss is posted on the given view, 1500 ms later; it needs no field, so several
        // tips can be open at the same time.
        view.postDelayed(tipDialog::dismiss, 1500);
    }
}
