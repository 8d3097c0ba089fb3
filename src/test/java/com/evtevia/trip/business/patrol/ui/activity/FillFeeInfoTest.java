package com.evtevia.trip.business.patrol.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import navigation.ActivityJump;
import testsupport.RowViews;
import testsupport.Screens;

/** The fee information of a clock-in day. */
@RunWith(RobolectricTestRunner.class)
public class FillFeeInfoTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void theDaysFeeFormIsShownAndConfirmed() throws java.io.IOException {
        Activity home = Screens.signIn();
        String today = LocalDate.now().toString();
        ActivityJump.openFillFeeInfo(home, today, "巡视变电站", 116.3975, 39.9087, "北京市",
                "北京市西城区西长安街86号国网大厦", "110102", 2, "", 7);
        Activity form = Screens.open(FillFeeInfoActivity.class);
        RecyclerView list = Screens.view(form, "fci_recycler_view");
        Screens.await(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(RowViews.rows(list), RowViews.rows(list).contains("是否有餐饮费"));

        PatrolSteps.choose(list, "是否有餐饮费", "是");
        PatrolSteps.choose(list, "是否有市内交通费", "否");
        // the allowance of the day by the city's standard: meals paid, no local transport
        Screens.await(() -> RowViews.rows(list).contains("伙食补助：|100.00"));
        // a picture of the site from the album, of which there is no compressed copy: shown in the attachment row while it uploads
        RecyclerView pictures = RowViews.rowWith(list, "附件").findViewById(Screens.id("pic_recycler"));
        org.robolectric.Shadows.shadowOf(Screens.app()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        Screens.settle(1000); // the picture selector opens once per moment (its double-tap guard)
        RowViews.tap(RowViews.row(pictures, RowViews.count(pictures) - 1));
        Screens.pickFromAlbum(form, "site.jpg");
        assertTrue(Screens.await(() -> RowViews.count(RowViews.rowWith(list, "附件").findViewById(Screens.id("pic_recycler"))) == 2));
        // uploaded (its cell's progress gone, and the form's own upload of it, which the confirmation waits for), it is kept with the day's fees
        assertTrue(Screens.await(() -> RowViews.row(RowViews.rowWith(list, "附件").findViewById(Screens.id("pic_recycler")), 0)
                .findViewById(Screens.id("progress")).getVisibility() == android.view.View.GONE));
        assertTrue(Screens.await(() -> constant.PictureConstants.PICTURE_BEAN_LIST.stream().allMatch(p -> p.getStatus() == 1)));
        Screens.click(form, "patrol_fill_fee_info_right_action_view");
        assertTrue(Screens.await(form::isFinishing));
        assertEquals("打卡成功", Screens.toast());
        String kept = Screens.server().store().first("patrol", "feeInfos", r -> r.get("userId").getAsInt() == 10001
                && today.equals(r.get("clockInDate").getAsString())).get("dtContent").toString();
        assertTrue(kept, kept.contains("fileInfoId"));


        // the clocked-in day's fee information, opened again from its clock-in record: what was saved, and a change to it
        ActivityJump.openClockInFillFeeInfo(home, today, true, 2, "北京市", "110102", "", false, "", "", "", 7, "");
        Activity again = Screens.open(FillFeeInfoActivity.class);
        RecyclerView saved = Screens.view(again, "fci_recycler_view");
        Screens.await(() -> RowViews.rows(saved).contains("伙食补助：|100.00"));
        assertTrue(RowViews.rows(saved), RowViews.rows(saved).contains("是否有餐饮费|是"));
        assertTrue(RowViews.rows(saved), RowViews.rows(saved).contains("是否有市内交通费|否"));
        PatrolSteps.choose(saved, "是否有市内交通费", "是");
        Screens.await(() -> RowViews.rows(saved).contains("公杂补助：|80.00"));
        assertTrue(RowViews.rows(saved), RowViews.rows(saved).contains("伙食补助：|100.00|公杂补助：|80.00"));
        Screens.click(again, "patrol_fill_fee_info_right_action_view");
        assertTrue(Screens.await(again::isFinishing));
        assertEquals("保存成功", Screens.toast());
    }
}
