/*
 * Drag callback that turns vertical drag offsets into a new card height clamped to card.heights,
 * and uses each drag start to arm the card's double-tap window and, for DEFAULT ads, to request
 * the half web view.
 */
package com.norvabex.sspsdk.e.card;

import android.view.ViewGroup;

import com.norvabex.sspsdk.common.widget.DragLayout;
import com.norvabex.sspsdk.constant.ActionType;
import com.norvabex.sspsdk.constant.AdType;

class CardDragListener implements DragLayout.DragCallback {
    final AdCardView card;

    CardDragListener(AdCardView card) {
        this.card = card;
    }

    @Override
    public void onDrag(float offsetX, float offsetY) {
        // 将卡片高度限制在 heights[0] 与 heights[1] 之间
        int newHeight = card.getMeasuredHeight() - (int) offsetY;
        // The offset is trimmed so the height lands exactly on the bound: measured 1000, offset
        // 200, minimum 904 gives new height 800, offset 96, height 904; measured 1600, offset
        // −100, maximum 1653 gives offset −53, height 1653.
        if (newHeight < card.heights[0]) {
            offsetY -= card.heights[0] - newHeight;
        } else if (newHeight > card.heights[1]) {
            offsetY -= card.heights[1] - newHeight;
        }

        ViewGroup.LayoutParams lp = card.getLayoutParams();
        lp.height = card.getMeasuredHeight() - (int) offsetY;
        card.setLayoutParams(lp);
    }

    @Override
    public void onDragStart() {
        card.tapTimes[0] = 1;
        card.tapTimes[1] = System.currentTimeMillis();
        if (card.adData.getAdType() == AdType.DEFAULT) {
            card.dispatchAction(ActionType.HALF_WEBVIEW);
        }
    }
}
