/*
 * Presents a bottom-sheet dialog offering up to four actions and reports which one was tapped as a
 * number. The constructor inflates the layout, keeps its views and stretches the window to full
 * width at the bottom. showItems stores the callback, makes the requested items visible and shows
 * the dialog. onClick maps the tapped view to a code, calls the callback and dismisses the dialog.
 */
package com.daltaza.fkb.saas.android.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class InvitationView extends Dialog implements View.OnClickListener {
    private final Context context;
    private TextView oaTextView, shareTextView, historyTextView;
    private InvitationCallback callback;
    private TextView unitTextView;
    private View oaView, tripView, unitView;

    public InvitationView(Context context) {
        // Uses the normal_menu dialog style by default.
        this(context, R.style.normal_menu);
    }

    public InvitationView(Context context, int style) {
        super(context, style);
        this.context = context;
        setupWindow();
    }

    /**
     * Runs from the constructor, so the views exist before showItems is called.
     */
    private void setupWindow() {
        View view = inflateView(context);
        setContentView(view);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Full width and content height, pinned to the bottom edge.
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    private View inflateView(Context context) {
        View view = View.inflate(context, R.layout.layout_view_invitation, null);
        oaTextView = view.findViewById(R.id.tvOa);
        shareTextView = view.findViewById(R.id.tvShare);
        unitTextView = view.findViewById(R.id.tv_unit);
        unitView = view.findViewById(R.id.view_unit);
        oaView = view.findViewById(R.id.view_oa);
        tripView = view.findViewById(R.id.view_trip);
        historyTextView = view.findViewById(R.id.tvHistory);

        oaTextView.setOnClickListener(this);
        shareTextView.setOnClickListener(this);
        historyTextView.setOnClickListener(this);
        unitTextView.setOnClickListener(this);
        // The root container also listens; no case in onClick matches its id, so a tap on it only
        // dismisses the dialog.
        view.findViewById(R.id.rela).setOnClickListener(this);
        return view;
    }

    /**
     * Only ever sets views to VISIBLE, so calling it again on the same dialog with fewer flags
     * leaves earlier items showing.
     */
    public void showItems(boolean isUnit, boolean isOa, boolean isShare, boolean isHistory, InvitationCallback callback) {
        this.callback = callback;
        // When the unit item is the only one, its separator view keeps the visibility the layout
        // gives it.
        if (isUnit && !isOa && !isShare && !isHistory) {
            unitTextView.setVisibility(View.VISIBLE);
        } else {
            if (isUnit) {
                unitTextView.setVisibility(View.VISIBLE);
                unitView.setVisibility(View.VISIBLE);
            }
            if (isOa) {
                oaTextView.setVisibility(View.VISIBLE);
                oaView.setVisibility(View.VISIBLE);
            }
            if (isShare) {
                shareTextView.setVisibility(View.VISIBLE);
                tripView.setVisibility(View.VISIBLE);
            }
            // The history item has no separator view of its own.
            if (isHistory) {
                historyTextView.setVisibility(View.VISIBLE);
            }
        }
        show();
    }

    @SuppressLint("NonConstantResourceId")
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // The callback is set only in showItems, so that must run before any item is tapped;
        // otherwise this call throws.
        switch (view.getId()) {
            case R.id.tvHistory: {
                callback.onCallBack(4);
                break;
            }
            case R.id.tvOa: {
                callback.onCallBack(2);
                break;
            }
            case R.id.tvShare: {
                callback.onCallBack(3);
                break;
            }
            case R.id.tv_unit: {
                callback.onCallBack(1);
                break;
            }
        }
        // Every tap, whether or not it matched a case, closes the dialog.
        if (isShowing()) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface InvitationCallback {
        void onCallBack(int operate);//被点击项：1 tv_unit 2 tvOa 3 tvShare 4 tvHistory

    }
}
