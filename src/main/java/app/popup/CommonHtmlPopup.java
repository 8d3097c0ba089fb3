/*
 * Shows a full-screen, non-focusable notice popup with an optional title, a message, and cancel
 * and confirm buttons; the message is rendered as HTML when it contains markup. Either constructor
 * fills the views in initContent, wires the listeners in bindClicks, then sets the window
 * properties. Optional text colors must be stored before initContent reads them. Direct
 * showAtLocation calls go through ContextExtensions.runIfAlive, and on API 24 the drop-down calls
 * are turned into absolute positioning below the anchor, which takes that same route.
 */
package app.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.sgcc.hotel.R;

import app.ext.ContextExtensions;

import kotlin.Unit;

public class CommonHtmlPopup extends PopupWindow {

    /**
     * A value of -1 means no override, so initContent keeps the color from the layout. Only the
     * second constructor sets these fields.
     */
    private int confirmTextColor = -1;
    private int cancelTextColor = -1;

    private View contentView;

    private TextView cancelView;

    private TextView confirmView;

    private final Context context;

    public CommonHtmlPopup(Context context, String title, String data, View.OnClickListener cancelClickListener, View.OnClickListener confirmClickListener, String cancle, String confirm) {
        this.context = context;
        initContent(cancelClickListener, title, data, cancle, confirm);
        bindClicks(cancelClickListener, confirmClickListener);
        initWindow();
    }

    private void initWindow() {
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setAnimationStyle(R.anim.push_bottom_in);
        // 弹出窗体不获取焦点，不拦截返回键
        this.setFocusable(false);
        // 初始化半透明背景效果
        this.setBackgroundDrawable(new ColorDrawable(0x55000000));
    }

    private void bindClicks(View.OnClickListener cancelClickListener, View.OnClickListener confirmClickListener) {
        // A null cancel listener is skipped; initContent has already hidden the cancel button in
        // that case.
        if (null != cancelClickListener) {
            cancelView.setOnClickListener(cancelClickListener);
        }
        if (null != confirmClickListener) {
            confirmView.setOnClickListener(confirmClickListener);
        }
    }

    @SuppressLint("InflateParams")
    private void initContent(View.OnClickListener cancelClickListener, String title, String data, String cancle, String confirm) {
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_hotel_common, null);
        TextView titleView = contentView.findViewById(R.id.tv_title);
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        TextView content = contentView.findViewById(R.id.tv_notice_content);
        if (!TextUtils.isEmpty(data)) {
            // Any '<' triggers HTML parsing: '<b>Free</b> breakfast' shows as bold text, while
            // 'Check-in 14:00' is set verbatim. Null or empty data leaves the layout's own text in
            // place.
            if (data.contains("<")) {
                content.setText(Html.fromHtml(data));
            } else {
                content.setText(data);
            }
        }

        cancelView = contentView.findViewById(R.id.tv_cancle);
        cancelView.setText(cancle);
        if (cancelTextColor != -1) {
            cancelView.setTextColor(cancelTextColor);
        }


        confirmView = contentView.findViewById(R.id.tv_confirm);
        confirmView.setText(confirm);
        if (confirmTextColor != -1) {
            confirmView.setTextColor(confirmTextColor);
        }
        View viewDivideVertical = contentView.findViewById(R.id.view_divide_vertical);
        // The cancel button and its divider appear only when a cancel listener exists; otherwise a
        // single confirm button remains.
        if (cancelClickListener == null) {
            cancelView.setVisibility(View.GONE);
            viewDivideVertical.setVisibility(View.GONE);
        } else {
            cancelView.setVisibility(View.VISIBLE);
            viewDivideVertical.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Calls super to reach PopupWindow's own showAtLocation, because calling the override here
     * would loop back into runIfAlive. It returns Unit.INSTANCE so the lambda fits a Kotlin
     * function that returns Unit.
     */
    private Unit showPopup(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        return Unit.INSTANCE;
    }

    /**
     * Android 7.0（API 24）上改用 showAtLocation，定位到锚点下方
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Computes y from the anchor's position in the window: a top of 200, a height of 48 and a
        // yoff of 10 give y = 258. The call goes through the overridden showAtLocation.
        if (Build.VERSION.SDK_INT == 24) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            showAtLocation(anchor, Gravity.NO_GRAVITY, xoff, location[1] + anchor.getHeight() + yoff);
        } else {
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT == 24) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
        } else {
            super.showAsDropDown(anchor);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The popup is displayed only through runIfAlive, using the context given at construction;
        // the lambda hands the real super call to it.
        ContextExtensions.runIfAlive(context, () -> showPopup(parent, gravity, x, y));
    }

    public CommonHtmlPopup(Context context, String title, String data, View.OnClickListener cancelClickListener, View.OnClickListener confirmClickListener,
                           String cancle, String confirm, int confirmTextColor, int cancelTextColor) {
        this.context = context;
        // Assigned before initContent, which reads both fields while styling the buttons.
        this.confirmTextColor = confirmTextColor;
        this.cancelTextColor = cancelTextColor;
        initContent(cancelClickListener, title, data, cancle, confirm);
        bindClicks(cancelClickListener, confirmClickListener);
        initWindow();
    }
}
