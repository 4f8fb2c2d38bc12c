// Plain stand-in for an ad network SDK (an outside service): only the members the app calls; init succeeds, no network.
package com.kwad.sdk.api;

public final class SdkConfig {
    public static final class Builder {
        public Builder appId(String id) { return this; }

        public Builder appName(String name) { return this; }

        public Builder showNotification(boolean b) { return this; }

        public Builder debug(boolean b) { return this; }

        public Builder customController(KsCustomController controller) { return this; }

        public SdkConfig build() { return new SdkConfig(); }
    }
}
