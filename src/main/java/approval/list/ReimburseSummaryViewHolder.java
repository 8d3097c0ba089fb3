/*
 * Renders one approval-list row for a reimbursement summary whose fields sit in the item's JSON
 * string. No bean is used: bind reads the user name, day counts, amount, order number, submit type
 * and risk level directly from a JSONObject, after first setting check visibility and status from
 * the list item. Taps are reported to a RangeCallback, code 1 from the enlarged check area and 2
 * from elsewhere; setCheckable must be called before bind to affect the check area.
 */
package approval.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.callback3.RangeCallback;
import app.ext.ContextExtensions;
import app.ext.JsonObjectExtensionsKt;
import app.util2.NumberUtils;
import toast.ToastUtils2;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApproveListBean;

import org.json.JSONObject;

public class ReimburseSummaryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final CheckedTextView checkBox;

    private final TextView submitPersonView;
    private final TextView totalDaysView;
    private final TextView clockInDaysView;
    private final TextView amountView;
    private final TextView orderNumView;
    private final TextView statusView;


    private final TextView autoSubmitView;
    private final TextView verificationView;

    //左侧留白 用来放大点击区域
    private final View spaceArea;


    private boolean checkable;

    private final View leftLine;

    private RangeCallback listener;

    public ReimburseSummaryViewHolder(@NonNull View itemView) {
        super(itemView);
        checkBox = itemView.findViewById(R.id.item_acf_check_view);
        submitPersonView = itemView.findViewById(R.id.item_acf_submit_person_content_view);
        // Fake bold is set once on the paint of the four value views, so it lasts for every bind
        // of this holder.
        submitPersonView.getPaint().setFakeBoldText(true);
        totalDaysView = itemView.findViewById(R.id.item_acf_total_day_count_view);
        totalDaysView.getPaint().setFakeBoldText(true);
        clockInDaysView = itemView.findViewById(R.id.item_acf_clock_in_day_count_content_view);
        clockInDaysView.getPaint().setFakeBoldText(true);
        amountView = itemView.findViewById(R.id.item_acf_reimburse_amount_content_view);
        amountView.getPaint().setFakeBoldText(true);
        orderNumView = itemView.findViewById(R.id.item_acf_reimburse_number_view);
        statusView = itemView.findViewById(R.id.item_acf_status_view);
        autoSubmitView = itemView.findViewById(R.id.item_acf_auto_submit_status_view);
        verificationView = itemView.findViewById(R.id.item_acf_verification_status_view);
        leftLine = itemView.findViewById(R.id.item_acf_line_view_left);
        spaceArea = itemView.findViewById(R.id.space_large_check_area);
        itemView.setOnClickListener(this);
        spaceArea.setOnClickListener(this);
        // Copies the order number on screen when tapped and shows a success toast; set once for
        // the holder's life.
        orderNumView.setOnClickListener(v -> {
            ContextExtensions.copyToClipboard(itemView.getContext(), orderNumView.getText().toString());
            ToastUtils2.show(R.string.str_ui_copy_success);
        });
    }

    @SuppressLint("SetTextI18n")
    public void bind(ApproveListBean.DataBean.ListBean item, boolean checked, int viewType) {
        Context context = itemView.getContext();
        // The checkbox drawable is updated only when the box is visible; the left line is GONE
        // here, not INVISIBLE, so it gives up its space.
        if (item.getStatus() == 2 && checkable) {
            checkBox.setVisibility(View.VISIBLE);
            int checkId = checked ? R.drawable.ui_icon_checkbox_green_true : R.drawable.ui_icon_checkbox_green_false;
            checkBox.setCheckMarkDrawable(checkId);
            leftLine.setVisibility(View.GONE);
            spaceArea.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
            leftLine.setVisibility(View.VISIBLE);
            spaceArea.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(item.getStatusColor())) {
            statusView.setVisibility(View.GONE);
        } else {
            statusView.setVisibility(View.VISIBLE);
            // Color.parseColor throws IllegalArgumentException on an unparsable string, so a
            // non-empty status color must be a valid color.
            statusView.setTextColor(Color.parseColor(item.getStatusColor()));
            statusView.setText(item.getStatusName());
        }

        // The JSON string is parsed once into an object that every following lookup reads by key.
        JSONObject bussObj = JsonObjectExtensionsKt.parseJsonObjectOrEmpty(item.getBussJson());

        String userName = JsonObjectExtensionsKt.getStringOrEmpty(bussObj, "userName");
        submitPersonView.setText(userName);

        String totalDays = JsonObjectExtensionsKt.getStringOrEmpty(bussObj, "totalDays");
        // Day counts stay strings and get the 天 suffix, so "12" shows as "12天".
        totalDaysView.setText(String.format("%s天", totalDays));

        String totalClockInDays = JsonObjectExtensionsKt.getStringOrEmpty(bussObj, "totalClockInDays");
        clockInDaysView.setText(String.format("%s天", totalClockInDays));

        // Read as a double and formatted with NumberUtils.MONEY_FORMAT before the 元 suffix is
        // added.
        double totalAmount = JsonObjectExtensionsKt.getDoubleOrZero(bussObj, "totalAmount");
        amountView.setText(String.format("%s元", NumberUtils.formatWith(NumberUtils.MONEY_FORMAT, totalAmount)));

        String orderNo = JsonObjectExtensionsKt.getStringOrEmpty(bussObj, "orderNo");
        orderNumView.setText(orderNo);

//        "1":自动提交
//        "0":非自动提交
        String submitType = JsonObjectExtensionsKt.getStringOrEmpty(bussObj, "submitType");
        // Only the exact string "1" shows the auto-submit tag; any other value, empty included,
        // hides it.
        if ("1".equals(submitType)) {
            autoSubmitView.setVisibility(View.VISIBLE);
        } else {
            autoSubmitView.setVisibility(View.GONE);
        }

//        1：无风险；
//        2：高风险；
//        3：中风险；
        int riskLevel = JsonObjectExtensionsKt.getIntOrZero(bussObj, "riskLevel");
        // Each known risk level sets both a text color and a matching background; any other value,
        // including 0, hides the tag.
        if (1 == riskLevel) {
            verificationView.setVisibility(View.VISIBLE);
            verificationView.setTextColor(ContextCompat.getColor(context, R.color.color_21c448));
            verificationView.setBackgroundResource(R.drawable.ui_bg_all_corners_2_tr_10_21c448);
        } else if (2 == riskLevel) {
            verificationView.setVisibility(View.VISIBLE);
            verificationView.setTextColor(ContextCompat.getColor(context, R.color.color_ff4f4f));
            verificationView.setBackgroundResource(R.drawable.ui_bg_all_corners_2_tr_10_ff4f4f);
        } else if (3 == riskLevel) {
            verificationView.setVisibility(View.VISIBLE);
            verificationView.setTextColor(ContextCompat.getColor(context, R.color.color_ff7c00));
            verificationView.setBackgroundResource(R.drawable.ui_bg_all_corners_2_tr_10_ff7c00);
        } else {
            verificationView.setVisibility(View.GONE);
        }
        //未读红点
        if (viewType == 11) {
            // Only row type 11 touches the dot: it is hidden first, then shown for read status 0,
            // so a reused row drops a stale dot.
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
        // Code 1 for the enlarged check area and 2 for the row, with the position from
        // getBindingAdapterPosition, which can be RecyclerView.NO_POSITION when the holder is no
        // longer bound.
        if (R.id.space_large_check_area == v.getId()) {
            listener.onRangeChanged(1, getBindingAdapterPosition());
        } else {
            listener.onRangeChanged(2, getBindingAdapterPosition());
        }
    }

    public void setListener(RangeCallback listener) {
        this.listener = listener;
    }

    /**
     * Stored only; rows already shown keep their check area until they are bound again.
     */
    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }
}
