/*
 * Bottom popup that shows a TravelStandardAdapter in a vertical RecyclerView, with an optional
 * title, a cancel button and a confirm button. onCreate wires the views and sets listener objects
 * of the classes SelectStandardPopSecondClickListener on cancel and
 * SelectStandardPopFirstClickListener on confirm. The static dispatchCancelClick and
 * dispatchCommitClick run the cancel and commit handling, and both report the click to SensorsData
 * tracking.
 */
package com.jalbevia.trip.train.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.train.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.adapter.TravelStandardAdapter;

/**
 * Bottom popup listing travel standards. setAdapter and setTitle must be called before onCreate() runs.
 */
public class SelectStandardPop<T> extends BottomPopupView {

    /**
     * When null, pressing confirm only records tracking. The popup stays open, because the commit
     * path never dismisses.
     */
    private View.OnClickListener commitListener = null;
    private TravelStandardAdapter<T> adapter;
    private final Context context;
    private TextView confirmView;
    private String title;

    public SelectStandardPop(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.train_popup_travel_standard;
    }

    public void setAdapter(TravelStandardAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.pts_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        TextView titleView = findViewById(R.id.pts_title_view);
        // A null or empty title hides the title view entirely instead of showing blank text.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        findViewById(R.id.pts_cancel_view).setOnClickListener(new SelectStandardPopSecondClickListener(this));
        adapter.bindToRecyclerView(recyclerView);
        confirmView = findViewById(R.id.tvSure);
        confirmView.setOnClickListener(new SelectStandardPopFirstClickListener(this));
    }

    /**
     * Valid only after onCreate() has assigned confirmView. Disabling also makes the button unclickable,
     * not just restyled.
     */
    public void setConfirmEnabled(boolean isEnabled) {
        if (isEnabled) {
            // Enabled state uses bg_train_png_blue and disabled state uses bg_train_fourse_blue.
            confirmView.setBackground(context.getDrawable(R.drawable.bg_train_png_blue));
        } else {
            confirmView.setBackground(context.getDrawable(R.drawable.bg_train_fourse_blue));
        }
        confirmView.setClickable(isEnabled);
    }

    public void setOnClickCommitListener(View.OnClickListener listener) {
        this.commitListener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static void dispatchCommitClick(SelectStandardPop recv, View view) {
        recv.onCommitClicked(view);
    }

    @SensorsDataInstrumented
    private void onCommitClicked(View view) {
        if (commitListener != null) {
            // Commit never calls dismiss, so closing the popup after confirm is left to the
            // listener.
            commitListener.onClick(view);
        }
        // Tracking runs after the listener returns, and it runs even when no listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void dispatchCancelClick(SelectStandardPop recv, View view) {
        recv.onCancelClicked(view);
    }

    @SensorsDataInstrumented
    private void onCancelClicked(View view) {
        // Cancel dismisses first and then records the click.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
