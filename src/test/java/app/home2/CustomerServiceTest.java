package app.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaza.fkb.saas.android.activity.custom_service.QuestionListActivity;
import com.daltaza.fkb.saas.android.view.BottomBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Screens;

/**
 * Job 13.2: the customer-service tab lists the server's FAQ groups with their question titles;
 * a group opens its questions, and a tap on a question shows its answer.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    @Test
    public void faqGroupsOpenTheirQuestionsAndAnswers() {
        Activity main = Screens.signIn();
        BottomBar bar = Screens.view(main, "bottombar");
        bar.getTab(3).performClick();
        Screens.idle();
        RecyclerView groups = Screens.view(main, "service_list_view");
        Screens.await(() -> groups.getChildCount() > 0);
        assertEquals(3, groups.getAdapter().getItemCount());
        assertEquals("账号与登录|忘记密码怎么办？|收不到短信验证码怎么办？|如何修改登录手机号？|", texts(groups.getChildAt(0)));
        assertEquals("差旅预订|机票如何退改？|酒店超标怎么办？|", texts(groups.getChildAt(1)));

        groups.getChildAt(0).performClick();
        Intent next = Screens.nextStarted(main);
        assertNotNull(next);
        Activity questions = Screens.start(next);
        assertTrue(questions instanceof QuestionListActivity);
        RecyclerView list = Screens.view(questions, "recyclerView");
        Screens.await(() -> list.getChildCount() == 3);
        assertEquals(3, list.getChildCount());
        assertEquals("忘记密码怎么办？|", texts(list.getChildAt(0)));

        list.getChildAt(0).performClick();
        Screens.idle();
        assertEquals("忘记密码怎么办？|在登录页点击“忘记密码”，通过短信验证码重置密码。|", texts(list.getChildAt(0)));
    }
}
