// Stand-in for Pangle SDK (com.bytedance): com.bytedance.sdk.openadsdk.TTAdConfig, the SDK start-up settings.
// Only the members the code calls; the builder keeps nothing, since the stand-in SDK needs no settings.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public TTAdConfig() {
    }

    public static class Builder {
        public Builder() {
        }

        public Builder appId(String appId) {
            return this;
        }

        public Builder customController(TTCustomController controller) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
