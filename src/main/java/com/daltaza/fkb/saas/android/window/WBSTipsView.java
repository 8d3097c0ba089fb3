/*
 * Centered tip popup that shows a caller-set message and two buttons whose labels are set in code.
 * Cancel closes it. The positive button only calls the RetryCallback, so the caller decides what
 * happens next. Call setMessage and setSelectFinishListener before the popup is shown.
 */
package com.daltaza.fkb.saas.android.window;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.callback3.RetryCallback;

import com.jalbevia.trip.R;
import com.lxj.xpopup.core.CenterPopupView;

public class WBSTipsView extends CenterPopupView implements View.OnClickListener {

    private TextView titleView;
    /**
     * Null until setMessage is called. TextView shows null as empty text.
     */
    private String message;
    private RetryCallback selectFinishListener;

    public WBSTipsView(Context context) {
        super(context);
    }

    /**
     * Looks up views in the inflated layout, so it can only run from onCreate.
     */
    private void initViews() {
        titleView = findViewById(R.id.message_title);
        TextView cancelView = findViewById(R.id.cancel);
        // The button labels are set here and replace any text the layout defines.
        cancelView.setText("\u53d6\u6d88\u9009\u62e9");
        cancelView.setOnClickListener(this);
        TextView positiveView = findViewById(R.id.positive);
        positiveView.setText("\u786e\u5b9a\u9009\u62e9");
        positiveView.setOnClickListener(this);
    }

    @Override
    protected void onCreate() {
        initViews();
        // message is read once here. Call setMessage before onCreate() runs, since later calls do not
        // update the title.
        titleView.setText(message);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dt_wbs_input_tips_layout;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancel) {
            dismiss();
        } else if (id == R.id.positive) {
            // Unlike cancel, confirm does not call dismiss(). Any closing is left to the listener.
            if (selectFinishListener != null) {
                selectFinishListener.onRetry();
            }
        }
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Without a listener the positive button does nothing.
     */
    public void setSelectFinishListener(RetryCallback selectFinishListener) {
        this.selectFinishListener = selectFinishListener;
    }
}
