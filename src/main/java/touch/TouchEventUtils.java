package touch;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 触屏事件检测是否到达底部或顶部
 */
public class TouchEventUtils {

    /**
     * Indicates whether the touched view has reached its bottom edge, i.e. it
     * can no longer scroll down but can scroll up.
     * 
     * @return true, if the touched view is at its bottom edge. Otherwise the
     *         check is passed on to the child under the touch event.
     */
    public static boolean isTouchAtBottomEdge(View view, MotionEvent event) {
        // A view that cannot scroll either way is not at its bottom edge; the search continues
        // into the touched child.
        if (!canScrollDown(view)) {
            if (canScrollUp(view) && view.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        // Only the first hit child in index order is followed; overlapping later children are not
        // checked.
        if (view instanceof ViewGroup && event != null) {
            ViewGroup vg = (ViewGroup) view;
            int childCount = vg.getChildCount();
            final PointF offsets = new PointF();
            for (int i = 0; i < childCount; i++) {
                View child = vg.getChildAt(i);
                if (isTouchInChild(vg, child, event.getX(), event.getY(),
                        offsets)) {
                    // The copy is shifted into the child's coordinates before recursing; the
                    // caller's event is left unchanged.
                    MotionEvent newEvent = MotionEvent.obtain(event);
                    newEvent.offsetLocation(offsets.x, offsets.y);
                    return isTouchAtBottomEdge(child, newEvent);
                }
            }
        }
        // Reached when no view on the touched path is at its bottom edge, or the touch misses
        // every child.
        return false;
    }

    /**
     * Indicates whether the touched view cannot scroll up any further. The
     * children are checked starting from the topmost one.
     * 
     * @return false, if the touched view can still scroll up.
     */
    public static boolean isTouchAtTopEdge(View view, MotionEvent event) {
        // A visible view that can still scroll up ends the search at once.
        if (canScrollUp(view) && view.getVisibility() == View.VISIBLE) {
            return false;
        } else if (view instanceof ViewGroup && event != null) {
            ViewGroup vg = (ViewGroup) view;
            int childCount = vg.getChildCount();
            final PointF offsets = new PointF();
            // Walks from the last index, normally drawn on top, so the visually topmost child
            // under the touch wins.
            for (int i = childCount; i > 0; i--) {
                View child = vg.getChildAt(i - 1);
                if (isTouchInChild(vg, child, event.getX(), event.getY(),
                        offsets)) {
                    MotionEvent newEvent = MotionEvent.obtain(event);
                    newEvent.offsetLocation(offsets.x, offsets.y);
                    return isTouchAtTopEdge(child, newEvent);
                }
            }
        }
        // Nothing on the touched path can scroll up, including a touch that hits no child.
        return true;
    }

    /**
     * Indicates whether the view under the touch event can still scroll down.
     * 
     * @return true, if the touched view can still scroll down. Otherwise the
     *         check is passed on to the child under the touch event.
     */
    public static boolean canTouchScrollDown(View view, MotionEvent event) {
        // A visible view with content below ends the search; otherwise the touched child decides.
        if (canScrollDown(view) && view.getVisibility() == View.VISIBLE) {
            return true;
        } else if (view instanceof ViewGroup && event != null) {
            ViewGroup vg = (ViewGroup) view;
            int childCount = vg.getChildCount();
            final PointF offsets = new PointF();
            for (int i = 0; i < childCount; i++) {
                View child = vg.getChildAt(i);
                if (isTouchInChild(vg, child, event.getX(), event.getY(),
                        offsets)) {
                    MotionEvent newEvent = MotionEvent.obtain(event);
                    newEvent.offsetLocation(offsets.x, offsets.y);
                    return canTouchScrollDown(child, newEvent);
                }
            }
        }
        return false;
    }

    /**
     * Determines whether a touch event is targeting a specific child View.
     * 
     * @param viewGroup
     *            The parent ViewGroup.
     * @param child
     *            A child of the parent ViewGroup.
     * @param x
     *            The x coordinate of the touch event.
     * @param y
     *            The y coordinate of the touch event.
     * @param offsets
     *            When this method returns true, contains the offset by which
     *            the coordinates of the given touch event must be shifted.
     * @return true if the touch event is targeting the child View.
     */
    public static boolean isTouchInChild(ViewGroup viewGroup, View child,
            float x, float y, PointF offsets) {
        // Invisible and gone children never take the touch.
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        // First offset the coordinates to child coordinate system.
        float[] localXY = new float[] { x, y };
        offsetPointToChild(viewGroup, child, localXY);
        // Determine if the event is in the bounds of the child.
        boolean hit = isPointInView(child, localXY[0], localXY[1], 0);
        // offsets holds the local-minus-parent shift, ready for offsetLocation; it is left
        // untouched on a miss.
        if (hit) {
            if (offsets != null)
                offsets.set(localXY[0] - x, localXY[1] - y);
        }
        return hit;
    }

    /**
     * Indicates whether the given point in the view's coordinate system lies
     * within the bounds of the given view, extended by slop.
     * 
     * @return True if the given point lies in the given view, false otherwise.
     */
    public static boolean isPointInView(View view, float localX, float localY,
            float slop) {
        float left = -slop;
        float top = -slop;
        float right = view.getWidth() + slop;
        float bottom = view.getHeight() + slop;
        // Left and top are inclusive, right and bottom exclusive: with width 100 and slop 0, x = 0
        // hits and x = 100 misses.
        return localX >= left && localY >= top && localX < right
                && localY < bottom;
    }

    /**
     * Offset the point in the coordinate system of the parent ViewGroup to the
     * coordinate system of the child View.
     * 
     * @param viewGroup
     *            The parent ViewGroup.
     * @param childView
     *            A child of the parent ViewGroup.
     * @param point
     *            A float array whose x (index = 0) and y (index = 1)
     *            coordinate defines a point in the coordinate system of the
     *            parent ViewGroup. Note: This method will set the new
     *            coordinate on the array.
     */
    public static void offsetPointToChild(ViewGroup viewGroup,
            View childView, float[] point) {
        // Parent scroll shifts content under the touch; child left and top place it in the parent.
        // With scrollY 50, child top 200 and touch y 300, local y is 150.
        float offsetX = viewGroup.getScrollX() - childView.getLeft();
        float offsetY = viewGroup.getScrollY() - childView.getTop();
        point[0] += offsetX;
        point[1] += offsetY;
    }

    /**
     * Indicates that the view can still scroll down. If the view is not
     * scrollable it returns false.
     * 
     * @return true, if the view can still scroll down.
     * 
     * @see android.view.View#canScrollVertically(int) canScrollVertically(int)
     */
    public static boolean canScrollDown(View view) {
        // Positive direction is down: true while content remains below the visible area.
        return view.canScrollVertically(1);
    }

    /**
     * Indicates that the view can still scroll up. If the view is not scrollable
     * it returns false.
     *
     * @return true, if the view can still scroll up.
     *
     * @see View#canScrollVertically(int) canScrollVertically(int)
     */
    public static boolean canScrollUp(View view) {
        return view.canScrollVertically(-1);
    }
}
