/*
 * Extends RecyclerView with pull-to-refresh and a one-shot load-more trigger, plus a list-backed
 * adapter and holder base. setup() must run once the view has a parent, since it moves the view
 * into a new SwipeRefreshLayout; setOnRefreshListener and setRefreshing do nothing before that.
 * Load-more fires once when a downward scroll reaches the end, then stays off until
 * setLoadingMore(false). The adapter makes holders through a factory, and each holder reads its
 * row with model(position) from the adapter's list.
 */
package com.android.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

/**
 * A list with pull-to-refresh and load-more: setup() gives it a vertical layout manager, puts it
 * inside a SwipeRefreshLayout in its parent, and watches scrolling for the end of the list.
 */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public interface OnRefreshListener { void onRefresh(); }

    public interface OnLoadMoreListener { void onLoadMore(); }

    public interface ViewHolderFactory { ViewHolder create(ViewGroup parent, int viewType); }

    /**
     * Null until setup() wraps the list; the refresh methods check it before use.
     */
    private SwipeRefreshLayout refreshLayout;
    private OnLoadMoreListener loadMoreListener;
    /**
     * Set when load-more fires and cleared only by setLoadingMore(false), so reaching the end once
     * gives one call.
     */
    private boolean loadingMore;

    public RecyclerView(Context context) { super(context); }

    public RecyclerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setup() {
        setLayoutManager(new LinearLayoutManager(getContext()));
        ViewGroup parent = (ViewGroup) getParent();
        // Without a parent there is nothing to wrap, and a non-null refreshLayout keeps a second
        // setup() from wrapping again.
        if (parent != null && refreshLayout == null) {
            refreshLayout = new SwipeRefreshLayout(getContext());
            // Off until a refresh listener is set, so pulling does nothing before then.
            refreshLayout.setEnabled(false);
            // Index and params are read before removal, so the wrapper takes the list's exact slot
            // and size in the parent.
            int index = parent.indexOfChild(this);
            ViewGroup.LayoutParams params = getLayoutParams();
            parent.removeView(this);
            // Inside the wrapper the list fills it in both directions.
            refreshLayout.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(refreshLayout, index, params);
        }
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull androidx.recyclerview.widget.RecyclerView view, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) being false
                // means the list can move no further down.
                if (loadMoreListener != null && !loadingMore && dy > 0 && !canScrollVertically(1)) {
                    loadingMore = true;
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        if (refreshLayout == null) return;
        // A null listener turns pulling off again.
        refreshLayout.setEnabled(listener != null);
        refreshLayout.setOnRefreshListener(listener == null ? null : listener::onRefresh);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) { loadMoreListener = listener; }

    public void setRefreshing(boolean refreshing) {
        if (refreshLayout != null) refreshLayout.setRefreshing(refreshing);
    }

    public void setLoadingMore(boolean loading) { loadingMore = loading; }

    /** Shows the caller's list itself, so changes to it show after a notify. */
    public static class Adapter<T> extends androidx.recyclerview.widget.RecyclerView.Adapter<ViewHolder> {
        private final List<T> data;
        private final ViewHolderFactory factory;

        /**
         * Keeps the caller's list itself, not a copy, so the caller changes it and then notifies
         * the adapter.
         */
        public Adapter(List<T> data, ViewHolderFactory factory) {
            this.data = data;
            this.factory = factory;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The holder gets its adapter before initViews and findViews run, so both can already
            // call model().
            ViewHolder holder = factory.create(parent, viewType);
            holder.adapter = this;
            holder.initViews();
            holder.findViews();
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) { holder.bind(position); }

        /**
         * A null list counts as no rows.
         */
        @Override
        public int getItemCount() { return data == null ? 0 : data.size(); }
    }

    public abstract static class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        private Adapter<?> adapter;

        /**
         * attachToRoot false lets the parent supply layout params without adding the row, which
         * RecyclerView adds itself.
         */
        public ViewHolder(ViewGroup parent, int layoutId) {
            super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        }

        /** Called once the holder is made, after the subclass's own fields are set. */
        public void initViews() {}

        public void findViews() {}

        public abstract void bind(int position);

        public View findView(int id) { return itemView.findViewById(id); }

        /**
         * Reads the adapter's list directly, so position must be in range; the result is untyped
         * and callers cast it.
         */
        public Object model(int position) { return adapter.data.get(position); }
    }
}
