/*
 * Builds a full-screen, focusable confirmation popup showing a message and a phone number, with
 * cancel and confirm buttons. The constructor runs three steps in order: it inflates the layout
 * and looks up the button views, then attaches the caller's two listeners, then configures the
 * window. The order must stay, because each step uses views the step before produced.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.sgcc.hotel.R;

public class CallHotelPopup extends PopupWindow {

    private View contentView;

    private TextView cancelView;

    private TextView confirmView;

    private final Context context;

    public CallHotelPopup(Context context, View.OnClickListener cancelClickListener, View.OnClickListener confirmClickListener, String phoneNo, String content) {
        this.context = context;
        // Must run first: it assigns contentView, cancelView and confirmView, which bindClicks and
        // initWindow both use.
        initContent(content, phoneNo);
        bindClicks(cancelClickListener, confirmClickListener);
        initWindow();
    }

    private void initWindow() {
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setAnimationStyle(R.anim.push_bottom_in);
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        // 初始化半透明背景效果
        this.setBackgroundDrawable(new ColorDrawable(0x55000000));
    }

    private void bindClicks(View.OnClickListener cancelClickListener, View.OnClickListener confirmClickListener) {
        // Both listeners are attached exactly as given. There is no null check here, unlike the
        // other popups in this package.
        cancelView.setOnClickListener(cancelClickListener);
        confirmView.setOnClickListener(confirmClickListener);
    }

    private void initContent(String content, String phoneNo) {

        contentView = LayoutInflater.from(context).inflate(R.layout.pop_confirm_call_hotel, null);

        TextView titleView = contentView.findViewById(R.id.tv_content);
        titleView.setText(content);

        TextView tvPhoneNo = contentView.findViewById(R.id.tv_phone_no);
        tvPhoneNo.setText(phoneNo);

        cancelView = contentView.findViewById(R.id.tv_cancle);
        confirmView = contentView.findViewById(R.id.tv_confirm);

    }

}
