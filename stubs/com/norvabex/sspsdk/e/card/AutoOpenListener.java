// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.e.card;

import com.norvabex.sspsdk.common.widget.DragLayout;

/** An auto-open card opens its half web view as soon as its drag layout is laid out. */
class AutoOpenListener implements DragLayout.OpenListener {
    final AdCardView card;

    AutoOpenListener(AdCardView card) {
        this.card = card;
    }

    @Override
    public void onOpen() {
        card.expandToHalf();
    }
}
