/*
 * Launch screen that fetches remote ad settings into AdConfig's static fields, then either shows a
 * splash ad or goes straight to MainActivity. initView picks fetchAppConfig or fetchAdConfig; both
 * post to the same endpoint, share retryCount and end in proceedToAd, which waits 500 ms and calls
 * startAdFlow. That step initialises Umeng and the TTAdSdk when ads are enabled and then calls
 * loadSplashAd. Disabled ads, SDK init failure, load error, timeout, skip and countdown end all
 * lead to jumpToMain.
 */
package study.oiwiaq.teach.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import study.oiwiaq.teach.MainActivity;
import study.oiwiaq.teach.ads.AdActivity;
import study.oiwiaq.teach.ads.AdConfig;
import study.oiwiaq.teach.ads.AdManager2;
import study.oiwiaq.teach.ads.ScreenUtils;
import study.oiwiaq.teach.base.BaseActivity;
import study.oiwiaq.teach.entity.AdConfigModel;

import time.quexin.pomodoro.R;

public class LauncherActivity extends BaseActivity {
  private TTAdNative adNative;
  @BindView(R.id.splash_container)
  FrameLayout mSplashContainer;
  /**
   * Shared attempt counter for both config requests: starting at 1, the first two failures
   * increment it and retry, and the third failure (count 3) gives up and calls proceedToAd, so at
   * most three requests are made.
   */
  private int retryCount = 1;
  private boolean compactAd = false;

  private void jumpToMain() {
    startActivity(new Intent(activity, MainActivity.class));
    finish();
  }

  /**
   * Requests the settings stored under the current config version and derives adsDisabled, adMode
   * and the interstitial interval from the reply.
   */
  private void fetchAdConfig() {
    RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
    request.add("key", AdConfig.getConfigVersion());

    request.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<AdConfigModel>() {
      @Override
      public void onComplete() {

      }

      @Override
      public void onNext(AdConfigModel obj) {
        if (obj.getCode() == 200) {
          Map<String, String> model = obj.getObj();
          if (model != null) {
            String status = model.get("status");
            // A status of "0" together with the value "1.1" under this build's channel key turns
            // ads off regardless of closeAd.
            if ("0".equals(status) && "1.1".equalsIgnoreCase(model.get(getString(R.string.channel)))) {
              AdConfig.adsDisabled = true;
            } else {
              String channel = getString(R.string.channel);
              // only the huawei and vivo channels follow closeAd, unless it is -1
              AdConfig.adsDisabled = (obj.getCloseAd() == -1 || !("huawei".equals(channel) || "vivo".equals(channel))) ? "1.1".equalsIgnoreCase(model.get(getString(R.string.channel))) : obj.getCloseAd() == 1;
            }

            // adMode starts from vacation, status "0" forces it to 0, and a meizu value of "1" or
            // "2" overrides both, so status "0" with meizu "2" yields 2.
            AdConfig.adMode = obj.getVacation();
            if ("0".equals(status)) {
              AdConfig.adMode = 0;
            }
            String meizu = model.get("meizu");
            if("1".equals(meizu)) {
              AdConfig.adMode = 1;
            } else if("2".equals(meizu)) {
              AdConfig.adMode = 2;
            }

            String baidu = model.get("baidu");
            if(!TextUtils.isEmpty(baidu)) {
              try {
                // The baidu value is minutes: "5" becomes 5 * 60 * 1000 = 300000 ms. A non-numeric
                // value keeps the previous interval, and numbers above 35791 wrap past the int
                // range.
                AdActivity.adIntervalMillis = Integer.parseInt(baidu) * 60 * 1000;
              } catch (NumberFormatException e) {
                e.printStackTrace();
              }
            }
          } else {
            // Without a settings map only closeAd decides: 1 disables ads, anything else enables
            // them.
            AdConfig.adsDisabled = obj.getCloseAd() == 1;
          }
        } else {
          AdConfig.adsDisabled = obj.getCloseAd() == 1;
        }
        // Reached for any reply, success code or not, so the launch moves on once a response
        // arrives.
        proceedToAd();
      }

      @Override
      public void onError(Throwable e) {
        if (retryCount > 2) {
          proceedToAd();
        } else {
          retryCount++;
          fetchAdConfig();
        }
      }
    });
  }

  private void initUmeng() {
    UMConfigure.init(LauncherActivity.this, AdConfig.appId, getString(R.string.channel), 1, "");
    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
  }

  private void startAdFlow() {
    if (!AdConfig.adsDisabled) {
      initUmeng();
      Log.i("广告TAG", "开始初始化");
      if (TTAdSdk.isInitSuccess()) {
        Log.i("广告TAG", "初始化成功1");
        loadSplashAd();
      } else {
        AdManager2.init(new TTAdSdk.InitCallback() {

          @Override
          public void fail(int code, String message) {
            Log.i("广告TAG", "初始化失败");
            AdConfig.adsDisabled = true;
            jumpToMain();
          }

          @Override
          public void success() {
            Log.i("广告TAG", "初始化成功");
            loadSplashAd();
          }
        });
      }
    } else {
      jumpToMain();
    }
  }

  /**
   * Sizes the slot to the full screen, or four fifths of it when compactAd is set: a screen 2000
   * px and 800 dp tall asks for 1600 px and 640 dp.
   */
  private void loadSplashAd() {
    float widthDp = ScreenUtils.getScreenWidthDp(this);
    int widthPx = ScreenUtils.getScreenWidthPx(this);
    int heightPx = ScreenUtils.getScreenHeightPx(this);
    float heightDp = ScreenUtils.pxToDp(this, heightPx);
    if (this.compactAd) {
      heightDp = heightDp * 4 / 5;
      heightPx = (int) (heightPx * 4 / 5.0f);
    }
    adNative = AdManager2.getAdManager().createAdNative(this);
    AdSlot adSlot = new AdSlot.Builder()
        .setCodeId(AdConfig.getNativeCodeId())
        .setExpressViewAcceptedSize(widthDp, heightDp)
        .setImageAcceptedSize(widthPx, heightPx)
        .build();
    // The trailing 3000 is the load timeout in milliseconds; exceeding it calls onTimeout, which
    // leaves for MainActivity.
    adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
      @Override
      public void onError(int code, String message) {
        Log.d("广告TAG", message + "");
        jumpToMain();
      }

      @Override
      public void onSplashAdLoad(TTSplashAd ad) {
        Log.d("广告TAG", "开屏广告请求成功");
        if (ad == null) {
          return;
        }
        View view = ad.getSplashView();
        // The view is attached only while the container exists and the activity is not finishing;
        // otherwise the app moves on without showing it.
        if (view != null && mSplashContainer != null && !isFinishing()) {
          mSplashContainer.removeAllViews();
          //把SplashView 添加到ViewGroup中
          mSplashContainer.addView(view);
          mSplashContainer.setVisibility(View.VISIBLE);
          // If ads were switched off in the meantime the splash still shows, but neither the
          // container nor the ad view accepts clicks.
          if(AdConfig.adsDisabled) {
            mSplashContainer.setClickable(false);
            mSplashContainer.setEnabled(false);
            view.setClickable(false);
            view.setEnabled(false);
          }
        } else {
          jumpToMain();
        }
        // Skip and countdown end are the only interaction events that leave the screen; clicks and
        // impressions are just logged.
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
          @Override
          public void onAdClicked(View view, int type) {
            Log.d("广告TAG", "onAdClicked");
          }

          @Override
          public void onAdShow(View view, int type) {
            Log.d("广告TAG", "onAdShow");
          }

          @Override
          public void onAdSkip() {
            Log.d("广告TAG", "onAdSkip");
            jumpToMain();
          }

          @Override
          public void onAdTimeOver() {
            Log.d("广告TAG", "onAdTimeOver");
            jumpToMain();
          }
        });
        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
          // Attached only for download-type ads; the listener records the first active download in
          // isActive and ignores the other events.
          ad.setDownloadListener(new TTAppDownloadListener() {
            boolean isActive = false;

            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
              if (!isActive) {
                isActive = true;
              }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }
          });
        }
      }

      @Override
      public void onTimeout() {
        jumpToMain();
      }
    }, 3000);
  }

  /**
   * Fetches app-level settings under a fixed key, stores the config version and the five ad unit
   * ids from the map, then derives adsDisabled, adMode and the interval like fetchAdConfig,
   * without its status-and-"1.1" shortcut.
   */
  private void fetchAppConfig() {
    RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
    request.add("key", "time.quexin.pomodoro");
    request.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<AdConfigModel>() {
      @Override
      public void onComplete() {

      }

      @Override
      public void onNext(AdConfigModel obj) {
        if (obj.getCode() == 200) {
          Map<String, String> model = obj.getObj();
          if (model != null) {
            // These values feed initView's branch: once getConfigVersion is no longer "1" and
            // getNativeCodeId is non-empty, initView calls fetchAdConfig instead.
            AdConfig.setConfigVersion(model.get("appName"));
            AdConfig.setNativeCodeId(model.get("huawei"));
            AdConfig.setFullScreenCodeId(model.get("vivo"));
            AdConfig.setInterstitialCodeId(model.get("xiaomi"));
            AdConfig.setBannerCodeId(model.get("oppo"));
            AdConfig.setReservedId(model.get("three"));
            String channel = getString(R.string.channel);
            AdConfig.adsDisabled = (obj.getCloseAd() == -1 || !("huawei".equals(channel) || "vivo".equals(channel))) ? "1.1".equalsIgnoreCase(model.get(getString(R.string.channel))) : obj.getCloseAd() == 1;
            AdConfig.adMode = obj.getVacation();
            String status = model.get("status");
            if ("0".equals(status)) {
              AdConfig.adMode = 0;
            }
            String meizu = model.get("meizu");
            if("1".equals(meizu)) {
              AdConfig.adMode = 1;
            } else if("2".equals(meizu)) {
              AdConfig.adMode = 2;
            }
            String baidu = model.get("baidu");
            if(!TextUtils.isEmpty(baidu)) {
              try {
                AdActivity.adIntervalMillis = Integer.parseInt(baidu) * 60 * 1000;
              } catch (NumberFormatException e) {
                e.printStackTrace();
              }
            }
          } else {
            AdConfig.adsDisabled = obj.getCloseAd() == 1;
          }
        } else {
          AdConfig.adsDisabled = obj.getCloseAd() == 1;
        }
        proceedToAd();
      }

      @Override
      public void onError(Throwable t) {
        if (retryCount > 2) {
          proceedToAd();
        } else {
          retryCount++;
          fetchAppConfig();
        }
      }
    });
  }

  /**
   * Shared end point of both fetch methods, reached on a reply or after the third failure; the
   * Handler posts startAdFlow 500 ms later on the looper of the calling thread.
   */
  private void proceedToAd() {
    // without a splash code id no ad can be loaded
    if (TextUtils.isEmpty(AdConfig.getNativeCodeId())) {
      AdConfig.adsDisabled = true;
    }
    new Handler().postDelayed(this::startAdFlow, 500);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_launcher;
  }

  @Override
  protected void initView() {

    // When the launcher is relaunched into an existing task Android sets
    // FLAG_ACTIVITY_BROUGHT_TO_FRONT; finishing at once returns the user to the screen already on
    // top instead of replaying the splash.
    if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
      finish();
      return;
    }
    AdActivity.lastAdShowTime = 0;
    AdActivity.askBeforeAd = true;

    // A config version of "1" or no stored splash code id means the app-level settings are needed
    // first.
    if ("1".equals(AdConfig.getConfigVersion()) || TextUtils.isEmpty(AdConfig.getNativeCodeId())) {
      fetchAppConfig();
    } else {
      fetchAdConfig();
    }
  }

  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(0, 0);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Both window calls come before super.onCreate, since Android requires requestWindowFeature
    // before any content view is set.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onDestroy() {
    if (mSplashContainer != null) {
      mSplashContainer.removeAllViews();
    }
    super.onDestroy();
  }
}
