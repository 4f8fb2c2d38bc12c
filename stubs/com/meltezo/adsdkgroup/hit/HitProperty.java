// Plain stand-in for the ad group SDK's internals (its ad networks are outside services): only the members called; a load answers one plain ad.
package com.meltezo.adsdkgroup.hit;

import com.meltezo.adsdkgroup.common.Logger;

import java.util.LinkedHashMap;
import java.util.Map;

/** An analytics event of the SDK: sending only logs it. */
public final class HitProperty {
    private final String event;
    private final Map<String, Object> props = new LinkedHashMap<>();

    private HitProperty(String event) {
        this.event = event;
    }

    public static HitProperty hit(String event) {
        return new HitProperty(event);
    }

    public HitProperty put(String key, Object value) {
        props.put(key, value);
        return this;
    }

    public void send() {
        Logger.log(event + " " + props);
    }
}
