/*
 * Process-wide application setup. Multidex is installed while the base context is attached, and
 * only then does onCreate run. onCreate stores this instance as a static context and then
 * initializes the database, permission, swipe-back, helper and analytics libraries in order.
 * getContext returns null until onCreate has run.
 */
package study.oiwiaq.teach;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import app.permission.PermissionRequest;

import org.litepal.LitePal;

import study.oiwiaq.teach.ads.AdConfig;
import study.oiwiaq.teach.util.AppHelper;

import time.quexin.pomodoro.R;

public class App extends Application {
    public static Context getContext() {
        return appContext;
    }

    private static Context appContext;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Done in attachBaseContext so that secondary dex classes load before onCreate first
        // touches them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        LitePal.initialize(this);
        PermissionRequest.setCustomRationale(true);
        QMUISwipeBackActivityManager.init(this);
        AppHelper.init(this);
        UMConfigure.preInit(this, AdConfig.appId, getString(R.string.channel));
    }
}
