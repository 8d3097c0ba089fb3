/*
 * Lets the user choose a fee type through two tabs, each swapping one fragment into flContainer by
 * position: tab 0 shows FeeTypeSearchFragment and tab 1 shows FirstFeeTypeFragment. initView
 * builds the FragmentSwitcher and the tabs. initData then creates the fragment list and shows the
 * first one, so initView must run first. The activity passes itself to MessageSender when it is
 * created and again when it is destroyed. It closes itself on an EventBus Message with one
 * particular what value.
 */
package com.jalbevia.trip.reimbursement.activity;

import android.os.Bundle;
import android.os.Message;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import ui.fragment.BaseFragment;
import app.reimbursement.navigation.MessageSender;
import valrovex.FeeTypeSearchFragment;
import valrovex.FirstFeeTypeFragment;
import app.attachment.FragmentSwitcher;
import app.attachment.TitleBarHelper;
import app.util2.StatusBarHelper;

import com.google.android.material.tabs.TabLayout;
import com.jalbevia.trip.reimbursement.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeeTypeFirstLevelActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    private TabLayout tabLayout;
    private FragmentSwitcher fragmentHelper;
    private List<BaseFragment> fragments;
    @Override
    protected void initStatusBar() {
        StatusBarHelper.applyStatusBar(this);
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        fragments.add(new FeeTypeSearchFragment());
        fragments.add(new FirstFeeTypeFragment());
        fragmentHelper.switchFragment(fragments.get(0), R.id.flContainer);
    }

    @Override
    public void initView(Bundle satedInstance) {
        MessageSender.publishObject(this);
        TitleBarHelper.setTitle(this,getString(R.string.rts_please_select_fee_type));
        fragmentHelper = new FragmentSwitcher(this);
        tabLayout = findViewById(R.id.tlTabLayout);
        setupTabs(tabLayout);
    }

    private void setupTabs(TabLayout layout) {
        // Tab 0 is added already selected, and the listener is attached only afterwards, so no
        // onTabSelected call fires for it; initData shows its fragment instead.
        layout.addTab(layout.newTab().setText(R.string.rts_first_fee_type), true);
        layout.addTab(layout.newTab().setText(R.string.rts_fee_collect), false);
        layout.addOnTabSelectedListener(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(Message message) {
        // Delivered on the main thread; any other what value is ignored.
        if (message.what == 196609) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageSender.publishSticky(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rts_activity_fee_type;
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    @SensorsDataInstrumented
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Tab positions map directly to indices in fragments, so the tab order and the list order
        // must match.
        fragmentHelper.switchFragment(fragments.get(position), R.id.flContainer);
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
