// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.e.card;

public final class CardState {
    final boolean expanded;

    private CardState(boolean expanded) {
        this.expanded = expanded;
    }

    static CardState expanded() {
        return new CardState(true);
    }

    static CardState collapsed() {
        return new CardState(false);
    }
}
