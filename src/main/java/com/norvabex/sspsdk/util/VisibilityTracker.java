/*
 * Polls a view on the main thread. check runs once on start, then reposts itself every intervalMs
 * until stop removes it. Each run compares the visible rectangle's area with ratio times the
 * view's area, and calls back only when the result differs from the last one.
 */
package com.norvabex.sspsdk.util;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** Checks every interval whether at least the given share of the view is on screen, and reports each change. */
public class VisibilityTracker {
    public interface VisibilityCallback {
        void onVisible();

        void onInvisible();
    }

    private final View view;
    private final float ratio;
    private final long intervalMs;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Rect rect = new Rect();
    private VisibilityCallback callback;
    private Boolean visible;

    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            long area = (long) view.getWidth() * view.getHeight();
            // Example: a 200x100 view with ratio 0.5 needs at least 10000 visible pixels. A
            // zero-size or hidden view counts as invisible.
            boolean now = area > 0 && view.isShown() && view.getGlobalVisibleRect(rect)
                    && (long) rect.width() * rect.height() >= ratio * area;
            // visible starts as null, so the first check always reports. With no callback set,
            // nothing is recorded.
            if (callback != null && (visible == null || visible != now)) {
                visible = now;
                if (now) {
                    callback.onVisible();
                } else {
                    callback.onInvisible();
                }
            }
            handler.postDelayed(this, intervalMs);
        }
    };

    public VisibilityTracker(View view, float ratio, long intervalMs) {
        this.view = view;
        this.ratio = ratio;
        this.intervalMs = intervalMs;
    }

    public void start(VisibilityCallback callback) {
        this.callback = callback;
        visible = null;
        // Removing first keeps a second start from running two polling loops, and clearing visible
        // makes the restart report the current state.
        handler.removeCallbacks(check);
        handler.post(check);
    }

    public void stop() {
        handler.removeCallbacks(check);
        callback = null;
    }
}
