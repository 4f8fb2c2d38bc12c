// Stand-in for the drama SDK's server settings (not served): no share options are configured here,
// so the share dialog falls back to its defaults.
package com.bytedance.sdk.djx.proguard.settings;

import java.util.ArrayList;
import java.util.List;

public final class ShareConfig {
    private static final ShareConfig instance = new ShareConfig();
    private final List<String> shareOptions = new ArrayList<>();

    public static ShareConfig getInstance() {
        return instance;
    }

    public List<String> getShareOptions() {
        return new ArrayList<>(shareOptions);
    }
}
