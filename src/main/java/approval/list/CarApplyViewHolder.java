/*
 * Renders one approval-list row for a car-use application: bind parses the item's JSON string into
 * a DidiApplyListBean result bean, bindDetail fills user, date, route, mileage, use type and
 * status from it, and bind then applies check visibility, status color and the unread dot from the
 * list item. The row type fixed in the constructor and the flag set through setCheckable both
 * shape what bind shows. Taps go to a RangeCallback, code 1 from the enlarged check area and 2
 * from anywhere else.
 */
package approval.list;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback3.RangeCallback;
import app.ext.ContextExtensions;
import app.util.DateUtils;
import app.util2.JsonUtils;
import toast.ToastUtils2;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApproveListBean;
import com.daltaza.fkb.saas.android.bean.DidiApplyListBean;

import java.util.Date;

public class CarApplyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Set once per holder; bindDetail hides the status text when it is 1. The bind parameter of
     * the same name shadows it and only drives the unread dot.
     */
    private final int viewType;
    private final TextView userView;
    private final TextView useDateView;
    private final TextView departAddressView;
    private final TextView destinationView;
    private final TextView mileageView;
    private final TextView mileageTagView;
    private final ImageView useTypeIcon;
    private final TextView orderNumView;
    private final TextView statusTextView;
    private final CheckedTextView checkBox;
    private final View itemBg;

    //左侧留白 用来放大点击区域
    private final View spaceArea;

    private boolean checkable;

    private final View leftLine;

    private RangeCallback listener;

    public CarApplyViewHolder(View itemView, int type) {
        super(itemView);
        itemView.setOnClickListener(this);
        this.viewType = type;
        userView = itemView.findViewById(R.id.item_approval_car_user_view);
        useDateView = itemView.findViewById(R.id.item_approval_use_date_view);
        departAddressView = itemView.findViewById(R.id.item_approval_depart_address_view);
        destinationView = itemView.findViewById(R.id.item_approval_destination_content_view);
        mileageView = itemView.findViewById(R.id.item_approval_mileage_content_view);
        mileageTagView = itemView.findViewById(R.id.item_approval_mileage_tag_view);
        useTypeIcon = itemView.findViewById(R.id.ivUseType);
        orderNumView = itemView.findViewById(R.id.apply_order_num);
        statusTextView = itemView.findViewById(R.id.item_approval_apply_status_text_view);
        checkBox = itemView.findViewById(R.id.item_approval_apply_check_view);
        itemBg = itemView.findViewById(R.id.item_bg);
        leftLine = itemView.findViewById(R.id.item_approval_reim_line_view_left);
        spaceArea = itemView.findViewById(R.id.space_large_check_area);
        spaceArea.setOnClickListener(this);
        // Set once here, so every later bind reuses it; it copies whichever order number is shown
        // at tap time and shows a success toast.
        orderNumView.setOnClickListener(v -> {
            ContextExtensions.copyToClipboard(itemView.getContext(), orderNumView.getText().toString());
            ToastUtils2.show(R.string.str_ui_copy_success);
        });

    }

    private void bindDetail(DidiApplyListBean.DataBean.ResultBean bean, boolean checked) {
        // If no bean was parsed, the detail texts are cleared, and the checkbox drawable and
        // background selection still follow checked.
        if (bean == null) {
            userView.setText(null);
            useDateView.setText(null);
            departAddressView.setText(null);
            destinationView.setText(null);
            orderNumView.setText(null);
            checkBox.setCheckMarkDrawable(checked ? R.drawable.ui_icon_checkbox_green_true : R.drawable.ui_icon_checkbox_green_false);
            itemBg.setSelected(checked);
            return;
        }
        userView.setText(bean.getUserName());
        // Taken as epoch milliseconds and formatted with DateUtils.slashDateFormat.
        Date useDate = new Date(bean.getUseDate());
        String dateText = DateUtils.formatDate(DateUtils.slashDateFormat, useDate);
        useDateView.setText(dateText);
        departAddressView.setText(bean.getFromName());
        destinationView.setText(bean.getToName());
        mileageView.setText(bean.getMileage());
        mileageTagView.setText(bean.getMileageTip());
        orderNumView.setText(bean.getOrderNo());
        // The mileage tag hides when its text is null or empty, so only a real tip leaves it
        // visible.
        if (TextUtils.isEmpty(bean.getMileageTip())) {
            mileageTagView.setVisibility(View.GONE);
        } else {
            mileageTagView.setVisibility(View.VISIBLE);
        }
        useTypeIcon.setVisibility(View.VISIBLE);
        // Use types "1" and "2" each set their own background drawable; any other value, null
        // included, hides the icon, since the literal sits on the left of equals.
        if ("1".equals(bean.getUseType())) {
            useTypeIcon.setBackgroundResource(R.drawable.sgcc_icon_overtime_work);
        } else if ("2".equals(bean.getUseType())) {
            useTypeIcon.setBackgroundResource(R.drawable.sgcc_icon_outdoor);
        } else {
            useTypeIcon.setVisibility(View.GONE);
        }
        // The bean's own color is applied only when present; bind may override it afterwards with
        // the item's status color.
        if (!TextUtils.isEmpty(bean.getColor())) {
            statusTextView.setTextColor(Color.parseColor(bean.getColor()));
        }
        statusTextView.setText(bean.getStatusName());
        // bind runs after this and sets the final visibility from the item's status color, so this
        // choice only stands until then.
        if (viewType == 1) {
            statusTextView.setVisibility(View.GONE);
        } else {
            statusTextView.setVisibility(View.VISIBLE);
        }

        int checkId = checked ? R.drawable.ui_icon_checkbox_green_true : R.drawable.ui_icon_checkbox_green_false;
        checkBox.setCheckMarkDrawable(checkId);
        itemBg.setSelected(checked);
    }

    public void bind(ApproveListBean.DataBean.ListBean item, boolean checked, int viewType) {
        bindDetail(JsonUtils.fromJson3(item.getBussJson(), DidiApplyListBean.DataBean.ResultBean.class), checked);
        // The checkbox and the enlarged tap area show together only for status 2 while checkable;
        // the left line then turns INVISIBLE, keeping its space.
        if (item.getStatus() == 2 && checkable) {
            checkBox.setVisibility(View.VISIBLE);
            leftLine.setVisibility(View.INVISIBLE);
            spaceArea.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
            leftLine.setVisibility(View.VISIBLE);
            spaceArea.setVisibility(View.GONE);

        }
        if (TextUtils.isEmpty(item.getStatusColor())) {
            statusTextView.setVisibility(View.GONE);
        } else {
            statusTextView.setVisibility(View.VISIBLE);
            statusTextView.setTextColor(Color.parseColor(item.getStatusColor()));
            statusTextView.setText(item.getStatusName());
        }
        //未读红点
        if (viewType == 11) {
            // Type 11 hides the dot first, then shows it for read status 0, so a reused row drops
            // a stale dot; other types leave it untouched.
            View pointView = itemView.findViewById(R.id.item_red_point);
            pointView.setVisibility(View.GONE);
            if (item.getReadStatus() == 0) {
                pointView.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }

        // The enlarged blank area reports code 1; any other click, such as on the row, reports 2,
        // each with the current adapter position.
        if (v.getId() == R.id.space_large_check_area) {
            listener.onRangeChanged(1, getBindingAdapterPosition());
        } else {
            listener.onRangeChanged(2, getBindingAdapterPosition());
        }

    }

    public void setListener(RangeCallback listener) {
        this.listener = listener;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }
}
