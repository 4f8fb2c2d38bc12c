// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.ad.event;

import com.norvabex.sspsdk.component.webview.CardWebView;
import com.norvabex.sspsdk.constant.ActionType;

/** A card action handed to the ad container. */
public class RollEvent {
    private final ActionType actionType;
    private final CardWebView webView;
    private final String targetId;

    RollEvent(ActionType actionType, CardWebView webView, String targetId) {
        this.actionType = actionType;
        this.webView = webView;
        this.targetId = targetId;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public CardWebView getWebView() {
        return webView;
    }

    public String getTargetId() {
        return targetId;
    }

    public static class Builder {
        private ActionType actionType;
        private CardWebView webView;
        private String targetId;

        public Builder setActionType(ActionType actionType) {
            this.actionType = actionType;
            return this;
        }

        public Builder setWebView(CardWebView webView) {
            this.webView = webView;
            return this;
        }

        public Builder setTargetId(String targetId) {
            this.targetId = targetId;
            return this;
        }

        public RollEvent build() {
            return new RollEvent(actionType, webView, targetId);
        }
    }
}
