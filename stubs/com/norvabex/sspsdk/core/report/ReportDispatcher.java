// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.core.report;

/** Sends queued tracking events; EventReporter queues none here. */
public class ReportDispatcher {
    private static final ReportDispatcher INSTANCE = new ReportDispatcher();

    public static ReportDispatcher getInstance() {
        return INSTANCE;
    }

    public void flush() {
    }
}
