/*
 * Holds the process-wide ad settings as static fields. AdManager reads the code IDs when it builds
 * each ad request and checks adsEnabled and adsDisabled together before showing anything.
 * AdFragment and AdActivity use adMode to choose between prompting once, prompting after an
 * interval, or showing ads directly. adMode starts at 0 as an unset static int. The code ID
 * setters store values that are read at request time, so each ID must be set before the first ad
 * of its kind is requested.
 */
package study.oiwiaq.teach.ads;

/**
 * 广告配置类
 * 管理广告相关的常量、配置变量和模式选择
 */
public class AdConfig {
    /** 应用Key */
    public static String appId = "YOUR_APP_KEY";

    /** 广告配置版本 */
    private static String configVersion = "1";
    private static String nativeCodeId = "";
    /** 全屏视频广告代码ID */
    private static String fullScreenCodeId = "";
    /** 插屏广告代码ID */
    private static String interstitialCodeId = "";
    /** 横幅广告代码ID */
    private static String bannerCodeId = "";

    /** 广告总开关，关闭后所有广告不展示 */
    public static boolean adsEnabled = true;
    /** 是否屏蔽所有广告（使用时取反判断显示） */
    public static boolean adsDisabled = false;
    /** 广告展示模式 */
    public static int adMode;

    public static String getConfigVersion() {
        return configVersion;
    }

    public static void setConfigVersion(String value) {
        configVersion = value;
    }

    public static void setBannerCodeId(String value) {
        bannerCodeId = value;
    }

    public static void setReservedId(String value) {
    }

    public static void setInterstitialCodeId(String value) {
        interstitialCodeId = value;
    }

    public static void setNativeCodeId(String value) {
        nativeCodeId = value;
    }

    public static void setFullScreenCodeId(String value) {
        fullScreenCodeId = value;
    }

    public static String getBannerCodeId() {
        return bannerCodeId;
    }

    public static String getInterstitialCodeId() {
        return interstitialCodeId;
    }

    public static String getNativeCodeId() {
        return nativeCodeId;
    }

    public static String getFullScreenCodeId() {
        return fullScreenCodeId;
    }
}
