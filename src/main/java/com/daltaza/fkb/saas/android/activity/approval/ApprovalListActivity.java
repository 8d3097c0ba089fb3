/*
 * Hosts the approval list screen: a tab bar whose selection swaps among list fragments and records
 * a type code that is passed to the search screen. The codes are 7 for to-approve, 8 approved, 9
 * refused, 10 to-be-reimbursed and 11 read. initView builds the tabs and fragments, creating the
 * reimbursement fragment only for users with that permission, and initData opens the first tab. A
 * ViewModel supplies the to-be-reimbursed and to-read totals through LiveData; each update stores
 * the count and redraws the tab badges, whose positions depend on the same permission. Both back
 * paths post a BackEvent to the EventBus.
 */
package com.daltaza.fkb.saas.android.activity.approval;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.approval3.ApprovalListFragment;

import ui.fragment.BaseFragment;

import app.callback.Result;
import app.callback.SuccessResult;

import com.flyco.tablayout.CommonTabLayout;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.trip.business.approval.data.KApprovalListBean;
import com.evtevia.trip.business.approval.provider.ApprovalListTabProvider;
import com.evtevia.trip.business.approval.vm.ApprovalListViewModel;
import com.evtevia.trip.net.bean.KBaseBean;

import event.BackEvent;

import navigation.ActivityJump;

import org.greenrobot.eventbus.EventBus;

import approval.reimbursement.ToBeReimbursementListFragment;

import app.util2.StatusBarHelper;

import tracking.EventTracker;
import tracking.TrackEvent;

import app.user.UserManager;

import app.util.ScreenUtils;

import tab.OnTabSelectListener;

/**
 * 审批查询列表
 */
public class ApprovalListActivity extends BaseActivity {

    /**
     * Type code of the visible list, kept in step with each tab switch and sent to search; 7
     * matches the tab opened in initData.
     */
    private int selectedTabType = 7;//默认显示待审批

    private CommonTabLayout tabLayout;
    /**
     * Compared by identity in switchFragment to skip redundant transactions.
     */
    private BaseFragment currentFragment;//当前显示的Fragment
    private BaseFragment toApproveFragment;//待审批
    private BaseFragment reimbursementFragment;//待报销
    private BaseFragment approvedFragment;//已审批
    private BaseFragment refusedFragment;//被驳回
    private BaseFragment readFragment;

    private ImageView searchButton;//搜索按钮
    private View backButton;//返回按钮
    private View titleLayout;//标题布局

    /**
     * Read once in initView. It decides whether the reimbursement fragment exists and which tabs
     * get badges.
     */
    private boolean canReimburse;//true 用户有权限展示待报销列表

    private ApprovalListViewModel viewModel;//视图模型

    /**
     * Boxed so LiveData values can be stored as they arrive; in the permission branch of
     * refreshBadges, null counts like zero.
     */
    private Integer toBeReimbursementCount = 0;//待报销数量

    private Integer toReadCount = 0;//待阅数量

    private UserManager userPermission;//用户权限

    /**
     * 添加搜索按钮到标题布局
     *
     * @param layout       标题布局
     * @param searchButton 搜索按钮
     */
    private void addSearchButton(ViewGroup layout, ImageView searchButton) {
        // Pins the button to the right edge, centred vertically.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // ViewGroup.addView throws if the child already has a parent. So when the view found under
        // this id is this same button, it is removed first and then re-added with the new layout
        // params.
        if (layout.findViewById(R.id.right_bar_search).equals(searchButton)) {//不可重复添加搜索按钮
            layout.removeView(searchButton);
        }
        layout.addView(searchButton, lp);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_approval_new;
    }

    @Override
    public void initData() {
        // Relies on initView having created tabLayout and toApproveFragment.
        tabLayout.setCurrentTab(0);//默认显示待审批列表
        switchFragment(toApproveFragment);//默认显示待审批
    }

    /**
     * Does nothing for a null fragment, or for one that is already visible or current. Otherwise
     * it adds the fragment on first use, hides the current one and shows the new one in one
     * committed transaction, so fragments are kept and reused rather than replaced. onPostCreate
     * is then called on the shown fragment after each real switch.
     */
    private void switchFragment(BaseFragment fragment) {
        if (fragment == null) {
            return;
        }
        if (fragment.isVisible() || currentFragment == fragment) {
            return;
        }

        FragmentTransaction ftt = getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            ftt.add(R.id.fl_container, fragment);
        }
        if (currentFragment != null) {
            ftt.hide(currentFragment);
        }
        ftt.show(fragment).commit();

        currentFragment = fragment;
        fragment.onPostCreate();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView)findViewById(R.id.title_bar)).setText(R.string.label_msg);
        titleLayout = findViewById(R.id.title_layout);
        backButton = findViewById(R.id.back);
        searchButton=findViewById(R.id.right_bar_search);
        searchButton.setVisibility(View.VISIBLE);
        addSearchButton((ViewGroup) titleLayout, searchButton);
        tabLayout = findViewById(R.id.approval_list_common_tab_layout);
        ApprovalListTabProvider tabProvider = new ApprovalListTabProvider(this);
        // Tab titles and order come from ApprovalListTabProvider.
        tabLayout.setTabData(tabProvider.getTabs());
        userPermission = UserManager.getInstance(this);
        canReimburse = userPermission.hasOpenReimbursedList();
        // The numbers passed to newInstance equal the type codes stored in selectedTabType for the
        // same fragment.
        toApproveFragment = ApprovalListFragment.newInstance(7);
        approvedFragment = ApprovalListFragment.newInstance(8);
        // Without the permission, reimbursementFragment stays null.
        if (canReimburse) {
            reimbursementFragment = new ToBeReimbursementListFragment();
        }
        refusedFragment = ApprovalListFragment.newInstance(9);
        readFragment = ApprovalListFragment.newInstance(11);
        viewModel = new ViewModelProvider(this).get(ApprovalListViewModel.class);
    }

    @Override
    public void initListener() {
        backButton.setOnClickListener(v -> onBackClick(v));
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int index) {
                TrackEvent trackEvent = new TrackEvent();
                // Tab 2 opens the reimbursement list when the permission check passes, and the
                // refused list otherwise. With the permission but no fragment, nothing switches
                // and selectedTabType keeps its old value. Tab 4 sends no tracking event.
                switch (index) {
                    case 0:
                        trackEvent.setEventKey("s_home_ToDo_ToApproval");
                        trackEvent.setEventName("首页_待办事项_待审批点击事件");
                        EventTracker.track(trackEvent);
                        switchFragment(toApproveFragment);
                        selectedTabType = 7;
                        break;
                    case 1:
                        trackEvent.setEventKey("s_home_ToDo_Approval");
                        trackEvent.setEventName("首页_待办事项_已审批点击事件");
                        EventTracker.track(trackEvent);
                        switchFragment(approvedFragment);
                        selectedTabType = 8;
                        break;

                    case 2:
                        if (userPermission.hasOpenReimbursedList()) {
                            if (reimbursementFragment != null) {
                                switchFragment(reimbursementFragment);
                                selectedTabType = 10;
                            }
                        } else {
                            trackEvent.setEventKey("s_home_ToDo_Refused");
                            trackEvent.setEventName("首页_待办事项_被驳回点击事件");
                            EventTracker.track(trackEvent);
                            switchFragment(refusedFragment);
                            selectedTabType = 9;
                        }
                        break;

                    case 3:
                        trackEvent.setEventKey("s_home_ToDo_Refused");
                        trackEvent.setEventName("首页_待办事项_被驳回点击事件");
                        EventTracker.track(trackEvent);
                        switchFragment(refusedFragment);
                        selectedTabType = 9;
                        break;
                    case 4:
                        switchFragment(readFragment);
                        selectedTabType = 11;
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        searchButton.setOnClickListener(v -> onSearchClick(v));

        // Each count is fed from two places: the total-size LiveData here and the list results
        // below. Whichever arrives last wins, and each one redraws the badges.
        viewModel.getToBeReimbursementTotalSize().observe(this, this::setToBeReimbursementCount);

        viewModel.getToReadTotalSize().observe(this, this::setToReadCount);

        viewModel.getToBeReimbursementList().observe(this, this::onToBeReimbursementListChanged);
        viewModel.getToReadList().observe(this, this::onToReadListChanged);
    }

    private void setToBeReimbursementCount(Integer toBeReimbursementCount) {
        this.toBeReimbursementCount = toBeReimbursementCount;
        refreshBadges();
    }

    private void setToReadCount(Integer toReadCount) {
        this.toReadCount = toReadCount;
        refreshBadges();
    }

    /**
     * A Result that is not a SuccessResult, a null response or null data keeps the previous count.
     */
    private void onToBeReimbursementListChanged(Result result) {
        if (result instanceof SuccessResult) {
            KBaseBean response = (KBaseBean) ((SuccessResult) result).getResult();
            if (response != null) {
                KApprovalListBean value = (KApprovalListBean) response.getData();
                if (value != null) {
                    toBeReimbursementCount = value.getTotalSize();
                    refreshBadges();
                }
            }
        }
    }

    /**
     * Same unwrapping as the reimbursement handler, but it reads getTotalReadSize.
     */
    private void onToReadListChanged(Result result) {
        if (result instanceof SuccessResult) {
            KBaseBean response = (KBaseBean) ((SuccessResult) result).getResult();
            if (response != null) {
                KApprovalListBean value = (KApprovalListBean) response.getData();
                if (value != null) {
                    toReadCount = value.getTotalReadSize();
                    refreshBadges();
                }
            }
        }
    }

    /**
     * Shows num on the tab's badge and shifts the badge horizontally by offsetX, with a fixed
     * vertical margin of 14.
     */
    private void setTabBadge(int tabPosition, int num, int offsetX) {
        tabLayout.showMsg(tabPosition, num);
        tabLayout.setMsgMargin(tabPosition, offsetX, 14f);
    }

    /**
     * 刷新红点
     */
    private void refreshBadges() {
        // With the permission, badges sit on tab 2 (to be reimbursed) and tab 4 (read). Both are
        // cleared and equal spacing is restored first, so a count that fell to zero loses its
        // badge.
        if (canReimburse) {
            tabLayout.hideMsg(2);
            tabLayout.hideMsg(4);
            tabLayout.setTabSpaceEqual(true);
            //没有待报销数据时不展示红点；待报销和未读都没有数据时，tabLayout均分所有布局。
            boolean toBeReimbursementTabHide;
            boolean reimbursementReadHide;
            if (this.toBeReimbursementCount != null && this.toBeReimbursementCount != 0) {
                toBeReimbursementTabHide = false;
            } else {
                toBeReimbursementTabHide = true;
            }
            if (this.toReadCount != null && this.toReadCount != 0) {
                reimbursementReadHide = false;
            } else {
                reimbursementReadHide = true;
            }
            if (toBeReimbursementTabHide && reimbursementReadHide) {

            } else if (!toBeReimbursementTabHide && reimbursementReadHide) {
                //显示待报销的红点，tab position = 2
                if (this.toBeReimbursementCount > 99) {
                    setTabBadge(2, this.toBeReimbursementCount, -20);
                } else {
                    setTabBadge(2, this.toBeReimbursementCount, -15);
                }

            } else if (!reimbursementReadHide && toBeReimbursementTabHide) {
                //显示未读的红点，tab position = 4
                if (this.toReadCount > 99) {
                    setTabBadge(4, this.toReadCount, -26);
                } else {
                    setTabBadge(4, this.toReadCount, -20);
                }

            } else {
                //两个tab都存在数据，显示红点更改tab布局间隔为wrap content
                tabLayout.setTabSpaceEqual(false);
                // A 1 dp left padding goes with the content-width tab layout.
                tabLayout.setPadding(ScreenUtils.dpToPx(this, 1.0F), 0, 0, 0);
                if (this.toBeReimbursementCount > 99) {
                    setTabBadge(2, this.toBeReimbursementCount, -20);
                } else {
                    setTabBadge(2, this.toBeReimbursementCount, -15);
                }
                if (this.toReadCount > 99) {
                    setTabBadge(4, this.toReadCount, -26);
                } else {
                    setTabBadge(4, this.toReadCount, -20);
                }
            }


        } else {
            // Without the permission, only the read badge on tab 3 is drawn, and a count of 0
            // leaves it hidden.
            tabLayout.setTabSpaceEqual(true);
            //未读固定在最后一位
            tabLayout.hideMsg(3);
            if (this.toReadCount == 0) {

            } else if (this.toReadCount > 99) {
                setTabBadge(3, this.toReadCount, -26);
            } else {
                setTabBadge(3, this.toReadCount, -20);
            }
        }
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        // Closes the screen directly, without the return tracking event that onBackPressed sends.
        EventBus.getDefault().post(new BackEvent());
        ApprovalListActivity.this.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSearchClick(View v) {
        TrackEvent trackEvent = new TrackEvent();
        trackEvent.setEventKey("s_home_ToDo_search");
        trackEvent.setEventName("首页_待办事项_搜索点击事件");
        EventTracker.track(trackEvent);
        // Hands the visible list's type code to the search screen.
        ActivityJump.openSearchApproval(this, selectedTabType);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void refreshData() {
        // The reimbursement total is requested only for users with the permission, while the read
        // list is always requested. Results come back through the LiveData observers registered in
        // initListener, which redraw the badges.
        if (canReimburse) {
            viewModel.obtainToBeReimbursementList(1, 0);
        }

        viewModel.obtainReadList(1, 0);
    }


    @Override
    public void onBackPressed() {

        TrackEvent trackEvent = new TrackEvent();
        trackEvent.setEventKey("s_home_ToDo_return");
        trackEvent.setEventName("首页_待办事项_返回点击事件");
        EventTracker.track(trackEvent);
        super.onBackPressed();
        // Here the BackEvent goes to the EventBus after the screen finishes; in onBackClick it goes before
        // finish.
        EventBus.getDefault().post(new BackEvent());
    }

    @Override
    protected void onPageDestroy() {
        // Only resets the status bar.
        StatusBarHelper.reset(this);
    }

    public View getTitleLayout() {
        return titleLayout;
    }
}
