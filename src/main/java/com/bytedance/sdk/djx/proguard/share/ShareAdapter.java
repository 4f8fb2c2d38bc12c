/*
 * Builds a share adapter around exactly one ShareOptionItem, which renders every share option. The
 * base constructor calls buildItems before the subclass fields are set. The listener is therefore
 * attached only after super returns.
 */
package com.bytedance.sdk.djx.proguard.share;

import android.content.Context;

import com.bytedance.sdk.djx.proguard.adapter.PluginAdapterBase;
import com.bytedance.sdk.djx.proguard.delegate.BaseItem;

import java.util.ArrayList;
import java.util.List;

public class ShareAdapter extends PluginAdapterBase {

    private ShareOptionItem item;

    /**
     * item was already made by buildItems(), which the base constructor calls.
     */
    public ShareAdapter(Context context,  OnShareListener listener) {
        super(context);
        // buildItems normally fills item before this runs, but a base class that skips it would
        // leave it null.
        if (item != null) {
            item.setListener(listener);
        }
    }

    @Override
    protected List<BaseItem> buildItems() {
        List<BaseItem> items = new ArrayList<>();
        // Reuses the existing item on later calls, so every build returns the one instance that
        // carries the listener.
        if (item == null) {
            item = new ShareOptionItem();
        }
        items.add(item);
        return items;
    }

    public interface OnShareListener {
        void onShare(String option);
    }
}
