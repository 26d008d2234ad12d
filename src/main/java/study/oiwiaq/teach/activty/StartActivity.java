/*
 * Gates entry to LauncherActivity on the privacy agreement. When PrivacyDialog.showIfNotAgreed
 * returns false, this screen opens LauncherActivity and finishes at once. When it returns true,
 * nothing more happens until a callback fires: agreeing opens LauncherActivity and refusing only
 * finishes this screen.
 */
package study.oiwiaq.teach.activty;

import android.content.Intent;

import study.oiwiaq.teach.base.BaseActivity;
import study.oiwiaq.teach.view.PrivacyDialog;

import time.quexin.pomodoro.R;

public class StartActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initView() {
        if (!PrivacyDialog.showIfNotAgreed(this, new PrivacyDialog.AgreementCallback() {
            @Override
            public void onAgree() {
                startActivity(new Intent(StartActivity.this, LauncherActivity.class));
                finish();
            }

            @Override
            public void onRefuse() {
                finish();
            }
        })) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }

}
