// Stand-in for the drama SDK's watch-history page (not served).
package com.bytedance.sdk.djx.core.business.budrama.history;

import com.bytedance.sdk.djx.core.business.base.BaseWidget;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHistoryParam;

public class DramaHistoryWidget extends BaseWidget<DJXDramaHistoryViewModel, DJXWidgetDramaHistoryParam> {
}
