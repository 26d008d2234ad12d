/*
 * Base fragment that runs an ad before a step continues. showAdThenProceed either calls onAdDone
 * at once or asks AdManager to prompt for or show a full-screen video, and the adClose subscriber
 * calls onAdDone when AdManager posts AdCloseEvent. The fragment marks itself as the waiting party
 * by writing its class name into the shared AdActivity.showingActivityName. It is registered on
 * the default EventBus from onCreate to onDestroy.
 */
package study.oiwiaq.teach.ads;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import study.oiwiaq.teach.base.BaseFragment;

/**
 * 带广告支持的Fragment基类
 * 继承此类的Fragment可使用广告展示功能
 */
public abstract class AdFragment extends BaseFragment {
    /** 标记广告流程是否等待进行 */
    private boolean adDialogPending = false;

    /** 广告完成回调，子类可重写实现流程继续逻辑 */
    protected void onAdDone() {
    }

    /**
     * 根据当前广告模式展示广告，然后执行回调
     * 模式0：提示观看广告，看过一次后不再展示
     * 模式1：广告间隔保护，超过间隔保护才提示
     * 其他：每次直接展示
     */
    protected void showAdThenProceed() {
        if (AdConfig.adsDisabled) {
            onAdDone();
        } else {
            // This is set before any ad call because AdManager may post AdCloseEvent straight away
            // when ads are unavailable, and adClose must already find this name.
            AdActivity.showingActivityName = this.getClass().getName();
            int mode = AdConfig.adMode;

            if (mode == 0) {
                AdManager.getInstance()
                    .setActivity(this.requireActivity())
                    .promptFullScreenVideoAdOnce();
            } else if (mode == 1) {
                // lastAdShowTime starts at 0, so the first check sees a very large elapsed time
                // and prompts. With the 120000 ms default, a prompt accepted 60000 ms ago gives an
                // elapsed time of 60000, and onAdDone runs without an ad.
                long elapsed = System.currentTimeMillis() - AdActivity.lastAdShowTime;
                if (elapsed < AdActivity.adIntervalMillis) {
                    onAdDone();
                } else {
                    AdManager.getInstance()
                        .setActivity(this.requireActivity())
                        .promptFullScreenVideoAd();
                }
            } else {
                AdManager.getInstance()
                    .setActivity(this.requireActivity())
                    .showOrPostFullScreenVideo();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (this.getClass().getName().equals(AdActivity.showingActivityName)) {
            AdActivity.showingActivityName = null;
            onAdDone();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adDialogPending) {
            adDialogPending = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
