/*
 * Shows an order's cancellation policy in a full-screen popup with a dimmed background and two
 * buttons whose click handlers come from the caller. The constructor fills the views from
 * orderInfo.cancelPolicy before it configures the window. It works in this order because
 * initWindow installs the contentView that bindViews inflates. On API 24 (Android N), both
 * showAsDropDown overloads place the popup themselves with showAtLocation, measured from the
 * anchor's position in its window. On other versions they use the default drop-down placement.
 */
package hotel.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.adapter.RoomDetailsCancelAdapter;
import com.evtevia.tmc.hotel.bean.CancelPolicy;
import com.evtevia.tmc.hotel.bean.HotelOrderNumberBean;

import java.util.List;

public class CancelPolicyDialog extends PopupWindow {

    private Context context;

    private View contentView;


    public CancelPolicyDialog(Context context, HotelOrderNumberBean.DataBean orderInfo, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        this.context = context;
        // bindViews must run before initWindow, since initWindow passes contentView to
        // setContentView and that field is null until bindViews inflates the layout.
        bindViews(leftListener, rightListener, orderInfo);
        initWindow();
    }

    private void initWindow() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.anim.push_bottom_in);
        // A non-focusable popup does not take key focus, so key events such as Back go to the
        // window underneath.
        setFocusable(false);
        // ARGB 0x55000000 is black at alpha 0x55 (85 of 255, about one third), which dims the
        // screen behind the full-screen popup.
        setBackgroundDrawable(new ColorDrawable(0x55000000));
    }

    private void bindViews(View.OnClickListener leftListener, View.OnClickListener rightListener, HotelOrderNumberBean.DataBean orderInfo) {
        contentView = LayoutInflater.from(context).inflate(R.layout.hotel_private_pop_cancel_rule_change, null);

        TextView tvStatus = contentView.findViewById(R.id.tv_status);
        // orderInfo and its cancelPolicy must be non-null. Each text view keeps its layout-defined
        // text when the matching field is null or empty.
        if (!TextUtils.isEmpty(orderInfo.cancelPolicy.cancelTypeTitle)) {
            tvStatus.setText(orderInfo.cancelPolicy.cancelTypeTitle);
        }

        TextView tvText = contentView.findViewById(R.id.tv_text);
        if (!TextUtils.isEmpty(orderInfo.cancelPolicy.cancelTypeContent)) {
            tvText.setText(orderInfo.cancelPolicy.cancelTypeContent);
        }

        TextView tvDateTitle = contentView.findViewById(R.id.tv_dateTitle);
        if (!TextUtils.isEmpty(orderInfo.cancelPolicy.dateTitle)) {
            tvDateTitle.setText(orderInfo.cancelPolicy.dateTitle);
        }

        TextView tvCostTitle = contentView.findViewById(R.id.tv_costTitle);
        if (!TextUtils.isEmpty(orderInfo.cancelPolicy.costTitle)) {
            tvCostTitle.setText(orderInfo.cancelPolicy.costTitle);
        }

        LinearLayout mLayoutCancelPolicy = contentView.findViewById(R.id.layout_cancel_policy);
        RecyclerView mRvCancelPolicy = contentView.findViewById(R.id.rv_cancel_policy);
        mRvCancelPolicy.setLayoutManager(new LinearLayoutManager(context));
        List<CancelPolicy.CancelPolicyItem> cancelPolicyList = orderInfo.cancelPolicy.list;
        // A null or empty list hides the whole policy section and never sets an adapter, so the
        // RecyclerView stays empty.
        if (null == cancelPolicyList || cancelPolicyList.size() == 0) {
            mLayoutCancelPolicy.setVisibility(View.GONE);
        } else {
            mLayoutCancelPolicy.setVisibility(View.VISIBLE);
            RoomDetailsCancelAdapter roomDetailsCancelAdapter = new RoomDetailsCancelAdapter(R.layout.hotel_private_item_house_details_cancel_pop, orderInfo.cancelPolicy.list);
            mRvCancelPolicy.setAdapter(roomDetailsCancelAdapter);
        }
        TextView tvLeft = contentView.findViewById(R.id.tv_cancle);
        TextView tvRight = contentView.findViewById(R.id.tv_confirm);
        // A null listener leaves the button with no click action.
        tvLeft.setOnClickListener(leftListener);
        tvRight.setOnClickListener(rightListener);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] a = new int[2];
            anchor.getLocationInWindow(a);
            // Gravity 0 with showAtLocation measures x and y from the window's top-left, so y
            // lands just under the anchor. For example, an anchor top at 200, height 48 and yoff
            // 10 gives y = 258.
            showAtLocation(anchor, 0, xoff, a[1] + anchor.getHeight() + yoff);
        } else {
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // 适配7.0
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] a = new int[2];
            anchor.getLocationInWindow(a);
            showAtLocation(anchor, 0, 0, a[1] + anchor.getHeight() + 0);
        } else {
            super.showAsDropDown(anchor);
        }
    }
}
