// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.e.card;

import com.norvabex.sspsdk.ad.event.RollEvent;

/** The card's listener: hands the card's actions to the ad container that owns it. */
public class CardActionListener implements BaseCardView.Listener {
    public interface Owner {
        void dispatch(RollEvent event);
    }

    final Owner owner;

    public CardActionListener(Owner owner) {
        this.owner = owner;
    }
}
