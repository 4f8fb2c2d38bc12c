/*
 * Holds one row's view and links RecyclerView binding to a RecyclerItem. bind remembers the item
 * and picks a full or a payload bind. unbind later hands the same item its recycle callback.
 * findView keeps child views by id so repeated binds skip the tree search.
 */
package com.bytedance.sdk.djx.proguard.list;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set only by bind, so unbind reaches the item bound last.
     */
    private RecyclerItem item;
    private final SparseArray<View> views = new SparseArray<>();

    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * An empty or null payload list means a full bind through onBind. A null item leaves the
     * earlier item in place.
     */
    public void bind(RecyclerItem item, int position, List<Object> payloads) {
        if (item == null) {
            return;
        }
        this.item = item;
        if (payloads == null || payloads.isEmpty()) {
            item.onBind(this);
        } else {
            item.bindWithPayloads(this, payloads);
        }
    }

    public void unbind() {
        if (item == null) {
            return;
        }
        item.onRecycled(this);
    }

    /**
     * A view that was found is kept by id. When the lookup gives null, the null is stored, but
     * SparseArray.get returns it as a miss, so the search runs again on each call. The cast is
     * unchecked, so a wrong T fails at the caller.
     */
    public <T extends View> T findView(int id) {
        View v = views.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            views.put(id, v);
        }
        return (T) v;
    }
}
