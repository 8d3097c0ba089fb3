/*
 * Shows city car applications in five tabs: all, unsubmitted, in approval, approved and rejected.
 * Each tab carries a status tag, and a DidiApplyListFragment is created for the same status in the
 * same order, so a tab's position is also its fragment's index. Tab selection maps the tag to a
 * fragment, and switchFragment adds or shows that fragment and hides the previous one inside the
 * container. onRestart refreshes the fragment at the last selected position so the list reflects
 * changes made on other screens.
 */
package com.daltaza.fkb.saas.android.activity.didi;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.didi.applylist.DidiApplyListFragment;

import com.google.android.material.tabs.TabLayout;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util2.StatusBarHelper;

import ui.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * 申请单列表
 */
public class DidiApplyListActivity extends BaseActivity implements TabLayout.OnTabSelectedListener,
        View.OnClickListener {

    /**
     * Filled in initData in tab order, so index i belongs to the tab at position i.
     */
    private final ArrayList<BaseFragment> fragments = new ArrayList<>();
    /**
     * Only updated when a tagged tab is selected; onRestart uses it to pick the fragment to
     * refresh.
     */
    private int selectedPosition = 0;//记录当前选择的tab
    private TabLayout tabLayout;
    private ImageView rightBarAdd;
    /**
     * The fragment shown now; switchFragment hides it on the next switch.
     */
    private BaseFragment currentFragment;
    private ViewGroup actionBarView;
    private View footView;
    /**
     * When true, onResume selects the first tab once and clears the flag.
     */
    private boolean needSelectTab = false;

    /**
     * 切换当前的fragment。
     * 如果已经添加到FragmentManager。则只是正常的隐藏、显示
     * 如果是第一次，会先将Fragment添加到FragmentManager中。然后显示
     */
    private void switchFragment(BaseFragment targetFragment) {
        // Skips null targets, fragments that are already visible and the current fragment, so
        // reselecting a tab does not commit empty transactions or call onPostCreate again.
        if (targetFragment == null || targetFragment.isVisible()
                || currentFragment == targetFragment) {
            return;
        }
        FragmentManager tempFragmentMgr = getSupportFragmentManager();
        FragmentTransaction transaction = tempFragmentMgr.beginTransaction();
        // A fragment's first display adds it to the container; later displays only unhide it.
        if (!targetFragment.isAdded()) {
            transaction.add(R.id.didi_apply_list_fragment_container, targetFragment).commit();
        } else if (targetFragment.isHidden()) {
            tempFragmentMgr.beginTransaction().show(targetFragment).commit();
        }
        // The previous fragment is hidden rather than removed, so each tab keeps its state; on the
        // first call currentFragment is null and nothing is hidden.
        if (currentFragment != null) {
            tempFragmentMgr.beginTransaction().hide(currentFragment).commit();
        }
        currentFragment = targetFragment;
        // onPostCreate runs on every real switch, not only when the fragment is first added.
        targetFragment.onPostCreate();
    }


    @Override
    public void initListener() {
        tabLayout.addOnTabSelectedListener(this);
        tabLayout.setTabIndicatorFullWidth(false);
        rightBarAdd.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    protected void initConfig() {
        super.initConfig();
        StatusBarHelper.setImmersive(this);
    }

    @Override
    public void initData() {
        // Arguments -1 to 3 match the tab tags set in initView, in the same order.
        fragments.add(DidiApplyListFragment.newInstance(-1));
        fragments.add(DidiApplyListFragment.newInstance(0));
        fragments.add(DidiApplyListFragment.newInstance(1));
        fragments.add(DidiApplyListFragment.newInstance(2));
        fragments.add(DidiApplyListFragment.newInstance(3));
        // The first fragment is shown directly here, matching the "all" tab that initView adds as
        // selected.
        switchFragment(fragments.get(0));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tabLayout = findViewById(R.id.apply_tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.all).setTag(-1)
                        .setContentDescription("APPLY_CODE_ALL_2_0"), true);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.didi_unsumbit).setTag(0)
                .setContentDescription("APPLY_CODE_UNSUBMIT_2_0"), false);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.didi_audit).setTag(1)
                .setContentDescription("APPLY_CODE_AUDIT_2_0"), false);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.didi_audited).setTag(2)
                .setContentDescription("APPLY_CODE_AUDITED_2_0"), false);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.apply_reject).setTag(3)
                .setContentDescription("APPLY_CODE_REFUSE_2_0"), false);
        TextView titleBar = findViewById(R.id.title_bar);
        titleBar.setText(getResources().getString(R.string.didi_apply_list));
        rightBarAdd = findViewById(R.id.right_bar_add);
        // The add button is hidden, and onClick only reacts to back.
        rightBarAdd.setVisibility(View.GONE);
        // The action bar view comes from another module's resources and is exposed through
        // getActionBarView.
        actionBarView = findViewById(cn.udesk.R.id.action_bar);
        footView = findViewById(R.id.apply_foot_view);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //更新列表数据
        DidiApplyListFragment currentFragment = (DidiApplyListFragment) fragments.get(selectedPosition);
        if (currentFragment != null) {
            currentFragment.refreshAdapter();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        // The flag is cleared before select() so selecting the tab cannot trigger the same
        // reselection again.
        if (needSelectTab && tab != null) {
            needSelectTab = false;
            tab.select();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onTabSelected(TabLayout.Tab tab) {
        // Tabs without a tag are only tracked; the tabs built in initView all have tags.
        if (null == tab.getTag()) {
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            return;
        }
        // Tags were stored as Integer values, so the cast unboxes them.
        int status = (int) tab.getTag();
        // Example: "in approval" has tag 1 and position 2, so selectedPosition becomes 2 and
        // fragments.get(2), the newInstance(1) fragment, is shown.
        selectedPosition = tab.getPosition();
        switch (status) {
            case -1://全部
                switchFragment(fragments.get(0));
                break;
            case 0://未提交
                switchFragment(fragments.get(1));
                break;
            case 1://审批中
                switchFragment(fragments.get(2));
                break;
            case 2://已审批
                switchFragment(fragments.get(3));
                break;
            case 3://已拒绝
                switchFragment(fragments.get(4));
                break;
            default:
                break;
        }
        // Analytics are recorded after the switch for every tagged tab, including unknown tags
        // that hit the default branch.
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_didi_apply;
    }

    public View getActionBarView() {
        return actionBarView;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
