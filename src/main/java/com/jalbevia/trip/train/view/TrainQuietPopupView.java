/*
 * Centre popup that shows a title and a list of text lines, each inflated from item_pop_string
 * into the llLayout container, with one acknowledge button. Title and lines are read in onCreate,
 * so setTitle and setList must be called before the popup is built. The button gets a
 * TrainQuietPopupViewClickListener object, and the static dispatchKnowClick runs the acknowledge
 * handling: it calls the optional QuietListener, dismisses the popup and tracks the click.
 */
package com.jalbevia.trip.train.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalbevia.trip.train.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.util.LogUtils2;

public class TrainQuietPopupView extends CenterPopupView {
    /**
     * Optional. When it is null, acknowledging only dismisses the popup and tracks the click.
     */
    private QuietListener listener;
    private List<String> items;
    private String title;
    private LinearLayout contentLayout;

    public TrainQuietPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.tvTitle);
        // Read only here, so a setTitle call after onCreate does not change the shown title.
        tvTitle.setText(title);
        findViewById(R.id.tvKnow).setOnClickListener(new TrainQuietPopupViewClickListener(this));
        contentLayout = findViewById(R.id.llLayout);
        // Clears any children already in the container, so it ends up holding only the rows built
        // from items.
        contentLayout.removeAllViews();
        setLayout(items);
    }

    public static void dispatchKnowClick(TrainQuietPopupView receiver, View view) {
        receiver.onKnowClicked(view);
    }

    @SensorsDataInstrumented
    private void onKnowClicked(View view) { /*静音区弹窗*/
        // The listener is told before dismiss() is called.
        if (listener != null) {
            listener.onKnow();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_train_quiet;
    }

    public void setList(List<String> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private void setLayout(List<String> items) {
        // A null or empty list logs an error and leaves the container empty, while the title and
        // the button still show.
        if (items == null || items.isEmpty()) {
            LogUtils2.logLongError("TrainQuietPopupView", "list is null or empty");
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            String item = items.get(i);
            // Inflated against contentLayout with attachToRoot false, so the row gets layout
            // params from that parent. The row is then added explicitly below.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_pop_string, contentLayout, false);
            TextView tvContent = view.findViewById(R.id.tvContent);
            tvContent.setText(item);
            contentLayout.addView(view);
        }
    }

    public void setTrainQuietListener(QuietListener listener) {
        this.listener = listener;
    }

    public interface QuietListener {
        void onKnow();
    }
}
