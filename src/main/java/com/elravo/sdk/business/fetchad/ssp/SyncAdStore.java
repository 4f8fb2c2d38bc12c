package com.elravo.sdk.business.fetchad.ssp;

import java.util.ArrayList;
import java.util.List;

/** Keeps the ads loaded by serial fetches so they can be taken without waiting. */
public class SyncAdStore {
    private static final List<Object> ADS = new ArrayList<>();

    /**
     * Synchronized so saves from several threads do not corrupt the list; a null list is ignored.
     */
    public static synchronized void save(List adapters) {
        if (adapters != null) {
            ADS.addAll(adapters);
        }
    }
}
