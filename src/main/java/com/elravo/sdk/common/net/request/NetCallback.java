/*
 * Receives the single outcome of a NetClient call, on a worker thread.
 */
package com.elravo.sdk.common.net.request;

public interface NetCallback {
    void onFailure(NetRequest request, NetError failReason);

    void onResponse(NetResponse response);
}
