/*
 * RecyclerView that, while intercepting touches, decides between taking vertical drags itself and
 * leaving horizontal ones to its children, and tracks a single active pointer across multi-touch.
 * onInterceptTouchEvent records a reference point on down and pointer-down events, and passes
 * pointer-up events to onPointerUp to switch pointers. On move it compares the distance from that
 * point with the touch slop.
 */
package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class QRecyclerView extends RecyclerView {

    private int lastX = 0;
    private int lastY = 0;
    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays 0, so
     * any nonzero distance passes the slop tests.
     */
    private int touchSlop = 0;
    private int activePointerId = -1;
    
    public QRecyclerView(Context context) {
        super(context);
    }

    public QRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private void onPointerUp(MotionEvent e) {
        final int actionIndex = e.getActionIndex();
        if (e.getPointerId(actionIndex) == activePointerId) {
            // Pick a new pointer to pick up the slack.
            final int newIndex = actionIndex == 0 ? 1 : 0;
            // When the lifted pointer is the active one, the other of indices 0 and 1 takes over,
            // and the reference point moves to that finger so later distances are measured from
            // it.
            activePointerId = e.getPointerId(newIndex);
            // Adding 0.5f before the int cast rounds non-negative coordinates to the nearest
            // pixel; for example, 10.6 becomes 11.
            lastX = (int) (e.getX(newIndex) + 0.5f);
            lastY = (int) (e.getY(newIndex) + 0.5f);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int act = ev.getActionMasked();
        final int actionIndex = ev.getActionIndex();
        switch (act) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                lastX = (int) (ev.getX() + 0.5f);
                lastY = (int) (ev.getY() + 0.5f);
                break;
            case MotionEvent.ACTION_MOVE:
                final int index = ev.findPointerIndex(activePointerId);

                final int x = (int) (ev.getX(index) + 0.5f);
                final int y = (int) (ev.getY(index) + 0.5f);
                // Example with touchSlop 8: dx 12, dy 10 fails the vertical test because dy is not
                // above dx, and returns false; dx 3, dy 20 returns true; dx 5, dy 5 passes neither
                // test and falls through.
                float dx = Math.abs(x - lastX);
                float dy = Math.abs(y - lastY);
                // lastX/lastY are not updated on move, so distances add up from the down point.
                // Vertical travel past the slop that exceeds horizontal travel intercepts before
                // the horizontal test runs.
                if (dy > touchSlop && dy > dx) {
                    return true;
                }
                // Leave mostly horizontal drags to the children
                if (dx > touchSlop && dx + 2 > dy) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                activePointerId = ev.getPointerId(actionIndex);
                lastX = (int) (ev.getX(actionIndex) + 0.5f);
                lastY = (int) (ev.getY(actionIndex) + 0.5f);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(ev);
                break;

        }
        // Events that return neither true nor false above go on to RecyclerView's own
        // interception, which can still start a scroll.
        return super.onInterceptTouchEvent(ev);
    }
}
