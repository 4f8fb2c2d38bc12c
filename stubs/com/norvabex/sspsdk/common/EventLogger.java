// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.common;

import android.content.Context;

import com.norvabex.sspsdk.util.Logger;

/** The SDK's usage log: logged only. */
public class EventLogger {
    public static void log(Context context, String event, int count) {
        Logger.debug("ssp_event", event + " " + count, null);
    }
}
