/*
 * Relays the SDK init outcome for a FetchTask's request to AdEngine. Both outcomes start the
 * request's process record; failure records SDK_NOT_INIT without stats or queue handling.
 */
package com.elravo.sdk.business.engine;

import com.elravo.api.AdError;
import com.elravo.api.InitCallback;
import com.elravo.api.SdkTestPlug;
import com.elravo.logger.util.AdProcessRecord;

class FetchInitCallback implements InitCallback {
    final FetchTask parent;

    @Override
    public void fail() {
        AdProcessRecord.getProcess(this.parent.request.getProcessKey()).start();
        this.parent.request.recordLifeCycle(1, new String[0]);
        this.parent.engine.reportFetchFail(false, this.parent.request, AdError.SDK_NOT_INIT);
    }

    @Override
    public void success() {
        AdProcessRecord.getProcess(this.parent.request.getProcessKey()).start();
        this.parent.request.recordLifeCycle(0, new String[0]);

        // Must run before configLoader is used, since configLoader is created lazily there and
        // would be null on the first fetch.
        this.parent.engine.initHandlers(this.parent.request.getAdContext());
        SdkTestPlug.getInstance().hookSlotKey(this.parent.request);
        this.parent.engine.configLoader.load(this.parent.request);
    }

    FetchInitCallback(final FetchTask parent) {
        this.parent = parent;
    }
}
