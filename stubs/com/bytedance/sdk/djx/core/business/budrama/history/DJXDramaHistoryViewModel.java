// Stand-in for the drama SDK's watch-history view model (not served).
package com.bytedance.sdk.djx.core.business.budrama.history;

public class DJXDramaHistoryViewModel {
}
