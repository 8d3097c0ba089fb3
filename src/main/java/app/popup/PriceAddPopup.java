/*
 * Shows a full-screen, focusable popup that compares an old room price, drawn struck through, with
 * a new price. The new price's color depends on whether the price went down or up, and the popup
 * has optional cancel and confirm buttons. The constructor builds the views, attaches the
 * listeners, then sets the window properties, in that order because the later steps use views
 * assigned while building. Calls to showAtLocation are routed through
 * ContextExtensions.runIfAlive.
 */
package app.popup;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.sgcc.hotel.R;

import app.ext.ContextExtensions;

import kotlin.Unit;

public class PriceAddPopup extends PopupWindow {

    private View contentView;

    private TextView cancelView;

    private TextView confirmView;

    private final Context context;

    public PriceAddPopup(
            Context context,
            String originPrice,
            String nowPrice,
            String cancelText,
            String confirmText,
            View.OnClickListener cancelClickListener,
            View.OnClickListener confirmClickListener) {
        this.context = context;
        initContent(originPrice, nowPrice, cancelText, confirmText);
        bindClicks(cancelClickListener, confirmClickListener);
        initWindow();
    }

    private void initWindow() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.anim.push_bottom_in);
        // 设置弹出窗体可获取焦点
        setFocusable(true);
        // 初始化半透明背景效果
        setBackgroundDrawable(new ColorDrawable(0x55000000));
    }

    private void bindClicks(View.OnClickListener cancelClickListener, View.OnClickListener confirmClickListener) {
        if (null != cancelClickListener) {
            cancelView.setOnClickListener(cancelClickListener);
        }
        confirmView.setOnClickListener(confirmClickListener);
    }

    private void initContent(String originPrice, String nowPrice, String cancelText, String confirmText) {

        contentView = LayoutInflater.from(context).inflate(R.layout.pop_hotel_price_add, null);

        TextView tvOriginPrice = contentView.findViewById(R.id.tv_price_original);
        // The label is prefixed to the raw originPrice string with no formatting; the same string
        // is parsed as a number further down.
        tvOriginPrice.setText(new StringBuilder(context.getString(R.string.hotel_room_price_total)).append(originPrice).toString());
        tvOriginPrice.setTextDirection(View.TEXT_DIRECTION_ANY_RTL);
        // setFlags replaces the paint's flags with exactly two: strike-through and anti-aliasing.
        tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        TextView tvNowPrice = contentView.findViewById(R.id.tv_price_now);
        tvNowPrice.setText(new StringBuilder(context.getString(R.string.hotel_money_flag)).append(nowPrice).toString());

        // Both strings must parse as doubles, or the constructor throws. An origin of 300 and a
        // new price of 280 give 300 >= 280, so color_16c9c5; an origin of 300 and a new price of
        // 320 give color_ff4f4f. Equal prices take the first color.
        if (Double.parseDouble(originPrice) >= Double.parseDouble(nowPrice)) {
            tvNowPrice.setTextColor(context.getResources().getColor(R.color.color_16c9c5));
        } else {
            tvNowPrice.setTextColor(context.getResources().getColor(R.color.color_ff4f4f));
        }

        cancelView = contentView.findViewById(R.id.tv_cancel);
        View viewDivide = contentView.findViewById(R.id.view_divide);
        confirmView = contentView.findViewById(R.id.tv_confirm);

        // A null or empty cancelText removes the cancel button and its divider; the confirm button
        // stays visible.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setVisibility(View.VISIBLE);
            viewDivide.setVisibility(View.VISIBLE);
            cancelView.setText(cancelText);
        } else {
            cancelView.setVisibility(View.GONE);
            viewDivide.setVisibility(View.GONE);
        }
        // An empty confirmText keeps the button text from the layout.
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }

    }

    /**
     * Calls super so the real display does not re-enter the override. It returns Unit.INSTANCE for
     * the Kotlin lambda that returns Unit.
     */
    private Unit showPopup(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        return Unit.INSTANCE;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        ContextExtensions.runIfAlive(context, () -> showPopup(parent, gravity, x, y));
    }
}
