// Stand-in for the ad SDK's cost-tracking kinds (ad-SDK internal).
package com.elravo.apm.model;

public enum CtType {
    adnInit(1), loadToLoaded(2), adRequest(3), levelBid(4);

    public final int type;

    CtType(int type) {
        this.type = type;
    }
}
