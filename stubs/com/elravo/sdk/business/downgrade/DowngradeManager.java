// Stand-in for the ad SDK's downgrade (traffic split) manager (ad-SDK internal). No downgrade rule is configured
// here, so no request needs one and the handler makes none.
package com.elravo.sdk.business.downgrade;

import com.elravo.sdk.business.engine.AdRequest;

public class DowngradeManager {
    private static final DowngradeManager INSTANCE = new DowngradeManager();
    private final Handler handler = new Handler();

    public static DowngradeManager getInstance() {
        return INSTANCE;
    }

    public boolean needDowngrade(AdRequest request) {
        return false;
    }

    public Handler getHandler() {
        return handler;
    }

    public static class Handler {
        public void onDispatch(AdRequest request) {
        }

        public AdRequest createDowngradeRequest(AdRequest request) {
            return null;
        }

        public void onFinish(AdRequest request) {
        }

        public AdRequest nextDowngradeRequest(AdRequest request) {
            return null;
        }
    }
}
