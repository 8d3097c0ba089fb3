/*
 * Shows reimbursement records in three tabs (uncommitted, under review, reviewed), each backed by
 * a ReimbursementListFragment created with index 0, 1 or 2. initView builds the title bar, the
 * FragmentSwitcher and the tabs, and initData then creates the fragments and shows the first one,
 * so it relies on the switcher already existing. Selecting a tab swaps the matching fragment into
 * flContainer and logs an analytics event. A new intent carrying a "type" extra jumps to that tab
 * and refreshes every fragment.
 */
package com.jalbevia.trip.reimbursement.activity;

import android.content.Intent;
import android.os.Bundle;

import app.attachment.FragmentSwitcher;
import app.attachment.TitleBarHelper;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.util2.StatusBarHelper;

import com.google.android.material.tabs.TabLayout;
import com.jalbevia.trip.reimbursement.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import valrovex.ReimbursementListFragment;

import java.util.ArrayList;
import java.util.List;

import tracking.EventTracker;

import tracking.TrackEvent;

import ui.fragment.BaseFragment;

/**
 * 报销记录列表
 */
public class ReimbursementListActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    private TabLayout tabLayout;
    private FragmentSwitcher pageSwitcher;

    /**
     * Indexed by tab position, so the order here must match the order in which setupTabs adds the
     * tabs.
     */
    private List<BaseFragment> tabFragments;

    @Override
    public void initData() {

        tabFragments = new ArrayList<>();
        tabFragments.add(ReimbursementListFragment.newInstance(0));
        tabFragments.add(ReimbursementListFragment.newInstance(1));
        tabFragments.add(ReimbursementListFragment.newInstance(2));

        // Needed because the first tab is selected before the listener is attached, so
        // onTabSelected never fires for the initial tab.
        pageSwitcher.switchFragment(tabFragments.get(0), R.id.flContainer);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        TitleBarHelper.setTitleWithAddButton(ReimbursementListActivity.this, getString(R.string.rts_reimbursement_list));

        pageSwitcher = new FragmentSwitcher(ReimbursementListActivity.this);
        tabLayout = findViewById(R.id.tlTabLayout);
        setupTabs(tabLayout);
    }

    private void setupTabs(TabLayout tlTabLayout) {
        // The first tab is added already selected and the listener is registered last, so building
        // the tabs fires no selection callbacks.
        tlTabLayout.addTab(tlTabLayout.newTab().setText(R.string.rts_reimbursement_list_uncommitted),true);
        tlTabLayout.addTab(tlTabLayout.newTab().setText(R.string.rts_reimbursement_list_under_review),false);
        tlTabLayout.addTab(tlTabLayout.newTab().setText(R.string.rts_reimbursement_list_reviewed),false);
        tlTabLayout.addOnTabSelectedListener( this);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.rts_activity_reimbursement_list;
    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.setStatusBar(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The default of -1 when the extra is absent skips both the tab switch and the refresh.
        int type = intent.getIntExtra("type", -1);
        if (type >= 0) {
            // getTabAt returns null for an index outside 0..2, so an unknown type still refreshes
            // the lists without moving the tab; if the tab is already selected, select() reaches
            // the empty onTabReselected instead.
            TabLayout.Tab tab = tabLayout.getTabAt(type);
            if (tab != null)
                tab.select();

            // Refreshes all three fragments, not only the visible one.
            for (BaseFragment f : tabFragments) {
                f.refresh();
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // For example, position 1 (under review) shows tabFragments.get(1) in flContainer.
        pageSwitcher.switchFragment(tabFragments.get(position), R.id.flContainer);
        switch (position) {
            case 0:
                trackEvent("s_home_MobileReimbursement_NotSubmit", "首页_移动报销_未提交");
                break;
            case 1:
                trackEvent("s_home_MobileReimbursement_approvaling", "首页_移动报销_审核中");
                break;
            case 2:
                trackEvent("s_home_MobileReimbursement_Approval", "首页_移动报销_已审核");
                break;
        }
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }


    private void trackEvent(String eventId, String eventName) {
        TrackEvent event = new TrackEvent();
        event.setEventId(eventId);
        event.setEventName(eventName);
        EventTracker.track(event);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
