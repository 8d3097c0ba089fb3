/*
 * Wires the shared title bar in an activity's layout: the TextView R.id.title_bar gets the text,
 * and the view R.id.back gets a click action. Both views must exist in the current content view,
 * because findViewById returns null and the calls would then fail.
 */
package app.invoice2;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.lnvoiceclip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TitleBarHelper {
    /**
     * The back button finishes the activity. The analytics tracking call runs after finish(),
     * which only schedules the close, so the click is still recorded.
     */
    public static void setupTitleBarWithBack(final Activity activity, String string) {
        TextView barView = activity.findViewById(R.id.title_bar);
        barView.setText(string);
        activity.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                activity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * The given listener replaces any earlier back action; passing null removes the click handler.
     */
    public static void setupTitleBarWithListener(Activity activity, String string, View.OnClickListener listener) {
        TextView barView = activity.findViewById(R.id.title_bar);
        barView.setText(string);
        activity.findViewById(R.id.back).setOnClickListener(listener);
    }

    public static void setTitle(Activity activity, String string) {
        TextView barView = activity.findViewById(R.id.title_bar);
        barView.setText(string);
    }
}
