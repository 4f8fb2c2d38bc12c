/*
 * Keeps, per slot key, the set of adn ids blocked by the last real-time config, and answers per
 * adapter whether its adn may run. filter keeps the allowed adapters in their order, in a new
 * list.
 */
package com.elravo.sdk.business.cache;

import com.elravo.sdk.business.adn.adapter.AdAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Blocks ad networks per slot as the real-time config says ("adn_block": adn ids). A response without usable
 * config lifts the slot's block.
 */
public class AdnFilter {
    /**
     * Each set is built whole and then put, and is never changed afterwards, so a reader always
     * sees a full set.
     */
    private final ConcurrentHashMap<String, Set<Integer>> blocked = new ConcurrentHashMap<>();

    public void update(String slotKey, JSONObject config) {
        JSONArray ids = config == null ? null : config.optJSONArray("adn_block");
        if (ids == null) {
            blocked.remove(slotKey);
            return;
        }
        Set<Integer> set = new HashSet<>();
        for (int i = 0; i < ids.length(); i++) {
            // optInt turns a non-number entry into 0, which blocks adn id 0.
            set.add(ids.optInt(i));
        }
        blocked.put(slotKey, set);
    }

    public boolean isAllowed(AdAdapter adapter) {
        Set<Integer> set = blocked.get(String.valueOf(adapter.getAdnInfo().getSlotId()));
        // Example: after update("101", {"adn_block":[3,7]}), an adapter of slot 101 and adn 7 is
        // refused and one of adn 5 passes. A slot with no entry, or with an empty array, blocks
        // nothing.
        return set == null || !set.contains(adapter.getAdnInfo().getAdnId());
    }

    public List<AdAdapter> filter(List<AdAdapter> adapters) {
        List<AdAdapter> allowed = new ArrayList<>();
        for (AdAdapter adapter : adapters) {
            if (isAllowed(adapter)) {
                allowed.add(adapter);
            }
        }
        return allowed;
    }
}
