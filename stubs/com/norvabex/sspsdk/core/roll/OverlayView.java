// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.core.roll;

import android.content.Context;
import android.view.View;

/** The transparent layer laid over an ad's anchor view; tells its listener when it starts showing. */
public class OverlayView extends View {
    public interface OverlayListener {
        void onStart();
    }

    private OverlayListener listener;

    public OverlayView(Context context, OverlayConfig config) {
        super(context);
    }

    public void setOverlayListener(OverlayListener listener) {
        this.listener = listener;
    }

    public void start(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
        if (listener != null) {
            listener.onStart();
        }
    }
}
