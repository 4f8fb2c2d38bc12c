/*
 * Keeps one JSON record per ad id in a private preferences file, with the ad id as key and the
 * AdInfo's JSON as value. save and remove write with commit, so the change is on disk before they
 * return. find and getAll parse on every call and drop any value that fails to parse.
 */
package com.norvabex.sspsdk.common.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.norvabex.sspsdk.util.Logger;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The saved download records, one per ad id. */
public class AdStore {
    private final SharedPreferences prefs;

    private AdStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("ssp_ad_store", Context.MODE_PRIVATE);
    }

    public static AdStore create(Context context) {
        return new AdStore(context);
    }

    /** The record of this ad id, or else the record of the app with this package name. */
    public AdInfo find(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        String json = prefs.getString(key, null);
        if (json != null) {
            return parse(json);
        }
        // A miss by ad id falls back to parsing every record, and the first one whose package name
        // matches wins.
        for (AdInfo info : getAll()) {
            if (key.equals(info.getPackageName())) {
                return info;
            }
        }
        return null;
    }

    public List<AdInfo> getAll() {
        List<AdInfo> all = new ArrayList<>();
        // String.valueOf lets a value that is not a string reach parse, which fails on it and
        // returns null, so the value is skipped instead of thrown.
        for (Object json : prefs.getAll().values()) {
            AdInfo info = parse(String.valueOf(json));
            if (info != null) {
                all.add(info);
            }
        }
        return all;
    }

    public void save(AdInfo info) {
        try {
            // If building the JSON fails, the error is logged and the stored record is left as it
            // was.
            prefs.edit().putString(info.getAdId(), info.toJson().toString()).commit();
        } catch (Exception e) {
            Logger.error("ssp_store", "save", e);
        }
    }

    public void remove(String adId) {
        prefs.edit().remove(adId).commit();
    }

    private static AdInfo parse(String json) {
        try {
            return AdInfo.fromJson(new JSONObject(json));
        } catch (Exception e) {
            return null;
        }
    }
}
