package com.bytedance.sdk.djx.proguard.delegate;

/**
 * One kind of row of a {@link com.bytedance.sdk.djx.proguard.adapter.PluginAdapterBase}: says which
 * data it shows, gives its layout (a layout resource id or a ready View) and binds a row.
 */
public abstract class BaseItem {

    public abstract Object getLayoutId();

    /**
     * Decides whether this kind of row is used for the given item at that position.
     */
    public abstract boolean isForViewType(Object item, int position);

    public abstract void bindItem(ItemHolder holder, Object item, int position);
}
