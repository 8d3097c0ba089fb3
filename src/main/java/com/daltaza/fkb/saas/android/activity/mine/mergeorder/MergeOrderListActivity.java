/*
 * Shows two order lists under a two-tab bar and swaps them in one container by adding, showing and
 * hiding fragments. initView builds the two fragments in tab order, so a tab's position is also
 * its index in the fragment list. onTabSelected restyles the tab, records selectedIndex, switches
 * the fragment and sets the search icon, while onTabUnselected restores the plain style. The
 * search icon sends the current fragment's "status" argument and selectedIndex to the search
 * screen. The second list reports filter changes through onSearchVisibilityChanged, which shows or
 * hides the same icon.
 */
package com.daltaza.fkb.saas.android.activity.mine.mergeorder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.Tab;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.view.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

import app.config.TravelType;

import navigation.ActivityJump;

import common.ActivityInjector;

import app.user.UserManager;
import app.user.QuickEntryManager;
import ui.fragment.BaseFragment;
import app.order.list.OrderListFragment;
import order.MergeOrderListFragment;
import toast.ToastUtils2;

/**
 * Desc : 合并订单列表
 */
public class MergeOrderListActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, MergeOrderConstants.SearchVisibilityListener {

    /**
     * Index i holds the fragment for tab i, and onTabSelected looks fragments up by tab position,
     * so this order must match the order of the addTab calls.
     */
    private List<BaseFragment> fragments = new ArrayList<>();    //fragment集合
    /**
     * Null until the first tab selection; onSearchClick reads its arguments without a null check,
     * so it depends on initView having selected a tab.
     */
    private BaseFragment currentFragment;                        //当前选中的fragment
    private ImageView rightBarSearchIcon;
    /**
     * Position of the last selected tab, passed to the search screen as its second argument.
     */
    private int selectedIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_merge_order_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Fragments restored into the container are dropped; the tabs' fragments are built fresh.
        if (savedInstanceState != null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction restored = manager.beginTransaction();
            // Only fragments in flContent are removed, so the newly built instances do not stack
            // on top of the restored ones.
            for (Fragment f : manager.getFragments()) {
                if (f.getId() == R.id.flContent) restored.remove(f);
            }
            restored.commit();
        }
        rightBarSearchIcon = findViewById(R.id.right_bar_search);
        rightBarSearchIcon.setVisibility(View.VISIBLE);
        rightBarSearchIcon.setOnClickListener(this::onSearchClick);
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        final UserManager userManager = UserManager.getInstance(this);
        MergeOrderListFragment travelOrderFragment = new MergeOrderListFragment();;
        OrderListFragment applyOrderFragment = new OrderListFragment();
        // Registers this activity so the second list can show or hide the search icon through
        // onSearchVisibilityChanged.
        applyOrderFragment.setListener(this);
        fragments.add(travelOrderFragment);
        fragments.add(applyOrderFragment);

        MyTabLayout myTabLayout = findViewById(R.id.apply_tab_layout);
        // Repeats the two checks made at the end of initView: while either still blocks, it only
        // shows a toast; once both pass, it selects the first tab.
        myTabLayout.setOnInterceptTouchListener(() -> {
            if ("E".equals(userManager.getLoanUserStatus2())) {
                ToastUtils2.show("您的借调关系已结束，无法进行差旅订单相关操作");
            } else if (!new QuickEntryManager(MergeOrderListActivity.this, true).hasVisibleItem()) {
                //无预订权限
                ToastUtils2.show("公司尚未开通预订业务，请联系公司管理员");
            } else {
                myTabLayout.getTabAt(0).select();
            }
        });
        myTabLayout.setTabMode(MyTabLayout.MODE_SCROLLABLE);
        myTabLayout.setSelectedTabIndicator(R.drawable.tap_indicator);
        myTabLayout.addOnTabSelectedListener(this);
        // The "functionFront" extra defaults to 0, and only 0 gives the first tab the bold
        // selected style when it is created; the second tab always starts plain.
        int isPublic = getIntent().getIntExtra("functionFront", 0);
        addTab(myTabLayout, "因公订单", isPublic == 0);
        addTab(myTabLayout, "因私订单", false);

        // A "E" loan status or no visible quick-entry item turns interception on and selects the
        // second tab; otherwise the first tab is selected.
        if ("E".equals(userManager.getLoanUserStatus2())) {
            myTabLayout.setOnIntercepted(true);
            myTabLayout.getTabAt(1).select();
        } else if (!new QuickEntryManager(MergeOrderListActivity.this, true).hasVisibleItem()) {
            myTabLayout.setOnIntercepted(true);
            myTabLayout.getTabAt(1).select();
        } else {
            myTabLayout.getTabAt(0).select();
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * tablayout添加tab
     */
    public Tab addTab(TabLayout tabLayout, String title, Boolean isSelected) {
        // The tab layout must contain title_tv, because updateTabStyle writes the title and style
        // into that view.
        Tab tabAt = tabLayout.newTab().setCustomView(R.layout.layout_tab_item);
        updateTabStyle(tabAt, title, isSelected);
        tabLayout.addTab(tabAt);
        return tabAt;
    }

    /**
     * tab选中状态更改时的字体样式
     */
    private void updateTabStyle(Tab tab, String title, Boolean isSelected) {
        View customView = tab.getCustomView();
        // Tabs without a custom view get neither text nor style.
        if (customView != null) {
            // The text is also stored on the tab itself because the selection callbacks read it
            // back with getText() to restyle the tab.
            tab.setText(title);
            TextView textView = customView.findViewById(R.id.title_tv);
            textView.setText(title);
            // Selected tabs are bold, dark grey and size 18; unselected tabs are normal weight,
            // lighter grey and size 14.
            textView.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
            textView.setTextColor(Color.parseColor(isSelected ? "#313333" : "#636666"));
            textView.setTextSize(isSelected ? 18 : 14);
        }
    }

    /**
     * tab选中监听
     */
    @Override
    @SensorsDataInstrumented
    public void onTabSelected(Tab tab) {
        updateTabStyle(tab, tab.getText().toString(), true);
        selectedIndex = tab.getPosition();
        // The tab position indexes the fragment list directly, so a tab with no matching fragment
        // would throw IndexOutOfBoundsException.
        BaseFragment targetFragment = fragments.get(selectedIndex);
        switchFragment(targetFragment);
        updateSearchVisibility(targetFragment);
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override
    public void onTabUnselected(Tab tab) {
        updateTabStyle(tab, tab.getText().toString(), false);
    }

    @Override
    public void onTabReselected(Tab tab) {

    }

    @Override
    protected void initWindow() {
        ActivityInjector.inject(this);
    }

    /**
     * 切换fragment
     */
    private void switchFragment(BaseFragment targetFragment) {
        // Does nothing when the target is null, already visible or already current, so reselecting
        // a shown tab neither reloads nor recommits.
        if (targetFragment != null && !targetFragment.isVisible() && currentFragment != targetFragment) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Each step below commits its own transaction: add or show the target first, then hide
            // the previous fragment.
            if (!targetFragment.isAdded()) {//有的Fragment可能刚开始已经add，就不用再add
                //如果没有添加targetFragment，则进行添加，并且隐藏当前fragment
                transaction.add(R.id.flContent, targetFragment).commit();
            } else {
                if (targetFragment.isHidden()) {//如果已经添加，则判断是否是隐藏的，隐藏的话就显示
                    fragmentManager.beginTransaction().show(targetFragment).commit();
                }
            }
            if (currentFragment != null) {
                fragmentManager.beginTransaction().hide(currentFragment).commit();
            }
            currentFragment = targetFragment;
            // refresh runs on every real switch, so going back to a tab reloads its list.
            targetFragment.refresh();
        }
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSearchClick(View v) {
        TravelType type = null;
        // The "status" argument must hold a TravelType; without arguments the type passed on stays
        // null.
        Bundle arguments = currentFragment.getArguments();
        if (arguments != null) {
            type = (TravelType) arguments.getSerializable("status");
        }
        // Example: a status with code 1 while MergeOrderConstants.mergeMode is 1 opens the search
        // as TRAIN_WAITING; any other case passes the status unchanged, null included.
        if (type != null
                && 1 == type.getCode()
                && MergeOrderConstants.mergeMode == 1) {
            ActivityJump.openOrderSearch(this, TravelType.TRAIN_WAITING, selectedIndex);
        } else {
            ActivityJump.openOrderSearch(this, type, selectedIndex);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onSearchVisibilityChanged(boolean visible) {
        applySearchVisibility(visible);
    }

    private void updateSearchVisibility(BaseFragment fragment) {
        // Only OrderListFragment has a filter flag; any other fragment always shows the icon.
        if (fragment instanceof OrderListFragment) {
            boolean visible = ((OrderListFragment) fragment).getFilterEnabled();
            applySearchVisibility(visible);
        } else {
            rightBarSearchIcon.setVisibility(View.VISIBLE);
        }
    }

    private void applySearchVisibility(boolean visible) {
        if (visible) {
            rightBarSearchIcon.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden icon frees its space in the bar.
            rightBarSearchIcon.setVisibility(View.GONE);
        }
    }
}
