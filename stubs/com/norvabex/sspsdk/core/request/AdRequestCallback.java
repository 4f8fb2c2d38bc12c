// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.core.request;

import com.norvabex.sspsdk.core.model.AdResponse;

public interface AdRequestCallback {
    void onSuccess(AdResponse response);

    void onError(int code, String msg);
}
