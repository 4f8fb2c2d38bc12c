// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.core.roll;

import android.view.View;

public class OverlayConfig {
    final View anchorView;

    OverlayConfig(View anchorView) {
        this.anchorView = anchorView;
    }

    public static class Builder {
        private View anchorView;

        public Builder setAnchorView(View view) {
            this.anchorView = view;
            return this;
        }

        public OverlayConfig build() {
            return new OverlayConfig(anchorView);
        }
    }
}
