// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk;

/** The host's privacy choices: when a device value may not be read, the host's own value is used. */
public interface QyCustomMade {
    boolean isCanUsePhoneIMEI();

    boolean isCanUsePhoneMacAddress();

    boolean isCanUsePhoneAndroidId();

    boolean isCanUsePhoneWifiSSID();

    String getDevImei();

    String getDevMac();

    String getDevAndroidId();

    String getWifiSSID();
}
