// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.ad.report;

import com.norvabex.sspsdk.constant.EventKey;
import com.norvabex.sspsdk.constant.EventType;
import com.norvabex.sspsdk.util.Logger;

import java.util.Map;

/** Download/install tracking: there is no tracking server here, so each event is only logged. */
public class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void report(String adId, String eventInfo, EventType type, Map<EventKey, Object> extra) {
        Logger.debug("ssp_report", type + " " + adId + " " + extra, null);
    }
}
