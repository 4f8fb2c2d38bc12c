/*
 * A null-safe emptiness test, plus an installed-package check that passes straight to
 * PackageUtils.isInstalled.
 */
package com.norvabex.sspsdk.component.webview;

public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isPackagePresent(String packageName) {
        return PackageUtils.isInstalled(packageName);
    }
}
