// Plain stand-in for the ad group SDK's internals (its ad networks are outside services): only the members called; a load answers one plain ad.
package com.meltezo.adsdkgroup.utils;

import android.content.Context;

/** The SDK's own channel reader: no channel is packed for it here. */
public final class ChannelUtils {
    public static String getChannel(Context context) {
        return "";
    }
}
