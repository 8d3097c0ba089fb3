/*
 * Shows a list of travel applications split into five status tabs, each backed by its own
 * ApplyListFragment. initView builds the tabs, the unread badges and a floating create menu,
 * initListeners wires clicks and loads the create types, and initData creates the fragments and
 * shows the first one. Selecting a tab stores its status in applyType, refreshes the presenter and
 * swaps fragments through switchFragment. Every create path may first show a ConfirmDialog, then
 * records a tracking event and opens the apply screen. An event-bus message sets needRefresh, and
 * onResume then returns to the first tab.
 */
package com.daltaza.fkb.saas.android.activity.apply;

import android.animation.Animator;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.utils.SPUtils;

import apply.ApplyListFragment;

import ui.fragment.BaseFragment;

import app.callback.ResultListener;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.tabs.TabLayout;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.CreateApplyItemBean;
import com.daltaza.fkb.saas.android.bean.UnreadBean;
import com.daltaza.fkb.saas.android.bean.UnreadInfo;
import com.daltaza.fkb.saas.android.view.ConfirmDialog;

import app.common.EventBusHelper;
import navigation.ActivityJump;
import app.common.TabUtils;
import app.common.TabViewHelper;

import app.config2.UserManager;

import app.loading.ViewHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.order.ApplyListPresenter;

import app.util2.StatusBarHelper;

import toast.ToastUtils2;

import tracking.EventTracker;
import tracking.TrackEvent;

import app.util.ScreenUtils;

public class ApplyListActivity extends BaseActivity implements ResultListener,
        Animator.AnimatorListener, TabLayout.OnTabSelectedListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_list;
    }

    private View backButton;

    private ImageView searchButton;

    private TabLayout tabLayout;
    /**
     * The fragment currently shown. switchFragment hides it before replacing it and compares
     * against it to skip redundant switches.
     */
    private BaseFragment currentFragment;
    // 搜索按钮所在的actionbar
    private ViewGroup actionBarView;

    /**
     * Floating menu inflated into the window decor view in initView. It is expanded only when more
     * than one create type exists, and is collapsed again in onStop.
     */
    private FloatingActionsMenu createMenu;
    private FloatingActionButton supplementSubmitButton;
    private FloatingActionButton newlyBuildButton;

    /**
     * Badge views attached to the all, passed and refused tabs. onSuccess2 toggles them, and the
     * unsubmitted and in-approval tabs have none.
     */
    private View allCountView;
    private View passedCountView;
    private View refusedCountView;
    private ApplyListPresenter presenter;
    /**
     * Create types loaded in initListeners. The create paths read this field, so they depend on
     * initListeners having run.
     */
    private List<CreateApplyItemBean> applyItems;

    public View getActionBarView() {
        return actionBarView;
    }

    private final ArrayList<BaseFragment> fragments = new ArrayList<>();

    /**
     * Copied from the selected tab's tag in onTabSelected and passed to the search screen, so a
     * search is filtered to the current status.
     */
    private int applyType = 1; // 1 全部 2 未提交 3 审批中 4已通过 5 已拒绝

    /**
     * 当前选中的标签页位置
     */
    private int currentTabIndex = 0;

    /**
     * Set by onMessageHandlerEvent and consumed, then cleared, in onResume.
     */
    private boolean needRefresh = false;

    /**
     * String resource ids in the same order as the tabs. The list is passed with the selected tag
     * to TabUtils.updateTabTexts.
     */
    private final List<Integer> tabTitles = new ArrayList<>();

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 创建申请事件
     */
    private void openCreateApply() {
        TrackEvent event = new TrackEvent();
        event.setModule("home");
        event.setCategory("apply");
        event.setEventId("s_home_apply_new");
        event.setAction("new");
        event.setDescription("首页_出差申请_新建事件");
        EventTracker.track(event);
    }
    /**
     * Linear scan that returns the first item whose getIsRelation equals the term, or null if none
     * does. For relations ["1","0"] and term "0" it returns the second item. Both the list and
     * each item's relation must be non-null. The callers reach it only after initListeners found
     * more than one item.
     */
    private CreateApplyItemBean findItemByRelation(List<CreateApplyItemBean> list, String derleationTerm) {
        CreateApplyItemBean item;
        for(int i = 0 ; i< list.size(); i++){
            item =list.get(i);
            if(item.getIsRelation().equals(derleationTerm)){
                return item;
            }
        }
        return null;
    }
    /**
     * Used when the menu does not expand. With exactly one create type, the apply screen opens
     * with that type's relation, so a sole "1" type opens with "1". A null list or any other size
     * opens with "0".
     */
    private void startCreateApply() {
        UserManager userManager = UserManager.getInstance(this);
        // Any stored value under the user's check label other than "no_more_prompts", including a
        // missing one, shows the binding dialog first. Creation then continues in
        // onCreateConfirmDefault.
        if (userManager.hasCheckIscAccountBinding() && !"no_more_prompts".equals(new SPUtils(this).getString(userManager.getIscCheckLabel(), ""))) {
            new ConfirmDialog(this).show(
                    1,
                    getResources().getString(R.string.str_apply_isc),
                    (obj, object) -> onCreateConfirmDefault(obj, object));
        } else {
            if (applyItems != null && applyItems.size() == 1) {
                openCreateApply();
                ActivityJump.openApplyCreateWithCreateType(this,
                        1,
                        applyItems.get(0).getIsRelation());
            } else {
                openCreateApply();
                ActivityJump.openApplyCreateWithCreateType(this,
                        1,
                        "0");
            }
        }
    }

    /**
     * A null bean, or a relation other than "0" or "1", shows an upgrade toast instead of opening
     * anything. Otherwise the same dialog gate as startCreateApply applies before the screen opens
     * with the bean's own relation.
     */
    private void startApplyWithBean(final CreateApplyItemBean bean) {
        if (bean == null) {
            ToastUtils2.showToast("本版本暂不支持！请升级app");
        } else {
            if (!"0".equals(bean.getIsRelation())
                    && !"1".equals(bean.getIsRelation())) {
                ToastUtils2.showToast("本版本暂不支持！请升级app");
            } else {
                UserManager userManager = UserManager.getInstance(this);
                if (userManager.hasCheckIscAccountBinding() && !"no_more_prompts".equals(new SPUtils(this).getString(userManager.getIscCheckLabel(), ""))) {
                    new ConfirmDialog(this).show(
                            1,
                            getResources().getString(R.string.str_apply_isc),
                            (obj, object) -> onCreateConfirmBean(bean, obj, object));
                } else {
                    openCreateApply();
                    ActivityJump.openApplyCreateWithCreateType(this,
                            1,
                            bean.getIsRelation());
                }
            }
        }
    }

    /**
     * 搜索事件
     */

    @SensorsDataInstrumented
    private void onSearchClick(View v) {
        TrackEvent event = new TrackEvent();
        event.setModule("home");
        event.setCategory("apply");
        event.setEventId("s_home_apply_search");
        event.setAction("search");
        event.setDescription("首页_出差申请_搜索事件");
        EventTracker.track(event);
        // Request code 100 with the current status, so the search starts on the tab the user is
        // viewing.
        ActivityJump.openSearch(this,
                applyType,
                100);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCreateClick(View v) {
        startCreateApply();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onNewlyBuildClick(View v) {
        // Relation "0" selects the newly-build type and "1" the supplement type. A missing type
        // reaches startApplyWithBean as null and ends in the toast.
        startApplyWithBean(findItemByRelation(applyItems, "0"));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSupplementClick(View v) {
        startApplyWithBean(findItemByRelation(applyItems, "1"));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Dialog callback from onAnimationEnd. The list there is always null or holds one item,
     * because longer lists return early, so no other size is handled.
     */
    private void onCreateConfirmList(List list, Object obj, Object object) {
        if(null == list){
            openCreateApply();
            ActivityJump.openApplyCreateWithCreateType(ApplyListActivity.this,
                    1,
                    "0");
        }
        else if(list.size() == 1){
            openCreateApply();
            ActivityJump.openApplyCreateWithCreateType(ApplyListActivity.this,
                    1,
                    ((CreateApplyItemBean) list.get(0)).getIsRelation());
        }
    }

    private void onCreateConfirmDefault(Object obj, Object object) {
        if (applyItems != null && applyItems.size() == 1) {
            openCreateApply();
            ActivityJump.openApplyCreateWithCreateType(ApplyListActivity.this,
                    1,
                    applyItems.get(0).getIsRelation());
        } else {
            openCreateApply();
            ActivityJump.openApplyCreateWithCreateType(ApplyListActivity.this,
                    1,
                    "0");
        }
    }

    private void onCreateConfirmBean(CreateApplyItemBean bean, Object obj, Object object) {
        openCreateApply();
        ActivityJump.openApplyCreateWithCreateType(ApplyListActivity.this,
                1,
                bean.getIsRelation());
    }


    @Override
    public void initListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        tabLayout.addOnTabSelectedListener(this);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                onSearchClick(v);
            }
        });
        // Loaded before the buttons are wired, because the list size decides which create mode the
        // menu uses.
        applyItems = UserManager.getInstance(this).getCreateApplyTypes();
        // More than one type shows both sub-buttons and registers this activity with the menu, so
        // expansion reaches onAnimationEnd. With zero or one type, or a null list, the add button
        // goes straight to startCreateApply.
        if (applyItems != null && applyItems.size() > 1) {
            newlyBuildButton.setVisibility(View.VISIBLE);
            newlyBuildButton.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    onNewlyBuildClick(v);

                }
            });
            supplementSubmitButton.setVisibility(View.VISIBLE);
            supplementSubmitButton.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    onSupplementClick(v);

                }
            });
            ViewHelper.bindMenuListeners(createMenu, this);
        } else {
            ViewHelper.setAddButtonListener(createMenu, new View.OnClickListener() {
                public void onClick(View v) {
                    onCreateClick(v);
                }
            });
        }
    }

    @Override
    protected void initStatusBar() {
        // Registered here and unregistered in onDestroy, so onMessageHandlerEvent is only called
        // while the activity exists.
        EventBusHelper.register(this);
        StatusBarHelper.setup(this);
    }

    private void setCountVisibility(View countView, String data) {
        // Only the exact string "true" shows the badge. Null or any other text hides it with GONE,
        // so it takes no space.
        if ("true".equals(data)) {
            countView.setVisibility(View.VISIBLE);
        } else {
            countView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess2(Object object, int type) {
        // Results of any other type are ignored. A null UnreadInfo leaves all three badges as they
        // were.
        if (object instanceof UnreadBean) {
            UnreadInfo unreadInfo = ((UnreadBean) object).getResult();
            if (unreadInfo != null) {
                setCountVisibility(allCountView, unreadInfo.getAll());
                setCountVisibility(passedCountView, unreadInfo.getPassed());
                setCountVisibility(refusedCountView, unreadInfo.getRefused());
            }
        }
    }

    @Override
    public void onFailure2(int type) {

    }

    @Override
    public void initData() {
        // The constructor arguments 1 to 5 match the tab tags, so a fragment's list index is its
        // tag minus one. Both onTabSelected and onRestart rely on this order.
        fragments.add(ApplyListFragment.newInstance(1));
        fragments.add(ApplyListFragment.newInstance(2));
        fragments.add(ApplyListFragment.newInstance(3));
        fragments.add(ApplyListFragment.newInstance(4));
        fragments.add(ApplyListFragment.newInstance(5));
        switchFragment(fragments.get(0));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        backButton = findViewById(R.id.back);

        ImageView rightBtn = findViewById(R.id.right_bar_add);
        rightBtn.setVisibility(View.GONE);
        searchButton = (ImageView) findViewById(R.id.right_bar_search);
        searchButton.setVisibility(View.VISIBLE);
        // The action bar id is taken from the cn.udesk resource class rather than the app's own R.
        actionBarView = (ViewGroup) findViewById(cn.udesk.R.id.action_bar);
        addSearchToActionBar(actionBarView, searchButton);
        ((TextView) findViewById(R.id.title_bar))
                .setText(R.string.label_apply_title);

        tabLayout = (TabLayout) findViewById(R.id.apply_tab_layout);

        tabTitles.add(R.string.apply_all);
        tabTitles.add(R.string.apply_unSubmit);
        tabTitles.add(R.string.apply_status_applying);
        tabTitles.add(R.string.apply_audited);
        tabTitles.add(R.string.apply_reject);

        // The integers 1 to 5 here are the tag values that onTabSelected switches on. The order of
        // the addTab calls matches the order of the fragments list.
        TabLayout.Tab allTab = TabUtils.addTab(
                tabLayout, tabTitles.get(0), "BUSSIN_CODE_ALL_2_0",
                1, true);

        TabUtils.addTab(tabLayout, tabTitles.get(1),
                "BUSSIN_CODE_UNSUBMIT_2_0",
                2, false);

        TabUtils.addTab(tabLayout, tabTitles.get(2),
                "BUSSIN_CODE_AUDIT_2_0",
                3, false);

        TabLayout.Tab passedTab = TabUtils.addTab(tabLayout, tabTitles.get(3),
                        "BUSSIN_CODE_AUDITED_2_0",
                        4, false);
        TabLayout.Tab refusedTab = TabUtils.addTab(tabLayout, tabTitles.get(4),
                        "BUSSIN_CODE_REJECT_2_0",
                        5, false);

        allCountView = TabViewHelper.createCountView(allTab.view, this);
        passedCountView = TabViewHelper.createCountView(passedTab.view, this);
        refusedCountView = TabViewHelper.createCountView(refusedTab.view, this);


        // Created after the views so that onTabSelected and onResume, which check it for null, can
        // refresh the unread badges.
        presenter = new ApplyListPresenter(this, this);

        ViewGroup decorView = (ViewGroup) this.getWindow().getDecorView();
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with attachToRoot false so that the FrameLayout params below apply when the
        // view is added. Attaching to the decor view keeps the menu above the whole window, 6dp
        // from the right edge and 80dp from the bottom.
        View viewContent = inflater.inflate(R.layout.layout_right_bottom_menu, decorView, false);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.END | Gravity.BOTTOM;
        lp.rightMargin = ScreenUtils.dpToPx(this, 6);
        lp.bottomMargin = ScreenUtils.dpToPx(this, 80);
        decorView.addView(viewContent, lp);

        createMenu = (FloatingActionsMenu) viewContent.findViewById(R.id.layout_floating_create_menu);
        supplementSubmitButton = (FloatingActionButton) viewContent.findViewById(R.id.layout_floating_supplement_submit_button);
        newlyBuildButton = (FloatingActionButton) viewContent.findViewById(R.id.layout_floating_newly_build_button);
    }


    // 把搜索按钮加到Actionbar上
    private void addSearchToActionBar(ViewGroup vgActionBar,
                                      ImageView btnSearch) {
        // Right-aligned and vertically centred inside the RelativeLayout action bar.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
                RelativeLayout.TRUE);
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

        // A view can have only one parent, so the button is removed before it is added back with
        // the new layout params.
        View searchView = vgActionBar.findViewById(R.id.right_bar_search);
        if (searchView.equals(btnSearch)) {
            vgActionBar.removeView(btnSearch);
        }
        vgActionBar.addView(btnSearch, params);
    }

    private void switchFragment(BaseFragment fragment) {
        // Returns early for a null fragment, one already visible, or the current one, so
        // reselecting a tab does not add it twice.
        if(fragment == null || fragment.isVisible()|| currentFragment == fragment){
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction tx = manager.beginTransaction();
        // An added but hidden fragment is shown, and a new one is added to the container. Each
        // change goes through its own commit, so the transactions run in order but asynchronously.
        if (fragment.isAdded()) {
            if (fragment.isHidden()) {
                manager.beginTransaction().show(fragment).commit();
            }
        } else {
            tx.add(R.id.apply_list_fragment_container, fragment).commit();
        }
        if (currentFragment != null) {
            manager.beginTransaction().hide(currentFragment).commit();
        }
        // Updated only after the previous fragment was hidden, then the new fragment is told it is
        // visible.
        currentFragment = fragment;
        currentFragment.onVisible();
    }

    @Override
    @SensorsDataInstrumented
    public void onTabSelected(TabLayout.Tab tab) {
        // Tabs without a tag are only passed to the auto-tracker. No status, fragment or event
        // change happens for them.
        if (null == tab.getTag()) {
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            return;
        }
        TrackEvent event = new TrackEvent();
        // The tag is the status code and the position indexes fragments in onRestart. For example,
        // the approved tab has tag 4, so applyType becomes 4 and fragments.get(3) is shown.
        int currentIndex = (Integer) tab.getTag();
        //记录当前加载的页面
        currentTabIndex = tab.getPosition();
        applyType = currentIndex;
        if (presenter != null) {
            // Re-fetches unread flags so the badges reflect the newly selected status.
            presenter.refresh();
        }
        TabUtils.updateTabTexts(tabLayout, tabTitles, currentIndex);
        switch (currentIndex) {
            // Cases 1, 4 and 5 set only the event id and description. Cases 2 and 3 also set
            // module, category and action.
            case 1:
                event.setEventId("s_home_apply_all");
                event.setDescription("首页_出差申请_全部");
                switchFragment(fragments.get(0));
                break;
            case 2:
                event.setModule("home");
                event.setCategory("apply");
                event.setEventId("s_home_apply_NotSubmit");
                event.setAction("NotSubmit");
                event.setDescription("首页_出差申请_未提交点击事件");
                switchFragment(fragments.get(1));
                break;
            case 3:
                event.setModule("home");
                event.setCategory("apply");
                event.setEventId("s_home_apply_approvaling");
                event.setAction("approvaling");
                event.setDescription("首页_出差申请_审核中点击事件");
                switchFragment(fragments.get(2));
                break;
            case 4:
                event.setEventId("s_home_apply_pass");
                event.setDescription("首页_出差申请_已通过");
                switchFragment(fragments.get(3));
                break;
            case 5:
                event.setEventId("s_home_apply_Refused");
                event.setDescription("首页_出差申请_已拒回");
                switchFragment(fragments.get(4));
                break;
        }
        EventTracker.track(event);
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Acts only when the animation finished with the menu expanded. A non-null list with a
        // size other than one returns, leaving the choice to the sub-buttons.
        if (createMenu.isExpanded()) {
            final List<CreateApplyItemBean> list = UserManager.getInstance(this).getCreateApplyTypes();
            if (list != null && list.size() != 1) {
                return;
            }
            UserManager userManager = UserManager.getInstance(this);
            // Same dialog gate as the other create paths. The callback receives the list read here
            // rather than the field.
            if (userManager.hasCheckIscAccountBinding() && !"no_more_prompts".equals(new SPUtils(this).getString(userManager.getIscCheckLabel(), ""))) {
                new ConfirmDialog(this).show(1, getResources().getString(R.string.str_apply_isc),
                        (obj, object) -> onCreateConfirmList(list, obj, object));
            } else {
                if(null == list){
                    openCreateApply();
                    ActivityJump.openApplyCreateWithCreateType(ApplyListActivity.this,
                            1,
                            "0");
                }
                else if(list.size() == 1){
                    openCreateApply();
                    ActivityJump.openApplyCreateWithCreateType(ApplyListActivity.this,
                            1,
                            list.get(0).getIsRelation());
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageHandlerEvent(Message baseMessage) {
        // Only this message code sets the flag. The tab change itself waits until onResume.
        if (baseMessage.what == 1048593) {
            needRefresh = true;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // currentTabIndex is the tab position, which matches the fragments order. The cast holds
        // because initData adds only ApplyListFragment instances.
        ApplyListFragment currentFragment = (ApplyListFragment) fragments.get(currentTabIndex);
        if (currentFragment != null) {
            currentFragment.refreshAdapter();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        TabLayout.Tab allTab = tabLayout.getTabAt(0);
        // Selecting the first tab runs onTabSelected only if it was not already selected.
        // TabLayout sends an already-selected tab to onTabReselected, which does nothing.
        if (needRefresh && allTab != null) {
            needRefresh = false;
            allTab.select();
        }
        if (presenter != null) {
            // Runs on every resume, so the badges update after returning from any child screen.
            presenter.refresh();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Collapsed when leaving, so the menu is closed when the user comes back.
        if (createMenu != null && createMenu.isExpanded()) {
            createMenu.collapse();
        }
    }
}
