// Stand-in for Android-PickerView BasePickerView: a panel laid over the screen's bottom (or in a dialog) that shows and dismisses.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;

public class BasePickerView {

    protected final Context context;
    protected PickerOptions mPickerOptions;
    /** Holds the picker's own views. */
    protected ViewGroup contentContainer;
    /** Dims the screen and holds contentContainer at its bottom. */
    protected ViewGroup rootView;
    private Dialog mDialog;
    private boolean showing;
    private OnDismissListener onDismissListener;

    public BasePickerView(Context context) {
        this.context = context;
    }

    protected void initViews() {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0x60000000);
        root.setClickable(true);
        root.setOnClickListener(v -> {
            if (mPickerOptions == null || mPickerOptions.outSideCancelable) dismiss();
        });
        FrameLayout content = new FrameLayout(context);
        content.setBackgroundColor(0xffffffff);
        content.setClickable(true);
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        rootView = root;
        contentContainer = content;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public boolean isDialog() {
        return mPickerOptions != null && mPickerOptions.isDialog;
    }

    public void show() {
        if (isShowing()) return;
        if (rootView == null) initViews();
        if (isDialog()) {
            if (mDialog == null) {
                mDialog = new Dialog(context);
                if (rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);
                mDialog.setContentView(rootView);
                mDialog.setOnDismissListener(d -> {
                    showing = false;
                    if (onDismissListener != null) onDismissListener.onDismiss(this);
                });
            }
            mDialog.show();
        } else {
            ViewGroup decor = mPickerOptions != null ? mPickerOptions.decorView : null;
            if (decor == null) {
                Activity activity = findActivity(context);
                if (activity == null) return;
                decor = activity.findViewById(android.R.id.content);
            }
            if (rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);
            decor.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        showing = true;
    }

    /** Shows the picker for the view that was tapped (the stand-in has no animation, so this is show()). */
    public void show(View v) {
        show();
    }

    public boolean isShowing() {
        if (isDialog()) return mDialog != null && mDialog.isShowing();
        return showing && rootView != null && rootView.getParent() != null;
    }

    public void dismiss() {
        if (isDialog()) {
            if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
            return;
        }
        boolean wasShowing = showing;
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        showing = false;
        if (wasShowing && onDismissListener != null) onDismissListener.onDismiss(this);
    }

    /** Closes the picker at once (the stand-in has no closing animation, so this is dismiss()). */
    public void dismissImmediately() {
        dismiss();
    }

    public BasePickerView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    private static Activity findActivity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
