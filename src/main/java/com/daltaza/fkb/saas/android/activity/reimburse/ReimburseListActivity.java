/*
 * Hosts the travel reimbursement list screen: a scrollable strip of seven status tabs, each tied
 * to one ReimburseListFragment held in a parallel list, plus a search icon, red dots on four tabs
 * and a floating add menu. Each tab's tag carries its status type, and onTabSelected maps that
 * type to a fragment index, shows it through switchFragment and records a tracking event. The
 * presenter's unread-count reload runs on every resume and on every tab selection, and its
 * UnreadBean results reach onData, which toggles the red dots. initView must run before
 * initListener, and initData must build the fragment list before any tab selection is handled,
 * because each of these reads fields the earlier step sets.
 */
package com.daltaza.fkb.saas.android.activity.reimburse;

import android.animation.Animator;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.approval.ReimbursementModel2;

import callback.DataCallback;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.tabs.TabLayout;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.UnreadBean;
import com.daltaza.fkb.saas.android.bean.UnreadInfo;

import org.greenrobot.eventbus.Subscribe;

import ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.loading.ViewHelper;

import app.user.UserManager;

import navigation.ActivityJump;
import app.navigation.EventSender;
import app.navigation.RedDotHelper;
import app.navigation.TabLayoutHelper;

import org.greenrobot.eventbus.ThreadMode;

import app.reimburse.list.ReimburseListFragment;

import tracking.EventTracker;
import tracking.TrackEvent;

import app.util2.StatusBarHelper;
import app.util2.ViewUtils;

/**
 * 差旅报销 2.0 主页
 */
public class ReimburseListActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, DataCallback, Animator.AnimatorListener {

    private View backView;
    private ImageView searchView;
    private TabLayout tabLayout;
    private ArrayList<BaseFragment> fragments;
    private FloatingActionsMenu floatingMenu;
    private View actionBarView;
    /**
     * Red dots for the all, refused, passed and paid tabs; the other three tabs get none.
     */
    private View allBadge;
    private View refusedBadge;
    private View passedBadge;
    private View paidBadge;
    /**
     * Position of the last selected tagged tab. onRestart uses it as an index into fragments,
     * which only works because tabs are added in the same order as the fragments.
     */
    private int selectedPosition;
    /**
     * Fragment shown now; switchFragment hides it when another is chosen and does nothing if it is
     * chosen again.
     */
    private BaseFragment currentFragment;
    private ReimbursementModel2 presenter;
    /**
     * Status type of the selected tab, starting at 1 for the all tab; onSearchClick hands it to
     * the search screen.
     */
    private int applyType = 1;
    /**
     * Set by the message handler and consumed once in the next onResume to jump back to the first
     * tab.
     */
    private boolean needRefresh = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reimburse_list;
    }

    @Override
    public void initListener() {
        // initView must already have found backView and searchView, or these calls fail on null.
        backView.setOnClickListener(v -> onBackClick(v));
        searchView.setOnClickListener(v -> onSearchClick(v));
        tabLayout.addOnTabSelectedListener(this);
        tabLayout.setTabIndicatorFullWidth(false);
        FloatingActionButton floatingActionButtonHold = findViewById(R.id.floatingActionButtonHold);
        FloatingActionButton floatingActionButtonXinJian = findViewById(R.id.floatingActionButtonXinJian);
        UserManager manager = UserManager.getInstance(this);
        // When hasReplenishReimburse is true, the two extra menu buttons are shown and wired.
        // Otherwise only the menu's add button gets a handler, and it opens the same apply-type
        // screen as the new button.
        boolean hasReimburse = manager.hasReplenishReimburse();
        if(hasReimburse) {
            floatingActionButtonXinJian.setVisibility(View.VISIBLE);
            floatingActionButtonXinJian.setOnClickListener(v -> onNewClick(v));
            floatingActionButtonHold.setVisibility(View.VISIBLE);
            floatingActionButtonHold.setOnClickListener(v -> onHoldClick(v));
            ViewHelper.bindMenuListeners(floatingMenu, this);
        } else {
            ViewHelper.setAddButtonListener(floatingMenu, v -> onNewClickAlt(v));
        }

        RelativeLayout rlLayout = findViewById(R.id.rl_reimburse_layout);
        RelativeLayout rl = findViewById(R.id.rl);
        ViewUtils.attachFloatingView(rlLayout.getRootView(), rl, floatingMenu);
    }

    @Override
    protected void injectViews() {
        // Paired with EventSender.postSticky in onDestroy.
        EventSender.removeSticky(this);
        StatusBarHelper.applyTo(this);
    }

    @Override
    public void initData() {
        //初始化fragment
        fragments = new ArrayList<>();
        //所有
        fragments.add(ReimburseListFragment.newInstance(1));
        //未提交
        fragments.add(ReimburseListFragment.newInstance(2));
        // 审核中
        fragments.add(ReimburseListFragment.newInstance(3));
        // 已通过
        fragments.add(ReimburseListFragment.newInstance(4));
        //已拒回
        fragments.add(ReimburseListFragment.newInstance(5));
        // Type 60 sits at index 5 and type 6 at index 6, matching the pending and paid tabs.
        // Indices 0 to 4 hold types 1 to 5, and both onTabSelected and onRestart depend on this
        // order.
        fragments.add(ReimburseListFragment.newInstance(60));
        fragments.add(ReimburseListFragment.newInstance(6));

        // The all list is shown directly here; currentFragment is still null, so nothing is
        // hidden.
        switchFragment(fragments.get(0));
        presenter = new ReimbursementModel2(this, this);
    }

    @Override
    public void onData(Object data, int type) {
        // Only UnreadBean results change the UI. Other data, or a null result, leaves all four
        // dots as they are.
        if(data instanceof UnreadBean) {
            UnreadInfo info = ((UnreadBean) data).getResult();
            if(info != null) {
                setBadgeVisible(allBadge, info.getAll());
                setBadgeVisible(passedBadge, info.getPassed());
                setBadgeVisible(refusedBadge, info.getRefused());
                setBadgeVisible(paidBadge, info.getPaid());
            }
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        backView = findViewById(R.id.back);
        tabLayout = findViewById(R.id.apply_tab_layout);
        //设置Tablayout模式
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // tabTypes holds the title resource of each tab in tab order;
        // TabLayoutHelper.refreshTabTexts gets it together with the selected type.
        tabTypes.add(R.string.apply_all);
        tabTypes.add(R.string.apply_unSubmit);
        tabTypes.add(R.string.apply_status_applying);
        tabTypes.add(R.string.apply_audited);
        tabTypes.add(R.string.apply_reject);
        tabTypes.add(R.string.apply_pending);
        tabTypes.add(R.string.apply_paid);
        // Each tab is tagged with its status type (1, 2, 3, 4, 5, 60, 6), which onTabSelected
        // reads back, and only the first tab is created selected. The tab objects are kept where a
        // red dot is attached.
        TabLayout.Tab all = TabLayoutHelper.addTab(tabLayout, tabTypes.get(0), "APPLY_CODE_ALL_2_0", 1, true);
        TabLayoutHelper.addTab(tabLayout, tabTypes.get(1), "APPLY_CODE_UNSUBMIT_2_0", 2, false);
        TabLayoutHelper.addTab(tabLayout, tabTypes.get(2), "APPLY_CODE_AUDIT_2_0", 3, false);
        TabLayout.Tab passed = TabLayoutHelper.addTab(tabLayout, tabTypes.get(3), "APPLY_CODE_AUDITED_2_0", 4, false);
        TabLayout.Tab refused = TabLayoutHelper.addTab(tabLayout, tabTypes.get(4), "APPLY_CODE_REJECT_2_0", 5, false);
        TabLayoutHelper.addTab(tabLayout, tabTypes.get(5), "", 60, false);
        TabLayout.Tab paid = TabLayoutHelper.addTab(tabLayout, tabTypes.get(6), "", 6, false);
        TextView titleBar = findViewById(R.id.title_bar);
        titleBar.setText(R.string.label_reimburse_title);
        floatingMenu = findViewById(R.id.right_bottom_add);


        searchView = findViewById(R.id.right_bar_search);
        searchView.setVisibility(View.VISIBLE);

        actionBarView = findViewById(cn.udesk.R.id.action_bar);

        ViewGroup actionBar = (ViewGroup) actionBarView;
        // Moves the search icon into the action bar so it sits at the bar's right edge.
        addSearchToActionBar(actionBar, searchView);

        // Red dots hang off the views of the tabs kept from addTab; onData later drives their
        // visibility.
        allBadge = RedDotHelper.createRedDot(all.view, this);
        passedBadge = RedDotHelper.createRedDot(passed.view, this);
        refusedBadge = RedDotHelper.createRedDot(refused.view, this);
        paidBadge = RedDotHelper.createRedDot(paid.view, this);

        ViewHelper.bindMenuListeners(floatingMenu, this);
    }

    /**
     * Any value other than exactly "true", including null, hides the dot. equals is called on the
     * literal, so a null value needs no check.
     */
    private void setBadgeVisible(View badge, String visible) {
        if("true".equals(visible)) {
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.GONE);
        }
    }

    /**
     * A view can have only one parent, so if the search icon is already inside the action bar it
     * is removed first. It is then added again with params that align it right and centre it
     * vertically.
     */
    private void addSearchToActionBar(ViewGroup actionBar, ImageView searchView) {

        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        lp2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

        View exist = actionBar.findViewById(R.id.right_bar_search);
        if(exist.equals(searchView)) {
            actionBar.removeView(searchView); //先挨个删除，免去重复
        }
        actionBar.addView(searchView, lp2);
    }

    /**
     * Only messages whose what equals 1048593 set the flag; the refresh itself happens in the next
     * onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(Message message) {
        if(message.what == 1048593) {
            needRefresh = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventSender.postSticky(this);
    }
    @Override
    protected void onRestart() {
        super.onRestart();

        // Refreshes the adapter of the list at selectedPosition when the activity comes back from
        // stopped. selectedPosition is 0 until a tagged tab is chosen, so by default the all list
        // is refreshed.
        ReimburseListFragment fragment = (ReimburseListFragment) fragments.get(selectedPosition);
        if(fragment != null) {
            fragment.refreshAdapter();
        }
    }

    /**
     * Shows targetFragment and hides the current one, adding the target to the container the first
     * time. A null, already visible or already current target is ignored. Add, show and hide each
     * use their own transaction, and every successful switch to a ReimburseListFragment calls its
     * onPostCreate again.
     */
    private void switchFragment(BaseFragment targetFragment) {

        if (null == targetFragment || targetFragment.isVisible() || currentFragment == targetFragment) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // 判断targetFragment是否被添加到Activity中
        if (!targetFragment.isAdded()) {
            transaction.add(R.id.reimburse_list_fragment_container, targetFragment).commit();
        } else {//已经添加过
            if (targetFragment.isHidden()) {
                fragmentManager.beginTransaction().show(targetFragment).commit();
            }
        }

        // 隐藏currentFragment
        if (currentFragment != null) {
            // The previous fragment is hidden rather than removed, so it stays in the fragment
            // manager and is only shown again later.
            fragmentManager.beginTransaction().hide(currentFragment).commit();
        }

        currentFragment = targetFragment;

        if (targetFragment instanceof ReimburseListFragment) {
            targetFragment.onPostCreate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Selecting tab 0 fires onTabSelected, which shows the all list. If tab 0 is already
        // selected, TabLayout calls onTabReselected instead, which is empty here.
        if(needRefresh) {
            needRefresh = false;
            TabLayout.Tab tab = tabLayout.getTabAt(0);
            if(tab != null) {
                tab.select();
            }
        }

        // Unread counts are reloaded on every resume.
        if(presenter != null) {
            presenter.loadUnreadCount();;
        }
    }

    /**
     * Resource ids of the tab titles, filled in initView in tab order.
     */
    private final List<Integer> tabTypes = new ArrayList<>();
    @Override
    @SensorsDataInstrumented
    public void onTabSelected(TabLayout.Tab tab) {
        if(presenter != null) {
            presenter.loadUnreadCount();
        }
        // Tabs without a tag only get the analytics call, with no fragment switch or state change.
        // A non-null tag is cast to int, so every tagged tab must carry an Integer.
        if(tab.getTag() == null) {
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            return;
        }

        int type = (int) tab.getTag();
        selectedPosition = tab.getPosition();

        applyType = type;
        TabLayoutHelper.refreshTabTexts(tabLayout, tabTypes, type);

        // Each case shows the fragment stored for that type in initData. Types 1 to 5 also send a
        // tracking event after the switch, while 60 and 6 only switch. An unknown type still
        // updates applyType and the titles but leaves the current list shown.
        switch (type) {
            //点击切换事件，采集数据
            case 1://所有
                TrackEvent trackAll = new TrackEvent();
                trackAll.setEventId("s_home_Reimbursement_all");
                trackAll.setDescription("首页_差旅报销_全部");
                switchFragment(fragments.get(0));
                EventTracker.track(trackAll);

                break;
            case 60:
                switchFragment(fragments.get(5));
                break;
            case 6:
                switchFragment(fragments.get(6));
                break;
            case 2://未提交
                TrackEvent trackUnSubmit = new TrackEvent();
                trackUnSubmit.setModule("home");
                trackUnSubmit.setCategory("Reimbursement");
                trackUnSubmit.setEventId("s_home_Reimbursement_NotSubmit");
                trackUnSubmit.setType("NotSubmit");
                trackUnSubmit.setDescription("首页_差旅报销_未提交点击切换事件");
                switchFragment(fragments.get(1));
                EventTracker.track(trackUnSubmit);
                break;
            case 3://审核中
                TrackEvent trackApproving = new TrackEvent();
                trackApproving.setModule("home");
                trackApproving.setCategory("Reimbursement");
                trackApproving.setEventId("s_home_Reimbursement_approvaling");
                trackApproving.setType("approvaling");
                trackApproving.setDescription("首页_差旅报销_审核中点击切换事件");
                switchFragment(fragments.get(2));
                EventTracker.track(trackApproving);
                break;
            case 4://已通过
                TrackEvent trackPass = new TrackEvent();
                trackPass.setEventId("s_home_Reimbursement_pass");
                trackPass.setDescription("首页_差旅报销_已通过");
                switchFragment(fragments.get(3));
                EventTracker.track(trackPass);
                break;
            case 5://已拒回
                TrackEvent trackRefused = new TrackEvent();
                trackRefused.setEventId("s_home_Reimbursement_Refused");
                trackRefused.setDescription("首页_差旅报销_已拒回");
                switchFragment(fragments.get(4));
                EventTracker.track(trackRefused);
                break;
            default:
                break;
        }

        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
    /**
     * Returns the action bar found in initView; it is null before initView runs.
     */
    public View getActionBarView() {
        return actionBarView;
    }

    /**
     * Presenter errors are ignored, so the red dots keep their last state.
     */
    @Override
    public void onError3(int type) {

    }

    /**
     * The animator callbacks are all empty.
     */
    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Collapses an open add menu when the screen stops, so the menu is closed when the user
        // comes back.
        if(floatingMenu != null && floatingMenu.isExpanded()) {
            floatingMenu.collapse();
        }
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSearchClick(View v) {
        // Records the search event, then opens search for the current applyType with request code
        // 101.
        TrackEvent trackAll = new TrackEvent();
        trackAll.setModule("home");
        trackAll.setCategory("Reimbursement");
        trackAll.setEventId("s_home_Reimbursement_search");
        trackAll.setType("search");
        trackAll.setDescription("首页_差旅报销_搜索事件");
        EventTracker.track(trackAll);
        ActivityJump.openSearch(this, applyType, 101);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onNewClick(View v) {
        // Same target as onNewClickAlt; the two differ only in which button they are bound to.
        ActivityJump.openRelationApplyType1(ReimburseListActivity.this);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onHoldClick(View v) {
        ActivityJump.openRelationReimburseList(this);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onNewClickAlt(View v) {
        ActivityJump.openRelationApplyType1(ReimburseListActivity.this);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
