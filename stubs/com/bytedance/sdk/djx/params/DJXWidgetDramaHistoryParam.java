// Stand-in for the drama SDK's watch-history page parameters (not served).
package com.bytedance.sdk.djx.params;

public class DJXWidgetDramaHistoryParam {
    public PageType mPageType;

    public enum PageType {
        USER_DRAMA_HISTORY_PAGE
    }
}
