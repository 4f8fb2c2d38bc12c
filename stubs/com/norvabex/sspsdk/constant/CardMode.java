// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.constant;

public enum CardMode {
    QY_REWARD_PORTRAIT_IN_PORTRAIT, QY_REWARD_PORTRAIT_IN_PORTRAIT_AUTO_OPEN
}
