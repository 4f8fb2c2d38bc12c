// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk;

import android.view.View;

import java.util.Map;

public interface IQySplash {
    Map<String, String> getAdExtra();

    View getSplashView();

    void setSplashInteractionListener(IAdInteractionListener listener);

    interface IAdInteractionListener {
        void onAdTimeOver();

        void onAdSkip();

        void onAdClick();
    }
}
