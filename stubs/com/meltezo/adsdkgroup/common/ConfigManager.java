// Plain stand-in for the ad group SDK's internals (its ad networks are outside services): only the members called; a load answers one plain ad.
package com.meltezo.adsdkgroup.common;

import android.content.Context;

/** The SDK's remote switches and ids: none are served here, so every key reads its default. */
public final class ConfigManager {
    public static void init(Context context) {
    }

    public static boolean getBoolean(String key, boolean def) {
        return def;
    }

    public static String getString(String key) {
        return null;
    }
}
