/*
 * A process-wide wrapper over one private preferences file. Writes use apply, so they return
 * before the disk write finishes.
 */
package com.norvabex.sspsdk.store;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's own saved values. */
public final class SdkPrefsStore {
    private static volatile SdkPrefsStore instance;
    private final SharedPreferences prefs;

    private SdkPrefsStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("ssp_sdk_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking on a volatile field. Only the first caller's context builds the
     * store, and later contexts are ignored.
     */
    public static SdkPrefsStore getInstance(Context context) {
        if (instance == null) {
            synchronized (SdkPrefsStore.class) {
                if (instance == null) {
                    instance = new SdkPrefsStore(context);
                }
            }
        }
        return instance;
    }

    public String getString(String key) {
        // A missing key reads as the empty string, the same as a stored empty value.
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
