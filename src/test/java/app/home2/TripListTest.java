package app.home2;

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

import java.util.ArrayList;
import java.util.List;

import testsupport.Screens;

/** Job 8.1: the trip tab shows the signed-in user's coming tickets by day, as the server holds them. */
@RunWith(RobolectricTestRunner.class)
public class TripListTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void tripTabShowsMyComingTicketsByDay() {
        Activity main = Screens.signIn();
        Screens.tab(main, 1);
        RecyclerView list = Screens.view(main, "apply_recyclerView");
        assertTrue("no trip days shown", Screens.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> texts = new ArrayList<>();
        collect(list, texts);
        String shown = String.join("|", texts);
        assertTrue(shown, shown.contains("2030-06-02"));
        assertTrue(shown, shown.contains("北京-广州"));
        assertTrue(shown, shown.contains("CA1351"));
        assertTrue("a past trip is on the coming list: " + shown, !shown.contains("MU5101"));
        assertTrue("another user's trip is shown: " + shown, !shown.contains("CZ3108"));
    }

    static void collect(View v, List<String> into) {
        if (v instanceof TextView) into.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), into);
        }
    }
}
