// Plain stand-in for the ad group SDK's internals (its ad networks are outside services): only the members called; a load answers one plain ad.
package com.meltezo.adsdkgroup.e;

/** Template ad events; a() = rendered. */
public interface k {
    void onAdFail(String message);

    void onAdShow();

    void onAdClick();

    void onADClosed();

    void a();

    void onRenderFail();
}
