/*
 * Two tests on tab 3 of the main screen after sign-in. The first reads the FAQ groups in
 * service_list_view, with RowViews.listed flattening a row's texts into a "|"-terminated string.
 * It opens the first group's QuestionListActivity and taps a question, whose answer then shows in
 * the same row. The second grants CALL_PHONE, clicks the hot-line view, confirms the dialog and
 * checks the resulting ACTION_CALL intent.
 */
package app.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaza.fkb.saas.android.activity.custom_service.QuestionListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.RowViews;
import testsupport.Screens;

/**
 * The customer-service tab lists the server's FAQ groups with their question titles;
 * a group opens its questions, and a tap on a question shows its answer; the hot-line of the
 * user's setting is called after confirming.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void faqGroupsOpenTheirQuestionsAndAnswers() {
        Activity main = Screens.signIn();
        Screens.tab(main, 3);
        RecyclerView groups = Screens.view(main, "service_list_view");
        // Rows exist only once the server's groups arrive, so the test waits for a first child
        // before counting.
        Screens.await(() -> groups.getChildCount() > 0);
        // The adapter holds 3 groups, but only the texts of the first two rows are checked.
        assertEquals(3, groups.getAdapter().getItemCount());
        // A group row lists its title and then each question title, each followed by "|": "账号与登录"
        // with three questions.
        assertEquals("账号与登录|忘记密码怎么办？|收不到短信验证码怎么办？|如何修改登录手机号？|", RowViews.listed(groups.getChildAt(0)));
        assertEquals("差旅预订|机票如何退改？|酒店超标怎么办？|", RowViews.listed(groups.getChildAt(1)));

        Screens.tap(groups.getChildAt(0));
        Intent next = Screens.nextStarted(main);
        assertNotNull(next);
        Activity questions = Screens.start(next);
        assertTrue(questions instanceof QuestionListActivity);
        RecyclerView list = Screens.view(questions, "recyclerView");
        // The first group has three questions, matching the three titles in its row; the wait is
        // for all three rows.
        Screens.await(() -> list.getChildCount() == 3);
        assertEquals(3, list.getChildCount());
        assertEquals("忘记密码怎么办？|", RowViews.listed(list.getChildAt(0)));

        Screens.tap(list.getChildAt(0));
        Screens.idle();
        // After the tap the same row's texts gain the answer after the title, so the answer opens
        // in place rather than in a new screen.
        assertEquals("忘记密码怎么办？|在登录页点击“忘记密码”，通过短信验证码重置密码。|", RowViews.listed(list.getChildAt(0)));
    }

    @Test
    public void hotLineIsCalledAfterConfirming() {
        // ACTION_CALL needs CALL_PHONE, so the permission is granted on the shadow application
        // before the screen is used.
        org.robolectric.Shadows.shadowOf(Screens.app()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        Activity main = Screens.signIn();
        Screens.tab(main, 3);
        Screens.click(main, "item_ns_call_service_phone_view");
        android.app.Dialog confirm = RowViews.onTop(d -> d.findViewById(Screens.id("dialog_ios_style_positive_button")) != null);
        assertNotNull("no call dialog", confirm);
        // the service line of the user's setting
        assertTrue(RowViews.listed(confirm.getWindow().getDecorView()), RowViews.listed(confirm.getWindow().getDecorView()).contains("400-000-0000"));
        Screens.tap(confirm.findViewById(Screens.id("dialog_ios_style_positive_button")));
        Intent call = Screens.nextStarted(main);
        assertNotNull(call);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialog shows "400-000-0000" with dashes, while the dialed URI carries digits only:
        // "tel:4000000000".
        assertEquals("tel:4000000000", call.getDataString());
    }
}
