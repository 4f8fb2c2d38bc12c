/*
 * Wraps the exception that ended a call, for NetCallback.onFailure.
 */
package com.elravo.sdk.common.net.request;

public class NetError {
    public final Exception cause;

    NetError(Exception cause) {
        this.cause = cause;
    }
}
