// Stand-in for the ad SDK's keyed value set (not served): values read by int key.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
    String stringValue(int key);

    <T> T objectValue(int key, Class<T> type);
}
