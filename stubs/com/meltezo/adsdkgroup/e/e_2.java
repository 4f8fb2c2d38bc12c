// Plain stand-in for the ad group SDK's internals (its ad networks are outside services): only the members called; a load answers one plain ad.
package com.meltezo.adsdkgroup.e;

/** Dislike callback: a(position, reason) when the user picks a reason, onCancel when they back out. */
public interface e_2 {
    void a(int position, String reason);

    void onCancel();
}
