// Stand-in for the ad SDK's process timing record (ad-SDK internal): start and end times per key.
package com.elravo.logger.util;

import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;

public class AdProcessRecord {
    private static final ConcurrentHashMap<String, AdProcessRecord> RECORDS = new ConcurrentHashMap<>();

    long startTime = -1;
    long endTime = -1;

    public static AdProcessRecord getProcess(String key) {
        AdProcessRecord record = RECORDS.get(String.valueOf(key));
        if (record == null) {
            RECORDS.putIfAbsent(String.valueOf(key), new AdProcessRecord());
            record = RECORDS.get(String.valueOf(key));
        }
        return record;
    }

    public void start() {
        startTime = SystemClock.uptimeMillis();
    }

    public void end() {
        endTime = SystemClock.uptimeMillis();
    }
}
