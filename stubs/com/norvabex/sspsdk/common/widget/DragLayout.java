// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.common.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** A layout the user drags vertically: touch down starts a drag, moves report their offset. */
public class DragLayout extends FrameLayout {
    public interface DragCallback {
        void onDrag(float dx, float dy);

        void onDragStart();
    }

    public interface OpenListener {
        void onOpen();
    }

    private DragCallback dragCallback;
    private OpenListener openListener;
    private boolean autoOpen;
    private boolean opened;
    private float lastX;
    private float lastY;

    public DragLayout(Context context) {
        super(context);
    }

    public void setAutoOpen(boolean autoOpen) {
        this.autoOpen = autoOpen;
    }

    public void setOpenListener(OpenListener listener) {
        this.openListener = listener;
    }

    public void setDragCallback(DragCallback callback) {
        this.dragCallback = callback;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (autoOpen && !opened && openListener != null) {
            opened = true;
            openListener.onOpen();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (dragCallback != null) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                dragCallback.onDragStart();
            } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                dragCallback.onDrag(ev.getRawX() - lastX, ev.getRawY() - lastY);
            }
        }
        lastX = ev.getRawX();
        lastY = ev.getRawY();
        return super.dispatchTouchEvent(ev) || dragCallback != null;
    }
}
