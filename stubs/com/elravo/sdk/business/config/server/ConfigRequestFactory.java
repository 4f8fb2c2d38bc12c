// Stand-in for the ad SDK's builder of the real-time config request (ad-SDK internal): a POST of the slot key and
// adapter name as JSON, stamped with its start time.
package com.elravo.sdk.business.config.server;

import android.os.SystemClock;

import com.elravo.sdk.business.engine.AdRequest;
import com.elravo.sdk.common.net.request.NetRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigRequestFactory {
    private final AdRequest adRequest;

    public ConfigRequestFactory(AdRequest adRequest, Object extra) {
        this.adRequest = adRequest;
    }

    public NetRequest createRequest(String url, boolean encrypt, String adapterName) {
        JSONObject body = new JSONObject();
        try {
            body.put("slot_key", adRequest.getSlotKey());
            body.put("adapter", adapterName);
        } catch (JSONException ignored) {
        }
        NetRequest request = new NetRequest(url, "POST", body.toString());
        request.getRequestData().put("key_start_time", SystemClock.uptimeMillis());
        return request;
    }
}
