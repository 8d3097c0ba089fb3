// Stand-in for FlycoTabLayout CommonTabLayout: a row of text/icon tabs with message badges that reports selection.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tab.OnTabSelectListener;
import tab.TabEntity;

public class CommonTabLayout extends FrameLayout {

    private final LinearLayout tabsContainer;
    private final List<TabEntity> tabEntities = new ArrayList<>();
    private final List<TextView> titles = new ArrayList<>();
    private final List<TextView> badges = new ArrayList<>();
    private int currentTab;
    private boolean tabSpaceEqual = true;
    private OnTabSelectListener listener;
    private int textSelectColor = Color.parseColor("#333333");
    private int textUnselectColor = Color.parseColor("#999999");
    private final View indicator;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attribute set only reaches FrameLayout: this stub fixes the indicator colour and height,
     * the text size and the tab colours, unlike FlycoTabLayout's CommonTabLayout, which reads its
     * tl_ XML attributes for these.
     */
    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new View(context);
        indicator.setBackgroundColor(Color.parseColor("#16C9C5"));
        addView(indicator, new LayoutParams(0, dp(2), Gravity.BOTTOM));
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setTabData(ArrayList<? extends TabEntity> tabEntitys) {
        if (tabEntitys == null || tabEntitys.isEmpty()) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        tabEntities.clear();
        tabEntities.addAll(tabEntitys);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        titles.clear();
        badges.clear();
        for (int i = 0; i < tabEntities.size(); i++) {
            final int position = i;
            TabEntity entity = tabEntities.get(i);
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setText(entity.getTabTitle());
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int icon = entity.getTabUnselectedIcon();
            if (icon != 0) title.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            TextView badge = new TextView(getContext());
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setGravity(Gravity.CENTER);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#FF4444"));
            bg.setCornerRadius(dp(8));
            badge.setBackground(bg);
            badge.setMinWidth(dp(16));
            badge.setMinHeight(dp(16));
            badge.setVisibility(GONE);
            tab.addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            tab.setOnClickListener(v -> {
                if (currentTab != position) {
                    setCurrentTab(position);
                    if (listener != null) listener.onTabSelect(position);
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            });
            tabsContainer.addView(tab);
            styleTab(tab);
            titles.add(title);
            badges.add(badge);
        }
        updateTabSelection(currentTab);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < titles.size(); i++) {
            boolean selected = i == position;
            TextView title = titles.get(i);
            title.setTextColor(selected ? textSelectColor : textUnselectColor);
            title.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            TabEntity entity = tabEntities.get(i);
            int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            if (icon != 0) title.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (currentTab < tabsContainer.getChildCount()) {
            View tab = tabsContainer.getChildAt(currentTab);
            int h = indicator.getMeasuredHeight();
            indicator.layout(tab.getLeft(), bottom - top - h, tab.getRight(), bottom - top);
        }
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabSelection(currentTab);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabEntities.size();
    }

    public TextView getTitleView(int tab) {
        return titles.get(tab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Restyles the tabs in place (their views, and a tap on them, stay). */
    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        this.tabSpaceEqual = tabSpaceEqual;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) styleTab(tabsContainer.getChildAt(i));
    }

    private void styleTab(View tab) {
        tab.setLayoutParams(tabSpaceEqual
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        int padding = tabSpaceEqual ? 0 : dp(10);
        tab.setPadding(padding, 0, padding, 0);
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        updateTabSelection(currentTab);
    }

    public void setTextUnselectColor(int color) {
        textUnselectColor = color;
        updateTabSelection(currentTab);
    }

    /** Shows a red badge with num on the tab; num <= 0 shows a plain dot. */
    public void showMsg(int position, int num) {
        if (position >= badges.size()) return;
        TextView badge = badges.get(position);
        badge.setText(num <= 0 ? "" : num > 99 ? "99+" : String.valueOf(num));
        if (num <= 0) {
            badge.setMinWidth(dp(8));
            badge.setMinHeight(dp(8));
        }
        badge.setVisibility(VISIBLE);
    }

    public void showDot(int position) {
        showMsg(position, 0);
    }

    public void hideMsg(int position) {
        if (position >= badges.size()) return;
        badges.get(position).setVisibility(GONE);
    }

    /** Moves the badge right of the tab's centre by leftPadding dp and up by bottomPadding dp. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        if (position >= badges.size()) return;
        TextView badge = badges.get(position);
        badge.setTranslationX(dp(leftPadding) + dp(12));
        badge.setTranslationY(-dp(bottomPadding));
    }

    public TextView getMsgView(int position) {
        return badges.get(position);
    }
}
