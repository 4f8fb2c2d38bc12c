// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.core.report;

import com.norvabex.sspsdk.constant.AdEvent;
import com.norvabex.sspsdk.constant.ReportKey;
import com.norvabex.sspsdk.core.model.AdData;
import com.norvabex.sspsdk.util.Logger;

import java.util.Map;

/** Ad tracking: there is no tracking server here, so each event is only logged. */
public class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void report(AdData ad, AdEvent event, Map<ReportKey, Object> data) {
        Logger.debug("ssp_report", event + " " + (ad == null ? "" : ad.getAdExtra().get("adId")) + " " + data, null);
    }

    public void reportProgress(AdData ad, int second) {
        Logger.debug("ssp_report", "progress " + second, null);
    }
}
