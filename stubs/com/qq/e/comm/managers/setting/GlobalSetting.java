// Plain stand-in for an ad network SDK (an outside service): only the members the app calls; init succeeds, no network.
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public final class GlobalSetting {
    private static final Map<String, Boolean> privacy = new HashMap<>();

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        privacy.putAll(info);
    }
}
