// Stand-in for the drama SDK's internal widget factory type (not served).
package com.bytedance.sdk.djx.proguard.factory;

import com.bytedance.sdk.djx.IDJXWidget;

public interface WidgetFactory<P> {
    IDJXWidget create(P params);
}
