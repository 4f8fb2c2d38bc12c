// Stand-in for the drama SDK's episode-unlock listener type (not served).
package com.bytedance.sdk.djx.interfaces.listener;

public interface IDJXDramaUnlockListener {
}
