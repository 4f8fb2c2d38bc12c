// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.core.media;

/** Releases shared player resources; the stand-in player holds none. */
public class PlayerUtils {
    public static void releaseResources() {
    }
}
