/*
 * Shows a full-screen dimmed popup telling the user a room price changed. It displays the old
 * total struck through, the new price, an optional cancel button and a confirm button. The
 * constructor binds the views, then the listeners, then the window settings. This order is
 * required because bindListeners uses tvCancle and tvConfirm, which bindViews assigns.
 */
package hotel.popup;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evtevia.tmc.hotel.R;
import hotel.room.HotelRoomUtils;

public class PriceChangeDialog extends PopupWindow {

    private final Context context;
    private View contentView;
    private TextView tvCancle;
    private TextView tvConfirm;


    public PriceChangeDialog(Context context, String originalPrice, String currentPrice, String cancleText, String confirmText, View.OnClickListener cancleListener, View.OnClickListener confirmListener) {
        this.context = context;
        bindViews(originalPrice, currentPrice, cancleText, confirmText);
        bindListeners(cancleListener, confirmListener);
        initWindow();
    }

    private void initWindow() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.anim.push_bottom_in);
        // Unlike CancelPolicyDialog, this popup takes focus, so it receives key events such as
        // Back.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x55000000));
    }

    private void bindListeners(View.OnClickListener cancleListener, View.OnClickListener confirmListener) {
        // A null cancel listener leaves the cancel view without one. The confirm listener is
        // always set, even when it is null.
        if(null != cancleListener){
            tvCancle.setOnClickListener(cancleListener);
        }
        tvConfirm.setOnClickListener(confirmListener);
    }

    private void bindViews(String originalPrice, String currentPrice, String cancleText, String confirmText) {
        contentView =LayoutInflater.from(context).inflate(R.layout.hotel_private_pop_price_add,null);
        TextView tvPriceOriginal = contentView.findViewById(R.id.tv_price_original);
        // Both prices go through HotelRoomUtils.formatPriceText. The old price gets the
        // total-price label string in front of it, and the new price gets the currency string.
        tvPriceOriginal.setText(context.getString(R.string.private_hotel_room_price_total) + HotelRoomUtils.formatPriceText(originalPrice));
        tvPriceOriginal.setTextDirection(View.TEXT_DIRECTION_ANY_RTL);
        TextPaint textPaint = tvPriceOriginal.getPaint();
        // setFlags replaces all the paint's flags with anti-aliasing plus strike-through, which
        // draws a line through the old price.
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);


        TextView tvPriceNow = contentView.findViewById(R.id.tv_price_now);
        tvPriceNow.setText(context.getString(R.string.private_hotel_money_flag) + HotelRoomUtils.formatPriceText(currentPrice));


        tvCancle = contentView.findViewById(R.id.tv_cancel);
        View view = contentView.findViewById(R.id.view_divide);
        tvConfirm = contentView.findViewById(R.id.tv_confirm);


        // A null or empty cancelText hides both the cancel button and its divider, leaving only
        // the confirm button.
        if (TextUtils.isEmpty(cancleText)) {
            tvCancle.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        } else {
            tvCancle.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            tvCancle.setText(cancleText);
        }
        tvConfirm.setText(confirmText);

    }
}
