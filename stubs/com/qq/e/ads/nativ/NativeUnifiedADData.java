// Plain stand-in for an ad network SDK (an outside service): only the members the app calls; init succeeds, no network.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

/** A native ad: binding hands the container's taps to the ad as clicks. */
public interface NativeUnifiedADData {
    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                      List<View> clickViews, List<View> customClickViews);
}
