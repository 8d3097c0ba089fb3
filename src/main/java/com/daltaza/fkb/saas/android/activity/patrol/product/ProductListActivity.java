/*
 * Shows a five-tab list screen and swaps the visible fragment, each built by
 * ProductFragmentFactory, when a tab is selected. initView fills tabTitleIds and adds the tabs.
 * initData builds the fragment list and shows slot 0. initListener connects tab selection to
 * showFragment. The tab tag indexes both fragments and tabTitleIds, so the three must stay in the
 * same order, and onActivityResult refreshes whatever fragment is current.
 */
package com.daltaza.fkb.saas.android.activity.patrol.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import ui.fragment.BaseFragment;

import com.google.android.material.tabs.TabLayout;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common.TabUtils;

import java.util.ArrayList;
import java.util.List;

import app.reimb.product.ProductFragmentFactory;

import app.util2.StatusBarHelper;

public class ProductListActivity extends BaseActivity implements View.OnClickListener {

    private TabLayout tabLayout;
    /**
     * Set only by showFragment; onActivityResult casts it to ProductFragmentFactory, so it must be
     * one of the fragments built in initData.
     */
    private BaseFragment currentFragment;
    /**
     * Indexed by tab tag: slot i holds the fragment built with newInstance(i - 1), so tab 0 maps
     * to -1 and tab 4 maps to 3.
     */
    private final ArrayList<BaseFragment> fragments = new ArrayList<>();
    private int selectedIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_list;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int viewId = view.getId();
        // Only the back view finishes the screen; any other view routed here is just tracked.
        if (viewId == R.id.back) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showFragment(BaseFragment f) {
        if (f == null) {
            return;
        }
        // Returns early when the fragment is already visible or already current, so reselecting
        // the same tab does no fragment work and onShown is not called twice.
        if (f.isVisible() || currentFragment == f) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // A fragment that is already added is acted on only when hidden; one not yet added goes
        // into bl_fragment_container_layout.
        if (f.isAdded()) {
            if (f.isHidden()) {
                fm.beginTransaction().show(f).commit();
            }
        } else {
            ft.add(R.id.bl_fragment_container_layout, f).commit();
        }
        // The previous current fragment is handled after the new one, and is skipped on the first
        // call while currentFragment is still null.
        if (currentFragment != null) {
            fm.beginTransaction().hide(currentFragment).commit();
        }
        currentFragment = f;
        f.onVisible();
    }

    @Override
    public void initListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is cast to int, so every tab must carry an Integer tag in 0..4; for
                // example, the tab added with index 2 shows fragments.get(2), which was built with
                // newInstance(1).
                int tabTag = (int) tab.getTag();
                selectedIndex = tabTag;
                BaseFragment fragment = fragments.get(tabTag);
                showFragment(fragment);
                TabUtils.updateTabTexts(tabLayout, tabTitleIds, tabTag);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        findViewById(R.id.back).setOnClickListener(this);
    }

    /**
     * 顶部tab
     */
    private final List<Integer> tabTitleIds = new ArrayList<>();

    @Override
    protected void initStatusBar() {
        super.initStatusBar();

        StatusBarHelper.setStatusBarStyle(this);
    }


    @Override
    public void initData() {
        fragments.add(ProductFragmentFactory.newInstance(-1));
        fragments.add(ProductFragmentFactory.newInstance(0));
        fragments.add(ProductFragmentFactory.newInstance(1));
        fragments.add(ProductFragmentFactory.newInstance(2));
        fragments.add(ProductFragmentFactory.newInstance(3));
        // Shows slot 0, matching the tab added at index 0, without waiting for a tab event.
        showFragment(fragments.get(0));
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        TextView title_bar = findViewById(R.id.title_bar);
        title_bar.setText("生产性报销单列表");
        tabLayout = findViewById(R.id.apply_tab_layout);
        tabTitleIds.add(R.string.apply_all);
        tabTitleIds.add(R.string.apply_unSubmit);
        tabTitleIds.add(R.string.apply_status_applying);
        tabTitleIds.add(R.string.apply_audited);
        tabTitleIds.add(R.string.apply_reject1);
        TabUtils.addTab(tabLayout, tabTitleIds.get(0), "BUSSIN_CODE_ALL_2_0", 0, true);
        TabUtils.addTab(tabLayout, tabTitleIds.get(1), "BUSSIN_CODE_UNSUBMIT_2_0", 1, false);
        TabUtils.addTab(tabLayout, tabTitleIds.get(2), "BUSSIN_CODE_AUDIT_2_0", 2, false);
        TabUtils.addTab(tabLayout, tabTitleIds.get(3), "BUSSIN_CODE_AUDITED_2_0", 3, false);
        TabUtils.addTab(tabLayout, tabTitleIds.get(4), "BUSSIN_CODE_REJECT_2_0", 4, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the fragment currently shown receives onRefresh(null); if it is not a
        // ProductFragmentFactory, the cast throws ClassCastException.
        if (requestCode == 5912 && resultCode == Activity.RESULT_OK) {
            ProductFragmentFactory fragment = (ProductFragmentFactory) currentFragment;
            fragment.onRefresh(null);
        }
    }


}
