/*
 * Base for one typed list row that carries its data and is driven by ItemViewHolder. Subclasses
 * give a view type and a full bind. The other hooks default to doing nothing, or only to toggling
 * the attached flag.
 */
package com.bytedance.sdk.djx.proguard.list;

import android.view.View;

import java.util.List;

public abstract class RecyclerItem<T> {

    protected T data;
    /**
     * Cleared on each payload bind and set on recycle. It is not read anywhere here.
     */
    protected boolean attached = false;

    public RecyclerItem(T data) {
        this.data = data;
    }

    public abstract int getViewType();

    /**
     * Ignores the payloads and does a full rebind through onBind.
     */
    public void bindWithPayloads(ItemViewHolder holder, List<Object> payloads) {
        attached = false;
        onBind(holder);
    }

    public abstract void onBind(ItemViewHolder holder);

    public T getData() {
        return data;
    }

    public void onViewCreated(View view) {

    }

    public void onViewAttached(ItemViewHolder holder, int position) {

    }

    public void onRecycled(ItemViewHolder holder) {
        attached = true;
    }

    public boolean onLongClick(ItemViewHolder holder, int position){
        return false;
    }
}
