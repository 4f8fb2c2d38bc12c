/*
 * Maps one data object, which may be null, to a list item, or to null.
 */
package com.bytedance.sdk.djx.proguard.list;

import androidx.annotation.Nullable;

public interface ItemFactory {

    @Nullable
    RecyclerItem createItem(@Nullable Object data);

}
