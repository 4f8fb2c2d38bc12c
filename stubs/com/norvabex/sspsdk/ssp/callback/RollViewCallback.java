// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.ssp.callback;

import com.norvabex.sspsdk.core.roll.ClickEvent;

public interface RollViewCallback {
    void onProgress(int second);

    /** 4 start, 8 stop, 11 complete, 12 close, -1 error */
    void onRollEvent(int eventType);

    void onAdClicked(ClickEvent event);
}
