// Plain stand-in for an ad network SDK (an outside service): only the members the app calls; init succeeds, no network.
package com.heytap.msp.mobad.api;

public final class InitParams {
    public static final class Builder {
        public Builder setDebug(boolean b) { return this; }

        public InitParams build() { return new InitParams(); }
    }
}
