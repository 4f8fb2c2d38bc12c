// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk;

/** An ad request slot: the code id asked for and the options the SDK files read. */
public class QyAdSlot {
    private final String codeId;
    private final int timeOut;
    private final boolean supportPreRequest;
    private final boolean autoDownloadInLandingPage;
    private final boolean mute;

    public QyAdSlot(String codeId, int timeOut, boolean supportPreRequest, boolean autoDownloadInLandingPage, boolean mute) {
        this.codeId = codeId;
        this.timeOut = timeOut;
        this.supportPreRequest = supportPreRequest;
        this.autoDownloadInLandingPage = autoDownloadInLandingPage;
        this.mute = mute;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public boolean isSupportPreRequest() {
        return supportPreRequest;
    }

    public boolean isAutoDownloadInLandingPage() {
        return autoDownloadInLandingPage;
    }

    public boolean isMute() {
        return mute;
    }
}
