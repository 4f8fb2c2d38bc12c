package com.elravo.sdk.business.cache;

import com.elravo.sdk.util.StringUtil;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One remote config source: per slot the section of the last real-time config named by the source, read by adapter
 * name. A response without usable config clears the slot's section.
 */
abstract class RemoteConfigSource {
    private final String section;
    private final ConcurrentHashMap<String, JSONObject> bySlot = new ConcurrentHashMap<>();

    RemoteConfigSource(String section) {
        this.section = section;
    }

    public void update(String slotKey, JSONObject config) {
        JSONObject part = config == null ? null : config.optJSONObject(section);
        // A null config, or a missing or non-object section, clears the slot.
        if (part == null) {
            bySlot.remove(slotKey);
        } else {
            bySlot.put(slotKey, part);
        }
    }

    public String getConfig(String adapterName, Map<String, String> info) {
        // Without a slotKey in info nothing is looked up and the result is null.
        String slotKey = info.get("slotKey");
        JSONObject part = StringUtil.isEmpty(slotKey) ? null : bySlot.get(slotKey);
        // An absent adapter gives null; a present one gives its value as text, e.g. 5 as "5".
        if (part == null || !part.has(adapterName)) {
            return null;
        }
        return part.optString(adapterName);
    }
}
