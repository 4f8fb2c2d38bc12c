// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.core.request;

import com.norvabex.sspsdk.QyAdSlot;
import com.norvabex.sspsdk.core.model.AdData;
import com.norvabex.sspsdk.core.model.AdResponse;
import com.norvabex.sspsdk.executor.TaskExecutor;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers a request, off the caller's thread, with one plain ad for the slot: a placeholder
 * creative and a title, 5 s on a splash, 15 s in a roll. A pre-request keeps its answer for the
 * slot's next request.
 */
public class AdRequester {
    private static final Map<String, AdResponse> preRequested = new ConcurrentHashMap<>();

    public void requestAd(final QyAdSlot slot, final int type, final AdRequestCallback callback) {
        TaskExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String code = slot.getCodeId();
                if (code == null || code.isEmpty()) {
                    callback.onError(1, "empty code id");
                    return;
                }
                AdResponse kept = preRequested.remove(code + "/" + type);
                callback.onSuccess(kept != null ? kept : answer(code));
            }
        });
    }

    public static void preRequest(QyAdSlot slot, int type) {
        String code = slot.getCodeId();
        if (code != null && !code.isEmpty()) {
            preRequested.put(code + "/" + type, answer(code));
        }
    }

    private static AdResponse answer(String code) {
        AdData ad = new AdData(code + "-1", "placeholder:" + code, "Ad " + code, "", 5000, 15, null);
        return new AdResponse(Collections.singletonList(ad), 15, 15, true);
    }
}
