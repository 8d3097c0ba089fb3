package com.jalbevia.trip.train.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalbevia.trip.train.R;

/**
 * PopupWindow with a title, a message and two buttons, sized by the width and height passed in.
 */
public class TrainConfirmPopupWindow extends PopupWindow {
    private final Context context;
    private TextView titleView;
    private TextView messageView;
    private View contentView;

    /**
     * The notice covers the whole window whatever the anchor: it is shown over the anchor's root.
     */
    @Override
    public void showAsDropDown(View anchor) {
        showAsDropDown(anchor, 0, 0);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        showAtLocation(anchor.getRootView(), Gravity.FILL, xoff, yoff);
    }

    /**
     * Callers pass the title, the message, the left (cancel) and right (confirm) listeners, the
     * left and right button texts and their colours (-1 keeps the button's own colour). A null or
     * empty title or left text hides that part.
     */
    public TrainConfirmPopupWindow(Context context,
                                   String titleStr,
                                   String message,
                                   View.OnClickListener leftListener,
                                   View.OnClickListener rightListener,
                                   String cancel,
                                   String sure,
                                   int width,
                                   int height) {
        this.context = context;
        // leftListener goes to both initContent and bindButtons; content is built first, buttons
        // bound next, and window setup runs last.
        initContent(leftListener, message, titleStr, sure, cancel, width, height);
        bindButtons(leftListener, rightListener);
        setupWindow();
    }

    /**
     * width and height carry the left and right button colours.
     */
    private void initContent(View.OnClickListener leftListener, String message, String titleStr, String sure, String cancel, int width, int height) {
        contentView = LayoutInflater.from(context).inflate(R.layout.hotel_private_pop_notice, null);
        titleView = contentView.findViewById(R.id.tv_title);
        messageView = contentView.findViewById(R.id.tv_content);
        if (TextUtils.isEmpty(titleStr)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(titleStr);
        }
        messageView.setText(message);
        TextView cancelView = contentView.findViewById(R.id.tv_cancel);
        TextView confirmView = contentView.findViewById(R.id.tv_confirm);
        if (TextUtils.isEmpty(cancel)) {
            cancelView.setVisibility(View.GONE);
            contentView.findViewById(R.id.view_divide).setVisibility(View.GONE);
        } else {
            cancelView.setText(cancel);
            if (width != -1) {
                cancelView.setTextColor(width);
            }
        }
        confirmView.setText(sure);
        if (height != -1) {
            confirmView.setTextColor(height);
        }
    }

    private void bindButtons(View.OnClickListener leftListener, View.OnClickListener rightListener) {
        if (leftListener != null) {
            contentView.findViewById(R.id.tv_cancel).setOnClickListener(leftListener);
        }
        if (rightListener != null) {
            contentView.findViewById(R.id.tv_confirm).setOnClickListener(rightListener);
        }
    }

    /**
     * Full screen, dimmed behind the notice.
     */
    private void setupWindow() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x55000000));
    }
}
