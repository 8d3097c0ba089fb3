/*
 * Drives two mine-tab forms against the stub server. The feedback form refuses a submit until a
 * problem type is picked, then finishes once the server accepts it. The app rating, reached
 * through about us, refuses a submit with no star and finishes after sending a star and a comment.
 * Each test signs in afresh and waits on isFinishing, because the server's reply arrives
 * asynchronously.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Screens;

/**
 * Feedback from the mine tab (the form's checks, then the server stores it) and the app
 * rating that "about us" opens (a star is needed; the server's reply is shown).
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @BeforeClass
    public static void startServer() {
        // Called so that the stub server is in place before any test here signs in.
        Screens.server();
    }

    @Test
    public void feedbackIsCheckedAndSent() {
        Activity main = Screens.tab(Screens.signIn(), 4);
        Activity feedback = Screens.openBy(main, "mf_feedback_view");
        assertTrue(feedback instanceof FeedbackActivity);
        // name and phone come from the signed-in user
        assertEquals("张明", ((TextView) Screens.view(feedback, "name")).getText().toString());

        Screens.type(feedback, "et_content", "希望增加行程导出功能");
        Screens.click(feedback, "btn_submit");
        // With content typed but no type radio picked, the prompt appears at once without a server
        // round trip, so no await is needed and the form stays open.
        assertEquals("请选择问题类型", Screens.toast());
        assertFalse(feedback.isFinishing());

        Screens.click(feedback, "radio_2");
        Screens.click(feedback, "btn_submit");
        // The accepted submit goes through the server, so the test waits for the screen to finish
        // before it reads the toast.
        Screens.await(feedback::isFinishing);
        assertEquals("提交成功", Screens.toast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void ratingNeedsAStarAndIsSent() {
        Activity main = Screens.tab(Screens.signIn(), 4);
        Activity about = Screens.openBy(main, "mf_about_us_view");
        Activity estimate = Screens.openBy(about, "estimate");
        assertTrue(estimate instanceof EstimateActivity);

        Screens.click(estimate, "submit");
        assertEquals("请先选择星级！", Screens.toast());

        RecyclerView stars = Screens.view(estimate, "recyclerStar");
        // The star list shows exactly five rows. Tapping index 3 picks the fourth star, and idle
        // lets the tap settle before the comment is typed.
        assertEquals(5, stars.getChildCount());
        Screens.tap(stars.getChildAt(3));
        Screens.idle();
        Screens.type(estimate, "comment", "预订很方便");
        Screens.click(estimate, "submit");
        Screens.await(estimate::isFinishing);
        assertTrue(estimate.isFinishing());
        assertEquals("感谢您的评价", Screens.toast());
    }
}
