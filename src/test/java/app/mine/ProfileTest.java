/*
 * Robolectric tests that sign in against the test server, open the mine tab's account and ID
 * document screens and the home screen's travel standard, and check what those screens show from
 * the server's data. They drive the UI through the Screens and RowViews helpers: a view is found
 * by its resource id name, then clicked or typed into, and an await polls until asynchronously
 * loaded text or rows appear. The server is set up once for the class, so the document tests
 * compare row counts relative to a count read first instead of a fixed number.
 */
package app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaza.fkb.saas.android.activity.mine.CertificateActivity;
import com.daltaza.fkb.saas.android.activity.mine.MyInfoActivity;
import com.daltaza.fkb.saas.android.activity.mine.TravelStandardActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import navigation.ActivityJump;
import testsupport.RowViews;
import testsupport.Screens;

/**
 * From the mine tab, my account as the server holds it, my ID documents (listed, one
 * added and then listed, one the server already holds refused); the travel standard (transport by my position level) that the home
 * screen's entry opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Runs once before any test here, so every test in the class talks to whatever
     * Screens.server() sets up.
     */
    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void myAccountShowsTheServersProfile() {
        // Tab index 4 is selected on the signed-in main screen, then the account row is clicked to
        // open the next activity.
        Activity info = Screens.openBy(Screens.tab(Screens.signIn(), 4), "mf_user_info_layout");
        assertTrue(info instanceof MyInfoActivity);
        // The profile arrives from the server after the screen opens, so the test waits for the
        // company field before reading any field; reading at once would see empty text.
        Screens.await(() -> Screens.text(info, "tv_company").length() > 0);
        assertEquals("张明", Screens.text(info, "tv_name"));
        assertEquals("示例差旅科技有限公司", Screens.text(info, "tv_company"));
        assertEquals("财务部", Screens.text(info, "tv_department"));
        // The mobile number is expected masked, with its middle digits shown as asterisks.
        assertEquals("138*****001", Screens.text(info, "tv_mobile"));
    }

    @Test
    public void idDocumentsAreListedAndOneIsAdded() {
        Activity main = Screens.tab(Screens.signIn(), 4);
        Activity documents = Screens.openBy(main, "mf_certificate_info_layout");
        assertTrue(documents instanceof CertificateActivity);
        RecyclerView list = Screens.view(documents, "certificate_recycler_view");
        Screens.await(() -> list.getAdapter().getItemCount() >= 2);
        // The count is taken after loading so the check after adding is relative: it holds
        // whatever the list held before.
        int before = list.getAdapter().getItemCount();
        assertTrue(before >= 2);
        String rows = RowViews.listed(list);
        assertTrue(rows, rows.contains("张明"));

        Activity add = Screens.openBy(documents, "certificate_add");
        Screens.type(add, "add_certificate_last_name", "张");
        Screens.type(add, "add_certificate_first_name", "明");
        Screens.click(add, "add_certificate_save");
        // The first save has names but no number, so the missing-field toast is expected; its text
        // is looked up by resource name with getIdentifier rather than through a generated R
        // class.
        assertEquals(Screens.app().getString(Screens.app().getResources().getIdentifier("add_certificate_missing", "string", Screens.app().getPackageName())),
                Screens.toast());
        // an ID card (the first type) with its number is saved on the server
        Screens.type(add, "add_certificate_no", "110101199505054321");
        Screens.click(add, "add_certificate_save");
        // The add screen finishing is taken as the sign that the save succeeded.
        Screens.await(add::isFinishing);
        assertTrue(add.isFinishing());

        // The document list is reopened from the main screen so it loads again from the server,
        // and its count must reach exactly one more than before.
        Activity again = Screens.openBy(main, "mf_certificate_info_layout");
        RecyclerView list2 = Screens.view(again, "certificate_recycler_view");
        Screens.await(() -> list2.getAdapter().getItemCount() == before + 1);
        assertEquals(before + 1, list2.getAdapter().getItemCount());
    }

    @Test
    public void travelStandardShowsTheTransportOfMyLevel() {
        Activity main = Screens.signIn();
        ActivityJump.openTravelStandard(main);
        Activity standard = Screens.start(Screens.nextStarted(main));
        assertTrue(standard instanceof TravelStandardActivity);
        RecyclerView list = Screens.view(standard, "travel_fragment_recycler_view");
        // The wait is on laid-out children, so it passes only once three rows are bound; the four
        // texts checked next must all appear among those three rows.
        Screens.await(() -> list.getChildCount() == 3);
        assertEquals(3, list.getChildCount());
        String rows = RowViews.listed(list);
        assertTrue(rows, rows.contains("飞机") && rows.contains("超级经济舱") && rows.contains("火车") && rows.contains("轮船"));

        // the accommodation tab: the province picked from the server's list shows its cities' hotel standard of my level
        com.google.android.material.tabs.TabLayout tabs = Screens.view(standard, "ts_tab_layout");
        // Index 1 is the accommodation tab; idle lets the tab switch finish before its select
        // layout is clicked.
        tabs.selectTab(tabs.getTabAt(1));
        Screens.idle();
        Screens.click(standard, "fa_top_select_layout");
        // the province picker shows the server's provinces; its confirm takes the first
        android.app.Dialog provinces = RowViews.onTop(d -> d.isShowing() && d.findViewById(Screens.id("layout_pt_confirm_view")) != null);
        // its wheel shows the provinces' names (the text a wheel draws for an item)
        com.contrarywind.view.WheelView wheel = wheel(provinces.getWindow().getDecorView());
        // The item at the wheel's current position is the one the confirm button takes, so it must
        // be the expected province.
        Object shown = wheel.getAdapter().getItem(wheel.getCurrentItem());
        assertTrue(String.valueOf(shown), shown instanceof com.contrarywind.interfaces.IPickerViewData);
        assertEquals("北京市", ((com.contrarywind.interfaces.IPickerViewData) shown).getPickerViewText());
        Screens.tap(provinces.findViewById(Screens.id("layout_pt_confirm_view")));
        RecyclerView hotels = Screens.view(standard, "fa_recycler_view");
        // await's boolean is asserted, so the test fails here if the hotel price never appears.
        assertTrue(Screens.await(() -> RowViews.texts(RowViews.laidOut(hotels)).contains("￥750")));
        assertEquals("北京市", Screens.text(standard, "fa_select_provinces_hint_view"));
        assertTrue(RowViews.texts(hotels), RowViews.texts(hotels).contains("北京"));
    }

    /** The first wheel under a view. */
    private static com.contrarywind.view.WheelView wheel(android.view.View v) {
        // Depth-first search: a WheelView is returned as is, a ViewGroup's children are searched
        // in order and the first hit wins, and anything else yields null, which would fail at the
        // wheel's use above.
        if (v instanceof com.contrarywind.view.WheelView) return (com.contrarywind.view.WheelView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                com.contrarywind.view.WheelView w = wheel(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void aDocumentTheUserHasAlreadyIsRefused() {
        Activity main = Screens.tab(Screens.signIn(), 4);
        Activity documents = Screens.openBy(main, "mf_certificate_info_layout");
        Activity add = Screens.openBy(documents, "certificate_add");
        // the passport type (second) with the number of the passport the server holds
        ((android.widget.Spinner) Screens.view(add, "add_certificate_type")).setSelection(1);
        Screens.type(add, "add_certificate_last_name", "ZHANG");
        Screens.type(add, "add_certificate_first_name", "MING");
        Screens.type(add, "add_certificate_no", "E12345678");
        Screens.click(add, "add_certificate_save");
        String failed = Screens.app().getString(Screens.app().getResources().getIdentifier("add_certificate_failed", "string", Screens.app().getPackageName()));
        // String.valueOf turns a missing toast into the text "null", so the comparison stays false
        // rather than throwing until the failure toast shows.
        Screens.await(() -> failed.equals(String.valueOf(Screens.toast())));
        assertEquals(failed, Screens.toast());
        // A refused save leaves the add screen open.
        assertTrue(!add.isFinishing());
    }
}
