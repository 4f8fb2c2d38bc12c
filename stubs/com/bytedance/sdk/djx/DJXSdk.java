// Stand-in for the drama SDK's entry point (not served): start() marks the SDK started; its factory
// builds the drama home as a plain page (see DJXWidgetDramaHomeParams).
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.core.business.base.BaseWidget;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;

public final class DJXSdk {
    private static volatile boolean started;

    private static final IDJXWidgetFactory FACTORY = new IDJXWidgetFactory() {
        @Override
        public IDJXWidget createDramaHome(DJXWidgetDramaHomeParams params) {
            BaseWidget<Object, DJXWidgetDramaHomeParams> widget = new BaseWidget<>();
            widget.bind(params, null);
            return widget;
        }
    };

    private DJXSdk() {
    }

    public static void start() {
        started = true;
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static IDJXWidgetFactory factory() {
        return FACTORY;
    }
}
