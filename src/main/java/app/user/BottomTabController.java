/*
 * Runs the app's bottom navigation: it pairs each tab of a BottomBar with one of five fragments
 * hosted in R.id.fy_content and switches between them by hiding the old fragment and showing the
 * new one. The fragments list is kept in the bar's tab order, so tab indexes from the bar are used
 * directly as positions in it. Call create, then initBottomBar to build the five default tabs and
 * show the first one; updateMenu may later rebuild the tabs from a server menu. Each selection is
 * recorded as a tracking event and then forwarded to an optional listener.
 */
package app.user;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.UserSettingBean;
import com.daltaza.fkb.saas.android.view.BottomBar;
import com.daltaza.fkb.saas.android.view.BottomBarTab;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.mine.MineFragment;

import app.home2.CustomerServiceFragment;
import app.home2.HomePageFragment;
import app.home2.InformationFragment;
import app.home2.TripListFragment;

import app.util2.JsonUtils;

import tracking.EventTracker;
import tracking.TrackEvent;

import ui.fragment.BaseFragment;

public class BottomTabController implements BottomBar.OnTabSelectedListener {

    /**
     * Parallel lists filled by initTabs in one fixed order; position i of each belongs to the same
     * default tab.
     */
    private final ArrayList<Integer> normalIcons = new ArrayList<>();
    private final ArrayList<Integer> selectedIcons = new ArrayList<>();
    private final ArrayList<Integer> titleIds = new ArrayList<>();
    /**
     * Fragments for the tabs now on the bar, in tab order; setupMenu replaces its contents while
     * the icon and title lists stay in default order.
     */
    private final ArrayList<BaseFragment> fragments = new ArrayList<>();
    private final FragmentManager fragmentManager;

    // all fragment
    private final HomePageFragment indexFragment = new HomePageFragment();
    private final TripListFragment tripFragment = new TripListFragment();
    private final InformationFragment informationFragment = new InformationFragment();
    private final CustomerServiceFragment customerServiceFragment = new CustomerServiceFragment();
    private final MineFragment mineFragment = new MineFragment();

    /**
     * Optional outside listener that receives every tab callback after it is handled here; null
     * means nothing is forwarded.
     */
    private BottomBar.OnTabSelectedListener tabListener;

    /**
     * Last menu applied, compared by updateMenu to skip identical updates; starts empty.
     */
    private List<UserSettingBean.DataBean.BizSettingBean.MainBottomMenuItemBean> menuItems = new ArrayList<>();

    private BottomBar bottomBar;

    private BottomTabController(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        initTabs();
    }

    /**
     * This order (home, trip, information, customer service, mine) is the order titleIdOf relies
     * on to map a fragment back to its title.
     */
    private void initTabs() {
        addTab(R.mipmap.icon_index_home_normal, R.mipmap.icon_index_home_select, R.string.bottom_bar_index, indexFragment);
        addTab(R.mipmap.icon_index_trip_normal, R.mipmap.icon_index_trip_select, R.string.bottom_bar_index_trip, tripFragment);
        addTab(R.mipmap.icon_index_information_normal, R.mipmap.icon_index_information_select, R.string.bottom_bar_index_information, informationFragment);
        addTab(R.mipmap.icon_index_customer_service_normal, R.mipmap.icon_index_customer_service_select, R.string.bottom_bar_index_customer, customerServiceFragment);
        addTab(R.mipmap.icon_index_me_normal, R.mipmap.icon_index_me_select, R.string.bottom_bar_find, mineFragment);
    }

    /**
     * Used only for the first fragment at startup; commitAllowingStateLoss commits even after the
     * host has saved its state instead of throwing.
     */
    private void addFragment(FragmentManager fragmentManager, BaseFragment fragment) {
        FragmentTransaction tx = fragmentManager.beginTransaction();
        tx.add(R.id.fy_content, fragment);
        tx.show(fragment).commitAllowingStateLoss();
    }
    private void addTab(int normalId, int selectedId, int titleId, BaseFragment fragment) {
        normalIcons.add(normalId);
        selectedIcons.add(selectedId);
        titleIds.add(titleId);
        fragments.add(fragment);
    }
    /**
     * A fragment is added once, tagged with its simple class name, and afterwards only shown or
     * hidden, so its view and state survive tab switches. Selecting the same fragment returns
     * before anything is committed.
     */
    private void switchTo(BaseFragment to, BaseFragment from) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (to == from) return;
        if (!to.isAdded()) {
            transaction.add(R.id.fy_content, to, to.getClass().getSimpleName());
        }
        if (from != null) {
            transaction.hide(from);
        }
        transaction.show(to).commitAllowingStateLoss();
    }

    /**
     * Rebuilds the tabs from the server menu. Only ids 3001 to 3005 add a fragment and a tab; any
     * other id is skipped. Titles and default icons are taken by position, not by id, so a list
     * longer than five indexes past the default lists.
     */
    private void setupMenu(List<UserSettingBean.DataBean.BizSettingBean.MainBottomMenuItemBean> list, BottomBar bottomBar1, Context context) {
        menuItems = list;
        bottomBar = bottomBar1;
        // The old tab views are removed and both fragments and tabs are rebuilt together, so tab
        // indexes keep matching fragment positions.
        fragments.clear();
        // 清除所有导航栏
        bottomBar.container.removeAllViews();
        // 添加菜单对应的fragment
        for (int i = 0; i < list.size(); i++) {
            switch (list.get(i).getId()) {
                case 3001:
                    fragments.add(indexFragment);
                    break;
                case 3002:
                    fragments.add(tripFragment);
                    break;
                case 3003:
                    fragments.add(informationFragment);
                    break;
                case 3004:
                    fragments.add(customerServiceFragment);
                    break;
                case 3005:
                    fragments.add(mineFragment);
                    break;
                default:
                    continue;
            }
            // The hint dot can show only on the tab built for the last menu entry; entries with
            // skipped ids never get a tab.
            BottomBarTab bottomTab = new BottomBarTab(context);
            bottomBar1.addTab(
                    bottomTab
                            .setHintVisible(i == list.size() - 1)
                            .setTitleRes(titleIds.get(i))
                            .setNormalIconUrl(list.get(i).getUncheckedIcon())
                            .setIconRes(normalIcons.get(i))
                            .setSelectedIconUrl(list.get(i).getIcon())
                            .setTitle(list.get(i).getShowName())
                            .setSelectedIconRes(selectedIcons.get(i))
            );
        }
        // The last tab's dot is shown only when a stored user has both personal information and
        // credentials completed; with no user it is hidden.
        UserSettingBean.DataBean.UserBean user = UserManager.getInstance(context).getUser2();
        boolean isPerfectInfo =false;//完善信息
        boolean isBindCard =false;
        if (user!=null){
            isPerfectInfo= user.isPersonalInformCompletely();
            isBindCard =user.isCredentialsCompletely();
        }
        if (isBindCard && isPerfectInfo){
            showLastTabDot();
        }else {
            hideLastTabDot();
        }

    }

    @Override
    public void onTabReselected(int index) {
        if (tabListener != null) {
            tabListener.onTabReselected(index);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onTabSelected(int newIndex, int oldIndex) {
        TrackEvent event = new TrackEvent();
        // The selected fragment is mapped back to its default title, which picks the tracking page
        // id and event name, so the event matches the fragment even when a server menu reorders
        // the tabs.
        switch (titleIdOf(fragments.get(newIndex))){
            case R.string.bottom_bar_find://个人
                event.setPageId("s_home_my");
                event.setEventName("首页_首页_我的点击事件");
                break;
            case R.string.bottom_bar_index://首页
                event.setPageId("s_login_home");
                event.setEventName("首页_首页_首页点击事件");
                break;

            case R.string.bottom_bar_index_customer://客服
                event.setPageId("s_home_userGuide");
                event.setEventName("首页_首页_客服点击事件");
                break;
            case R.string.bottom_bar_index_information://资讯
                event.setPageId("s_home_info");
                event.setEventName("首页_首页_资讯点击事件");
                break;
            case R.string.bottom_bar_index_trip://行程
                event.setPageId("s_home_travel");
                event.setEventName("首页_首页_行程点击事件");
                break;
            default:
                break;
        }
        EventTracker.track(event);
        // Tracking happens before the switch, and the outside listener is told only after the new
        // fragment is shown.
        switchTo(fragments.get(newIndex), fragments.get(oldIndex));
        if (tabListener != null) {
            tabListener.onTabSelected(newIndex, oldIndex);
        }

    }

    @Override
    public void onTabUnselected(int index) {
        if (tabListener != null) {
            tabListener.onTabUnselected(index);
        }
    }

    /**
     * Needs bottomBar set by initBottomBar or updateMenu first; the last tab is found from the
     * fragment count, which equals the number of tabs on the bar.
     */
    public void showLastTabDot() {
        BottomBarTab bottomBarTab = (BottomBarTab) bottomBar.getTab(fragments.size() - 1);
        bottomBarTab.showHint();
    }
    /**
     * Builds one tab per default fragment with the hint on the last one, listens to the bar itself
     * and adds only the first fragment; the others are added when first selected.
     */
    public void initBottomBar(Context context, BottomBar bottomBar) {
        this.bottomBar = bottomBar;
        for (int i = 0; i < fragments.size(); i++) {
            BottomBarTab bottomTab = new BottomBarTab(context);
            bottomBar.addTab(
                    bottomTab
                            .setHintVisible(i == fragments.size() - 1)
                            .setTitleRes(titleIds.get(i))
                            .setIconRes(normalIcons.get(i))
                            .setSelectedIconRes(selectedIcons.get(i))
            );
        }
        bottomBar.setOnTabSelectedListener(this);
        addFragment(fragmentManager, fragments.get(0));
    }

    public void updateMenu(Context context, BottomBar bottomBar, List<UserSettingBean.DataBean.BizSettingBean.MainBottomMenuItemBean> mainBottomMenuItem) {
        // An unchanged menu, judged by comparing the JsonUtils.toJson3 output of both lists,
        // returns early so the bar is not cleared and rebuilt.
        if(JsonUtils.toJson3(menuItems).equals(JsonUtils.toJson3(mainBottomMenuItem))){
            return;
        }
        setupMenu(mainBottomMenuItem, bottomBar, context);
    }
    public static BottomTabController create(FragmentManager fragmentManager) {
        return new BottomTabController(fragmentManager);
    }

    public void setTabListener(BottomBar.OnTabSelectedListener tabListener) {
        this.tabListener = tabListener;
    }

    /**
     * Finds the fragment's position in the fixed default order and returns the title there, e.g.
     * tripFragment is second, giving bottom_bar_index_trip.
     */
    private int titleIdOf(BaseFragment fragment) {
        List<BaseFragment> defaults = Arrays.asList(indexFragment, tripFragment, informationFragment, customerServiceFragment, mineFragment);
        return titleIds.get(defaults.indexOf(fragment));
    }

    /**
     * Same precondition and index rule as showLastTabDot.
     */
    public void hideLastTabDot() {
        BottomBarTab bottomBarTab = (BottomBarTab) bottomBar.getTab(fragments.size() - 1);
        bottomBarTab.hideHint();
    }
}
