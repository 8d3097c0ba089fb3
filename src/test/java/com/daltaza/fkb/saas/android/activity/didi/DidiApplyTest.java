package com.daltaza.fkb.saas.android.activity.didi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import testsupport.RowViews;
import testsupport.Screens;

/**
 * A car-use application is filled in from the server's template and saved, listed under my applications, sent
 * and taken back from approval, and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class DidiApplyTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void applicationIsSavedListedAndDeleted() {
        Activity home = didiHome();
        Activity form = Screens.openBy(home, "right_bar_add");
        RecyclerView fields = Screens.view(form, "applyVehicleRV");
        assertTrue("the template's fields are not shown", Screens.await(() -> RowViews.rows(fields).contains("用车事由")));
        View reason = RowViews.rowWith(fields, "用车事由");
        Screens.type((TextView) reason.findViewById(Screens.id("table_content")), "项目现场验收");
        Screens.click(form, "saveTV");
        assertTrue("the saved application's form stays open", Screens.await(form::isFinishing));

        Activity applies = Screens.openBy(home, "rlApplyList");
        RecyclerView list = Screens.view(applies, "apply_recyclerView");
        // the form's date (the server's today, China time) is kept as China-time midnight and shown in this JVM's zone
        String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date(
                stubserver.Store.millis(stubserver.Store.today())));
        assertTrue("the saved application is not listed", Screens.await(() -> RowViews.rows(list).contains(today)));
        assertEquals("my two applications and the new one", 3, list.getAdapter().getItemCount());
        assertFalse("another user's application is listed", RowViews.rows(list).contains("DD2030060201"));

        // the saved application opens again with what was filled in
        RowViews.tap(RowViews.rowWith(list, today));
        Activity saved = Screens.open(VehicleApplicationActivity.class);
        RecyclerView savedFields = Screens.view(saved, "applyVehicleRV");
        assertTrue("the saved application's form is not shown", Screens.await(() -> RowViews.rows(savedFields).contains("项目现场验收")));

        // sent from there, it is in approval: its detail takes it back (撤回), and it is not submitted again
        Screens.click(saved, "commitTV");
        assertTrue("the sent application's form stays open", Screens.await(saved::isFinishing));
        RecyclerView sent = Screens.view(Screens.openBy(home, "rlApplyList"), "apply_recyclerView");
        assertTrue(Screens.await(() -> RowViews.rowWith(sent, today) != null && RowViews.texts(RowViews.rowWith(sent, today)).contains("审批中")));
        RowViews.tap(RowViews.rowWith(sent, today));
        Activity detail = Screens.open(VehicleDetailActivity.class);
        assertTrue(Screens.await(() -> Screens.view(detail, "cancelTV").getVisibility() == View.VISIBLE));
        Screens.click(detail, "cancelTV");
        assertTrue(Screens.await(() -> "撤回成功".equals(Screens.toast())));
        assertTrue(detail.isFinishing());
        RecyclerView recalled = Screens.view(Screens.openBy(home, "rlApplyList"), "apply_recyclerView");
        assertTrue(Screens.await(() -> RowViews.rowWith(recalled, today) != null && RowViews.texts(RowViews.rowWith(recalled, today)).contains("未提交")));

        View row = RowViews.rowWith(recalled, today);
        ViewGroup menu = row.findViewById(Screens.id("swipe_right"));
        Screens.tap(menu.getChildAt(menu.getChildCount() - 1));
        Screens.idle();
        RowViews.confirm();
        assertTrue("the deleted application is still listed", Screens.await(() -> recalled.getAdapter().getItemCount() == 2));
        assertFalse(RowViews.rows(recalled).contains(today));

        // the approved application's detail links to its approval record: approved by 李华
        RowViews.tap(RowViews.rowWith(recalled, "DD2030060101"));
        Activity approved = Screens.open(VehicleDetailActivity.class);
        Activity record = com.daltaza.fkb.saas.android.activity.approval.ApprovalScreens.openRecord(approved);
        assertTrue(RowViews.shown(record), Screens.await(() -> RowViews.shown(record).contains("李华") && RowViews.shown(record).contains("审批通过")));
    }

    /** A template with both date fields (574 and 575): each shows today in its own pattern and keeps it as its own value. */
    @Test
    public void eachDateFieldKeepsItsOwnValue() {
        com.google.gson.JsonArray template = Screens.server().store().file("car").getAsJsonObject("didiTemplate").getAsJsonArray("components");
        com.google.gson.JsonObject applied = com.google.gson.JsonParser.parseString(
                "{\"componentId\":574,\"componentid\":574,\"style\":2,\"label\":\"申请日期\",\"dateformat\":\"yyyy-MM-dd\"}").getAsJsonObject();
        com.google.gson.JsonObject at = com.google.gson.JsonParser.parseString(
                "{\"componentId\":575,\"componentid\":575,\"style\":2,\"label\":\"申请时间\",\"dateformat\":\"yyyy年MM月dd日\"}").getAsJsonObject();
        template.add(applied);
        template.add(at);
        try {
            Activity form = Screens.openBy(didiHome(), "right_bar_add");
            RecyclerView fields = Screens.view(form, "applyVehicleRV");
            assertTrue(Screens.await(() -> RowViews.rowWith(fields, "申请日期") != null && RowViews.rowWith(fields, "申请时间") != null));
            applyform.ApplyViewModel model = new androidx.lifecycle.ViewModelProvider((androidx.activity.ComponentActivity) form).get(applyform.ApplyViewModel.class);
            String[] labels = {"申请日期", "申请时间"};
            for (int i = 0; i < labels.length; i++) {
                String shown = ((TextView) RowViews.rowWith(fields, labels[i]).findViewById(Screens.id("table_content"))).getText().toString();
                assertEquals(labels[i], shown, model.getComponent(574 + i).getValue().getValue());
            }
        } finally {
            template.remove(at);
            template.remove(applied);
        }
    }

    /** From the main screen: the home's 用车申请 entry, the car-use home it opens. */
    private static Activity didiHome() {
        Activity main = Screens.signIn();
        Screens.tapHome(main, "用车申请");
        return Screens.open(DidiHomeActivity.class);
    }

    /**
     * The form's places: the picker offers the company's office and the user's home address; the home address,
     * changed through a search in its city and confirmed, can't be changed again for 30 days.
     */
    @Test
    public void placesAreOfferedAndTheHomeAddressIsChanged() {
        Activity form = Screens.openBy(didiHome(), "right_bar_add");
        RecyclerView fields = Screens.view(form, "applyVehicleRV");
        assertTrue(Screens.await(() -> RowViews.rows(fields).contains("出发城市")));
        Screens.tap(RowViews.rowWith(fields, "出发城市"));
        RecyclerView places = RowViews.inDialog("rv_set_address");
        assertTrue(Screens.await(() -> RowViews.rows(places).contains("金融街1号")));
        assertTrue(RowViews.rows(places), RowViews.rows(places).contains("国贸大厦"));
        RowViews.clickText(places, "金融街1号");
        assertEquals("金融街1号", ((TextView) RowViews.rowWith(fields, "出发城市").findViewById(Screens.id("table_content"))).getText().toString());

        // the home address: its edit mark opens the home address screen; a place found in the city replaces it
        Screens.tap(RowViews.rowWith(fields, "到达城市"));
        RecyclerView again = RowViews.inDialog("rv_set_address");
        assertTrue(Screens.await(() -> RowViews.rows(again).contains("国贸大厦")));
        Screens.tap(((View) RowViews.find(again, "国贸大厦").getParent()).findViewById(Screens.id("iv_modify")));
        Activity set = Screens.open(DidiSetHomeAddressActivity.class);
        assertTrue(Screens.await(() -> "国贸大厦".equals(Screens.text(set, "tv_short_address"))));
        Screens.click(set, "iv_status");
        Screens.type((TextView) RowViews.inDialog("et_search"), "西站");
        Screens.tap(RowViews.<View>inDialog("tv_search"));
        RecyclerView found = RowViews.inDialog("rv_set_address");
        assertTrue(Screens.await(() -> RowViews.rows(found).contains("北京西站")));
        RowViews.clickText(found, "北京西站");
        assertEquals("北京西站", Screens.text(set, "tv_short_address"));
        Screens.click(set, "right_bar");
        RowViews.confirm();
        assertTrue(Screens.await(set::isFinishing));
        assertEquals("北京西站", Screens.server().store().first("car", "didiHomes", h -> h.get("userId").getAsInt() == 10001).get("shortAddress").getAsString());
        // saved, it can't be changed again for now: the picker shows it without its edit mark
        Screens.tap(RowViews.rowWith(fields, "到达城市"));
        RecyclerView locked = RowViews.inDialog("rv_set_address");
        assertTrue(Screens.await(() -> RowViews.rows(locked).contains("北京西站")));
        assertEquals(View.GONE, ((View) RowViews.find(locked, "北京西站").getParent()).findViewById(Screens.id("iv_modify")).getVisibility());
    }
}
