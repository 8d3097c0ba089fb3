/*
 * Hosts the business document list as five tabs and five BusinessListFragment instances, built
 * with the numbers 1 to 5, and switches between them in one container. initView creates the tabs
 * and their title resources, and initData creates the fragments in the same order. onTabSelected
 * uses a tab's tag as the index into both fragments and titleResIds. Selecting a tab records that
 * index, switches the fragment and updates the tab texts. The search button passes the current
 * index on, and the floating menu opens the template screen. switchFragment tracks the displayed
 * fragment in currentFragment and calls refresh on each real switch.
 */
package com.daltaza.fkb.saas.android.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.fragment.BusinessListFragment;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.tabs.TabLayout;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import navigation.ActivityJump;
import app.common.TabUtils;

import app.dialog.ReflectionViewHelper;

import ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.util2.StatusBarHelper;

/**
 *   业务单据首页
 */
public class BusinessListActivity extends BaseActivity implements View.OnClickListener {

    private TabLayout tabLayout;
    /**
     * Position i must match the tab whose tag is i, so the order of adds in initData has to follow
     * the tab order in initView.
     */
    private final ArrayList<BaseFragment> fragments = new ArrayList<>();
    private BaseFragment currentFragment;
    /**
     * Mirrors the selected tab's tag, starts at 0 for the first tab, and is what the search button
     * passes to Navigator.openSearch.
     */
    private int currentTabIndex = 0;
    /**
     * Filled in initView in tab order and passed with the selected index to
     * TabUtils.updateTabTexts.
     */
    private final List<Integer> titleResIds = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_business_list;
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setup(this);
    }

    @Override
    public void initData() {
        fragments.add(BusinessListFragment.newInstance(1));
        fragments.add(BusinessListFragment.newInstance(2));
        fragments.add(BusinessListFragment.newInstance(3));
        fragments.add(BusinessListFragment.newInstance(4));
        fragments.add(BusinessListFragment.newInstance(5));
        // Shows the first fragment at startup, matching tab 0, the only tab added with true.
        switchFragment(fragments.get(0));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImageView image = findViewById(R.id.right_bar_image);
        image.setImageResource(R.drawable.private_hotel_icon_search_city_select);
        image.setVisibility(View.VISIBLE);
        image.setOnClickListener(this);

        TextView titleView = findViewById(R.id.title_bar);
        titleView.setText("业务单据");

        tabLayout = findViewById(R.id.apply_tab_layout);
        titleResIds.add(R.string.apply_all);
        titleResIds.add(R.string.apply_unSubmit);
        titleResIds.add(R.string.apply_status_applying);
        titleResIds.add(R.string.apply_audited);
        titleResIds.add(R.string.apply_reject);

        // The indices 0 to 4 given here line up with the order of the fragments list and
        // titleResIds.
        TabUtils.addTab(tabLayout, titleResIds.get(0), "BUSSIN_CODE_ALL_2_0", 0, true);
        TabUtils.addTab(tabLayout, titleResIds.get(1), "BUSSIN_CODE_UNSUBMIT_2_0", 1, false);
        TabUtils.addTab(tabLayout, titleResIds.get(2), "BUSSIN_CODE_AUDIT_2_0", 2, false);
        TabUtils.addTab(tabLayout, titleResIds.get(3), "BUSSIN_CODE_AUDITED_2_0", 3, false);
        TabUtils.addTab(tabLayout, titleResIds.get(4), "BUSSIN_CODE_REJECT_2_0", 4, false);
    }

    @Override
    public void initListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is cast straight to int, so a tab created without an Integer tag would
                // throw here.
                int index = (int) tab.getTag();
                currentTabIndex = index;
                switchFragment(fragments.get(index));
                TabUtils.updateTabTexts(tabLayout, titleResIds, index);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });

        findViewById(R.id.back).setOnClickListener(this);

        FloatingActionsMenu rightBottomAddFam = findViewById(R.id.right_bottom_add);
        ReflectionViewHelper.setOnAddButtonClickListener(rightBottomAddFam, this::onAddClick);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Back and search share this listener; the floating menu uses onAddClick instead.
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.right_bar_image) {
            ActivityJump.openBusinessSearchList(this, currentTabIndex);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onAddClick(View v) {
        Intent intent = new Intent(this, BusinessTemplateActivity.class);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void switchFragment(BaseFragment fragment) {
        // Returns early for a null, already visible or already current fragment, so choosing the
        // shown fragment again neither touches the container nor calls refresh.
        if (fragment == null || fragment.isVisible() || currentFragment == fragment) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Fragments added on an earlier switch take the isHidden branch; a first-time fragment
        // goes to the transaction together with bl_fragment_container_layout.
        if (fragment.isAdded()) {
            if (fragment.isHidden()) {
                fm.beginTransaction().show(fragment).commit();
            }
        } else {
            transaction.add(R.id.bl_fragment_container_layout, fragment).commit();
        }
        // The previously current fragment, if any, gets its own transaction; on the first call
        // currentFragment is null and this is skipped.
        if (currentFragment != null) {
            fm.beginTransaction().hide(currentFragment).commit();
        }
        currentFragment = fragment;
        // refresh runs on every switch that gets past the early return, including a return to a
        // fragment added earlier.
        currentFragment.refresh();
    }
}
