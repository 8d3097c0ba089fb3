package app.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonObject;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import com.daltaza.fkb.saas.android.activity.approval.ApprovalListActivity;
import com.daltaza.fkb.saas.android.activity.approval.ApprovalScreens;

import testsupport.RowViews;
import testsupport.Screens;

/**
 * After signing in, the home tab shows the dashboard from the server: the user's approved
 * trips (their count and the first of them) and, on the approvals entry, the number of approvals
 * waiting for the user; the quick-booking rows show their traveller; the banners open their pages. Each
 * entry the seed companies offer on the home page (the Ctrip entries are the other company's) opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {

    @BeforeClass
    public static void server() {
        Screens.server();
    }

    /** The texts shown under a view, and the views with a given id name shown there. */
    private static void walk(View v, List<String> texts, String idName, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
        if (v.getId() == Screens.id(idName)) found.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) walk(g.getChildAt(i), texts, idName, found);
        }
    }

    private static List<String> shown(View list) {
        List<String> texts = new ArrayList<>();
        walk(RowViews.tall(list), texts, "item_home_bi_message_count_view", new ArrayList<>());
        return texts;
    }

    /** The count badges shown on the main-business entries (the approvals entry carries the to-do count). */
    private static List<View> badges(View list) {
        List<View> found = new ArrayList<>();
        View entries = RowViews.tall(list).findViewById(Screens.id("item_home_mb_recycler_view"));
        if (entries != null) walk(entries, new ArrayList<>(), "item_home_bi_message_count_view", found);
        return found;
    }

    /** Marks a view and all under it for a new layout pass (after {@link RowViews#tall} laid them out at its size). */
    private static void relaid(View v) {
        v.forceLayout();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) relaid(((ViewGroup) v).getChildAt(i));
    }

    @Test
    public void homeShowsTheUsersTripsAndTheApprovalsWaiting() {
        // what the server holds for the seed user: approved trips (earliest first)
        List<JsonObject> trips = new ArrayList<>();
        Screens.server().store().select("trips", "trips",
                t -> t.get("proposerId").getAsInt() == 10001 && "3".equals(t.get("auditState").getAsString()))
                .forEach(e -> trips.add(e.getAsJsonObject()));
        trips.sort(Comparator.comparing(t -> t.get("startDate").getAsString()));

        Activity main = Screens.signIn();
        View list = Screens.view(main, "home_page_recycler_view");
        String first = trips.get(0).get("reason").getAsString();
        Screens.await(() -> shown(list).contains(first));
        List<String> home = shown(list);
        // my trips: the count of the user's trips and the first of them
        assertTrue("my trips: " + home, home.contains("共" + trips.size() + "个行程") && home.contains(first));

        Screens.await(() -> !badges(list).isEmpty());
        List<View> badge = badges(list);
        assertEquals("approvals waiting: " + home, 1, badge.size());
        String waiting = ((TextView) badge.get(0)).getText().toString();
        // on the phone's screen: the badge lies inside its cell, its white number on a dark colour
        relaid(list.getRootView());
        View button = Screens.reach(Screens.view(main, "problem_icon"));
        View cell = (View) badge.get(0).getParent();
        assertTrue(badge.get(0).getTop() + "," + badge.get(0).getRight() + " in " + cell.getWidth(), badge.get(0).getTop() >= 0 && badge.get(0).getRight() <= cell.getWidth());
        assertTrue(android.graphics.Color.luminance(((android.graphics.drawable.GradientDrawable) badge.get(0).getBackground()).getColor().getDefaultColor()) < 0.5f);
        // scrolled to its end, the list leaves room for the round button: its last row ends above it
        RecyclerView rows = (RecyclerView) list;
        // (the swipe to the end loads the user's other trips first)
        assertTrue(Screens.await(() -> {
            rows.scrollBy(0, 100000);
            Screens.reach(button);
            return !rows.canScrollVertically(1);
        }));
        View last = rows.getChildAt(rows.getChildCount() - 1);
        int[] at = new int[2], icon = new int[2];
        last.getLocationInWindow(at);
        button.getLocationInWindow(icon);
        assertTrue(RowViews.texts(last) + " ends at " + (at[1] + last.getHeight()) + " under " + icon[1], at[1] + last.getHeight() <= icon[1]);

        // the badge reads the number of rows 待审批 lists: its pages, each loaded by a swipe to the list's end
        ApprovalListActivity todo = ApprovalScreens.openToDo(main);
        assertTrue(RowViews.shown(todo), Screens.await(() -> ApprovalScreens.rowLoadingMore(todo, "没有更多数据了") == null
                && RowViews.find(RowViews.onShownPage(todo, "refreshLayout"), "没有更多数据了") != null));
        assertEquals(RowViews.shown(todo), String.valueOf(RowViews.count(RowViews.onShownPage(todo, "recyclerView"))), waiting);
    }

    /** Back from 待办业务 after a batch (李华's, as ApprovalListTest's), the badge reads the rows left in 待审批. */
    @Test
    public void backFromABatchTheBadgeReadsWhatIsLeft() {
        Activity main = ApprovalScreens.signIn("13800000002", "Travel123");
        View list = Screens.view(main, "home_page_recycler_view");
        Screens.await(() -> !badges(list).isEmpty());
        ApprovalListActivity todo = ApprovalScreens.openToDo(main);
        assertTrue(Screens.await(() -> RowViews.rowOnScreen(todo, "CC2025005") != null && RowViews.rowOnScreen(todo, "BX2025002") != null));
        RowViews.clickIn(RowViews.rowOnScreen(todo, "CC2025005"), "item_approval_check_view");
        RowViews.clickIn(RowViews.rowOnScreen(todo, "BX2025002"), "item_approval_check_view");
        Screens.tap(RowViews.onShownPage(todo, "tv_approval_agree"));
        RowViews.confirm();
        assertTrue(Screens.await(() -> org.robolectric.shadows.ShadowToast.showedToast("已审批2条单据")));
        assertTrue(RowViews.shown(todo), Screens.await(() -> RowViews.rowOnScreen(todo, "CC2025005") == null
                && ApprovalScreens.rowLoadingMore(todo, "没有更多数据了") == null && RowViews.find(RowViews.onShownPage(todo, "refreshLayout"), "没有更多数据了") != null));
        String left = String.valueOf(RowViews.count(RowViews.onShownPage(todo, "recyclerView")));
        Screens.click(todo, "back");
        assertTrue(RowViews.listed(badges(list)) + " for " + left, Screens.await(() -> badges(list).size() == 1 && left.equals(((TextView) badges(list).get(0)).getText().toString())));
    }

    /** The home asks for one trip at first; pulling the list up loads the rest of the user's trips. */
    @Test
    public void pullingUpShowsTheRestOfTheTrips() {
        List<String> reasons = new ArrayList<>();
        Screens.server().store().select("trips", "trips",
                t -> t.get("proposerId").getAsInt() == 10001 && "3".equals(t.get("auditState").getAsString()))
                .forEach(e -> reasons.add(e.getAsJsonObject().get("reason").getAsString()));
        Activity main = Screens.signIn();
        View list = Screens.view(main, "home_page_recycler_view");
        Screens.await(() -> shown(list).contains("共" + reasons.size() + "个行程"));
        assertTrue(reasons.size() > 1);

        SmartRefreshLayout pull = Screens.view(main, "home_page_refresh_layout");
        // a moment later (the refresh header has settled) the user pulls the list up
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(pull.autoLoadMore());
        Screens.await(() -> shown(list).containsAll(reasons));
        assertTrue("trips: " + shown(list), shown(list).containsAll(reasons));
    }

    /**
     * Each main-business, official-travel and other-function entry of the seed user's company (which books through
     * its TMC and has every service on) opens its screen from a tap.
     */
    @Test
    public void everyHomeEntryOpensItsScreen() {
        // the location the clock-in entries ask for is granted
        org.robolectric.Shadows.shadowOf(Screens.app()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");
        Activity main = Screens.signIn();
        RecyclerView home = Screens.view(main, "home_page_recycler_view");
        Screens.await(() -> RowViews.find(RowViews.laidOut(home), "预算查询") != null);
        String app = "com.daltaza.fkb.saas.android.activity.";
        String[][] entries = {{"出差申请", app + "apply.ApplyListActivity"}, {"差旅报销", app + "reimburse.ReimburseListActivity"},
                {"用车申请", app + "didi.DidiHomeActivity"}, {"待办业务", app + "approval.ApprovalListActivity"},
                {"移动报销", "com.jalbevia.trip.reimbursement.activity.ReimbursementListActivity"},
                {"考勤打卡", "com.evtevia.trip.business.patrol.ui.activity.CalendarClockInActivity"},
                {"发票夹", "com.jalbevia.trip.lnvoiceclip.activity.InvoiceFolderListActivity"}, {"商务单据", app + "business.BusinessListActivity"},
                {"差旅预订", "com.evtevia.trip.business.home.ui.TravelActivity"},
                {"在线值机", "com.jalbevia.trip.checkinonline.activity.CIOFlightListActivity"},
                {"探亲申请", app + "visit_family.VisitFamilyListActivity"}, {"培训中心", app + "training_center.TrainingCenterListActivity"},
                {"授权委托", app + "mine.AttorneyActivity"}, {"巡线打卡", "com.evtevia.trip.business.patrol.ui.activity.CalendarClockInActivity"},
                {"银行卡", app + "FlutterFragmentActivity"}, {"因私机酒", "com.evtevia.trip.business.home.ui.TravelActivity"},
                {"免税购物", "com.evtevia.trip.web.CdfVipShoppingActivity"},
                {"报销单", "com.jalbevia.trip.reimbursement.activity.ReimbursementListActivity"},
                {"报表分析", app + "web_view.EmptyWebActivity"}, {"预算查询", app + "web_view.WhiteTitleActivity"},
                {"航班动态", "com.android.sgcc.flightlib.activity.PublicFlightQueryActivity"},
                {"商旅工具", "com.evtevia.trip.business.home.ui.TravelActivity"}, {"新建报销", app + "reimburse.RelationApplyActivity"},
                {"保险服务", app + "web_view.HandDapWebViewActivity"}, {"一嗨租车", app + "web_view.HandDapWebViewActivity"},
                {"掌上DAP", app + "web_view.HandDapWebViewActivity"}, {"爱如电", app + "web_view.AiRuDianWebActivity"}};
        for (String[] entry : entries) {
            Screens.forgetStarted();
            RowViews.clickText(RowViews.laidOut(home), entry[0]);
            assertNotNull(entry[0] + " opened no " + entry[1], WebPage.started(entry[1]));
        }
        // the TMC booking entries and the international flights ask for the approved trip to book for (its traveller shown)
        for (String booking : new String[]{"火车票", "机票", "协议酒店", "国际机票"}) {
            RowViews.clickText(RowViews.laidOut(home), booking);
            android.app.Dialog trips = RowViews.onTop(d -> d.isShowing() && d.findViewById(Screens.id("bld_recycler_view")) != null
                    && RowViews.rows(d.findViewById(Screens.id("bld_recycler_view"))).contains("CC2025002"));
            String trip = RowViews.texts(RowViews.rowWith(trips.findViewById(Screens.id("bld_recycler_view")), "CC2025002"));
            assertTrue(booking + ": " + trip, trip.contains("张明"));
            trips.dismiss();
            Screens.idle();
        }
        // 来京用车 lists the user's car to Beijing still to come; the one picked opens its order
        Screens.forgetStarted();
        Screens.pickTrip(home, "来京用车", "JB203006011801");
        android.content.Intent car = WebPage.started(app + "coming_bjcar.CarComingToBJDetailActivity");
        assertNotNull("来京用车 opened no order", car);
        assertEquals("JB203006011801", car.getStringExtra("id"));
        // 移动报账: the user, not bound to the unified account yet, is asked to bind it first
        RowViews.clickText(RowViews.laidOut(home), "移动报账");
        RowViews.onTop(d -> RowViews.texts(d.getWindow().getDecorView()).contains("统一权限管理平台账号绑定"));
        RowViews.confirm();
        assertNotNull("移动报账 opened no binding", WebPage.started(app + "mine.AccessFirmAccountActivity"));
        // the company insures its travellers: the mine tab offers the policies
        Screens.tab(main, 4);
        assertEquals(View.VISIBLE, Screens.view(main, "mf_my_policy_view").getVisibility());
    }

    /**
     * The other seed company (王芳's) books through Ctrip: its train, flight, hotel, airport car and car entries
     * open the Ctrip channel for the user (on the trip picked; the car without one), each on its own page.
     */
    @Test
    public void theOtherCompanysEntriesOpenTheCtripChannel() {
        Activity main = Screens.signIn("13900000003", "North2024");
        RecyclerView home = Screens.homeWith(main, "用车");
        String[][] entries = {{"火车票", "TrainSearch"}, {"机票", "FlightSearch"}, {"酒店", "HotelSearch"}, {"接送机", "SFCar"}, {"用车", "CorpBusSearch"}};
        for (String[] entry : entries) {
            Screens.forgetStarted();
            if ("用车".equals(entry[0])) {
                RowViews.clickText(RowViews.laidOut(home), entry[0]);
            } else {
                Screens.pickTrip(home, entry[0], "CC2025301");
            }
            if ("火车票".equals(entry[0])) {
                // the train notice can be closed once its count-down has run
                RowViews.onTop(d -> RowViews.texts(d.getWindow().getDecorView()).contains("重要提示"));
                ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            }
            if (!"酒店".equals(entry[0]) && !"接送机".equals(entry[0])) RowViews.confirm();
            android.content.Intent ctrip = WebPage.started("com.daltaza.fkb.saas.android.activity.web_view.CtripBrowserActivity");
            assertNotNull(entry[0] + " opened no Ctrip channel", ctrip);
            assertEquals(entry[1], ctrip.getStringExtra("InitPage"));
            JsonObject signOn = com.google.gson.JsonParser.parseString(ctrip.getStringExtra("C_TripTokenNew")).getAsJsonObject();
            assertEquals("N20001", signOn.get("card").getAsString());
            assertEquals("用车".equals(entry[0]) ? "" : "CC2025301", signOn.get("orderNo").getAsString());
        }
        // the company takes out no travel insurance: the mine tab (the last of its four) offers no policies
        Screens.tab(main, 3);
        assertEquals(View.GONE, Screens.view(main, "mf_my_policy_view").getVisibility());
    }

    /** The banners at the top of the home (its first row, as bound now). */
    private static com.youth.banner.Banner<?, ?> banners(RecyclerView home) {
        RecyclerView.ViewHolder top = RowViews.laidOut(home).findViewHolderForAdapterPosition(0);
        return top == null ? null : top.itemView.findViewById(Screens.id("nhp_banner_view3"));
    }

    /** The banner on screen now (its page in the banners' pager). */
    private static View shownBanner(com.youth.banner.Banner<?, ?> banners) {
        if (banners == null || banners.getRealCount() == 0) return null;
        RecyclerView pages = (RecyclerView) banners.getViewPager2().getChildAt(0);
        RecyclerView.ViewHolder page = pages.findViewHolderForAdapterPosition(banners.getCurrentItem());
        return page == null ? null : page.itemView;
    }

    /** The page a banner opened: the banner's seed page on the server, titled as the banner, to read and to share. */
    private static void opened(String banner) {
        android.content.Intent page = WebPage.started("com.daltaza.fkb.saas.android.activity.web_view.WebActivity");
        assertNotNull(banner + " opened no page", page);
        assertEquals(banner, page.getStringExtra("title"));
        String path = Screens.server().store().first("content", "banners", b -> banner.equals(b.get("title").getAsString()))
                .get("jumpUrl").getAsString();
        assertEquals(Screens.server().baseUrl() + path, page.getStringExtra("url"));
        assertTrue(page.getBooleanExtra("with_share", false));
        String read = Screens.server().store().first("content", "pages", p -> path.equals(p.get("path").getAsString()))
                .get("title").getAsString();
        assertTrue(WebPage.fetch(page.getStringExtra("url")).contains(read));
    }

    /** The company's banners open their pages: the home's first banner, and the travel page's (the business tools entry's) banner. */
    @Test
    public void bannersOpenTheirPages() {
        Activity main = Screens.signIn();
        RecyclerView home = Screens.view(main, "home_page_recycler_view");
        assertTrue(Screens.await(() -> shownBanner(banners(home)) != null && banners(home).getRealCount() == 2));
        Screens.forgetStarted();
        Screens.tap(shownBanner(banners(home)));
        opened("差旅新规上线");

        Screens.tapHome(main, "商旅工具");
        Activity travel = Screens.start(WebPage.started("com.evtevia.trip.business.home.ui.TravelActivity"));
        com.youth.banner.Banner<?, ?> banners = Screens.view(travel, "travel_banner_view");
        assertTrue(Screens.await(() -> shownBanner(banners) != null));
        Screens.forgetStarted();
        Screens.tap(shownBanner(banners));
        opened("发票夹使用指南");
    }
}
