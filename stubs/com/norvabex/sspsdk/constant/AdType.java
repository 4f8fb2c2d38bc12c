// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.constant;

public enum AdType {
    UNKNOWN, DEFAULT, DIRECT_DOWNLOAD
}
