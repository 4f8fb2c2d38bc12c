/*
 * Holds the ordered RecyclerItem list for one list. It copies what the constructor receives, so
 * later changes to the caller's list are not seen here. Positions passed to get and addAll follow
 * the java.util.List index rules.
 */
package com.bytedance.sdk.djx.proguard.list;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ItemList {

    @NonNull
    private final List<RecyclerItem> items;

    /**
     * A null argument gives an empty list, so get, clear and addAll never meet a null backing
     * list.
     */
    public ItemList(List<? extends RecyclerItem> items) {
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = new ArrayList<>(items);
        }
    }

    public RecyclerItem get(int position) {
        return items.get(position);
    }

    public void clear() {
        items.clear();
    }

    /**
     * Returns the live backing list, not a copy, so a caller's changes show up here.
     */
    public List<? extends RecyclerItem> getItems() {
        return items;
    }

    public void addAll(int index, List<? extends RecyclerItem> items) {
        this.items.addAll(index, items);
    }
}
