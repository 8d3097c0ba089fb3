/*
 * Shows city car-use reimbursements in five tabs, each backed by a ReimburseListFragment created
 * with the same number as the tab's tag. initView builds the tabs and the confirmation dialog,
 * bindListeners hooks up the tab and button callbacks, and initData creates the fragments and
 * displays the first one. Selecting a tab swaps the visible fragment through switchFragment. The
 * add button asks for confirmation before opening the related-order screen.
 */
package com.daltaza.fkb.saas.android.activity.didi;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.google.android.material.tabs.TabLayout;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;

import ui.fragment.BaseFragment;

import java.util.ArrayList;

import navigation.ActivityJump;

import reimburse.ReimburseListFragment;

import app.util2.StatusBarHelper;

/**
 * 市内用车报销的列表页
 */
public class DidiReimburseListActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener {

    private TabLayout tabLayout;
    /**
     * Index i holds the fragment for tab tag i + 1; onTabSelected depends on this order.
     */
    private ArrayList<BaseFragment> fragments;
    /**
     * Fragment last made visible; switchFragment hides it when another one is shown.
     */
    private BaseFragment currentFragment;
    private IOSDialog confirmDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_didi_reimbursement_list;
    }

    /**
     * Adds a fragment on its first use and only shows it afterwards, hiding the previous one
     * rather than removing it, so each tab's fragment stays attached with its state. Returns with
     * no change when the target is null, already visible or already current, so reselecting the
     * same tab changes nothing.
     */
    private void switchFragment(BaseFragment newFragment) {
        if (newFragment == null || newFragment.isVisible() || currentFragment == newFragment) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (!newFragment.isAdded()) {
            ft.add(R.id.didi_reimbursement_list_fragment_container, newFragment).commit();
        } else if (newFragment.isHidden()) {
            fragmentManager.beginTransaction().show(newFragment).commit();
        }
        if (currentFragment != null) {
            fragmentManager.beginTransaction().hide(currentFragment).commit();
        }
        currentFragment = newFragment;
    }

    @Override
    public void bindListeners() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.ivAddBtn).setOnClickListener(this::onAddClick);
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    protected void injectViews() {
        super.injectViews();
        StatusBarHelper.setup(this);
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        fragments.add(ReimburseListFragment.newInstance(1));
        fragments.add(ReimburseListFragment.newInstance(2));
        fragments.add(ReimburseListFragment.newInstance(3));
        fragments.add(ReimburseListFragment.newInstance(4));
        fragments.add(ReimburseListFragment.newInstance(5));
        // Shows the fragment for the all tab, matching the tab that initView added as selected.
        switchFragment(fragments.get(0));

        // Gives the first tab, selected when it was added, the same bold custom view that
        // onTabSelected gives later selections.
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        if (tab != null) {
            if (tab.getCustomView() == null) {
                tab.setCustomView(R.layout.tab_layout_text);
            }
            ((TextView) tab.getCustomView().findViewById(android.R.id.text1)).setTextAppearance(this, R.style.TabLayoutTextSize_bold);
        }
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_bar)).setText(R.string.label_car_reimburse_list_title);
        findViewById(R.id.ivAddBtn).setVisibility(View.VISIBLE);

        tabLayout = findViewById(R.id.apply_tab_layout);
        // Tags 1 to 5 double as fragment numbers: onTabSelected maps a tag to index tag - 1. Only
        // the first tab is added as selected.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.all).setTag(1), true);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.apply_unSubmit).setTag(2), false);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.apply_status_applying).setTag(3), false);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.apply_status_adopt).setTag(4), false);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.apply_reject).setTag(5), false);

        // Built once and reused on every add-button tap; cancel has no listener attached, and
        // confirming opens the related-order screen through onConfirmSubmit.
        confirmDialog = new IOSDialog(this);
        confirmDialog.setTitle("提示");
        confirmDialog.setMessageCentered("市内交通费每月由系统自动发起报销，确认是否发起报销？");
        confirmDialog.setNegativeButtonResId(R.string.cancel, null);
        confirmDialog.setPositiveButtonResId(R.string.positive, this::onConfirmSubmit);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only back is handled here; the add button has its own listener set in bindListeners.
        if(id == R.id.back) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Object tag = tab.getTag();
        // A tab without a tag is only tracked, with no styling or fragment change.
        if (tag == null) {
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            return;
        }
        // The custom view is inflated on first need; its layout must hold a TextView with id
        // android.R.id.text1, which every styling call looks up.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_layout_text);
        }
        ((TextView) tab.getCustomView().findViewById(android.R.id.text1)).setTextAppearance(this, R.style.TabLayoutTextSize_bold);
        // Unboxes the Integer tag; for example the tab tagged 3 shows fragments.get(2), which was
        // created with newInstance(3).
        switchFragment(fragments.get((int) tag - 1));
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }


    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Sets the grey text color and normal style for the tab losing selection.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_layout_text);
        }
        TextView textView1 = tab.getCustomView().findViewById(android.R.id.text1);
        textView1.setTextColor(getResources().getColor(R.color.color_636666));
        textView1.setTextAppearance(this, R.style.TabLayoutTextSize_normal);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @SensorsDataInstrumented
    private void onAddClick(View v) {
        // Only opens the confirmation; the next screen opens from the dialog's positive button.
        confirmDialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onConfirmSubmit(DialogInterface dialog, int which) {
        ActivityJump.openDidiReimburseRelatedOrder(this);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
