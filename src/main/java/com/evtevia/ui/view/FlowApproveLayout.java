/*
 * Places children left to right in rows that wrap at the content width, with rows separated by
 * dpToPx(8). Each child after the first in a row starts a dpToPx(5) gap to the left of the
 * previous child's right edge, so neighbours overlap. onMeasure and onLayout each break rows on
 * their own with the same width rule; onLayout also keeps its rows in rows and rowHeights for its
 * placement pass. horizontalGap is shared working state that both methods reset before use, and
 * child margins are never read even though the layout params are MarginLayoutParams.
 */
package com.evtevia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.util.ScreenUtils;

/**
 * 流式布局
 *
 */
public class FlowApproveLayout extends ViewGroup {

    /**
     * Zero for a row's first child and dpToPx(5) afterwards, so only later children in a row have
     * the gap taken off.
     */
    int horizontalGap = 0;
    private int lineCount;
    private final int defaultIndex = -1;
    private final List<List<View>> rows = new ArrayList<>();
    private final List<Integer> rowHeights = new ArrayList<>();
    private boolean scrollEnabled;
    private int viewportHeight, contentHeight;
    private int scrollOffset = 0;
    private int touchStartY;
    private int dragDelta;
    private boolean dragging;
    /**
     * Extra bottom space in dp, added by onMeasure. Setting it does not request a new layout, so
     * it applies at the next measure.
     */
    private int lastHeight=0;

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Rebuilt on every layout pass so that rows from earlier children do not linger.
        rows.clear();
        rowHeights.clear();

        int width = getWidth();

        int lineHeight = 0;
        int lineWidth = 0;
        List<View> lineViews = new ArrayList<>();

        horizontalGap = 0;

        int cCount = getChildCount();
        if (cCount > 0) {
            lineCount = 1;
        }
        for (int i = 0; i < cCount && lineCount != defaultIndex + 1; i++) {
            View child = getChildAt(i);
            int cWidth = child.getMeasuredWidth();
            int cHeight = child.getMeasuredHeight();

            // A child wraps when its full measured width would pass the content width; the gap is
            // not subtracted from this child in the test.
            if (cWidth + lineWidth >width - getPaddingLeft() - getPaddingRight()) {
                lineCount++;
                // 记录当前行的高度
                rowHeights.add(lineHeight);

                rows.add(lineViews);

                lineWidth = 0;
                // A wrapped row's height starts at its first child's height, e.g. 40 px.
                lineHeight = cHeight;
                horizontalGap = 0;
                lineViews = new ArrayList<>();
            }
            // Row width counts each later child minus the gap. For example, three 40 px children
            // with a 15 px gap give 40, 65 and 90 px.
            lineWidth = lineWidth + cWidth-horizontalGap;
            horizontalGap = ScreenUtils.dpToPx(getContext(), 5);
            lineHeight = Math.max(lineHeight, cHeight);

            lineViews.add(child);
        }

        if (lineCount == 1 || lineCount != defaultIndex + 1) {
            rowHeights.add(lineHeight);
            rows.add(lineViews);
        }

        int left2 = getPaddingLeft();
        int top2 = getPaddingTop();
        int lineNum = rows.size();
        horizontalGap = 0;
        for (int i = 0; i < lineNum; i++) {
            lineViews = rows.get(i);
            lineHeight = rowHeights.get(i);

            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);

                // Gone children get no bounds and do not move the position of the next child.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }

                int lc = left2;
                int tc = top2;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);
                horizontalGap = ScreenUtils.dpToPx(getContext(), 5);
                // The next child starts a gap to the left of this one's right edge. For example, a
                // 40 px child with a 15 px gap puts the next child 25 px further right.
                left2 += child.getMeasuredWidth() - horizontalGap;
            }
            left2 = getPaddingLeft();

            // Rows advance by their tallest child plus dpToPx(8), matching the gap onMeasure adds
            // at each wrap.
            top2 += lineHeight + ScreenUtils.dpToPx(getContext(), 8);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthResult = 0;
        int heightResult = 0;

        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int lineWidth = 0;
        int lineHeight = 0;

        horizontalGap = 0;

        int cCount = getChildCount();

        if (cCount > 0) {
            lineCount = 1;
        }
        for (int i = 0; i < cCount && lineCount != defaultIndex + 1; i++) {
            View child = getChildAt(i);

            // Children are measured against this layout's own specs, with no margins or padding
            // subtracted.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            int cWidth = child.getMeasuredWidth();
            int cHeight = child.getMeasuredHeight();

            if (lineWidth + cWidth >widthSpecSize
                    -getPaddingLeft() - getPaddingRight()) {
                lineCount++;
                // 换行，累加行高
                heightResult = heightResult + lineHeight+ ScreenUtils.dpToPx(getContext(), 8);

                if (lineWidth > widthResult) {
                    widthResult = lineWidth;
                }

                // The wrapping child starts the new row at its full width, the same as onLayout
                // does after resetting its gap.
                lineWidth = cWidth;
                lineHeight = cHeight;

            } else {
                lineWidth = lineWidth + cWidth - horizontalGap;
                // 取最大高度
                lineHeight = Math.max(lineHeight, cHeight);
            }
            horizontalGap = ScreenUtils.dpToPx(getContext(), 5);

            if (i == cCount - 1) {
                int count = lineCount;
                if(count == 1 || ++count !=defaultIndex){
                    if (lineWidth > widthResult) {
                        widthResult = lineWidth;
                    }
                    heightResult = heightResult + lineHeight ;

                }
            }
        }

        // lastHeight is treated as dp here and converted before padding is added.
        heightResult=heightResult+ScreenUtils.dpToPx(getContext(),lastHeight);
        // An EXACTLY spec is used as given; otherwise the widest row or the summed rows, plus
        // padding, become the size.
        widthResult = widthSpecMode == MeasureSpec.EXACTLY ? widthSpecSize
                : widthResult + getPaddingLeft() + getPaddingRight();
        heightResult = heightSpecMode == MeasureSpec.EXACTLY ? heightSpecSize
                : heightResult + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(widthResult, heightResult);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                return false;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        // Always false, so this layout never takes a gesture away from its children.
        return false;
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollEnabled) {
            int touchY = (int) ev.getY();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging) {
                        touchStartY = touchY;
                        dragging = true;
                    } else {
                        dragDelta = touchStartY - touchY;
                        scrollTo(0, scrollOffset + dragDelta);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    scrollOffset += dragDelta;

                    if ((scrollOffset + dragDelta) < 0) {
                        scrollTo(0, 0);
                        scrollOffset = 0;
                    } else if ((scrollOffset + dragDelta + viewportHeight) > contentHeight) {
                        scrollTo(0, contentHeight - viewportHeight);
                        scrollOffset = contentHeight - viewportHeight;
                    }

                    dragging = false;
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        lineCount = 0;
    }

    public FlowApproveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FlowApproveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowApproveLayout(Context context) {
        super(context);
    }

    public void setLastHeight(int height) {
        lastHeight =height;
    }
}
