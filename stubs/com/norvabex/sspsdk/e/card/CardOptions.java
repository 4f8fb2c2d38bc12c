// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.e.card;

import com.norvabex.sspsdk.constant.CardMode;

public class CardOptions {
    final CardMode mode;

    public CardOptions(CardMode mode) {
        this.mode = mode;
    }
}
