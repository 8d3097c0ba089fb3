package com.android.sgcc.hotel.window;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * Centered dialog with a title, content and two buttons. The text and click listener of each
 * button are set separately.
 */
public class SimpleCenterWindow extends CenterPopupView {
    private CharSequence titleText;
    private CharSequence contentText;
    private String leftText;
    private String rightText;
    /**
     * OnClickListener here is View.OnClickListener, inherited through the popup's view class.
     */
    private OnClickListener leftClickListener;
    private OnClickListener rightClickListener;

    public SimpleCenterWindow(Context context) {
        super(context);
    }

    public native void setTitle(CharSequence title);

    public native void setContent(CharSequence content);

    public native void setLeftText(String text);

    public native void setRightText(String text);

    public native void setLeftClickListener(OnClickListener listener);

    public native void setRightClickListener(OnClickListener listener);

    @Override
    protected native int getImplLayoutId();

    @Override
    protected native void onCreate();
}
