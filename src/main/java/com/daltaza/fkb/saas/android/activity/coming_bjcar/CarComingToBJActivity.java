/*
 * Shows one car order list screen with two tabs: one for pickup (接机/站) and one for drop-off
 * (送机/站). Each tab shows its own fragment in a single container. initView reads the order id and
 * adds tabs tagged 1 and 2. initData then builds both fragments with that id and shows the first
 * one directly. After that, tab selections map each tag to a fragment. initData depends on orderId
 * already having been read in initView; otherwise both fragments would be created with a null id.
 */
package com.daltaza.fkb.saas.android.activity.coming_bjcar;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.carorder.ComingCarFragment;
import app.booking.CarBookingFragment;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.google.android.material.tabs.TabLayout;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util2.StatusBarHelper;

import ui.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * 接机-接站
 */
public class CarComingToBJActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener {

    private TabLayout tabLayout;

    /**
     * The fragment now on screen. It is null until the first switch, and switchFragment hides it
     * when another fragment takes its place.
     */
    private BaseFragment currentFragment;
    /**
     * Index 0 holds the pickup fragment and index 1 the drop-off fragment, matching tab tags 1 and
     * 2 in onTabSelected.
     */
    private ArrayList<BaseFragment> fragments;

    private String orderId;

    /**
     * 切换fragment
     */
    private void switchFragment(BaseFragment fragment) {
        if (fragment == null) {
            return;
        }
        // Returning here for the current fragment matters. Without it, the steps below would show
        // this fragment and then hide it again as the "current" one, leaving the container blank.
        if (fragment.isVisible() || currentFragment == fragment) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (!fragment.isAdded()) { // 先判断是否被add过
            transaction.add(R.id.car_coming_to_capital_container, fragment).commit(); // add下一个到Activity中
        } else if (fragment.isHidden()) {
            fm.beginTransaction().show(fragment).commit();// 显示下一个
        }
        // On the first call from initData nothing is shown yet, so there is nothing to hide.
        if (currentFragment != null) {
            fm.beginTransaction().hide(currentFragment).commit();// 隐藏当前的fragment
        }
        currentFragment = fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_coming_tobj;
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setStatusBar(this);
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        fragments.add(ComingCarFragment.newInstance(orderId));
        fragments.add(CarBookingFragment.newInstance(orderId));
        // The first fragment is shown directly, not through a tab selection event.
        switchFragment(fragments.get(0));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_bar)).setText(R.string.label_coming_to_bj_car);
        tabLayout = (TabLayout) findViewById(R.id.apply_tab_layout);
        // The same id is passed unchanged to both fragments in initData.
        orderId = getIntent().getStringExtra("id");
        // The tags 1 and 2 are the values onTabSelected switches on. The first tab is added as
        // selected.
        tabLayout.addTab(tabLayout.newTab().setText("接机/站").setTag(1), true);
        tabLayout.addTab(tabLayout.newTab().setText("送机/站").setTag(2), false);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    @SensorsDataInstrumented
    public void onTabSelected(TabLayout.Tab tab) {
        Object tag = tab.getTag();
        // An untagged tab is only tracked; no fragment switch happens.
        if (tag == null) {
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            return;
        }
        // Tag 1 maps to index 0 and tag 2 to index 1. Any other integer matches no case and only
        // the tracking call runs.
        int status = (Integer) tag;
        switch (status) {
            case 1:
                switchFragment(fragments.get(0));
                break;
            case 2:
                switchFragment(fragments.get(1));
                break;
        }
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
