// Plain stand-in for an ad network SDK (an outside service): only the members the app calls; init succeeds, no network.
package com.bytedance.sdk.openadsdk;

import android.view.View;

/** A native (self-rendered) ad; its view plays the creative. */
public interface TTFeedAd {
    View getAdView();
}
