/*
 * Fills in the shared title bar that activity layouts include. It looks up the title_bar text,
 * back button and optional right-side views by id and wires their clicks. Variants differ in the
 * back action, which either finishes the activity or calls a listener supplied by the caller, and
 * in whether a confirm text or an add icon is shown on the right.
 */
package app.attachment;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.reimbursement.navigation.ReimbursementNavigator;

import tracking.EventTracker;
import tracking.TrackEvent;

public class TitleBarHelper {

    /**
     * Only the title text is set. The back button keeps whatever handler it had.
     */
    public static void setTitleOnly(Activity activity, String title){
        TextView textView = (TextView)activity.findViewById(R.id.title_bar);
        textView.setText(title);
    }


    /**
     * Sets the title and makes the back button finish the activity.
     */
    public static void setTitle(Activity activity,String title) {
        TextView textView = (TextView)activity.findViewById(R.id.title_bar);
        textView.setText(title);
        View backImage = activity.findViewById(R.id.back);

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                activity.finish();

                // The analytics SDK's click report runs after the handler's own work.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * right_bar is cast to TextView, so the layout must use a text view under that id. It is
     * labelled "确定" (confirm) and made visible. Back calls closeListener instead of finishing.
     */
    public static void setTitleWithButtons(Activity activity,String title,final View.OnClickListener closeListener,final View.OnClickListener confirmListener){
        TextView textView = (TextView)activity.findViewById(R.id.title_bar);
        View backImage = activity.findViewById(R.id.back);
        View rightBar = activity.findViewById(R.id.right_bar);
        TextView text = (TextView)rightBar;
        text.setText("确定");
        textView.setText(title);


        rightBar.setVisibility(View.VISIBLE);

        backImage.setOnClickListener(closeListener);
        rightBar.setOnClickListener(confirmListener);
    }

    /**
     * The caller's listener fully replaces the back action, so the activity is not finished unless
     * the listener does it.
     */
    public static void setTitleWithBackListener(Activity activity,String title,View.OnClickListener listener){
        TextView textView = (TextView)activity.findViewById(R.id.title_bar);
        textView.setText(title);
        activity.findViewById(R.id.back).setOnClickListener(listener);
    }

    /**
     * Shows the grey add icon on the right. A tap records the new-reimbursement tracking event and
     * then opens the first-level fee type screen. Back finishes the activity.
     */
    public static void setTitleWithAddButton(Activity activity, String title) {
        TextView textView = (TextView)activity.findViewById(R.id.title_bar);
        ImageView addBtn = (ImageView)activity.findViewById(R.id.right_bar_image);
        addBtn.setImageDrawable(activity.getResources().getDrawable(R.drawable.rts_icon_add_grey));
        textView.setText(title);
        addBtn.setVisibility(View.VISIBLE);
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                TrackEvent trackEvent = new TrackEvent();
                trackEvent.setEventId("s_home_MobileReimbursement_new");
                trackEvent.setEventName("首页_移动报销_新建");
                EventTracker.track(trackEvent);
                ReimbursementNavigator.startFeeTypeFirstLevel(activity);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        activity.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                activity.finish();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

}
