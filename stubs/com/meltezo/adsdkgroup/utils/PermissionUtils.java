// Plain stand-in for the ad group SDK's internals (its ad networks are outside services): only the members called; a load answers one plain ad.
package com.meltezo.adsdkgroup.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.LinkedHashMap;
import java.util.Map;

/** The permission report of the SDK: which of the ad-related permissions the app holds. */
public final class PermissionUtils {
    private static final String[] PERMISSIONS = {"android.permission.READ_PHONE_STATE",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static String checkUri(Context context) { return ""; }

    public static String checkName(Context context) { return ""; }

    public static String checkPage(Context context) { return ""; }

    public static String checkAdPage(Context context) { return ""; }

    public static Map<String, Boolean> getPermissionConfig(Context context) {
        Map<String, Boolean> config = new LinkedHashMap<>();
        for (String p : PERMISSIONS) {
            config.put(p, context.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED);
        }
        return config;
    }
}
