package study.oiwiaq.teach.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import study.oiwiaq.teach.App;

/**
 * Starts the ad SDK and keeps the personalized-recommendation flag (on by default, persisted).
 */
public class AdManager2 {
    private static final String PREFS = "ad_settings";
    private static final String KEY_PERSONALIZED = "personalized";

    private AdManager2() {
    }

    /** Starts the SDK with AdConfig.appId and the stored personalized flag. */
    public static void init(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(App.getContext(), buildConfig(), callback);
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    public static boolean isPersonalizedEnabled() {
        return prefs().getBoolean(KEY_PERSONALIZED, true);
    }

    /** Stores the flag and, once the SDK runs, hands it the new config. */
    public static void setPersonalizedEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_PERSONALIZED, enabled).apply();
        if (TTAdSdk.isInitSuccess()) {
            TTAdSdk.updateAdConfig(buildConfig());
        }
    }

    private static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                .appId(AdConfig.appId)
                .personalized(isPersonalizedEnabled())
                .build();
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
