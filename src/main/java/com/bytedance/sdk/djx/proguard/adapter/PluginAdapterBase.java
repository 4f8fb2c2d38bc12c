/*
 * Keeps its own copy of the rows and picks for each row the index of the first BaseItem that
 * accepts it; that index is the view type, which later picks the item that makes and binds the
 * row. buildItems() runs in this base constructor, before a subclass's field initialisers, so it
 * cannot rely on them.
 */
package com.bytedance.sdk.djx.proguard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.djx.proguard.delegate.BaseItem;
import com.bytedance.sdk.djx.proguard.delegate.ItemHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of data objects; each row is shown by the first BaseItem
 * (from buildItems(), called once in the constructor) that is for its data.
 */
public abstract class PluginAdapterBase extends RecyclerView.Adapter<ItemHolder> {

    protected final Context context;
    private final List<BaseItem> items;
    private final List<Object> data = new ArrayList<>();

    public PluginAdapterBase(Context context) {
        this.context = context;
        this.items = buildItems();
    }

    protected abstract List<BaseItem> buildItems();

    /**
     * Copies the given list, so later changes to the caller's list show only after another
     * setItems; null clears all rows.
     */
    public void setItems(List<Object> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = data.get(position);
        // Items are tried in buildItems() order, so the first that accepts a row wins.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        // A row no item accepts throws instead of showing nothing.
        throw new IllegalStateException("no item for position " + position);
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Object layout = items.get(viewType).getLayoutId();
        // getLayoutId may return a ready View, used as is, or an Integer layout id to inflate; any
        // other type fails the cast.
        View view = layout instanceof View ? (View) layout
                : LayoutInflater.from(context).inflate((Integer) layout, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // The holder's view type is the item index from getItemViewType, so the item that chose
        // the layout also binds it.
        items.get(holder.getItemViewType()).bindItem(holder, data.get(position), position);
    }
}
