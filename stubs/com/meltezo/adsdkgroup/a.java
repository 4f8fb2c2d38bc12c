// Plain stand-in for the ad group SDK's internals (its ad networks are outside services): only the members called; a load answers one plain ad.
package com.meltezo.adsdkgroup;

/** The manager under its short names: a.x() = the instance, G() = onResume(). */
public final class a {
    private static final a INSTANCE = new a();

    public static a x() {
        return INSTANCE;
    }

    public void G() {
        AdSdkManager.getInstance().onResume();
    }
}
