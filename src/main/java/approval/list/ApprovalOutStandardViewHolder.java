/*
 * Binds one approval list row whose bussJson maps to an application result bean, showing start and
 * end dates, departure city, applicant, a reason and an order number. bind first sets the checkbox
 * state from the outer bean. It then reads the JSON into local defaults, so a missing bean still
 * resets every field. The caller supplies setSelectMode and setListener; selectMode is read only
 * during bind. The large check area reports code 1 and any other click routed here reports code 2.
 */
package approval.list;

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
import com.daltaza.fkb.saas.android.bean.ApplyListBean;
import com.daltaza.fkb.saas.android.bean.ApproveListBean;

import toast.ToastUtils2;

import java.util.Date;

public class ApprovalOutStandardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final CheckedTextView checkView;
    private final TextView startDateView;
    private final TextView endDateView;
    private final TextView cityView;
    private final TextView personView;
    private final TextView reasonView;
    private final TextView numberView;
    private final TextView statusView;
    private final View lineLeft;
    private final View largeCheckArea;
    private RangeCallback listener;
    private boolean selectMode;

    public ApprovalOutStandardViewHolder(View itemView) {
        super(itemView);
        checkView = itemView.findViewById(R.id.item_aoaf_check_view);
        startDateView = itemView.findViewById(R.id.item_aoaf_start_date_view);
        // Fake bold is set once on each view's paint and stays across binds, so bind never has to
        // set it again.
        startDateView.getPaint().setFakeBoldText(true);
        endDateView = itemView.findViewById(R.id.item_aoaf_end_date_view);
        endDateView.getPaint().setFakeBoldText(true);
        cityView = itemView.findViewById(R.id.item_aoaf_city_content_view);
        cityView.getPaint().setFakeBoldText(true);
        personView = itemView.findViewById(R.id.item_aoaf_person_content_view);
        personView.getPaint().setFakeBoldText(true);
        reasonView = itemView.findViewById(R.id.item_aoaf_out_standard_reason_content_view);
        reasonView.getPaint().setFakeBoldText(true);
        numberView = itemView.findViewById(R.id.item_aoaf_number_content_view);
        statusView = itemView.findViewById(R.id.item_aoaf_status_view);
        lineLeft = itemView.findViewById(R.id.item_aoaf_line_view_left);
        largeCheckArea = itemView.findViewById(R.id.space_large_check_area);
        itemView.setOnClickListener(this);
        largeCheckArea.setOnClickListener(this);
        // Copies the number shown at click time; set once and independent of RangeCallback.
        numberView.setOnClickListener(view -> {
            ContextExtensions.copyToClipboard(itemView.getContext(), numberView.getText().toString());
            ToastUtils2.showToast(R.string.str_ui_copy_success);
        });
    }

    public void bind(ApproveListBean.DataBean.ListBean bean, boolean selected, int approveType) {
        // Only status 2 in select mode shows the checkbox, with the drawable picked from selected.
        // The left line goes INVISIBLE so it keeps its space in the layout.
        if (bean.getStatus() == 2 && selectMode) {
            checkView.setVisibility(View.VISIBLE);
            checkView.setCheckMarkDrawable(selected ? R.drawable.ui_icon_checkbox_green_true : R.drawable.ui_icon_checkbox_green_false);
            lineLeft.setVisibility(View.INVISIBLE);
            largeCheckArea.setVisibility(View.VISIBLE);
        } else {
            checkView.setVisibility(View.GONE);
            lineLeft.setVisibility(View.VISIBLE);
            largeCheckArea.setVisibility(View.GONE);
        }
        ApplyListBean.DataBean.ResultBean bussJson = JsonUtils.fromJson3(bean.getBussJson(), ApplyListBean.DataBean.ResultBean.class);

        // These defaults are what the views show when bussJson yields no bean; a date of 0 leaves
        // its view empty below.
        long startDate = 0;
        long endDate = 0;
        String city = "";
        String number = "";
        String person = "";
        String reason = "";
        if(bussJson != null){
            startDate = bussJson.getStartDate();
            endDate = bussJson.getEndDate();
            city = bussJson.getDepartureCityName();
            number = bussJson.getObOrderNo();
            person = bussJson.getApplicantName();
            // Reason id 6 shows the free text from getOtherReason; every other id shows
            // getReasonName.
            if(bussJson.getReasonId() == 6){
                reason = bussJson.getOtherReason();
            } else {
                reason = bussJson.getReasonName();
            }
        }

        // A date of 0 means none is set; any other value is epoch milliseconds formatted with
        // slashDateFormat.
        if (startDate == 0) {
            startDateView.setText("");
        } else {
            String startString = DateUtils.formatDate(DateUtils.slashDateFormat, new Date(startDate));
            startDateView.setText(startString);
        }

        if (endDate == 0) {
            endDateView.setText("");
        } else {
            String startString = DateUtils.formatDate(DateUtils.slashDateFormat, new Date(endDate));
            endDateView.setText(startString);
        }
        cityView.setText(city);

        personView.setText(person);
        numberView.setText(number);
        reasonView.setText(reason);
        // A non-empty color must be one Color.parseColor can read, or it throws
        // IllegalArgumentException.
        if (TextUtils.isEmpty(bean.getStatusColor())) {
            statusView.setVisibility(View.GONE);
        } else {
            statusView.setVisibility(View.VISIBLE);
            statusView.setTextColor(Color.parseColor(bean.getStatusColor()));
            statusView.setText(bean.getStatusName());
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
        if (listener == null) return;
        // Only the large check area gives code 1; the row itself gives code 2. The number view has
        // its own lambda and never reaches here.
        if (R.id.space_large_check_area == v.getId()) {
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
