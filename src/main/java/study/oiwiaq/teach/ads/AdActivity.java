/*
 * Base activity that adds ad handling to its subclasses. It requests interstitial and banner ads
 * through the AdManager singleton and listens on the default EventBus for the close events that
 * AdManager posts. The public static fields are state shared by every screen and by AdFragment and
 * AdManager, while adPending belongs to one instance. Registration starts in onCreate and ends in
 * onDestroy, so events reach an activity only between those two calls.
 */
package study.oiwiaq.teach.ads;

import android.os.Bundle;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import study.oiwiaq.teach.base.BaseActivity;

/**
 * 带广告支持的Activity基类
 * 继承此类的Activity自动获得广告加载、显示和关闭处理能力
 */
public abstract class AdActivity extends BaseActivity {
    /** 等待广告关闭的页面类名（全局共享） */
    public static String showingActivityName;
    /** 是否仍需弹出观看广告的提示 */
    public static boolean askBeforeAd = true;
    /** 广告播放间隔保护（毫秒），默认120秒 */
    public static long adIntervalMillis = 120 * 1000;
    /** 上次广告播放时间戳 */
    public static long lastAdShowTime = 0;
    /** 插屏广告是否待展示 */
    protected boolean adPending = false;

    /** 广告关闭回调，子类可重写 */
    protected void onAdClosed() {
    }

    /** 加载并展示插屏广告 */
    protected void loadInterstitialAd() {
        if (!AdConfig.adsDisabled) {
            int mode = AdConfig.adMode;
            // An interstitial is requested only when the mode is neither 0 nor 1. For example,
            // adMode 2 sets adPending and loads one, while modes 0 and 1 get banners only.
            if (mode != 0 && mode != 1) {
                adPending = true;
                AdManager.getInstance().setActivity(this).loadInterstitialAd();
            }
        }
    }

    /** 显示两个横幅广告 */
    protected void showBannersAfterInterstitial(ViewGroup banner1, ViewGroup banner2) {
        loadInterstitialAd();
        showBannerAd(banner1);
        showBannerAd(banner2);
    }

    /** 显示单个横幅广告 */
    protected void showBannerAfterInterstitial(ViewGroup banner) {
        loadInterstitialAd();
        showBannerAd(banner);
    }

    private void showBannerAd(ViewGroup container) {
        if (!AdConfig.adsDisabled) {
            AdManager.getInstance().setActivity(this).showBannerAd(container);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        // Every registered AdActivity and AdFragment receives each close event. Only the one whose
        // class name was stored reacts, and clearing the name stops later subscribers from also
        // reacting to the same event.
        if (this.getClass().getName().equals(showingActivityName)) {
            showingActivityName = null;
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        // AdManager posts this event when an interstitial cannot be requested, which clears the
        // mark set by loadInterstitialAd.
        if (adPending) {
            adPending = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
