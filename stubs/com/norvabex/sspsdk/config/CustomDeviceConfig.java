// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.config;

import com.norvabex.sspsdk.QyCustomMade;

public class CustomDeviceConfig {
    public static QyCustomMade customMade;
    public static String customSdkId;

    public static String getCustomSdkId() {
        return customSdkId;
    }
}
