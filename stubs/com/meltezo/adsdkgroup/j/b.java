// Plain stand-in for the ad group SDK's internals (its ad networks are outside services): only the members called; a load answers one plain ad.
package com.meltezo.adsdkgroup.j;

/** A hook the app calls once the game's background is gone; the stand-in has nothing to do then. */
public final class b {
    public static void e() {
    }
}
