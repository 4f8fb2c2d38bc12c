/*
 * Shows a bottom-sheet dialog of share options laid out in a horizontal list. The constructor
 * takes the options from ShareConfig and keeps only known values in their configured order. When
 * nothing is configured, it falls back to the defaults. onCreate sets the layout, and bindViews
 * then hands a copy of the options to a ShareAdapter. show stretches the window across the bottom.
 * A tap on an option passes its name to the listener and then dismisses the dialog.
 */
package com.bytedance.sdk.djx.proguard.share;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.djx.djxsdk_core.R;
import com.bytedance.sdk.djx.proguard.settings.ShareConfig;
import com.bytedance.sdk.djx.proguard.adapter.PluginAdapterBase;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog {

    /**
     * Resolved in the constructor, so setPrivacyEnabled can prune it any time before onCreate
     * copies it into the adapter.
     */
    protected List<String> options;
    /**
     * Cleared by dismiss, so after each dismissal it must be set again before the dialog is
     * reused.
     */
    private OnOptionSelectedListener listener;

    private final View.OnClickListener dismissClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.djx_draw_share_dialog_style);

        // This runs before onCreate, so a subclass override of loadOptions, allowedOptions or
        // defaultOptions must not need views or subclass fields.
        initOptions();
    }

    /**
     * An empty config gives the defaults. A config whose entries are all filtered out stays empty
     * and does not fall back.
     */
    private void initOptions() {
        options = new ArrayList<>(loadOptions());
        if (!options.isEmpty()) {
            filterOptions(options);
        } else {
            options = defaultOptions();
        }
    }

    /**
     * Needs the content view from onCreate, since each findViewById here would otherwise return
     * null.
     */
    private void bindViews() {
        View outsideCancelView = findViewById(R.id.djx_share_layout_cancel1);
        TextView cancelView = findViewById(R.id.djx_share_layout_cancel2);

        outsideCancelView.setOnClickListener(dismissClickListener);
        cancelView.setOnClickListener(dismissClickListener);

        RecyclerView recyclerView = findViewById(R.id.djx_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The listener is read when the tap happens, not now, so setListener still works after the
        // dialog is created.
        PluginAdapterBase adapter = new ShareAdapter(getContext(), new ShareAdapter.OnShareListener() {
            @Override
            public void onShare(String option) {
                if (listener != null) {
                    listener.onOptionSelected(option);
                }
                dismiss();
            }
        });
        // The adapter gets a fresh copy, so later edits to options do not reach a dialog that is
        // already built.
        adapter.setItems(new ArrayList<Object>(options));
        recyclerView.setAdapter(adapter);
    }

    protected List<String> defaultOptions() {
        List<String> options = new ArrayList<>();
        options.add("report");
        options.add("privacy_setting");
        return options;
    }

    protected List<String> allowedOptions() {
        List<String> options = new ArrayList<>();
        options.add("report");
        options.add("privacy_setting");
        return options;
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Runs after super.dismiss, so the option listener is called before it is cleared.
        listener = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.djx_draw_share_layout);

        // Window styling is best effort, and a failure leaves the default animation.
        if (getWindow() != null) {
            try {
                getWindow().setWindowAnimations(R.style.djx_animation_share_style);
            } catch (Throwable ignore) {
            }
        }

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        bindViews();
    }

    @Override
    public void show() {
        super.show();

        // Applied after super.show, when the window and decor view exist. The zero padding lets
        // the sheet reach both screen edges.
        if (getWindow() != null) {
            try {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;

                getWindow().getDecorView().setPadding(0, 0, 0, 0);
                getWindow().setAttributes(params);
            } catch (Throwable ignore) {
            }
        }
    }

    public static ShareDialog create(Context context) {
        return new ShareDialog(context);
    }

    public void setListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    protected List<String> loadOptions() {
        return ShareConfig.getInstance().getShareOptions();
    }

    /**
     * Rebuilds the list in place in its configured order. Unknown names and repeats are dropped.
     * For example, privacy_setting, unknown, privacy_setting, report becomes privacy_setting,
     * report.
     */
    private void filterOptions(@NonNull List<String> options) {
        List<String> configured = new ArrayList<>(options);
        options.clear();

        List<String> allows = allowedOptions();

        for (int i = 0; i < configured.size(); i++) {
            String option = configured.get(i);
            if (allows.contains(option)) {
                if (!options.contains(option)) {
                    options.add(option);
                }
            }
        }
    }

    /**
     * Can only remove the option. Passing true does not restore it, and the call has no effect
     * once onCreate has copied the options.
     */
    public void setPrivacyEnabled(boolean enable) {
        if (!enable && options != null) {
            options.remove("privacy_setting");
        }
    }

    public interface OnOptionSelectedListener {
        void onOptionSelected(String option);
    }
}
