/*
 * Hosts three CalculateFragment pages behind a three-tab bar and swaps between them by hiding and
 * showing one fragment at a time. initView builds the tabs and the filter button, bindListeners
 * attaches the tab listener and so needs tabLayout already set, and initData creates the fragments
 * and shows the first one. The selected tab's index picks the fragment. The filter button appears
 * only on tab 0 and always acts on the first fragment. Results from other screens are also passed
 * to the first fragment, whichever tab is showing.
 */
package com.daltaza.fkb.saas.android.activity.patrol.calculate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import ui.fragment.BaseFragment;
import app.navigation.TabLayoutHelper;
import app.util2.StatusBarHelper;
import app.summary.ui.CalculateFragment;

import com.google.android.material.tabs.TabLayout;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class CalculateListActivity extends BaseActivity implements View.OnClickListener {
    private TabLayout tabLayout;
    /**
     * Indexed 0 to 2 in the same order as the tabs; filled in initData.
     */
    private final ArrayList<BaseFragment> fragments = new ArrayList<>();
    private BaseFragment currentFragment;
    private ImageView filterView;
    //当前显示的Tab
    private int selectedTab = 0;
    //标签对应的字符串资源ID
    private final List<Integer> tabTitles = new ArrayList<>();

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setStatusBar(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_calculate_list;
    }

    @Override
    public void bindListeners() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab's tag must be an Integer index into fragments; the 0, 1 and 2 passed to
                // addTab line up with the fragment order.
                final int position = (int) tab.getTag();
                selectedTab = position;
                switchFragment(fragments.get(position));
                TabLayoutHelper.refreshTabTexts(tabLayout, tabTitles, position);
                //只在全部页，过滤按钮显示
                if (selectedTab == 0) {
                    filterView.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the button's space in the title bar.
                    filterView.setVisibility(View.INVISIBLE);
                }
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

    @Override
    public void initData() {
        fragments.add(CalculateFragment.newInstance(0));
        fragments.add(CalculateFragment.newInstance(1));
        fragments.add(CalculateFragment.newInstance(2));
        // Shows the first fragment directly instead of waiting for a tab selection event.
        switchFragment(fragments.get(0));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_bar)).setText("核算汇总列表");
        filterView = findViewById(R.id.right_bar_image);
        filterView.setVisibility(View.VISIBLE);
        filterView.setImageResource(R.drawable.dt_filter_icon);
        filterView.setOnClickListener(v -> {
            ((CalculateFragment) fragments.get(0)).openFilter();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tabLayout = findViewById(R.id.apply_tab_layout);
        tabTitles.add(R.string.calculate_01);
        tabTitles.add(R.string.calculate_02);
        tabTitles.add(R.string.calculate_03);
        // The 0, 1 and 2 arguments match the fragment indexes that onTabSelected reads back from
        // the tag.
        TabLayoutHelper.addTab(tabLayout, tabTitles.get(0), "BUSSIN_CODE_ALL_2_0", 0, true);
        TabLayoutHelper.addTab(tabLayout, tabTitles.get(1), "BUSSIN_CODE_UNSUBMIT_2_0", 1, false);
        TabLayoutHelper.addTab(tabLayout, tabTitles.get(2), "BUSSIN_CODE_AUDIT_2_0", 2, false);
    }

    private void switchFragment(BaseFragment fragment) {
        // Does nothing for null, for a fragment that is already visible, or for the current one,
        // so onPostCreate is not re-run on the same fragment.
        if (fragment == null || fragment.isVisible() || currentFragment == fragment)
            return;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A fragment is added the first time it is shown and only unhidden afterwards; each step
        // commits its own transaction.
        if (!fragment.isAdded()) {
            transaction.add(R.id.bl_fragment_container_layout, fragment).commit();
        } else {
            if (fragment.isHidden())
                fragmentManager.beginTransaction().show(fragment).commit();
        }
        if (currentFragment != null) {
            // Hiding the previous fragment keeps exactly one page visible in the container.
            fragmentManager.beginTransaction().hide(currentFragment).commit();
        }
        currentFragment = fragment;
        // onPostCreate runs on every switch to a different fragment, not only when it is first
        // added.
        currentFragment.onPostCreate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 delivers the filter string to applyFilter, 50001 triggers refresh, and 100
        // triggers refreshList, all on the first fragment.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String ui = data.getStringExtra("data");
            ((CalculateFragment) fragments.get(0)).applyFilter(ui);
        }
        if (requestCode == 50001 && resultCode == Activity.RESULT_OK) {
            ((CalculateFragment) fragments.get(0)).refresh();
        }
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            ((CalculateFragment) fragments.get(0)).refreshList();
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
