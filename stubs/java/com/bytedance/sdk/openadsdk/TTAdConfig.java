// Stand-in for the Pangle (bytedance) ad SDK's TTAdConfig, which no registry serves: the app id
// and the personalized-ads flag handed to TTAdSdk.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private String appId;
    private boolean personalized = true;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder personalized(boolean personalized) {
            config.personalized = personalized;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
