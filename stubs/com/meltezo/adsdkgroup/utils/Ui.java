// Plain stand-in for the ad group SDK's internals (its ad networks are outside services): only the members called; a load answers one plain ad.
package com.meltezo.adsdkgroup.utils;

import android.content.Context;
import android.content.res.Resources;

import com.meltezo.adsdkgroup.AdSdkManager;

public final class Ui {
    public static Context context() {
        return AdSdkManager.getInstance().getContext();
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
