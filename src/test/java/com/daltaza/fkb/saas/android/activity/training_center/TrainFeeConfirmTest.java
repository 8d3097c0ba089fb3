package com.daltaza.fkb.saas.android.activity.training_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaza.fkb.saas.android.bean.MessageListBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import navigation.ActivityJump;
import testsupport.RowViews;
import testsupport.Screens;

/** Job 12.2: a training fee notice (message kind 8) is read and its fees agreed to. */
@RunWith(RobolectricTestRunner.class)
public class TrainFeeConfirmTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void theFeesOfANoticeAreAgreed() {
        Activity home = Screens.signIn();
        MessageListBean.DataBean.PageVoBean.MessageBean message = new MessageListBean.DataBean.PageVoBean.MessageBean();
        message.setId(1201);
        message.setUrlType(8);
        message.setTrainNo("TF202612001");
        ActivityJump.openMessageDetail(home, message);
        Activity notice = Screens.start(Shadows.shadowOf(home).getNextStartedActivity());
        assertEquals("费用确认通知", Screens.text(notice, "title_bar"));
        RecyclerView fees = Screens.view(notice, "tfcn_recycler_view");
        assertTrue(RowViews.rows(fees), Screens.await(() -> RowViews.rows(fees).contains("输变电运维技能提升培训")));
        assertTrue(RowViews.rows(fees), RowViews.rows(fees).contains("2600.00"));
        assertEquals(View.VISIBLE, Screens.view(notice, "tfcn_bottom_layer").getVisibility());

        Screens.click(notice, "tfcn_agree_view");
        assertTrue(Screens.await(notice::isFinishing));
        assertEquals("已确认费用", ShadowToast.getTextOfLatestToast());

        // opened again, the notice shows it agreed and offers no buttons
        ActivityJump.openMessageDetail(home, message);
        Activity again = Screens.start(Shadows.shadowOf(home).getNextStartedActivity());
        assertTrue(Screens.await(() -> Screens.view(again, "tfcn_bottom_layer").getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, Screens.view(again, "tfcn_status_image_view").getVisibility());
    }
}
