/*
 * Hosts the payee-picker tabs: an employee tab, an other tab, or both, depending on the payment
 * type kept in ReimburseSession. Tabs and fragments are added in the same order, so a tab's
 * position indexes its fragment. initView must run before initData, which uses the tab layout,
 * fragment switcher, title-bar button and "isMore" mode that initView sets. The title-bar confirm,
 * shown in multi mode only, and the back button each forward to the fragment of the current tab.
 */
package com.jalbevia.trip.reimbursement.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.attachment.FragmentSwitcher;
import app.attachment.TitleBarHelper;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.reimburse.ReimburseSession;
import app.util.LogUtils2;
import app.util2.StatusBarHelper;

import valrovex.ValroVexFragment;

import com.google.android.material.tabs.TabLayout;
import com.jalbevia.trip.reimbursement.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import ui.fragment.BaseFragment;

public class ChoosePayerNewActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    private List<BaseFragment> fragments;

    private FragmentSwitcher fragmentSwitcher;// 碎片切换辅助类

    private TabLayout tabLayout;

    /**
     * Position of the current tab in fragments; it starts at 0, the fragment initData shows first.
     */
    private int selectedTab = 0;

    private String isMore;

    private TextView rightBar;

    @Override
    public int getLayoutId() {
        return R.layout.rts_activity_choose_payee;
    }

    @Override
    public void initListeners() {
    }

    /**
     * 创建tab数据
     */
    private void setupTabs(TabLayout tabLayout) {

        String reimburPaymentType = ReimburseSession.getInstance().getExtraInfo();

        LogUtils2.logError("reimburPaymentType=" + reimburPaymentType);

        // Types 1, 4 and 6 get only the employee list and type 5 only the other list. Any other
        // value gets both, with the employee tab selected.
        if (reimburPaymentType.equals("1")
                || reimburPaymentType.equals("4")
                || reimburPaymentType.equals("6")) {
            tabLayout.addTab(tabLayout.newTab().setText(R.string.rts_choose_payee_employee), false);
            fragments.add(ValroVexFragment.newInstance(0, isMore));
        } else if (reimburPaymentType.equals("5")) {
            tabLayout.addTab(tabLayout.newTab().setText(R.string.rts_choose_payee_other), false);
            fragments.add(ValroVexFragment.newInstance(1, isMore));
        } else {
            tabLayout.addTab(tabLayout.newTab().setText(R.string.rts_choose_payee_employee), true);
            tabLayout.addTab(tabLayout.newTab().setText(R.string.rts_choose_payee_other), false);

            fragments.add(ValroVexFragment.newInstance(0, isMore));
            fragments.add(ValroVexFragment.newInstance(1, isMore));
        }

        // The listener is added after the tabs, so adding them fires no onTabSelected; initData
        // shows the first fragment itself.
        tabLayout.addOnTabSelectedListener(this);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        fragments.get(selectedTab).onLegacySetup();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        // Back is handed to the current tab's fragment rather than closing the activity here.
        fragments.get(selectedTab).onPostCreate();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();

        setupTabs(tabLayout);

        fragmentSwitcher.switchFragment(fragments.get(0), R.id.flContainer);

        // Only multi mode wires the confirm button; otherwise it keeps its layout state.
        if (isMore.equals("多选")) {
            rightBar.setText("确定");
            rightBar.setOnClickListener(view -> onConfirmClick(view));
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TitleBarHelper.setTitle(this, getString(R.string.rts_choose_payee));

        fragmentSwitcher = new FragmentSwitcher(this);
        tabLayout = findViewById(R.id.tlTabLayout);
        rightBar = findViewById(R.id.right_bar);

        isMore = getIntent().getStringExtra("isMore");

        findViewById(R.id.back).setOnClickListener(view -> onBackClick(view));
    }

    @Override
    protected void setStatusBar() {
        StatusBarHelper.apply(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onTabSelected(TabLayout.Tab tab) {
        selectedTab = tab.getPosition();
        fragmentSwitcher.switchFragment(fragments.get(selectedTab), R.id.flContainer);
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

}
