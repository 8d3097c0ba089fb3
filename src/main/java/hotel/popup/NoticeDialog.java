/*
 * Builds a full-screen PopupWindow from a notice layout whose title, message and buttons are
 * filled once in the constructor. The confirm button always shows confirmText. The cancel button
 * and the divider beside it appear only when cancelText has text. Neither button dismisses the
 * window by itself, so a listener that should close the notice has to call dismiss. Showing the
 * window is left to the caller through PopupWindow's own methods.
 */
package hotel.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evtevia.tmc.hotel.R;

/**
 * Full-screen dimmed notice with a title, a message and one or two buttons. A null or empty
 * cancel text hides the cancel button; a null listener leaves its button without a handler.
 */
public class NoticeDialog extends PopupWindow {

    public NoticeDialog(Context context, String title, String message, View.OnClickListener cancelListener,
                        View.OnClickListener confirmListener, String cancelText, String confirmText) {
        // The layout is inflated with a null parent because a PopupWindow has no view to attach it
        // to. The root's XML layout params are therefore ignored, and the width and height set
        // below decide the size.
        View contentView = LayoutInflater.from(context).inflate(R.layout.hotel_private_pop_notice, null);
        ((TextView) contentView.findViewById(R.id.tv_title)).setText(title);
        ((TextView) contentView.findViewById(R.id.tv_content)).setText(message);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        View divider = contentView.findViewById(R.id.view_divide);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        // TextUtils.isEmpty treats null and zero-length text alike. Either one hides both the
        // cancel button and the divider, which leaves confirm on its own.
        if (TextUtils.isEmpty(cancelText)) {
            tvCancel.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            tvCancel.setText(cancelText);
            if (cancelListener != null) {
                tvCancel.setOnClickListener(cancelListener);
            }
        }
        tvConfirm.setText(confirmText);
        if (confirmListener != null) {
            tvConfirm.setOnClickListener(confirmListener);
        }
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Making the popup focusable gives it key and touch focus while it is showing, instead of
        // the screen beneath it.
        setFocusable(true);
        // 0x55000000 is black with alpha 0x55 out of 0xFF, about one third opacity. It fills the
        // full-screen window around the notice to give the dimmed look.
        setBackgroundDrawable(new ColorDrawable(0x55000000));
    }
}
