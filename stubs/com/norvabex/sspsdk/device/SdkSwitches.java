// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.device;

/** The SDK's remote switch for reading device details ("1" = allowed); no remote config here, so set by the host. */
public class SdkSwitches {
    private static volatile String flag = "0";

    public static String getFlag() {
        return flag;
    }

    public static void setFlag(String value) {
        flag = value;
    }
}
