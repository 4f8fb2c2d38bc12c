// Plain stand-in for an ad network SDK (an outside service): only the members the app calls; init succeeds, no network.
package com.kwad.sdk.api;

public abstract class KsCustomController {
    public boolean canReadLocation() { return true; }

    public boolean canUseNetworkState() { return true; }

    public String getAndroidId() { return null; }

    public String getImei() { return null; }

    public String getMacAddress() { return null; }

    public String getOaid() { return null; }
}
