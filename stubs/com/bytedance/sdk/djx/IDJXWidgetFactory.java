// Stand-in for the drama SDK's widget factory (not served).
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;

public interface IDJXWidgetFactory {
    IDJXWidget createDramaHome(DJXWidgetDramaHomeParams params);
}
