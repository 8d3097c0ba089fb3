/*
 * Lists forwarding records for one order number, with up to two InvitationHistoryFragment pages
 * switched by tabs. initView creates two tabs tagged 1 and 2. initData then reads the "showOa" and
 * "second" extras to decide which fragments exist and whether the tab bar is visible at all. Tab
 * selection maps tag 1 to the first fragment and tag 2 to the second. showFragment swaps pages by
 * showing or adding the target and hiding the one in currentFragment, while tab text switches
 * between bold and normal styles on selection and unselection.
 */
package com.daltaza.fkb.saas.android.activity.training_center;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.fragment.InvitationHistoryFragment;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.util.ScreenUtils;
import app.util2.StatusBarHelper;
import app.util2.ViewUtils;

import com.google.android.material.tabs.TabLayout;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import ui.fragment.BaseFragment;

/**
 * @Description：转发记录页面
 */
public class InvitationHistoryActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener {

    private String tripOrderNum;
    /**
     * 当前显示的fragment
     */
    private BaseFragment currentFragment;
    /**
     * Holds only the fragments the intent enables, in the order OA (type 1) then second (type 2),
     * so with only "second" set its single fragment sits at index 0.
     */
    private ArrayList<BaseFragment> fragments;
    private TabLayout tabLayout;
    private boolean showOa;
    private boolean isSecond;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation_history;
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setup(this);
    }

    @Override
    public void initData() {
        showOa = getIntent().getBooleanExtra("showOa", false);
        isSecond = getIntent().getBooleanExtra("second", false);
        tripOrderNum = getIntent().getStringExtra("trip_order_num");

        fragments = new ArrayList<>();
        
        // Tabs are shown only when both pages exist; with one page the single fragment is shown
        // without a tab bar.
        tabLayout.setVisibility(showOa && isSecond ? View.VISIBLE : View.GONE);

        if (showOa) {
            fragments.add(InvitationHistoryFragment.newInstance(1, tripOrderNum));
        }
        if (isSecond) {
            fragments.add(InvitationHistoryFragment.newInstance(2, tripOrderNum));
        }
        if (null != fragments && fragments.size() > 0) {
            showFragment(fragments.get(0));
        }
        // Gives the initially selected first tab the bold style directly, using the same lazily
        // created custom view as onTabSelected.
        TabLayout.Tab oaTab = tabLayout.getTabAt(0);
        if (oaTab.getCustomView() == null) {
            oaTab.setCustomView(R.layout.tab_layout_text);
        }
        ((TextView) oaTab.getCustomView().findViewById(android.R.id.text1)).setTextAppearance(this, R.style.TabLayoutTextSize_bold);
    }

    private void showFragment(BaseFragment targetFragment) {
        // Returns early if the target is already visible or already current, so picking the same
        // page again runs no transactions.
        if (targetFragment == null || targetFragment.isVisible()) {
            return;
        }
        if (currentFragment == targetFragment) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // A fragment not yet added is added into the container, and one added before is shown only
        // if it is hidden; each step commits its own transaction.
        if (!targetFragment.isAdded()) {
            fragmentTransaction.add(R.id.invitation_history_list_fragment_container, targetFragment).commit();
        } else {
            if (targetFragment.isHidden())
                fm.beginTransaction().show(targetFragment).commit();
        }
        // The previous page is hidden rather than removed, so it stays attached for switching
        // back.
        if (currentFragment != null)
            fm.beginTransaction().hide(currentFragment).commit();
        currentFragment = targetFragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_bar)).setText("转发名单");
        tabLayout = findViewById(R.id.apply_tab_layout);
        // Tags 1 and 2 are the values onTabSelected switches on; the first tab is added already
        // selected.
        tabLayout.addTab(tabLayout.newTab()
                .setText("转发至OA").setTag(1), true);
        tabLayout.addTab(tabLayout.newTab().setText("转发至商旅").setTag(2), false);
        ViewUtils.setTabMargins(tabLayout, ScreenUtils.dpToPx(this, 10.0F));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.back) finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public void onTabSelected(TabLayout.Tab tab) {
        Object taoTag = tab.getTag();
        // A tab without a tag is only tracked and changes no page.
        if (taoTag == null) {
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            return;
        }
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_layout_text);
        }
        ((TextView) tab.getCustomView().findViewById(android.R.id.text1)).setTextAppearance(this, R.style.TabLayoutTextSize_bold);
        switch ((Integer) taoTag) {
            case 1:
                showFragment(fragments.get(0));
                break;
            case 2:
                showFragment(fragments.get(1));
                break;
        }
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Creates the custom view if needed and resets the text to the normal style, mirroring the
        // bold style set on selection.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_layout_text);
        }
        ((TextView) tab.getCustomView().findViewById(android.R.id.text1)).setTextAppearance(this, R.style.TabLayoutTextSize_normal);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
