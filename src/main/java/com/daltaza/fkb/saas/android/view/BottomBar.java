package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The home screen's bottom tab bar. Tabs are the children of container, in order; a click on a
 * tab selects it and tells the listener which tab was selected and which one was left, or that the
 * current tab was clicked again.
 */
public class BottomBar extends LinearLayout {

    /**
     * Holds the tabs; clearing it removes every tab.
     */
    public final LinearLayout container;
    private OnTabSelectedListener listener;
    private int currentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        container = new LinearLayout(context);
        container.setOrientation(HORIZONTAL);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public BottomBar addTab(BottomBarTab tab) {
        final int position = container.getChildCount();
        tab.setTabPosition(position);
        tab.setSelected(position == currentPosition);
        tab.setOnClickListener(v -> onTabClick(position));
        container.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return this;
    }

    private void onTabClick(int position) {
        if (position == currentPosition) {
            if (listener != null) {
                listener.onTabReselected(position);
            }
            return;
        }
        int previous = currentPosition;
        currentPosition = position;
        View old = getTab(previous);
        if (old != null) {
            old.setSelected(false);
        }
        getTab(position).setSelected(true);
        if (listener != null) {
            listener.onTabSelected(position, previous);
            listener.onTabUnselected(previous);
        }
    }

    public View getTab(int index) {
        return container.getChildAt(index);
    }

    public View getCurrentView() {
        return getTab(currentPosition);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Selects the tab at position as a click on it would, once the bar is laid out.
     */
    public void setCurrentPosition(int position) {
        container.post(() -> {
            View tab = getTab(position);
            if (tab != null) {
                tab.performClick();
            }
        });
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
