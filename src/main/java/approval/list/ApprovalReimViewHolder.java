/*
 * Binds one reimbursement row of the approval list, reading the number, operator, first cost type,
 * submit date and amount from bussJson through JSON helpers. bind sets the background and checkbox
 * drawable from selected first, then the text fields, checkbox visibility, status label and unread
 * dot. A single onClick handles copying the number, the row click with code 2 and the large check
 * area with code 1. The caller supplies setSelectMode and setListener; selectMode is read only
 * during bind.
 */
package approval.list;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback3.RangeCallback;
import app.ext.ContextExtensions;
import app.ext.JsonObjectExtensionsKt;
import app.util.DateUtils;
import app.util2.NumberUtils;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApproveListBean;

import toast.ToastUtils2;

import java.text.DecimalFormat;
import java.util.Date;

import org.json.JSONObject;

public class ApprovalReimViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TextView reimNumberView;
    private final TextView reimStatusView;
    private final CheckedTextView checkView;
    private final TextView mainPersonView;
    private final TextView feeView;
    private final TextView submitDateView;
    private final TextView amountView;
    private final View lineViewLeft;
    private final View largeCheckArea;
    private final View bgView;
    private RangeCallback listener;
    private boolean selectMode;

    public ApprovalReimViewHolder(View itemView) {
        super(itemView);
        bgView = itemView.findViewById(R.id.item_bg);
        reimNumberView = itemView.findViewById(R.id.item_approval_reim_number_content_view);
        reimStatusView = itemView.findViewById(R.id.item_approval_reim_status_text_view);
        checkView = itemView.findViewById(R.id.item_approval_reim_check_view);
        mainPersonView = itemView.findViewById(R.id.item_approval_reim_main_person_content_view);
        feeView = itemView.findViewById(R.id.item_approval_reim_fee_content_view);
        submitDateView = itemView.findViewById(R.id.item_approval_reim_submit_date_view);
        amountView = itemView.findViewById(R.id.item_approval_reim_amount_content_view);
        lineViewLeft = itemView.findViewById(R.id.item_approval_reim_line_view_left);
        largeCheckArea = itemView.findViewById(R.id.space_large_check_area);
        // The number view is routed through onClick as well, so copying passes the same listener
        // check as the row clicks.
        reimNumberView.setOnClickListener(this);
        itemView.setOnClickListener(this);
        largeCheckArea.setOnClickListener(this);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(final View view) {
        // Returning here while listener is null also skips the copy branch, so the number cannot
        // be copied before setListener is called.
        if (listener == null) return;
        switch (view.getId()) {
            case R.id.item_approval_reim_number_content_view:
                ContextExtensions.copyToClipboard(itemView.getContext(), reimNumberView.getText().toString());
                ToastUtils2.showToast(R.string.str_ui_copy_success);
                break;
            // Only a view whose id is item_bg reports code 2; any other id falls to default and
            // does nothing.
            case R.id.item_bg:
                listener.onRangeChanged(2, getBindingAdapterPosition());
                break;
            case R.id.space_large_check_area:
                listener.onRangeChanged(1, getBindingAdapterPosition());
                break;
            default:
                break;
        }
    }

    public void bind(ApproveListBean.DataBean.ListBean bean, boolean selected, int approveType) {
        // Both are set from selected before parsing, so they update whatever the JSON holds.
        bgView.setSelected(selected);
        checkView.setCheckMarkDrawable(selected ? R.drawable.ui_icon_checkbox_green_true : R.drawable.ui_icon_checkbox_green_false);

        String bussJson = bean.getBussJson();
        // Empty bussJson binds as an empty object, so no text, status or amount stays from the
        // last bind.
        JSONObject jsonObject = JsonObjectExtensionsKt.parseJsonObjectOrEmpty(TextUtils.isEmpty(bussJson) ? "" : bussJson);

        final String reimNumber = JsonObjectExtensionsKt.getStringOrEmpty(jsonObject, "reimbNo");
        final String mainPerson = JsonObjectExtensionsKt.getStringOrEmpty(jsonObject, "operatorName");
        final String fee = JsonObjectExtensionsKt.getStringOrEmpty(jsonObject, "firstCostTypeName");
        // The submit date is handled as epoch milliseconds; 0 leaves the date view empty below.
        final long submitDateLong = JsonObjectExtensionsKt.getLongOrZero(jsonObject, "submitDate");
        final double amount = JsonObjectExtensionsKt.getDoubleOrZero(jsonObject, "reimbAmount");

        reimNumberView.setText(reimNumber);
        // Status 2 in select mode shows the checkbox and large check area; here the left line goes
        // GONE and gives up its space.
        if (bean.getStatus() == 2 && selectMode) {
            checkView.setVisibility(View.VISIBLE);
            lineViewLeft.setVisibility(View.GONE);
            largeCheckArea.setVisibility(View.VISIBLE);
        } else {
            checkView.setVisibility(View.GONE);
            lineViewLeft.setVisibility(View.VISIBLE);
            largeCheckArea.setVisibility(View.GONE);
        }
        // An empty color hides the label. Color.parseColor throws IllegalArgumentException on a
        // string it cannot read.
        if (!TextUtils.isEmpty(bean.getStatusColor())) {
            reimStatusView.setVisibility(View.VISIBLE);
            reimStatusView.setText(bean.getStatusName());
            reimStatusView.setTextColor(Color.parseColor(bean.getStatusColor()));
        } else {
            reimStatusView.setVisibility(View.GONE);
        }
        mainPersonView.setText(mainPerson);
        feeView.setText(fee);
        if (submitDateLong == 0) {
            submitDateView.setText("");
        } else {
            Date submitDate = new Date(submitDateLong);
            submitDateView.setText(DateUtils.formatDate(DateUtils.slashDateFormat, submitDate));
        }
        // The pattern gives at least one integer digit and exactly two decimals: 0.5 becomes
        // "0.50", and 0 becomes "0.00".
        String amountString = NumberUtils.formatWith(new DecimalFormat("##0.00"), amount);
        amountView.setText(amountString);

        // 未读消息红点处理
        if (approveType == 11) {
            View iconView = itemView.findViewById(R.id.item_red_point);
            iconView.setVisibility(View.GONE);
            if (bean.getReadStatus() == 0) {
                iconView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setListener(RangeCallback listener) {
        this.listener = listener;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }
}
