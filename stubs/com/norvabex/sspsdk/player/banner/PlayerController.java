// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.player.banner;

/** The player a player view drives (always a VideoPlayer here). */
public interface PlayerController {
}
