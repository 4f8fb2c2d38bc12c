// Plain stand-in for the ad group SDK's internals (its ad networks are outside services): only the members called; a load answers one plain ad.
package com.meltezo.adsdkgroup.listener;

import android.view.View;

public interface AdEventListener {
    void onAdShow();

    void onADStatusChanged();

    void onAdClick(View view);

    void onAdEvent();

    void onAdSkip();

    void onAdClose();

    void onRenderFail();
}
