package com.daltaza.fkb.saas.android.activity.visit_family;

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

import app.approval.TripListModel;
import app.fragment.ApplyListFragment;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.loading.ViewHelper;
import navigation.ActivityJump;
import app.navigation.EventSender;
import app.navigation.RedDotHelper;
import app.navigation.TabLayoutHelper;
import app.util.ScreenUtils;
import app.util2.StatusBarHelper;
import callback.DataCallback;
import ui.fragment.BaseFragment;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.tabs.TabLayout;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.UnreadBean;
import com.daltaza.fkb.saas.android.bean.UnreadInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows requests in five status tabs. Each tab's tag picks a fragment in onTabSelected (tag 1 to
 * index 0, up to tag 5 to index 4), so tab order, tabTitles and fragments must stay aligned.
 */
public class VisitFamilyListActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, DataCallback {

    private final ArrayList<BaseFragment> fragments = new ArrayList<>();
    /**
     * Holds the tab position, not its tag. onRestart uses it as an index into fragments.
     */
    private int selectedTabIndex = 0;
    /**
     * Set by the event subscriber and used up once in the next onResume.
     */
    private boolean needRefresh = false;
    private TripListModel presenter;
    private TabLayout tabLayout;
    private BaseFragment currentFragment;
    private View countAllView, countPassedView, countRefusedView;
    private ViewGroup actionBarView;
    private FloatingActionsMenu floatingMenu;
    private View backButton;
    private final List<Integer> tabTitles = new ArrayList<>();

    /**
     * Only the exact lowercase string "true" shows the view. Null or any other value hides it with
     * GONE, which also frees its layout space.
     */
    private void setVisibleByFlag(View view, String m) {
        if ("true".equals(m)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Pins the search icon to the right and centres it vertically. It is removed first when
     * already a child, because addView rejects a view that already has a parent.
     */
    private void placeSearchOnBar(ViewGroup actionBar, ImageView searchView) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        if (actionBar.findViewById(R.id.right_bar_search).equals(searchView)) {
            actionBar.removeView(searchView);
        }
        actionBar.addView(searchView, params);
    }

    /**
     * This is a no-op for null, an already visible fragment or the current fragment. Otherwise
     * currentFragment is replaced and onPostCreate runs on every real switch.
     */
    private void showFragment(BaseFragment fragment) {
        if (fragment == null)
            return;
        if (fragment.isVisible())
            return;
        if (currentFragment == fragment) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (fragment.isAdded()) {
            if (fragment.isHidden()) {
                fm.beginTransaction().show(fragment).commit();
            }
        } else {
            ft.add(R.id.apply_list_fragment_container, fragment).commit();
        }
        if (currentFragment != null) {
            fm.beginTransaction().hide(currentFragment).commit();
        }
        currentFragment = fragment;
        fragment.onPostCreate();
    }

    @Override
    public void initListener() {
        backButton.setOnClickListener(this::onBackClicked);
        tabLayout.addOnTabSelectedListener(this);
        ViewHelper.setAddButtonListener(this.floatingMenu, this::onCreateMenuClicked);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_list;
    }

    @Override
    protected void onPreInit() {
        EventSender.removeSticky(this);
        StatusBarHelper.setStatusBarStyle(this);
    }

    @Override
    public void onData(Object result, int responseCode) {
        if (result instanceof UnreadBean) {
            UnreadInfo u = ((UnreadBean) result).getResult();
            if (u != null) {
                setVisibleByFlag(countAllView, u.getAll());
                setVisibleByFlag(countPassedView, u.getPassed());
                setVisibleByFlag(countRefusedView, u.getRefused());
            }
        }
    }

    @Override
    public void onError3(int responseCode) {
    }

    @Override
    public void initData() {
        // There are five fragments in tab order. Arguments 1 to 5 match the tag cases in
        // onTabSelected.
        fragments.add(ApplyListFragment.newInstance(1));
        fragments.add(ApplyListFragment.newInstance(2));
        fragments.add(ApplyListFragment.newInstance(3));
        fragments.add(ApplyListFragment.newInstance(4));
        fragments.add(ApplyListFragment.newInstance(5));
        showFragment(fragments.get(0));
    }

    @Override
    public void initView(Bundle bundle) {
        backButton = findViewById(R.id.back);
        ImageView addButton = findViewById(R.id.right_bar_add);
        addButton.setVisibility(View.GONE);
        ImageView searchButton = findViewById(R.id.right_bar_search);
        searchButton.setVisibility(View.GONE);
        actionBarView = findViewById(cn.udesk.R.id.action_bar);
        placeSearchOnBar(actionBarView, searchButton);
        TextView title = findViewById(R.id.title_bar);
        title.setText("异地工作申请单列表");
        presenter = new TripListModel(this, this);
        tabLayout = findViewById(R.id.apply_tab_layout);
        tabTitles.add(R.string.apply_all);
        tabTitles.add(R.string.apply_unSubmit);
        tabTitles.add(R.string.apply_status_applying);
        tabTitles.add(R.string.apply_audited);
        tabTitles.add(R.string.apply_reject);
        // The numbers 1 to 5 passed here must match the cases in onTabSelected. Adding a tab means
        // adding a title, a fragment and a case.
        TabLayout.Tab all = TabLayoutHelper.addTab(tabLayout, tabTitles.get(0), "BUSSIN_CODE_ALL_2_0", 1, true);
        TabLayoutHelper.addTab(tabLayout, tabTitles.get(1), "BUSSIN_CODE_UNSUBMIT_2_0", 2, false);
        TabLayoutHelper.addTab(tabLayout, tabTitles.get(2), "BUSSIN_CODE_AUDIT_2_0", 3, false);
        TabLayout.Tab passed = TabLayoutHelper.addTab(tabLayout, tabTitles.get(3), "BUSSIN_CODE_AUDITED_2_0", 4, false);
        TabLayout.Tab reject = TabLayoutHelper.addTab(tabLayout, tabTitles.get(4), "BUSSIN_CODE_REJECT_2_0", 5, false);
        // Only the All, Audited and Reject tabs get dots. onData drives them from the all, passed
        // and refused flags.
        countAllView = RedDotHelper.createRedDot(all.view, this);
        countPassedView = RedDotHelper.createRedDot(passed.view, this);
        countRefusedView = RedDotHelper.createRedDot(reject.view, this);
        // The menu is added to the decor view so it floats above the content, 6dp from the right
        // edge and 80dp from the bottom. Inflating without attaching lets the params given to
        // addView apply.
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        View floatingMenuRoot = LayoutInflater.from(this).inflate(R.layout.layout_right_bottom_menu, rootView, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END | Gravity.BOTTOM;
        params.rightMargin = ScreenUtils.dpToPx(this, 6.0F);
        params.bottomMargin = ScreenUtils.dpToPx(this, 80.0F);
        rootView.addView(floatingMenuRoot, params);
        this.floatingMenu = floatingMenuRoot.findViewById(R.id.layout_floating_create_menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with removeSticky in onPreInit.
        EventSender.postSticky(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageHandlerEvent(Message msg) {
        // Only this message code marks the list for refresh. The refresh itself waits for the next
        // onResume.
        if (msg.what == 1048593) {
            needRefresh = true;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On return from a stopped state, only the fragment of the last selected tab is refreshed.
        ApplyListFragment pre = (ApplyListFragment) fragments.get(selectedTabIndex);
        if (pre != null) {
            pre.refreshAdapter();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        TabLayout.Tab allTab = tabLayout.getTabAt(0);
        // The flag is cleared before selecting. If the first tab is already selected, select
        // reaches the empty onTabReselected, so no fragment switch happens.
        if (needRefresh && allTab != null) {
            this.needRefresh = false;
            allTab.select();
        }
        if (presenter != null) {
            // Unread dots are queried again on every resume and on every tab switch.
            presenter.queryVisitHomeUnreadStatus();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Collapsing on stop keeps the menu from still being open on return.
        if (floatingMenu != null && floatingMenu.isExpanded()) {
            floatingMenu.collapse();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    @SensorsDataInstrumented
    public void onTabSelected(TabLayout.Tab tab) {
        // A tab without a tag is only tracked. Tags outside 1 to 5 refresh the texts but switch no
        // fragment.
        if (tab.getTag() == null) {
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            return;
        }
        int t = (int) tab.getTag();
        this.selectedTabIndex = tab.getPosition();
        if (presenter != null) {
            presenter.queryVisitHomeUnreadStatus();
        }
        TabLayoutHelper.refreshTabTexts(tabLayout, tabTitles, t);
        switch (t) {
            case 1:
                showFragment(fragments.get(0));
                break;
            case 2:
                showFragment(fragments.get(1));
                break;
            case 3:
                showFragment(fragments.get(2));
                break;
            case 4:
                showFragment(fragments.get(3));
                break;
            case 5:
                showFragment(fragments.get(4));
                break;
        }
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    public View getActionBarView() {
        return actionBarView;
    }

    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCreateMenuClicked(View view) {
        ActivityJump.openVisitFamilyCreate(this, null);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
