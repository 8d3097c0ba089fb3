/*
 * Shows the certificate screen: a tab strip over one container in which fragments from
 * FragmentFactory are shown one at a time. initView builds the two tabs and reads the user
 * settings. initData builds the fragment list, with one entry or with two when family info is
 * enabled, and shows the first. Each tab's integer tag picks a list index for switchFragment,
 * which together with currentFragment keeps a single fragment on screen, while the tab listeners
 * swap each title between a bold and a normal style.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.google.android.material.tabs.TabLayout;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import order.list.FragmentFactory;

import ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Objects;

import app.util.ScreenUtils;

import app.user.UserManager;

import app.util2.StatusBarHelper;
import app.util2.ViewUtils;

/**
 * 证件信息
 */
public class CertificateActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    private UserManager userInfo;
    private TabLayout tabLayout;
    /**
     * Index 0 holds the fragment made from type 1; index 1 exists only when family info is
     * enabled, and only tab tag 2 reads it.
     */
    private final ArrayList<BaseFragment> fragments = new ArrayList<>();
    /**
     * The fragment now on screen, or null before the first switch; only switchFragment writes it.
     */
    private BaseFragment currentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_certificate_card;
    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.setStatusBar(this);
    }

    private void switchFragment(BaseFragment fragment) {
        // Returns with nothing done when there is nothing to show or the target is already
        // showing, so reselecting the current tab builds no transaction.
        if (fragment == null || fragment.isVisible() || currentFragment == fragment) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // A fragment not yet added is committed with the container id, while one already added but
        // hidden goes through a separate transaction, so each fragment is added at most once.
        if (!fragment.isAdded()) {
            transaction.add(R.id.certificate_card_list_fragment_container, fragment).commit();
        } else if (fragment.isHidden()) {
            fragmentManager.beginTransaction().show(fragment).commit();
        }

        // The previous fragment is handled in its own transaction before currentFragment moves on,
        // so after a switch only the new fragment stays shown.
        if (currentFragment != null) {
            fragmentManager.beginTransaction().hide(currentFragment).commit();
        }
        currentFragment = fragment;
    }

    @Override
    public void initListener() {

        findViewById(R.id.back).setOnClickListener(this::onBackClicked);

        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void initData() {
        // Reads tabLayout and userInfo, so initView must have run first.
        fragments.add(FragmentFactory.newInstance(1));

        // With family info off, or no user manager, only one fragment exists and the whole tab
        // strip is hidden, so tag 2 can never be chosen.
        if (userInfo != null && userInfo.isFamilyInfoEnabled()) {
            fragments.add(FragmentFactory.newInstance(2));

            // The first tab was added as selected, so its title is made bold here with the same
            // custom view and style that onTabSelected uses.
            TabLayout.Tab tabAt = tabLayout.getTabAt(0);
            Objects.requireNonNull(tabAt);
            if (tabAt.getCustomView() == null) {
                tabAt.setCustomView(R.layout.tab_layout_text);
            }
            View customView = tabAt.getCustomView();
            Objects.requireNonNull(customView);

            TextView tv_tab_title = customView.findViewById(android.R.id.text1);
            tv_tab_title.setTextAppearance(R.style.TabLayoutTextSize_bold);
        } else {
            tabLayout.setVisibility(View.GONE);
        }

        switchFragment(fragments.get(0));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Fragments restored into the container are dropped; the tabs' fragments are built fresh.
        if (savedInstanceState != null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction restored = manager.beginTransaction();
            for (Fragment f : manager.getFragments()) {
                if (f.getId() == R.id.certificate_card_list_fragment_container) restored.remove(f);
            }
            restored.commit();
        }
        ((TextView)findViewById(R.id.title_bar)).setText(R.string.label_certificate);
        userInfo = UserManager.getInstance(this);

        tabLayout = findViewById(R.id.apply_tab_layout);

        tabLayout.addTab(tabLayout.newTab().setText(R.string.label_my_certificate_info).setTag(1), true);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.label_family_info).setTag(2), false);

        ViewUtils.setTabMargins(tabLayout, ScreenUtils.dpToPx(this, 10f));
    }

    @Override
    @SensorsDataInstrumented
    public void onTabSelected(TabLayout.Tab tab) {
        final Object tag = tab.getTag();
        // A tab without a tag is only tracked, with no restyle and no fragment switch.
        if (tag == null) {
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            return;
        }

        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_layout_text);
        }

        TextView tv_tab_title = tab.getCustomView().findViewById(android.R.id.text1);
        tv_tab_title.setTextAppearance(R.style.TabLayoutTextSize_bold);

        // Tag 1 shows index 0 and tag 2 shows index 1; any other tag restyles the title but keeps
        // the current fragment.
        int key = (int) tag;
        switch (key) {
            case 1:
                switchFragment(fragments.get(0));
                break;
            case 2:
                switchFragment(fragments.get(1));
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_layout_text);
        }
        TextView tv_tab_title = tab.getCustomView().findViewById(android.R.id.text1);
        tv_tab_title.setTextColor(getResources().getColor(R.color.color_636666, getTheme()));
        tv_tab_title.setTextAppearance(R.style.TabLayoutTextSize_normal);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
