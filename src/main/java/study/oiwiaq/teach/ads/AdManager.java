/*
 * Wraps the ad SDK in a lazily created singleton that loads and shows interstitial, banner and
 * full-screen video ads for whichever Activity setActivity last stored. Callers chain setActivity
 * before each request because the load callbacks read that field when the ad arrives, not when it
 * was requested. Completion is reported through the default EventBus: AdCloseEvent when a
 * full-screen video ends or cannot be shown, and AdDialogCloseEvent when an interstitial is not
 * requested. After each close, a full-screen video is preloaded into fullScreenVideoAd so the next
 * request can show it without waiting.
 */
package study.oiwiaq.teach.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import study.oiwiaq.teach.App;

import time.quexin.pomodoro.R;

/**
 * 穿山甲广告管理器
 * 负责加载横幅、插屏和全屏视频广告
 */
public class AdManager {

    /**
     * Created on the first getInstance call and never replaced after that.
     */
    private static AdManager instance;
    /**
     * Used to show ads and dialogs. Every setActivity call overwrites it, so a later caller
     * changes where an ad that is still loading will appear.
     */
    private Activity activity;
    /** 穿山甲广告加载对象 */
    private TTAdNative ttAdNative = AdManager2.getAdManager().createAdNative(App.getContext());
    /** 全屏视频广告对象 */
    private TTFullScreenVideoAd fullScreenVideoAd;

    private AdManager() {
    }

    /** 获取AdManager单例，TTAdNative为空时重新创建 */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }

        // This check runs on every call, so a null loader is replaced on a later call.
        if (instance.ttAdNative == null) {
            TTAdManager adManager = AdManager2.getAdManager();
            instance.ttAdNative = adManager.createAdNative(App.getContext());
        }

        return instance;
    }

    /** 展示全屏广告 */
    private void playFullScreenVideo() {
        // Without a cached ad, this loads one and shows it as soon as it arrives. That load path
        // then posts AdCloseEvent itself on close or on error.
        if (fullScreenVideoAd == null) {
            loadFullScreenVideo(true);
        } else {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                public void onAdShow() {
                    Log.d("广告TAG", "Callback --> FullVideoAd show");
                }

                public void onAdVideoBarClick() {
                    Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                }

                public void onAdClose() {
                    Log.d("广告TAG", "Callback --> FullVideoAd close");
                    // The field is cleared first so playFullScreenVideo cannot show this ad again,
                    // and the preload two lines down refills the cache when it finishes.
                    fullScreenVideoAd = null;
                    postAdCloseEvent();
                    loadFullScreenVideo(false);
                }

                public void onVideoComplete() {
                    Log.d("广告TAG", "Callback --> FullVideoAd complete");
                }

                public void onSkippedVideo() {
                    Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                }
            });
            // The ad is shown in the activity stored at this moment.
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
    }

    /**
     * 加载并展示插屏广告（竖版 500x500）
     * 广告不可用时发送弹窗关闭事件
     */
    public void loadInterstitialAd() {
        // Each of the three conditions means no interstitial, and posting AdDialogCloseEvent
        // clears adPending in the requesting AdActivity. A load error below only logs, so
        // adPending stays set in that case.
        if (ttAdNative == null || !AdConfig.adsEnabled || AdConfig.adsDisabled) {
            postAdDialogCloseEvent();
            return;
        }

        // Requested through the full-screen video loader with the interstitial code ID, a 500 by
        // 500 express size and orientation value 1.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getInterstitialCodeId())
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1)
                .build();

        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            public void onError(int code, String message) {
                Log.i("广告TAG", "插屏广告，" + code + " : " + message);
            }

            public void onFullScreenVideoCached() {
            }

            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Shown directly on load without an interaction listener, so closing it posts no
                // event.
                ad.showFullScreenVideoAd(activity);
            }

            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }

    /**
     * 加载全屏视频广告
     * @param showImmediately true：加载后立即展示
     *                        false：仅加载不展示，缓存起来
     */
    public void loadFullScreenVideo(final boolean showImmediately) {
        // Only the code ID is set here, unlike the interstitial request.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getFullScreenCodeId())
                .build();

        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            public void onError(int code, String message) {
                Log.i("广告TAG", "全屏视频广告，" + code + " : " + message);
                // Only a load meant for immediate display posts AdCloseEvent on error, so the
                // waiting flow can continue. A failed preload just leaves the cache as it was.
                if (showImmediately) {
                    postAdCloseEvent();
                }
            }

            public void onFullScreenVideoCached() {
            }

            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (!showImmediately) {
                    // This is a preload: the ad is cached for playFullScreenVideo and replaces any
                    // earlier cached ad.
                    fullScreenVideoAd = ad;
                } else {
                    ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        public void onAdShow() {
                            Log.d("广告TAG", "Callback --> FullVideoAd show");
                        }

                        public void onAdVideoBarClick() {
                            Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                        }

                        public void onAdClose() {
                            Log.d("广告TAG", "Callback --> FullVideoAd close");
                            // Closing reports completion and then starts a preload for the next
                            // request.
                            postAdCloseEvent();
                            loadFullScreenVideo(false);
                        }

                        public void onVideoComplete() {
                            Log.d("广告TAG", "Callback --> FullVideoAd complete");
                        }

                        public void onSkippedVideo() {
                            Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                        }
                    });
                    ad.showFullScreenVideoAd(activity);
                }
            }

            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }

    /**
     * 设置展示广告所用的Activity
     */
    public AdManager setActivity(Activity activity) {
        // Returns this so the call chains into the request, for example
        // getInstance().setActivity(a).showBannerAd(c).
        this.activity = activity;
        return this;
    }

    /** 发布广告关闭事件，通知等待流程继续 */
    private void postAdCloseEvent() {
        EventBus.getDefault().post(new AdCloseEvent());
    }

    /** 发布广告弹窗关闭事件 */
    private void postAdDialogCloseEvent() {
        EventBus.getDefault().post(new AdDialogCloseEvent());
    }

    /** 在容器中显示横幅广告 */
    public void showBannerAd(final ViewGroup container) {
        // Both switches must allow ads. Three ads are requested at 600 by 90, but only the first
        // one in the returned list is rendered.
        if (AdConfig.adsEnabled && !AdConfig.adsDisabled) {
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(AdConfig.getBannerCodeId())
                    .setSupportDeepLink(true)
                    .setAdCount(3)
                    .setExpressViewAcceptedSize(600, 90)
                    .build();

            ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                public void onError(int code, String message) {
                    Log.d("广告TAG", "showBannerBottom code==" + code + ", message = " + message);
                }

                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // The list, its size and its first element are checked before use.
                    if (ads != null && !ads.isEmpty() && ads.get(0) != null) {
                        TTNativeExpressAd ad = ads.get(0);
                        // The slide interval is set to 3000 ms.
                        ad.setSlideIntervalTime(3000);
                        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            public void onAdClicked(View view, int type) {
                            }

                            public void onAdShow(View view, int type) {
                            }

                            public void onRenderSuccess(View view, float width, float height) {
                                // The new view replaces whatever the container held, so repeated
                                // calls for one container keep only the newest banner.
                                if (container != null) {
                                    container.removeAllViews();
                                    container.addView(view);
                                }
                            }

                            public void onRenderFail(View view, String message, int code) {
                            }
                        });

                        DislikeInfo dislikeInfo = ad.getDislikeInfo();
                        // The custom dislike dialog is attached only when there are filter words
                        // to list.
                        if (dislikeInfo != null && dislikeInfo.getFilterWords() != null && !dislikeInfo.getFilterWords().isEmpty()) {
                            DislikeDialog dislikeDialog = new DislikeDialog(activity, dislikeInfo);
                            dislikeDialog.setCallback(new DislikeDialog.FilterSelectedListener() {
                                public void onFilterSelected(FilterWord filterWord) {
                                    // Picking any reason removes the banner from its container.
                                    container.removeAllViews();
                                }
                            });
                            dislikeDialog.setPersonalizationListener(new DislikeDialog.PersonalizationListener() {
                            });
                            ad.setDislikeDialog(dislikeDialog);
                        }
                        // Nothing is added to the container until rendering succeeds in
                        // onRenderSuccess above.
                        ad.render();
                    }
                }
            });
        }
    }

    /**
     * 广告可用时直接播放全屏视频广告
     * 不可用时发布关闭事件
     */
    public void showOrPostFullScreenVideo() {
        // With ads unavailable, AdCloseEvent is posted at once so the waiting fragment continues
        // without an ad.
        if (ttAdNative == null || !AdConfig.adsEnabled || AdConfig.adsDisabled) {
            postAdCloseEvent();
        } else {
            playFullScreenVideo();
        }
    }

    /** 每次都提示用户看广告后才展示 */
    public void promptFullScreenVideoAd() {
        if (ttAdNative == null || !AdConfig.adsEnabled || AdConfig.adsDisabled) {
            postAdCloseEvent();
        } else {
            // The dialog is not cancelable, so the user must pick a button. The positive button
            // records the time that AdFragment's interval check reads, then plays the video.
            new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("观看广告可以解锁所有功能哦！")
                    .setIcon(R.mipmap.ic_launcher)
                    .setCancelable(false)
                    .setPositiveButton("观看广告", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            AdActivity.lastAdShowTime = System.currentTimeMillis();
                            playFullScreenVideo();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel only closes the dialog. No AdCloseEvent is posted, so the
                            // waiting fragment's onAdDone is not called from here.
                            dialog.cancel();
                        }
                    })
                    .create()
                    .show();
        }
    }

    /** 提示用户看广告，看过一次后不再展示 */
    public void promptFullScreenVideoAdOnce() {
        // A false askBeforeAd means a prompt was already accepted, so the flow continues without
        // an ad. Accepting below sets it to false.
        if (ttAdNative == null || !AdConfig.adsEnabled || AdConfig.adsDisabled || !AdActivity.askBeforeAd) {
            postAdCloseEvent();
        } else {
            new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("观看广告可以解锁所有功能哦！")
                    .setIcon(R.mipmap.ic_launcher)
                    .setCancelable(false)
                    .setPositiveButton("观看广告", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            AdActivity.askBeforeAd = false;
                            playFullScreenVideo();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    })
                    .create()
                    .show();
        }
    }
}
