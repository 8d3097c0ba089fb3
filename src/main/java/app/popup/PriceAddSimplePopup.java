/*
 * Shows the same price-change layout as a focusable full-screen window. Both prices pass through
 * MoneyFormatter.format, and no numeric comparison is made, so the new price keeps the layout's
 * color. The constructor builds the views, binds the listeners and configures the window, in that
 * order. Calls to showAtLocation hand the real display to ContextExtensions.runIfAlive.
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
import app.common.MoneyFormatter;

import kotlin.Unit;

public class PriceAddSimplePopup extends PopupWindow {

    private final Context context;

    private View contentView;

    private TextView cancelView;

    private TextView confirmView;

    public PriceAddSimplePopup(Context context, String originPrice, String nowPrice, String cancelText, String confirmText, View.OnClickListener cancelClickListener, View.OnClickListener confirmClickListener) {
        this.context = context;

        // Must come before bindClicks and initWindow, which use the cancelView, confirmView and
        // contentView assigned here.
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
        // The price label and the formatted value are joined into one string. The text direction
        // and paint flags below make the text resolve as RTL if any strong RTL character appears,
        // and draw it struck through with anti-aliasing.
        tvOriginPrice.setText(context.getString(R.string.hotel_room_price_total) + MoneyFormatter.format(originPrice));
        tvOriginPrice.setTextDirection(View.TEXT_DIRECTION_ANY_RTL);
        tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        TextView tvNowPrice = contentView.findViewById(R.id.tv_price_now);
        tvNowPrice.setText(context.getString(R.string.hotel_money_flag) + MoneyFormatter.format(nowPrice));

        cancelView = contentView.findViewById(R.id.tv_cancel);
        View viewDivide = contentView.findViewById(R.id.view_divide);
        confirmView = contentView.findViewById(R.id.tv_confirm);

        // A null or empty cancelText hides the cancel button and its divider, leaving confirm
        // alone; a null cancel listener is simply not attached.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setVisibility(View.VISIBLE);
            viewDivide.setVisibility(View.VISIBLE);
            cancelView.setText(cancelText);
        } else {
            cancelView.setVisibility(View.GONE);
            viewDivide.setVisibility(View.GONE);
        }
        // An empty confirmText leaves the layout's default label on the confirm button.
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }

    }

    /**
     * Goes to super directly so showing does not loop through the override. It returns
     * Unit.INSTANCE to match a Kotlin lambda that returns Unit.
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
