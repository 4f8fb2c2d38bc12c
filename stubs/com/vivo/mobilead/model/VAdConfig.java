// Plain stand-in for an ad network SDK (an outside service): only the members the app calls; init succeeds, no network.
package com.vivo.mobilead.model;

public final class VAdConfig {
    public static final class Builder {
        public Builder setMediaId(String id) { return this; }

        public Builder setDebug(boolean b) { return this; }

        public Builder setCustomController(VCustomController controller) { return this; }

        public VAdConfig build() { return new VAdConfig(); }
    }
}
