// Plain stand-in for the ad group SDK's internals (its ad networks are outside services): only the members called; a load answers one plain ad.
package com.meltezo.adsdkgroup.model;

import com.bytedance.sdk.openadsdk.TTCustomController;
import com.vivo.mobilead.model.VLocation;

/** The app's answers to the networks' privacy questions. */
public abstract class AdAuthCustomerController extends TTCustomController {
    public boolean isCanUsePhoneState() { return false; }

    public boolean isCanUseAndroidId() { return false; }

    public boolean isCanUseLocation() { return false; }

    public boolean isCanUseWifiState() { return false; }

    public boolean isCanUseWriteExternal() { return false; }

    public String getAndroidId() { return null; }

    public String getImei() { return null; }

    public String getMacAddress() { return null; }

    public VLocation getLocation() { return null; }
}
