/*
 * Creates the drama history widget for the page type named in the params and binds the params to
 * it before returning. USER_DRAMA_HISTORY_PAGE is the only type handled.
 */
package com.bytedance.sdk.djx.proguard.widget;

import androidx.annotation.NonNull;

import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.core.business.base.BaseWidget;
import com.bytedance.sdk.djx.core.business.budrama.history.DJXDramaHistoryViewModel;
import com.bytedance.sdk.djx.core.business.budrama.history.DramaHistoryWidget;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHistoryParam;
import com.bytedance.sdk.djx.proguard.factory.WidgetFactory;

import java.util.Objects;

public class DramaHistoryWidgetCreator implements WidgetFactory<DJXWidgetDramaHistoryParam> {
    @Override
    public IDJXWidget create(@NonNull DJXWidgetDramaHistoryParam params) {
        // A missing page type fails at once with NullPointerException, before any widget is built.
        DJXWidgetDramaHistoryParam.PageType type =
                Objects.requireNonNull(params.mPageType);
        BaseWidget<DJXDramaHistoryViewModel, DJXWidgetDramaHistoryParam> widget;
        switch (type) {
            case USER_DRAMA_HISTORY_PAGE:
                widget = new DramaHistoryWidget();
                break;
            // Any other page type throws instead of returning null, so callers always get a bound
            // widget or an exception.
            default:
                throw new IllegalArgumentException("not valid page type");
        }
        // The second argument is passed as null here.
        widget.bind(params, null);
        return widget;
    }
}
