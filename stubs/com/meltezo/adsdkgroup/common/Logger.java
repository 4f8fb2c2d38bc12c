// Plain stand-in for the ad group SDK's internals (its ad networks are outside services): only the members called; a load answers one plain ad.
package com.meltezo.adsdkgroup.common;

public final class Logger {
    public static boolean enabled;

    public static void log(String msg) {
        if (enabled) android.util.Log.d("AdSdk", msg);
    }
}
