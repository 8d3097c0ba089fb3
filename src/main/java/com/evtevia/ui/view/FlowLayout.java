/*
 * Lays children out in wrapping rows using each child's margins, horizontalSpace between items and
 * verticalSpace between rows. For maxLine 0 or more it keeps at most maxLine rows. Children come
 * from addView, from a BaseAdapter through setAdapter and refresh, or from setTagList, which
 * builds an HTML-parsed TextView for each string. onMeasure and onLayout each walk the children
 * with the same wrapping rule, and onLayout keeps the rows it finds in rows and rowHeights only
 * for its own placement pass.
 */
package com.evtevia.ui.view;

import app.ui.listener.OnIndexChangeListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局
 */
public class FlowLayout extends ViewGroup {

    private int horizontalSpace;
    private int verticalSpace;
    /**
     * Read by createTagView when a tag is built; setting it later does not reach tags that already
     * exist.
     */
    private OnIndexChangeListener mClickListener;
    /**
     * Any negative value means no row limit, since lineCount is at least 1 whenever children exist
     * and so never equals maxLine + 1.
     */
    private int maxLine=-1;
    private int lineCount;
    /**
     * Kept by setAdapter so refresh can rebuild the children; a null adapter is never stored, and
     * refresh does nothing until one is.
     */
    private BaseAdapter adapter;
    private final List<List<View>> rows = new ArrayList<>();
    private final List<Integer> rowHeights = new ArrayList<>();

    public FlowLayout(Context context) {
        this(context, null);

    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * 读取配置
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        // The defaults apply when attrs leaves an attribute out: no row limit and zero spacing.
        maxLine = ta.getInt(R.styleable.FlowLayout_max_line, -1);
        horizontalSpace = ta.getDimensionPixelSize(R.styleable.FlowLayout_horizontal_space, 0);
        verticalSpace = ta.getDimensionPixelSize(R.styleable.FlowLayout_vertical_space, 0);
        ta.recycle();

    }

    /**
     * 向流式布局中填充数据
     */
    private void fillFromAdapter(final BaseAdapter adapter) {
        if (adapter == null) {
            return;
        }
        // Children are cleared before the count is read, so an empty adapter leaves the layout
        // empty.
        removeAllViews();
        final int count = adapter.getCount();
        if (count == 0) {
            return;
        }

        for (int i = 0; i < count; i++) {
            // No convertView is passed, so the adapter gets no old view to reuse and each refresh
            // adds views from getView.
            View v = adapter.getView(i, null, this);
            addView(v);
        }
    }

    private void setView(final BaseAdapter adapter) {

        removeAllViews();
        final int count = adapter.getCount();
        if (count == 0) {
            return;
        }

        for (int i = 0; i < count; i++) {
            View v = adapter.getView(i, null, this);
            addView(v);
        }
    }

    public TextView createTagView(String text, final int position) {
        TextView textView = new TextView(getContext());
        // The string is parsed as HTML, so markup in a tag is rendered rather than shown
        // literally.
        textView.setText(Html.fromHtml(text));
        if (mClickListener != null) {
            textView.setOnClickListener(v -> onTagClick(position, v));
        }
        return textView;
    }
    @SensorsDataInstrumented
    private void onTagClick(int index, View v) {
        // Reports the tag's position in the setTagList list, then records the click with the
        // analytics helper.
        mClickListener.onIndexChanged(index);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void refresh() {
        fillFromAdapter(adapter);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        rows.clear();
        rowHeights.clear();

        int width = getWidth();

        int lineHeight = 0;
        int lineWidth = 0;
        List<View> lineViews = new ArrayList<>();

        int cCount = getChildCount();
        if (cCount > 0) {
            lineCount = 1;
        }
        // Stops once a wrap opens row maxLine + 1; for example, maxLine 2 ends the walk when a
        // third row begins. The child that opened that row was added to lineViews, but the row is
        // not stored, so it and all later children get no bounds in this pass.
        for (int i = 0; i < cCount && lineCount != maxLine + 1; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int cWidth = child.getMeasuredWidth();
            int cHeight = child.getMeasuredHeight();

            // Wrapping counts margins and horizontalSpace after each child, as onMeasure does.
            if (cWidth + lineWidth + lp.leftMargin + lp.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                lineCount++;
                // 记录当前行的高度
                rowHeights.add(lineHeight);

                rows.add(lineViews);

                lineWidth = 0;
                // The new row's height starts from the wrapping child, including its vertical
                // margins.
                lineHeight = lp.topMargin + cHeight + lp.bottomMargin;

                lineViews = new ArrayList<>();
            }
            lineWidth = lineWidth + cWidth + lp.leftMargin + lp.rightMargin + horizontalSpace;
            lineHeight = Math.max(lineHeight, cHeight + lp.topMargin + lp.bottomMargin);

            lineViews.add(child);
        }

        // Stores the open row unless the walk ended by reaching the limit; a single row is always
        // stored.
        if (lineCount == 1 || maxLine + 1 != lineCount) {
            rowHeights.add(lineHeight);
            rows.add(lineViews);
        }

        int left2 = getPaddingLeft();
        int top2 = getPaddingTop();
        int lineNum = rows.size();
        for (int i = 0; i < lineNum; i++) {
            lineViews = rows.get(i);
            lineHeight = rowHeights.get(i);

            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);

                // Gone children are skipped without advancing left2.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }

                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

                // 三目运算表达式
                int lc = left2 + lp.leftMargin + (j == 0 ? 0 : horizontalSpace);
                int tc = top2 + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);

                left2 += child.getMeasuredWidth() + lp.leftMargin
                        + lp.rightMargin;
            }
            left2 = getPaddingLeft();

            // Row height here includes the tallest child's vertical margins, as in onMeasure.
            top2 += lineHeight + verticalSpace;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthResult = 0;
        int heightResult = 0;

        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);// 父布局中设置的宽
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);// 父布局中设置的模式
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);// 父布局中设置的高
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);// 父布局中设置的模式

        int lineWidth = 0;
        int lineHeight = 0;

        int cCount = getChildCount();

        if (cCount > 0) {
            lineCount = 1;
        }
        for (int i = 0; i < cCount && lineCount != maxLine + 1; i++) {
            View child = getChildAt(i);
            // 对子View进行测量，并计算出lineWidth和lineHeight
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            // Margins are folded into the child's size, so both the wrap test and the row height
            // include them.
            int cWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int cHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            if (lineWidth + cWidth > widthSpecSize - getPaddingLeft() - getPaddingRight()) {
                lineCount++;
                // The row being closed sets the width if it is the widest so far; its width
                // includes the horizontalSpace after its last child.
                widthResult = Math.max(widthResult, lineWidth);
                // 换行，累加行高
                heightResult = heightResult + lineHeight + verticalSpace;

                // The wrapping child opens the new row with its width plus the space that follows
                // it.
                lineWidth = cWidth + horizontalSpace;
                lineHeight = cHeight;

            } else {
                lineWidth = lineWidth + cWidth + horizontalSpace;
                // 取最大高度
                lineHeight = Math.max(lineHeight, cHeight);
            }

            if (i == cCount - 1) {
                int count = lineCount;
                // The final row is counted unless lineCount is above 1 and equals
                // maxLine + 1.
                if(count == 1 || count != maxLine + 1){
                    widthResult = Math.max(lineWidth, widthResult);
                    heightResult = heightResult + lineHeight;
                }

            }
        }

        // 根据设置的方式确定宽高
        widthResult = widthSpecMode == MeasureSpec.EXACTLY ? widthSpecSize
                : widthResult + getPaddingLeft() + getPaddingRight();
        // An EXACTLY spec keeps the parent's size; otherwise the row width or the summed row
        // heights, plus padding, are used.
        heightResult = heightSpecMode == MeasureSpec.EXACTLY ? heightSpecSize
                : heightResult + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(widthResult, heightResult);
    }


    @Override
    public void removeAllViews() {
        super.removeAllViews();
        // With no children the walks never set lineCount, so this reset stops an old count from
        // deciding whether an empty row is stored.
        lineCount = 0;
    }

    public void setHorizontalSpace(int horizontalSpace) {
        // The spacing and maxLine setters do not request a new layout; they take effect at the
        // next measure and layout.
        this.horizontalSpace = horizontalSpace;
    }

    public void setVerticalSpace(int verticalSpace) {
        this.verticalSpace = verticalSpace;
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    public void setAdapter(BaseAdapter adapter) {
        if (adapter == null) {
            return;
        }
        this.adapter = adapter;
        fillFromAdapter(adapter);
    }

    public void setTagList(List<String> tagStrList) {
        // Replaces all children, including adapter views, with one tag per string in list order; a
        // null list throws at size().
        removeAllViews();
        for (int i = 0; i < tagStrList.size(); i++) {
            final TextView tagItem = createTagView(tagStrList.get(i), i);
            this.addView(tagItem);
        }
    }

    public void setClickListener(OnIndexChangeListener clickListener) {
        this.mClickListener = clickListener;
    }
}
