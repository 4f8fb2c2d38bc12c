package com.elravo.sdk.common.net.request;

import java.util.HashMap;
import java.util.Map;

public class NetRequest {
    final String url;
    final String method;
    final String body;
    /**
     * Never sent over the network; it only travels with the request to whoever reads its answer.
     */
    private final Map<String, Object> requestData = new HashMap<>();

    public NetRequest(String url, String method, String body) {
        this.url = url;
        // Passed to setRequestMethod, so it must be an HTTP method such as "GET" or "POST".
        this.method = method;
        this.body = body;
    }

    /** Values kept with the request for whoever reads its answer (e.g. "key_start_time"). */
    public Map<String, Object> getRequestData() {
        return requestData;
    }
}
