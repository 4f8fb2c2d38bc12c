// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk;

import android.view.View;

public interface IQyRoll {
    int getAdCount();

    View getRollView();

    int getTotalDuration();

    void setRollInteractionListener(IRollAdInteractionListener listener);

    void destroy();

    interface IRollAdInteractionListener {
        void onAllComplete();

        void onAdSkipped();

        void onAdComplete(int index);

        void onAdError(int index);

        void onAdStart(int index);

        void onAdClick(int index, int actionValue);
    }
}
