package com.jalbevia.trip.train.view;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * PopupWindow with a title, a message and two buttons, sized by the width and height passed in.
 */
public class TrainConfirmPopupWindow extends PopupWindow {
    private final Context context;
    private TextView titleView;
    private TextView messageView;
    private View contentView;

    @Override
    public native void showAsDropDown(View anchor);

    @Override
    public native void showAsDropDown(View anchor, int xoff, int yoff);

    public TrainConfirmPopupWindow(Context context,
                                   String message,
                                   String titleStr,
                                   View.OnClickListener leftListener,
                                   View.OnClickListener rightListener,
                                   String sure,
                                   String cancel,
                                   int width,
                                   int height) {
        this.context = context;
        // leftListener goes to both initContent and bindButtons; content is built first, buttons
        // bound next, and window setup runs last.
        initContent(leftListener, message, titleStr, sure, cancel, width, height);
        bindButtons(leftListener, rightListener);
        setupWindow();
    }

    private native void initContent(View.OnClickListener leftListener, String message, String titleStr, String sure, String cancel, int width, int height);

    private native void bindButtons(View.OnClickListener leftListener, View.OnClickListener rightListener);

    private native void setupWindow();
}
