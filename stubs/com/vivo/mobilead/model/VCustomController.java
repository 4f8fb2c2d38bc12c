// Plain stand-in for an ad network SDK (an outside service): only the members the app calls; init succeeds, no network.
package com.vivo.mobilead.model;

public abstract class VCustomController {
    public boolean isCanUsePhoneState() { return true; }

    public boolean isCanUseWifiState() { return true; }

    public boolean isCanUseWriteExternal() { return true; }

    public boolean isCanUseLocation() { return true; }

    public String getImei() { return null; }

    public VLocation getLocation() { return null; }
}
