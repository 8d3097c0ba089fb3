/*
 * Lays out rows of cells from an ItemViewProvider as a vertical stack. setAdapter queues the view
 * itself through post, so run builds the rows on the UI thread after the current message has been
 * handled. run clears the old children and adds one horizontal row per adapter.getCount() entry,
 * each with a 10dp bottom margin. Each row holds getViewType(position) square cells that share the
 * content width.
 */
package com.jalbevia.trip.checkinonline.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.util.LogUtils2;

import app.recycler2.ItemViewProvider;

import touch.DensityUtil;

public class CheckInOnlineView<T> extends LinearLayout implements Runnable{

    private ItemViewProvider<T> adapter;

    public CheckInOnlineView(Context context) {
        super(context);
        initView();
    }

    public CheckInOnlineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CheckInOnlineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void initView() {
        setOrientation(VERTICAL);
    }

    public void setAdapter(ItemViewProvider<T> adapter1){
        adapter = adapter1;
        scheduleRun();
    }

    private void scheduleRun(){
        // run reads getWidth(), which stays 0 until the view has been laid out, so building
        // straight away could size every cell at 0 px.
        post(this);
    }

    private View createRow(int position){
        LinearLayout rowContainer = new LinearLayout(getContext());
        rowContainer.setOrientation(HORIZONTAL);
        // Square cells that split the available width evenly
        int rowCount = adapter.getViewType(position);
        // Padding is taken off before the split, and integer division drops the remainder: a
        // content width of 301 px with 3 cells gives three 100 px squares.
        int itemRealWidth= (getWidth()-getPaddingLeft()-getPaddingRight())/rowCount;
        for (int j = 0; j < adapter.getViewType(position); j++){
            View view = adapter.createView(getContext(), position, j);
            rowContainer.addView(view, new LayoutParams(itemRealWidth,itemRealWidth));
        }
        return rowContainer;
    }

    @Override
    public void run() {
        // With no adapter the current rows stay as they are and only an error is logged.
        if (adapter == null){
            LogUtils2.logLongError("CheckInOnlineView", "adapter is null");
            return;
        }
        // Clearing first means each run replaces the rows, so calling setAdapter again does not
        // append a second copy.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++){
            View child = createRow(i);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.bottomMargin= DensityUtil.dp2px(10f);

            addView(child, lp);
        }
    }
}
