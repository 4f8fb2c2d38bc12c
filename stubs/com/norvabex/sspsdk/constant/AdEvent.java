// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.constant;

public enum AdEvent {
    AD_EVENT_START, AD_EVENT_STOP, AD_EVENT_CLOSE, AD_EVENT_CLICK, AD_EVENT_DEEPLINK
}
