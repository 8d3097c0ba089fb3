/*
 * Arranges its children in left-to-right rows, starting a new row whenever the next child plus its
 * horizontal margins would pass the width inside the padding, and can stop after maxLine rows.
 * Children come either from a BaseAdapter through setAdapter and refresh, or from strings through
 * setData and setSearchTag, which inflate layoutId for each item. onMeasure measures the children
 * and sums the row heights. onLayout repeats the same row breaking, fills lines and lineHeights,
 * then places each child. Both passes write lineCount, which drives the maxLine cut-off. Call
 * setLayoutId and setClickListener before setData, since createItemView reads both when each item
 * is built.
 */
package com.evtevia.tmc.hotel.view;

import app.ui.listener.OnIndexChangeListener;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class PrivateFlowDeletLayout extends ViewGroup {

    private final LayoutInflater inflater;
    private int layoutId = 0;
    private OnIndexChangeListener clickListener;
    private int lineCount;
    /**
     * -1 means no limit: maxLine + 1 is then 0, which lineCount never equals once a child exists.
     */
    private int maxLine = -1;


    BaseAdapter adapter = null;

    public PrivateFlowDeletLayout(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    public PrivateFlowDeletLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
    }

    public PrivateFlowDeletLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
    }

    /**
     * A null adapter leaves the current children in place. Each getView call gets a null
     * convertView, so every fill builds new views. refresh repeats this with the stored adapter.
     */
    private void fillFromAdapter(BaseAdapter adapter) {
        if (null != adapter) {
            removeAllViews();
            int count = adapter.getCount();
            if (count == 0) {
                return;
            }
            for (int i = 0; i < count; i++) {
                addView(adapter.getView(i, null, this));
            }
        }
    }

    public TextView createItemView(String item, int index) {
        // The inflated layout root must be a TextView or the cast throws. Inflating with this as
        // parent makes LayoutInflater use generateLayoutParams, so the item gets the
        // MarginLayoutParams that the measure and layout passes cast to.
        TextView textView = (TextView) inflater.inflate(layoutId, this, false);
        textView.setText(Html.fromHtml(item));
        if (clickListener != null) {
            // The listener is attached only if one is set now, so items built before
            // setClickListener get no click handler. The captured index is the item's position in
            // the string list.
            textView.setOnClickListener(v -> onChildClick(index, v));
        }
        return textView;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int measuredWidth;
        int measuredHeight;
        // Rows are rebuilt from scratch on each layout pass.
        lines.clear();
        lineHeights.clear();
        int width = getWidth();
        int lineWidth = 0;
        int lineHeight = 0;
        List<View> linViews = new ArrayList<View>();
        int cCount = getChildCount();
        if(cCount>0){
            lineCount = 1;
        }
        // 遍历所有childView根据其宽和高，
        for (int i = 0; i < cCount; i++) {
            // With maxLine 2, a child that opens row 3 raises lineCount to 3. The next iteration
            // stops here, so that child and all after it are not placed.
            if(maxLine+1==lineCount){
                break;
            }
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child
                    .getLayoutParams();
            measuredWidth = child.getMeasuredWidth();
            measuredHeight = child.getMeasuredHeight();
            // 如果已经需要换行
            if (lineWidth + measuredWidth + lp.leftMargin + lp.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                // Example: with 300 px inside the padding and three 120 px children without
                // margins, the widths run 120, then 240, then 360, which exceeds 300, so the third
                // child opens row 2.
                lineCount++;
                // 记录LineHeight
                lineHeights.add(lineHeight);
                // 记录当前行的Views
                lines.add(linViews);

                // 重置行的宽和高
                lineWidth = 0;
                lineHeight = measuredHeight + lp.topMargin + lp.bottomMargin;
                // 重置View的集合
                linViews = new ArrayList<View>();
            }
            lineWidth += measuredWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, measuredHeight + lp.topMargin + lp.bottomMargin);
            linViews.add(child);
        }
        // The open row is kept unless it is the row beyond maxLine. With maxLine 0 the loop stops
        // before any child, and this adds an empty row, so nothing is placed.
        if (lineCount == 1 || maxLine + 1 != lineCount) {
            lineHeights.add(lineHeight);
            // 记录当前行的Views
            lines.add(linViews);
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineNum = lines.size();
        for (int i = 0; i < lineNum; i++) {
            // 当前行的所有的View
            linViews = lines.get(i);
            lineHeight = lineHeights.get(i);
            // 遍历当前行所有的View
            for (int j = 0; j < linViews.size(); j++) {
                View child = linViews.get(j);
                // GONE children still took part in row breaking above, using their measured width,
                // but are not positioned.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child
                        .getLayoutParams();
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            left = getPaddingLeft();
            // Each row advances by its tallest child, vertical margins included.
            top += lineHeight;
        }
    }

    /**
     * 存储所有的View，按行记录
     */
    private List<List<View>> lines = new ArrayList<List<View>>();
    /**
     * 记录每一行的最大高度
     */
    private List<Integer> lineHeights = new ArrayList<Integer>();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        // wrap_content
        int width = 0;
        int height = 0;

        int lineWidth = 0;
        int lineHeight = 0;

        int cCount = getChildCount();

        // lineCount restarts at 1 on each pass. removeAllViews sets it to 0, so an empty layout
        // reports no rows.
        if(cCount>0){
            lineCount = 1;
        }
        for (int i = 0; i < cCount; i++) {
            if(maxLine+1==lineCount){
                break;
            }
            View child = getChildAt(i);
            // 测量每一个child的宽和高
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // 得到child的lp
            MarginLayoutParams lp = (MarginLayoutParams) child
                    .getLayoutParams();
            // 当前子空间实际占据的宽度
            int childWidth = child.getMeasuredWidth() + lp.leftMargin
                    + lp.rightMargin;
            // 当前子空间实际占据的高度
            int childHeight = child.getMeasuredHeight() + lp.topMargin
                    + lp.bottomMargin;
            /**
             * 如果加入当前child，则超出最大宽度，则的到目前最大宽度给width，类加height
             * 然后开启新行
             */
            if (lineWidth + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                // Closing a row adds its height here. The last row's height is added only when the
                // final child is reached.
                lineCount++;
                width = Math.max(width, lineWidth);
                // 重置lineWidth
                lineWidth = childWidth;
                // 记录行高
                height += lineHeight;
                lineHeight = childHeight;



            } else
                // 否则累加值lineWidth,lineHeight取最大高度
            {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // 如果是最后一个，则将当前记录的最大宽度和当前lineWidth做一次比较
            if (i == cCount - 1 ) {
                // The row that went past maxLine is left out, matching what onLayout drops. If the
                // loop broke early this never runs, and height holds only the completed rows.
                if(lineCount==1||maxLine+1!=lineCount) {
                    width = Math.max(lineWidth, width);
                    height += lineHeight;
                }
            }
        }
        // EXACTLY uses the parent's size. Otherwise the widest row and the summed row heights,
        // plus padding, are reported.
        setMeasuredDimension((modeWidth == MeasureSpec.EXACTLY) ? sizeWidth
                : width + getPaddingLeft() + getPaddingRight(),
                (modeHeight == MeasureSpec.EXACTLY) ? sizeHeight : height
                        + getPaddingTop() + getPaddingBottom());

    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        lineCount = 0;
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        fillFromAdapter(adapter);
    }

    /**
     * Replaces all children with one TextView per string. setSearchTag does the same.
     */
    public void setData(List<String> stringList) {
        removeAllViews();
        for (int i = 0; i < stringList.size(); i++) {
            addView(createItemView(stringList.get(i), i));
        }
    }

    public void setSearchTag(List<String> stringList) {
        removeAllViews();
        for (int i = 0; i < stringList.size(); i++) {
            addView(createItemView(stringList.get(i), i));
        }
    }

    @SensorsDataInstrumented
    private void onChildClick(int index, View view) {
        // Reports the item index first, then records the click for Sensors Data.
        clickListener.onIndexChanged(index);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    public void refresh() {
        fillFromAdapter(adapter);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    public void setClickListener(OnIndexChangeListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Applies from the next measure and layout pass. No new pass is requested here.
     */
    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }
}
