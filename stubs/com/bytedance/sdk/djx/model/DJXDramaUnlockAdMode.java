// Stand-in for the drama SDK's unlock mode (not served).
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_SPECIFIC
}
