// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.e.card;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

/** Applies the animated height to the card. */
class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final AdCardView card;

    HeightUpdateListener(AdCardView card) {
        this.card = card;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams lp = card.getLayoutParams();
        if (lp != null) {
            lp.height = (int) (float) (Float) animation.getAnimatedValue();
            card.setLayoutParams(lp);
        }
    }
}
