/*
 * Gives a row's holder chained setters that look up a child view by id, change it and return the
 * same holder.
 */
package com.bytedance.sdk.djx.proguard.delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.djx.proguard.list.ItemViewHolder;

/**
 * Row holder of a PluginAdapterBase: sets the row's child views by id.
 */
public class ItemHolder extends ItemViewHolder {

    public ItemHolder(@NonNull View itemView) {
        super(itemView);
    }

    public ItemHolder setImageResource(int viewId, int resId) {
        ImageView view = findView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /**
     * strRes is a string resource id, not text, and the TextView resolves it itself.
     */
    public ItemHolder setText(int viewId, int strRes) {
        TextView view = findView(viewId);
        view.setText(strRes);
        return this;
    }

    /**
     * Replaces any click listener the view already had.
     */
    public ItemHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        view.setOnClickListener(listener);
        return this;
    }
}
