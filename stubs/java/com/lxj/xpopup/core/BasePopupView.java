// Stand-in for XPopup 2.x BasePopupView: a popup that puts its content in a dialog window, shows it and dismisses it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo;
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    protected Dialog dialog;
    /** Holds the inflated content and keeps it within the popup's size limits. */
    protected FrameLayout contentFrame;
    private boolean created;
    private final List<Runnable> afterDismiss = new ArrayList<>();

    public BasePopupView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // ---- what subclasses give ----

    /** The content layout; 0 shows no content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the content is inflated and before the popup first shows. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected int getMaxWidth() {
        return info().maxWidth;
    }

    protected int getMaxHeight() {
        return info().maxHeight;
    }

    protected int getPopupWidth() {
        return info().popupWidth;
    }

    protected int getPopupHeight() {
        return info().popupHeight;
    }

    public int getAnimationDuration() {
        return info().animationDuration >= 0 ? info().animationDuration : XPopup.getAnimationDuration();
    }

    /** Where the content sits in the full-window popup. */
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER);
    }

    /** Whether the dim background covers the whole window. */
    protected boolean dimsWholeWindow() {
        return true;
    }

    protected PopupInfo info() {
        if (popupInfo == null) popupInfo = new PopupInfo();
        return popupInfo;
    }

    // ---- content ----

    protected void initPopupContent() {
        contentFrame = new SizeLimitFrame(getContext());
        addView(contentFrame, getContentLayoutParams());
        int layoutId = getImplLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(getContext()).inflate(layoutId, contentFrame, true);
        }
        contentFrame.setClickable(true);
    }

    public View getPopupContentView() {
        return contentFrame;
    }

    public View getPopupImplView() {
        return contentFrame == null || contentFrame.getChildCount() == 0 ? null : contentFrame.getChildAt(0);
    }

    public Window getHostWindow() {
        return dialog == null ? null : dialog.getWindow();
    }

    /** The decor view of the popup's own window, else of the activity's. */
    public View getWindowDecorView() {
        Window window = getHostWindow();
        if (window == null && getActivity() != null) window = getActivity().getWindow();
        return window == null ? null : window.getDecorView();
    }

    public Activity getActivity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    // ---- show / dismiss ----

    public BasePopupView show() {
        if (popupStatus == PopupStatus.Show || popupStatus == PopupStatus.Showing) return this;
        Activity activity = getActivity();
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) return this;
        popupStatus = PopupStatus.Showing;
        PopupInfo info = info();
        // the popup's window exists before its content is made, so onCreate can reach it (getHostWindow)
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCancelable(false);
            dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.setOnKeyListener((d, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    onBackPressedInternal();
                    return true;
                }
                return keyCode == KeyEvent.KEYCODE_BACK;
            });
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Keyboard handling here rests only on ADJUST_RESIZE; isMoveUpToKeyboard is never
                // read, unlike the library, which moves the popup up above the keyboard.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
            if (info.xPopupCallback != null) info.xPopupCallback.onCreated(this);
        }
        if (info.xPopupCallback != null) info.xPopupCallback.beforeShow(this);
        applyShadow();
        dialog.show();
        // The popup shows at once, with no animation: the status turns Show and onShow runs
        // straight after dialog.show(), whereas the library sets Show and calls onShow only when
        // its show animation ends.
        popupStatus = PopupStatus.Show;
        onShow();
        if (info.xPopupCallback != null) info.xPopupCallback.onShow(this);
        if (Boolean.TRUE.equals(info.autoOpenSoftInput)) {
            EditText edit = findEditText(contentFrame);
            if (edit != null) KeyboardUtils.showSoftInput(edit);
        }
        return this;
    }

    private void onBackPressedInternal() {
        PopupInfo info = info();
        if (info.xPopupCallback != null && info.xPopupCallback.onBackPressed(this)) return;
        if (!Boolean.FALSE.equals(info.isDismissOnBackPressed)) dismiss();
    }

    private void applyShadow() {
        int color = Boolean.FALSE.equals(info().hasShadowBg) ? 0 : 0x7f000000;
        setBackgroundColor(dimsWholeWindow() ? color : 0);
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismiss || popupStatus == PopupStatus.Dismissing) return;
        popupStatus = PopupStatus.Dismissing;
        PopupInfo info = info();
        if (info.xPopupCallback != null) info.xPopupCallback.beforeDismiss(this);
        View focus = findFocus();
        if (focus != null) KeyboardUtils.hideSoftInput(focus);
        if (dialog != null) dialog.dismiss();
        // The status turns Dismiss and the dismissWith runnables run at once here, not after a
        // dismiss animation as in the library.
        popupStatus = PopupStatus.Dismiss;
        onDismiss();
        if (info.xPopupCallback != null) info.xPopupCallback.onDismiss(this);
        List<Runnable> pending = new ArrayList<>(afterDismiss);
        afterDismiss.clear();
        for (Runnable r : pending) r.run();
        if (info.isDestroyOnDismiss) destroy();
    }

    /** Hides the keyboard when a field of the popup has focus, else dismisses the popup. */
    public void dismissOrHideSoftInput() {
        View focus = findFocus();
        if (focus != null) {
            KeyboardUtils.hideSoftInput(focus);
            focus.clearFocus();
        } else {
            dismiss();
        }
    }

    public void dismissWith(Runnable runnable) {
        if (runnable != null) afterDismiss.add(runnable);
        dismiss();
    }

    public void delayDismiss(long delay) {
        postDelayed(this::dismiss, Math.max(0, delay));
    }

    public void delayDismissWith(long delay, Runnable runnable) {
        postDelayed(() -> dismissWith(runnable), Math.max(0, delay));
    }

    public void toggle() {
        if (isShow()) {
            dismiss();
        } else {
            show();
        }
    }

    public boolean isShow() {
        return popupStatus != PopupStatus.Dismiss;
    }

    public boolean isDismiss() {
        return popupStatus == PopupStatus.Dismiss;
    }

    /** Drops the dialog and the content; a later show() builds them again. */
    public void destroy() {
        if (dialog != null) {
            if (dialog.isShowing()) dialog.dismiss();
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) parent.removeView(this);
            dialog = null;
        }
        removeAllViews();
        contentFrame = null;
        created = false;
        popupStatus = PopupStatus.Dismiss;
    }

    // ---- touch outside ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (!isInsideContent(event.getX(), event.getY()) && !Boolean.FALSE.equals(info().isDismissOnTouchOutside)) {
                dismiss();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    protected boolean isInsideContent(float x, float y) {
        if (contentFrame == null) return false;
        Rect r = new Rect();
        contentFrame.getHitRect(r);
        return r.contains((int) x, (int) y);
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = findEditText(g.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    /** Measures the content within the popup's fixed and maximum sizes. */
    private final class SizeLimitFrame extends FrameLayout {
        SizeLimitFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int w = getPopupWidth(), h = getPopupHeight();
            int maxW = getMaxWidth(), maxH = getMaxHeight();
            if (w > 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
            } else if (maxW > 0) {
                widthMeasureSpec = limit(widthMeasureSpec, maxW);
            }
            if (h > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
            } else if (maxH > 0) {
                heightMeasureSpec = limit(heightMeasureSpec, maxH);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        private int limit(int spec, int max) {
            int mode = MeasureSpec.getMode(spec), size = MeasureSpec.getSize(spec);
            if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
        }
    }
}
