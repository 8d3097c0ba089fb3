package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The main screen's tab bar: a row of {@link BottomBarTab}s of equal width. Tapping a tab selects
 * it and tells the listener which tab was left; tapping the selected tab again reports a
 * reselection.
 */
public class BottomBar extends LinearLayout {

    /** Told about tab changes. */
    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    /** Holds the tabs; clearing it removes every tab. */
    public final LinearLayout container;
    private OnTabSelectedListener listener;
    private int currentPosition;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        container = new LinearLayout(context);
        container.setOrientation(HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public BottomBar addTab(BottomBarTab tab) {
        final int position = container.getChildCount();
        tab.setOnClickListener(v -> select(position));
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        container.addView(tab, params);
        tab.setTabPosition(position);
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public View getTab(int position) {
        return position >= 0 && position < container.getChildCount() ? container.getChildAt(position) : null;
    }

    public View getCurrentView() {
        return getTab(currentPosition);
    }

    /** Selects the tab at the position as if it had been tapped. */
    public void setCurrentPosition(int position) {
        select(position);
    }

    private void select(int position) {
        View tab = getTab(position);
        if (tab == null) return;
        if (position == currentPosition) {
            tab.setSelected(true);
            if (listener != null) listener.onTabReselected(position);
            return;
        }
        int previous = currentPosition;
        View previousTab = getTab(previous);
        if (previousTab != null) previousTab.setSelected(false);
        tab.setSelected(true);
        currentPosition = position;
        if (listener != null) {
            listener.onTabSelected(position, previous);
            listener.onTabUnselected(previous);
        }
    }
}
