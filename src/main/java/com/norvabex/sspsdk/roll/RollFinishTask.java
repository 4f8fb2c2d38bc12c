/*
 * Releases the owner's player and clears the field, so later refreshes of that roll do nothing.
 */
package com.norvabex.sspsdk.roll;

class RollFinishTask implements Runnable {

    final RollAd owner;

    RollFinishTask(RollAd owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.rollView != null) {
            owner.rollView.release();
            owner.rollView = null;
        }
    }
}
