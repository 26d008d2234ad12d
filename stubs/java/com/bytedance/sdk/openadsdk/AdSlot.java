// Stand-in for the Pangle (bytedance) ad SDK's AdSlot, which no registry serves: the request
// description for one ad load. The blank ads read only the count and the express size.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private int adCount = 1;
    private float expressWidth;
    private float expressHeight;

    int getAdCount() {
        return adCount;
    }

    float getExpressViewAcceptedWidth() {
        return expressWidth;
    }

    float getExpressViewAcceptedHeight() {
        return expressHeight;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        /** Accepted and ignored: every code id serves a blank ad. */
        public Builder setCodeId(String codeId) {
            return this;
        }

        /** Size in dp. */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        /** Accepted and ignored. */
        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        /** Accepted and ignored. */
        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        /** Accepted and ignored. */
        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
