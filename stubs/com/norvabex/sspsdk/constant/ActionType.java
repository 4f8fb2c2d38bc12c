// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.constant;

public enum ActionType {
    CLOSE(0), HALF_WEBVIEW(1), DIRECT_ACTION_BTN(2), BUTTON(3), CREATIVE(4);

    private final int value;

    ActionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
