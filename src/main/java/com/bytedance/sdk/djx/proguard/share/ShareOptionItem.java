/*
 * Renders one share option row, with its icon, title and click target, chosen by the option name.
 * It serves as the single delegate in ShareAdapter. Each click hands the option name to the
 * listener set by the adapter.
 */
package com.bytedance.sdk.djx.proguard.share;

import android.view.View;

import com.bytedance.sdk.djx.djxsdk_core.R;
import com.bytedance.sdk.djx.proguard.delegate.BaseItem;
import com.bytedance.sdk.djx.proguard.delegate.ItemHolder;

public class ShareOptionItem extends BaseItem {

    private ShareAdapter.OnShareListener listener;

    @Override
    public Object getLayoutId() {
        return R.layout.djx_item_share_dialog;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // Claims every String item, so all options in the share list bind through this one
        // delegate.
        return item instanceof String;
    }

    @Override
    public void bindItem(ItemHolder holder, Object item, int position) {
        final String option = (String) item;

        // An unknown name gives -1 from both lookups, which is then passed as the resource id.
        final int iconRes = getIconRes(option);
        holder.setImageResource(R.id.djx_iv_icon, iconRes);

        final int titleRes = getTitleRes(option);
        holder.setText(R.id.djx_tv_title, titleRes);

        // The listener is read when the click happens, so a listener set after binding is still
        // called.
        holder.setOnClickListener(R.id.djx_ll_channel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShare(option);
                }
            }
        });
    }

    /**
     * switch on a String throws NullPointerException when option is null.
     */
    public int getIconRes(String option) {
        int iconRes = -1;
        switch (option) {
            case "report":
                iconRes = R.drawable.djx_share_report;
                break;
            case "privacy_setting":
                iconRes = R.drawable.djx_share_privacy_setting;
                break;
        }
        return iconRes;
    }

    public int getTitleRes(String option) {
        int titleRes = -1;
        switch (option) {
            case "report":
                titleRes = R.string.djx_str_report;
                break;
            case "privacy_setting":
                titleRes = R.string.djx_str_privacy_setting;
                break;
        }
        return titleRes;
    }


    public void setListener(ShareAdapter.OnShareListener listener) {
        this.listener = listener;
    }
}
