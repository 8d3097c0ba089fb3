/*
 * Centered confirm dialog with cancel and unbind buttons. Both buttons close it, and only the
 * unbind button reports to the optional UnbindListener set through setOnUnBindingListener.
 */
package com.daltaza.fkb.saas.android.window;

import android.content.Context;
import android.view.View;

import com.jalbevia.trip.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 描述：解绑对话框
 */

public class UnboundDialog extends CenterPopupView implements View.OnClickListener {

    /**
     * Stays null until setOnUnBindingListener is called. onClick handles the null case.
     */
    private UnbindListener unbindListener = null;

    public UnboundDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Both buttons share this one click handler, which tells them apart by id.
        findViewById(R.id.tvCancel).setOnClickListener(this);
        findViewById(R.id.tvUnbound).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Cancel only calls dismiss(). The listener is never notified.
        if (id == R.id.tvCancel) {
            dismiss();
        } else if (id == R.id.tvUnbound) {
            // dismiss() runs before the listener. With no listener set, only dismiss() happens.
            dismiss();
            if (unbindListener != null) {
                unbindListener.onUnbind();
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_unbound;
    }

    public void setOnUnBindingListener(UnbindListener listener) {
        this.unbindListener = listener;
    }

    /**
     * Callback for the unbind button. It runs after the dialog has been dismissed.
     */
    public interface UnbindListener {
        void onUnbind();
    }
}
