/*
 * A process-wide set of package names, fed by onInstalled and onRemoved. The synchronized
 * LinkedHashSet keeps first-add order, ignores a repeated add, and takes calls from any thread.
 */
package com.norvabex.sspsdk.device;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** The packages installed while the SDK runs (and not removed since). */
public final class InstallTracker {
    private static final InstallTracker INSTANCE = new InstallTracker();
    private final Set<String> installed = Collections.synchronizedSet(new LinkedHashSet<String>());

    public static InstallTracker getInstance() {
        return INSTANCE;
    }

    public void onInstalled(String packageName) {
        installed.add(packageName);
    }

    public void onRemoved(String packageName) {
        installed.remove(packageName);
    }
}
