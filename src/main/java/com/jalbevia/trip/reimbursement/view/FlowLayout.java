/*
 * ViewGroup that wraps tag views into lines. onMeasure fills lineViews and lineHeights, and
 * onLayout places the children from those lists, so layout relies on a measure pass having run
 * first. Tags come either from setData or setSearchTag, which build TextViews with createTag, or
 * from setAdapter and refresh, which add the adapter's views; each of these first removes all
 * children. A tap on a tag built by createTag goes through the static dispatchClick to
 * notifyClick, which reports the index to the listener from setClickListener and then records the
 * click for analytics.
 */
package com.jalbevia.trip.reimbursement.view;

import app.ui.listener.OnIndexChangeListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Tag container that lays its children out in lines, wrapping at the available width.
 */
public class FlowLayout extends ViewGroup {
    /**
     * The most lines shown; 0 or less shows all lines.
     */
    private int maxLine = 0;
    private int selectedIndex = -1;
    /**
     * Layout inflated for each tag createTag builds; 0 makes a plain TextView, and the inflated
     * root must be a TextView.
     */
    private int layoutId;

    /**
     * Children per line from the last measure pass, read by onLayout.
     */
    private List<List<View>> lineViews = new ArrayList<>();
    /**
     * Height of each line, vertical margins included, at the same index as in lineViews.
     */
    private List<Integer> lineHeights = new ArrayList<>();
    private OnIndexChangeListener clickListener;
    /**
     * Adapter kept for refresh; null until setAdapter is called.
     */
    BaseAdapter adapter = null;
    private final LayoutInflater inflater;


    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces all children through the overridden removeAllViews. Each string gets a view from createTag,
     * with its list index as the position. A null list throws, and an empty list leaves no tags.
     */
    public void setData(List<String> list) {
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TextView tv = createTag(list.get(i), i);
            addView(tv);
        }
    }

    /**
     * Same rebuild as setData.
     */
    public void setSearchTag(List<String> list) {
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TextView tv = createTag(list.get(i), i);
            addView(tv);
        }
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
    }

    public FlowLayout(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    // 供标签的点击监听回调
    public static void dispatchClick(FlowLayout layout, int index, View view) {
        layout.notifyClick(index, view);
    }

    /**
     * Places the children line by line as measured in onMeasure.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // left starts again at the padding for each line, and top moves down by each line's
        // tallest child, so shorter children sit at the top of their line.
        int top = getPaddingTop();
        for (int i = 0; i < lineViews.size(); i++) {
            int left = getPaddingLeft();
            for (View child : lineViews.get(i)) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cl = left + lp.leftMargin;
                int ct = top + lp.topMargin;
                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            top += lineHeights.get(i);
        }
    }

    /**
     * Fills each line up to the available width and starts a new line for the next child that
     * does not fit; with maxLine above 0, children past that many lines are left out.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width gives no limit, so every child ends up on one line.
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        lineViews.clear();
        lineHeights.clear();
        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        int lineHeight = 0;
        int maxWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // widthUsed is passed as 0, so a child is measured against the full width and is not
            // shrunk to fit what already sits on its line.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The !line.isEmpty() test puts a child wider than available on a line of its own
            // instead of leaving an empty line before it. Example: with available 300 and tags
            // 120, 120 and 100 wide including margins, the first two make 240, and 240 + 100 >
            // 300, so the third starts line two.
            if (!line.isEmpty() && lineWidth + cw > available) {
                lineViews.add(line);
                lineHeights.add(lineHeight);
                maxWidth = Math.max(maxWidth, lineWidth);
                line = new ArrayList<>();
                lineWidth = 0;
                lineHeight = 0;
            }
            line.add(child);
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        if (!line.isEmpty()) {
            lineViews.add(line);
            lineHeights.add(lineHeight);
            maxWidth = Math.max(maxWidth, lineWidth);
        }
        if (maxLine > 0) {
            while (lineViews.size() > maxLine) {
                // Children of dropped lines get a zero-size layout, so none keeps an earlier
                // position on screen; onLayout will not place them.
                for (View hidden : lineViews.remove(lineViews.size() - 1)) {
                    hidden.layout(0, 0, 0, 0);
                }
                lineHeights.remove(lineHeights.size() - 1);
            }
        }
        // Height is the padding plus the heights of the lines that are kept.
        int height = getPaddingTop() + getPaddingBottom();
        for (int h : lineHeights) {
            height += h;
        }
        // EXACTLY takes the given width; AT_MOST and UNSPECIFIED use the widest line plus padding,
        // while the height goes through resolveSize.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : maxWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    /**
     * MarginLayoutParams are used throughout, because measure and layout cast every child's params
     * to that type.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // A false result makes addView convert the params through generateLayoutParams(p).
        return p instanceof MarginLayoutParams;
    }

    /**
     * One tag: the layout set through setLayoutId, or a plain text view, showing text; a tap
     * reports position to the click listener.
     */
    public TextView createTag(String text, int position) {
        // Inflated with this as parent but not attached, so the params come from this class; the
        // cast fails if the layout root is not a TextView.
        TextView tv = layoutId != 0 ? (TextView) inflater.inflate(layoutId, this, false) : new TextView(getContext());
        tv.setText(text);
        // The lambda captures position, so each tag reports the list index it was built with.
        tv.setOnClickListener(v -> dispatchClick(this, position, v));
        return tv;
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
    }

    public void setMaxLine(int var) {
        this.maxLine = var;
        // requestLayout makes the new limit apply at the next measure pass.
        requestLayout();
    }

    public void setAdapter(BaseAdapter var) {
        this.adapter = var;
        showAdapterRows(var);
    }

    /**
     * Rebuilds the tags from the adapter's rows; a null adapter leaves no tags.
     */
    private void showAdapterRows(BaseAdapter var) {
        removeAllViews();
        if (var == null) {
            return;
        }
        for (int i = 0; i < var.getCount(); i++) {
            // getView gets no convertView, so the adapter makes a new view for every row.
            addView(var.getView(i, null, this));
        }
    }

    public void setClickListener(OnIndexChangeListener listener) {
        this.clickListener = listener;
    }

    @SensorsDataInstrumented
    private void notifyClick(int index, View v) {
        // A listener must be set before any tag built by createTag is tapped, since it is called
        // without a check.
        clickListener.onIndexChanged(index);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Rebuilds the tags after the adapter's rows changed.
     */
    public void refresh() {
        // Uses the adapter kept by setAdapter; before that it is null, so the tags are only
        // cleared.
        showAdapterRows(adapter);
    }

    public void setLayoutId(int layoutId) {
        // Applies only to tags built after this call.
        this.layoutId = layoutId;
    }
}
