/*
 * Shows the attorney screen as tabs over one fragment container. initView builds a fragment list
 * and a matching set of tagged tabs, based on two UserManager flags. initData hides the tab bar
 * when there are fewer than two fragments and shows the first one. onTabSelected maps a tab's tag
 * back to a list index, and switchFragment adds each fragment once and afterwards only shows and
 * hides them.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.approval4.AttorneyListFragment;
import app.approval4.AutomaticApprovalFragment;
import ui.fragment.BaseFragment;

import com.google.android.material.tabs.TabLayout;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;

import java.util.ArrayList;

import tracking.EventTracker;
import tracking.TrackEvent;
import app.user.UserManager;
import app.util2.StatusBarHelper;

public class AttorneyActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener {

    private TextView rightBar;
    private TabLayout tabLayout;
    /**
     * The fragment now shown in the container. It is null until the first switchFragment call, and
     * each later switch hides it before replacing it.
     */
    private BaseFragment currentFragment;
    /**
     * Built in initView in tab order, so index 0 belongs to the first tab added. It holds one to
     * three fragments, depending on the user flags.
     */
    private ArrayList<BaseFragment> fragments;
    private IOSDialog explainDialog;

    /**
     * 切换Fragment
     */
    private void switchFragment(BaseFragment fragment) {
        // Without these checks, re-selecting the current fragment would commit a hide of that same
        // fragment, leaving the container blank.
        if (fragment == null || fragment.isVisible()) return;
        if (currentFragment == fragment)
            return;

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // A fragment is added on its first selection and kept afterwards, so returning to a tab
        // reuses the same instance and its state.
        if (!fragment.isAdded()) {
            // add下一个到Activity中
            transaction.add(R.id.attorney_list_fragment_container, fragment).commit();
        } else if (fragment.isHidden()) {
            // 显示下一个
            manager.beginTransaction().show(fragment).commit();
        }

        if (currentFragment != null) {
            // 隐藏当前的fragment
            manager.beginTransaction().hide(currentFragment).commit();
        }
        currentFragment = fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_attorney;
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
        rightBar.setOnClickListener(this);
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setup(this);
    }

    @Override
    public void initData() {
        // With a single fragment there is nothing to switch to. Index 0 is the tag 1 list, or the
        // tag 2 list when isHiddenDelegate2 is true.
        if(fragments == null || fragments.size() < 2)
            tabLayout.setVisibility(View.GONE);
        switchFragment(fragments.get(0));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextView title = findViewById(R.id.title_bar);
        title.setText(R.string.label_attorney);
        rightBar = findViewById(R.id.right_bar);
        rightBar.setTextSize(16);
        rightBar.setTextColor(getResources().getColor(R.color.color_626666, getTheme()));
        rightBar.setText(R.string.label_explain);
        tabLayout = findViewById(R.id.apply_tab_layout);

        // Fragments restored into the container are dropped; the list below is rebuilt fresh.
        if (savedInstanceState != null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction restored = manager.beginTransaction();
            for (Fragment f : manager.getFragments()) {
                if (f.getId() == R.id.attorney_list_fragment_container) restored.remove(f);
            }
            restored.commit();
        }

        UserManager userManager = UserManager.getInstance(this);
        fragments = new ArrayList<>();
        // Each fragment is paired with a tab tagged 1, 2 or 3, which onTabSelected uses to find
        // that fragment's index.
        if(!userManager.isHiddenDelegate2()) {
            fragments.add(AttorneyListFragment.newInstance(1));
            tabLayout.addTab(tabLayout.newTab().setText(R.string.examine_approve).setTag(1), true);

        }
        fragments.add(AttorneyListFragment.newInstance(2));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.daiti).setTag(2), false);

        if(userManager.hasAutoApproval()){
            fragments.add(AutomaticApprovalFragment.newInstance());
            tabLayout.addTab(tabLayout.newTab().setText(R.string.auto_approval).setTag(3), false);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.back){
            finish();
        }else if(id == R.id.right_bar){
            TrackEvent trackEvent = new TrackEvent();
            trackEvent.setEventCode("s_my_AgentDescription");
            trackEvent.setEventName("委托授权代办说明");
            EventTracker.track(trackEvent);

            // A new dialog is built on every tap, and its reference is kept so that
            // onExplainConfirm can dismiss it.
            explainDialog = new IOSDialog(this);
            explainDialog.setMessageResId(R.string.attorney_explain);
            explainDialog.negativeButton.setVisibility(View.GONE);
            explainDialog.titleView.setText("");
            explainDialog.setCancelable(false);
            explainDialog.setPositiveButtonAndDismiss("知道了", (dialog, which) -> onExplainConfirm(dialog, which));
            explainDialog.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onExplainConfirm(DialogInterface dialog, int which) {
        explainDialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Object tag = tab.getTag();
        if (tag == null) {
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            return;
        }

        // With two fragments, the index depends on the pair. For [tag 2 list, automatic], tag 2
        // maps to 0 and tag 3 to 1. For [tag 1 list, tag 2 list], tag 1 maps to 0 and tag 2 to 1.
        if(fragments.size() == 2){
            if(fragments.get(1) instanceof AutomaticApprovalFragment){
                switchFragment(fragments.get((int)tag != 2?1:0));
            }else {
                switchFragment(fragments.get((int)tag != 1?1:0));
            }
        }else {
            // With all three fragments, each tag n sits at index n - 1.
            switch ((int) tag) {
                case 1:
                    switchFragment(fragments.get(0));
                    break;
                case 2:
                    switchFragment(fragments.get(1));
                    break;
                case 3:
                    switchFragment(fragments.get(2));
                    break;
            }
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
