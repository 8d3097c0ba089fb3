/*
 * Bottom-anchored dialog that scrolls a content view up when too little of the dialog fits between
 * its top edge and the bottom of the screen. On show it pins the window to the bottom at full
 * width, waits for the first pre-draw to learn the dialog's top position on screen, and scrolls
 * contentView by the shortfall. When the dialog is dismissed, the scroll offset saved before
 * adjusting is restored before any dismiss listener set by the caller runs.
 */
package com.jalbevia.trip.lnvoiceclip.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import com.jalbevia.trip.lnvoiceclip.R;

import app.util.ScreenUtils;

public class ScrollAdjustDialog extends Dialog {

    private Context context;
    private int requiredHeight;               //填充布局显示时需要的高度
    private View contentView;                 //填充布局layout中用于响应软键盘显示的view
    private int scrollY;                      //contentView原始的scrollY
    private DialogInterface.OnDismissListener dismissListener;

    @SuppressLint("InflateParams")
    ScrollAdjustDialog(Context context) {
        super(context, R.style.rts_amount_dialog);
        this.context = context;
        // This internal listener is installed through the superclass method, so the override below
        // cannot replace it; it restores the saved scroll and then forwards to the caller's
        // listener.
        super.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(contentView != null){
                    contentView .scrollTo(0, scrollY);
                    contentView .invalidate();
                }
                if(dismissListener!=null){
                    dismissListener.onDismiss(dialog);
                }
            }
        });
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * offsetY is the height from the dialog's top to the bottom of the screen. For example, with a
     * screen height of 2000 and a top of 1400, offsetY is 600; if requiredHeight is 800, the
     * content scrolls up by 200. When offsetY is at least requiredHeight, nothing scrolls. The
     * current scrollY is saved first so the dismiss listener can undo the scroll.
     */
    private void adjustScroll(Dialog dialog, int dialogTop){
        if(contentView == null) return ;
        scrollY = contentView.getScrollY();
        int realScreenHeight = ScreenUtils.getRealScreenHeight(context);
        int offsetY = realScreenHeight - dialogTop;
        if(offsetY < requiredHeight){
            contentView.scrollBy(0, requiredHeight - offsetY);
            contentView.invalidate();
        }
    }

    @Override
    public void show() {
        Window window = this.getWindow();
        if (window == null) {
            return ;
        }
        // Layout params are set before super.show() so the window first appears at full width
        // along the bottom.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        super.show();
        final View decorView = window.getDecorView();
        // The position on screen is only known after layout, so the check waits for the first
        // pre-draw. The listener then removes itself so the scroll adjustment runs once per show.
        decorView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            private boolean drawn = false;

            @Override
            public boolean onPreDraw() {
                if (!drawn) {
                    drawn = true;
                    decorView.getViewTreeObserver().removeOnPreDrawListener(this);
                    int[] location = new int[2];
                    decorView.getLocationOnScreen(location);
                    adjustScroll(ScrollAdjustDialog.this, location[1]);
                }
                // Once drawn is set this returns true, so the frame is not cancelled.
                return drawn;
            }
        });
    }

}
