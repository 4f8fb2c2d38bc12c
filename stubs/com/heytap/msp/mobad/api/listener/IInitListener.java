// Plain stand-in for an ad network SDK (an outside service): only the members the app calls; init succeeds, no network.
package com.heytap.msp.mobad.api.listener;

public interface IInitListener {
    void onSuccess();

    void onFailed(String msg);
}
