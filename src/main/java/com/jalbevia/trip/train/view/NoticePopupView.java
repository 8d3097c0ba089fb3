/*
 * Builds the whole notice in the constructor from the notice layout, then makes the window fill
 * the screen over a translucent backdrop. Each button gets a listener only when a non-null one is
 * passed, and this class adds no dismiss on click, so a listener must call dismiss itself.
 */
package com.jalbevia.trip.train.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalbevia.trip.train.R;

/**
 * Full-screen dimmed notice with an optional title, a message and one or two buttons. A null or
 * empty cancel text hides the cancel button; a colour of -1 keeps the button's own colour.
 */
public class NoticePopupView extends PopupWindow {

    public NoticePopupView(Context context, String title, String message,
                           View.OnClickListener cancelListener, View.OnClickListener confirmListener,
                           String cancelText, String confirmText, int cancelColor, int confirmColor) {
        // The layout is inflated with a null parent, so its root layout parameters are not
        // applied; the MATCH_PARENT width and height set below decide the size.
        View contentView = LayoutInflater.from(context).inflate(R.layout.hotel_private_pop_notice, null);
        TextView titleView = contentView.findViewById(R.id.tv_title);
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        ((TextView) contentView.findViewById(R.id.tv_content)).setText(message);
        TextView cancelView = contentView.findViewById(R.id.tv_cancel);
        View divider = contentView.findViewById(R.id.view_divide);
        TextView confirmView = contentView.findViewById(R.id.tv_confirm);
        // The divider is hidden together with the cancel button, so only the confirm side remains
        // visible.
        if (TextUtils.isEmpty(cancelText)) {
            cancelView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            cancelView.setText(cancelText);
            // -1 is the marker for keeping the layout colour, and as an int it equals 0xFFFFFFFF,
            // so passing opaque white leaves the colour unchanged.
            if (cancelColor != -1) {
                cancelView.setTextColor(cancelColor);
            }
            if (cancelListener != null) {
                cancelView.setOnClickListener(cancelListener);
            }
        }
        confirmView.setText(confirmText);
        if (confirmColor != -1) {
            confirmView.setTextColor(confirmColor);
        }
        if (confirmListener != null) {
            confirmView.setOnClickListener(confirmListener);
        }
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable together with the background drawable below, the popup takes the back key and
        // touches outside it, which dismisses it.
        setFocusable(true);
        // The backdrop is black at alpha 0x55 out of 0xFF, which dims the screen behind the
        // notice.
        setBackgroundDrawable(new ColorDrawable(0x55000000));
    }
}
