// Stand-in for the ad SDK's plugin bridge interface (not served): a call by int code with a value set.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int code, ValueSet paramsSet, Class<T> extra);

    ValueSet values();
}
