// Stand-in for Pangle SDK (com.bytedance): com.bytedance.sdk.openadsdk.AdSlot, the ad request the adapters build.
// Only the members the code calls; the builder keeps nothing, since no ad is ever filled.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public AdSlot() {
    }

    public static class Builder {
        public Builder() {
        }

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
