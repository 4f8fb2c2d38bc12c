package com.norvabex.sspsdk.e.download;

import android.os.Build;

import com.norvabex.sspsdk.util.AppContext;

/** Whether this app may install packages: only then can an install it did not start be its download's. */
final class InstallGuard {
    private InstallGuard() {
    }

    static boolean isInstallAllowed() {
        // Before Android 8.0 there is no per-app install permission, so it counts as allowed; from
        // 8.0 on the PackageManager decides.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                || AppContext.getContext().getPackageManager().canRequestPackageInstalls();
    }
}
