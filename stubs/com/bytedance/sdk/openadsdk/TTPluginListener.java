// Stand-in for the ad SDK's plugin listener type (not served).
package com.bytedance.sdk.openadsdk;

public interface TTPluginListener {
}
