/*
 * Binds one approval list row whose bussJson holds a reimbursement record, and turns clicks into
 * RangeCallback events. bind parses that JSON and fills the dates, count, person, cost allocation,
 * amount, order number and an optional WBS line through bindDidiReimburse. It then sets the
 * checkbox, status label and unread dot from the outer bean. The caller supplies setSelectMode and
 * setListener; selectMode is read only during bind, so a change shows after the next bind. Clicks
 * on the large check area report code 1, any other click reports code 2, each with the current
 * adapter position.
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
import app.util.DateUtils;
import app.util2.JsonUtils;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApproveListBean;
import com.daltaza.fkb.saas.android.bean.DidiReimburseListBean;

import toast.ToastUtils2;

import java.util.Date;

public class ApprovalApplyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Read only in bind; changing it does not redraw the row until the holder is bound again.
     */
    private boolean selectMode;
    /**
     * Null until setListener is called; onClick does nothing while it is null.
     */
    private RangeCallback listener;

    private TextView startDateView;
    private TextView endDateView;
    private TextView countView;
    private TextView tripPersonView;
    private TextView costAllocationView;
    private TextView amountView;
    private TextView reimNumberView;
    private TextView reimStatusView;
    private final View applyLineViewLeft;
    private final View largeCheckArea;
    private final CheckedTextView checkView;
    private final View bgView;

    public ApprovalApplyViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        startDateView = itemView.findViewById(R.id.item_approval_apply_start_date_view);
        endDateView = itemView.findViewById(R.id.item_approval_apply_end_date_view);
        countView = itemView.findViewById(R.id.item_approval_apply_count_content_view);
        tripPersonView = itemView.findViewById(R.id.item_approval_apply_trip_person_content_view);
        costAllocationView = itemView.findViewById(R.id.item_approval_cost_allocation_content_view);
        amountView = itemView.findViewById(R.id.item_approval_apply_amount_content_view);
        reimNumberView = itemView.findViewById(R.id.item_approval_reim_number_content_view);
        reimStatusView = itemView.findViewById(R.id.item_approval_reim_status_text_view);
        applyLineViewLeft = itemView.findViewById(R.id.item_approval_apply_line_view_left);

        largeCheckArea = itemView.findViewById(R.id.space_large_check_area);
        checkView = itemView.findViewById(R.id.item_approval_apply_check_view);
        bgView = itemView.findViewById(R.id.item_bg);
        // The whole row and the check area share this holder as listener; onClick tells them apart
        // by view id.
        largeCheckArea.setOnClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    private void bindDidiReimburse(DidiReimburseListBean.DataBean.ListBean bean, boolean selected) {
        // A null bean returns before any view is touched, so the texts, checkbox drawable and
        // background keep what this holder showed for its previous row.
        if (bean == null) return;
        startDateView = itemView.findViewById(R.id.item_approval_apply_start_date_view);
        endDateView = itemView.findViewById(R.id.item_approval_apply_end_date_view);
        countView = itemView.findViewById(R.id.item_approval_apply_count_content_view);
        tripPersonView = itemView.findViewById(R.id.item_approval_apply_trip_person_content_view);
        costAllocationView = itemView.findViewById(R.id.item_approval_cost_allocation_content_view);
        amountView = itemView.findViewById(R.id.item_approval_apply_amount_content_view);
        reimNumberView = itemView.findViewById(R.id.item_approval_reim_number_content_view);
        reimStatusView = itemView.findViewById(R.id.item_approval_reim_status_text_view);
        TextView wbsView = itemView.findViewById(R.id.item_approval_wbs_view);
        // A zero timestamp counts as unset and clears the view's text. Other values are
        // epoch milliseconds.
        if (bean.getReimPlateStartDate() != 0) {
            startDateView.setText(DateUtils.formatDate(DateUtils.slashDateFormat, new Date(bean.getReimPlateStartDate())));
        } else {
            startDateView.setText("");
        }
        if (bean.getReimPlateEndDate() != 0) {
            endDateView.setText(DateUtils.formatDate(DateUtils.slashDateFormat, new Date(bean.getReimPlateEndDate())));
        } else {
            endDateView.setText("");
        }
        countView.setText(String.valueOf(bean.getPlateSize()));

        tripPersonView.setText(bean.getReimbursementName());
        costAllocationView.setText(bean.getCostTypeName());
        amountView.setText(String.valueOf(bean.getTotalAmount()));
        reimNumberView.setText(bean.getOrderNo());
        // Only cost type "2" shows the WBS line. Other types hide it and clear its text, so a
        // recycled row carries no old value.
        if ("2".equals(bean.getCostType())) {
            wbsView.setVisibility(View.VISIBLE);
            wbsView.setText("WBS：" + bean.getCostTypeAddInfo());
        } else {
            wbsView.setVisibility(View.GONE);
            wbsView.setText("");
        }
        // Only the drawable follows selected here; whether the check view is visible is decided in
        // bind after this returns.
        checkView.setCheckMarkDrawable(selected ? R.drawable.ui_icon_checkbox_green_true : R.drawable.ui_icon_checkbox_green_false);
        bgView.setSelected(selected);
        // A new lambda replaces the old one on every bind. It reads the text at click time, so it
        // copies whatever number the row shows then.
        reimNumberView.setOnClickListener(v -> {
            ContextExtensions.copyToClipboard(itemView.getContext(), reimNumberView.getText().toString());
            ToastUtils2.showToast(R.string.str_ui_copy_success);
        });
    }

    /**
     * The bussJson fields are filled first; checkbox visibility, status and the dot below depend
     * only on the outer bean.
     */
    public void bind(ApproveListBean.DataBean.ListBean bean, boolean selected, int approveType) {
        bindDidiReimburse(JsonUtils.fromJson3(bean.getBussJson(), DidiReimburseListBean.DataBean.ListBean.class),selected);
        // The checkbox and large check area show only for status 2 while select mode is on. The
        // left line steps aside as INVISIBLE rather than GONE, so it keeps its space in the
        // layout.
        if (bean.getStatus() == 2 && selectMode) {
            checkView.setVisibility(View.VISIBLE);
            applyLineViewLeft.setVisibility(View.INVISIBLE);
            largeCheckArea.setVisibility(View.VISIBLE);
        } else {
            checkView.setVisibility(View.GONE);
            applyLineViewLeft.setVisibility(View.VISIBLE);
            largeCheckArea.setVisibility(View.GONE);
        }
        // An empty color hides the label. Color.parseColor throws IllegalArgumentException on a
        // string it cannot read, and nothing here catches it.
        if (!TextUtils.isEmpty(bean.getStatusColor())) {
            reimStatusView.setVisibility(View.VISIBLE);
            reimStatusView.setTextColor(Color.parseColor(bean.getStatusColor()));
            reimStatusView.setText(bean.getStatusName());
        } else {
            reimStatusView.setVisibility(View.GONE);
        }

        // 未读消息红点处理
        if (approveType == 11) {
            View iconView = itemView.findViewById(R.id.item_red_point);
            iconView.setVisibility(View.GONE);
            if (bean.getReadStatus() == 0) {
                iconView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        // getBindingAdapterPosition can return RecyclerView.NO_POSITION while the item is being
        // removed; the value is passed on unchanged.
        if (v.getId() == R.id.space_large_check_area) {
            listener.onRangeChanged(1, getBindingAdapterPosition());
        } else {
            listener.onRangeChanged(2, getBindingAdapterPosition());
        }
    }

    public void setListener(RangeCallback listener) {
        this.listener = listener;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }
}
