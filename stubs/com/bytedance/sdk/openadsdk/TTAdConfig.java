// Plain stand-in for an ad network SDK (an outside service): only the members the app calls; init succeeds, no network.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    final String appId;

    TTAdConfig(String appId) {
        this.appId = appId;
    }

    public static final class Builder {
        private String appId;

        public Builder appId(String appId) { this.appId = appId; return this; }

        public Builder useTextureView(boolean b) { return this; }

        public Builder appName(String name) { return this; }

        public Builder titleBarTheme(int theme) { return this; }

        public Builder allowShowNotify(boolean b) { return this; }

        public Builder debug(boolean b) { return this; }

        public Builder directDownloadNetworkType(int... types) { return this; }

        public Builder supportMultiProcess(boolean b) { return this; }

        public Builder customController(TTCustomController controller) { return this; }

        public TTAdConfig build() { return new TTAdConfig(appId); }
    }
}
