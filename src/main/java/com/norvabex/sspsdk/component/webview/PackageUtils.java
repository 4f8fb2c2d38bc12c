package com.norvabex.sspsdk.component.webview;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.norvabex.sspsdk.util.AppContext;

public final class PackageUtils {
    private PackageUtils() {
    }

    /** Whether an app with this package name is installed. */
    public static boolean isInstalled(String packageName) {
        // A null or empty name counts as not installed without asking the PackageManager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            AppContext.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** An empty ad id names no download. */
    public static boolean isInvalid(String adId) {
        return TextUtils.isEmpty(adId);
    }
}
