// Plain stand-in for the ad group SDK's internals (its ad networks are outside services): only the members called; a load answers one plain ad.
package com.meltezo.adsdkgroup.common;

import java.util.HashMap;
import java.util.Map;

/** The SDK's flags, kept in memory for the process. */
public final class SpManager {
    private static final SpManager INSTANCE = new SpManager();
    private final Map<String, Object> values = new HashMap<>();

    public static SpManager getInstance() {
        return INSTANCE;
    }

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    public void put(String key, boolean value) {
        values.put(key, value);
    }
}
