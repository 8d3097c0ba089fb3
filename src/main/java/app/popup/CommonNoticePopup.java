/*
 * Shows a full-screen, non-focusable notice popup whose body is a SpannableStringBuilder built by
 * the caller, with an optional title and cancel and confirm buttons. The constructor fills the
 * views, attaches the listeners and configures the window, in that order, since the later steps
 * use views assigned by initContent. Direct showAtLocation calls go through
 * ContextExtensions.runIfAlive. On API 24 the drop-down methods become absolute placement under
 * the anchor, which takes that same route.
 */
package app.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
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

public class CommonNoticePopup extends PopupWindow {

    private View contentView;

    private TextView cancelView;

    private TextView confirmView;

    private final Context context;

    public CommonNoticePopup(Context context, String title, SpannableStringBuilder data, View.OnClickListener cancelClickListener, View.OnClickListener confirmClickListener, String cancle, String confirm) {
        this.context = context;
        initContent(title, data, cancelClickListener, cancle, confirm);
        bindClicks(cancelClickListener, confirmClickListener);
        initWindow();
    }

    private void initWindow() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.anim.push_bottom_in);
        // 弹出窗体不获取焦点，不拦截返回键
        setFocusable(false);
        // 初始化半透明背景效果
        setBackgroundDrawable(new ColorDrawable(0x55000000));
    }

    private void bindClicks(View.OnClickListener cancelClickListener, View.OnClickListener confirmClickListener) {
        // Only the cancel listener is null-checked; the confirm listener is always passed to its
        // view.
        if (null != cancelClickListener) {
            cancelView.setOnClickListener(cancelClickListener);
        }
        confirmView.setOnClickListener(confirmClickListener);
    }

    @SuppressLint("InflateParams")
    private void initContent(String title, SpannableStringBuilder data, View.OnClickListener cancelClickListener, String cancle, String confirm) {

        contentView = LayoutInflater.from(context).inflate(R.layout.pop_hotel_common, null);
        TextView titleView = contentView.findViewById(R.id.tv_title);
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        TextView content = contentView.findViewById(R.id.tv_notice_content);

        // The spannable is set as it is, keeping any spans the caller added. There is no HTML
        // parsing or empty check here.
        content.setText(data);
        cancelView = contentView.findViewById(R.id.tv_cancle);
        cancelView.setText(cancle);

        confirmView = contentView.findViewById(R.id.tv_confirm);
        confirmView.setText(confirm);

        View viewDivideVertical = contentView.findViewById(R.id.view_divide_vertical);
        // Without a cancel listener, the cancel button and the vertical divider are removed, so
        // only confirm remains.
        if (cancelClickListener == null) {
            cancelView.setVisibility(View.GONE);
            viewDivideVertical.setVisibility(View.GONE);
        } else {
            cancelView.setVisibility(View.VISIBLE);
            viewDivideVertical.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses super to avoid re-entering the override and runIfAlive. The Unit return lets it serve
     * as the body of a Kotlin lambda that returns Unit.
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
        if (Build.VERSION.SDK_INT == 24) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            // Places the popup just under the anchor in window coordinates: with the anchor's top
            // at 120, a height of 40 and a yoff of 0, y becomes 160.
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
            // Same placement with zero offsets: y is the anchor's top plus its height.
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
        } else {
            super.showAsDropDown(anchor);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Direct calls and the API 24 drop-down path arrive here; the real display runs only
        // through ContextExtensions.runIfAlive with the stored context.
        ContextExtensions.runIfAlive(context, () -> showPopup(parent, gravity, x, y));
    }
}
