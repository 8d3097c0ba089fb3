/*
 * Renders one travel-application card in a selectable list and turns clicks into RangeCallback
 * events. bind fills in the city, order number, applicant, slash-formatted dates and companions.
 * It swaps the label texts for one relation and service combination, and shows the selected flag
 * on the background and the triangle marker. onClick turns the adapter position into a data index
 * when a header row comes before the items. It marks the card selected at once for background taps
 * and reports type 1, while other taps report type 2. Tapping the order number instead copies it
 * to the clipboard and shows a toast.
 */
package app.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyListBean;

import app.ext.ContextExtensions;
import app.callback3.RangeCallback;
import app.util.DateUtils;
import toast.ToastUtils2;

import java.util.Date;

public class ApplyListViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TextView cityView;
    private final TextView orderNoView;
    private final TextView startDateView;
    private final TextView endDateView;
    private final TextView personView;
    private final TextView approveView;
    private final TextView startDateLabel;
    private final TextView cityLabel;
    private final TextView personLabel;
    private final RelativeLayout itemBg;
    private final ImageView triangleView;
    private final TextView tripTypeView;
    private final TextView statusView;
    private final View personLayout;
    private RangeCallback listener;
    /**
     * Set by the adapter when a header sits at position 0; it shifts every reported position down
     * by one.
     */
    private boolean hasHeader = false;

    public ApplyListViewHolder2(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        cityView = itemView.findViewById(R.id.apply_city);
        orderNoView = itemView.findViewById(R.id.apply_order_num);
        startDateView = itemView.findViewById(R.id.apply_start_date);
        endDateView = itemView.findViewById(R.id.apply_end_date);
        personView = itemView.findViewById(R.id.apply_trip_person);
        approveView = itemView.findViewById(R.id.apply_apply_approve);
        triangleView = itemView.findViewById(com.evdara.sop.R.id.triangle);
        startDateLabel = itemView.findViewById(R.id.text_apply_start_date);
        cityLabel = itemView.findViewById(R.id.text_apply_city);
        personLabel = itemView.findViewById(R.id.text_apply_trip_person);
        tripTypeView = itemView.findViewById(R.id.submitted_by_others);
        // 展示分割线
        itemView.findViewById(R.id.ll_liner_left).setVisibility(View.VISIBLE);
        itemBg = itemView.findViewById(R.id.item_bg);
        itemBg.setOnClickListener(this);
        statusView = itemView.findViewById(R.id.status);
        personLayout = itemView.findViewById(R.id.person_layout);
        // This view has its own listener, so an order-number tap copies the text and is not
        // handled by onClick.
        orderNoView.setOnClickListener(v -> {
            ContextExtensions.copyToClipboard(itemView.getContext(), orderNoView.getText().toString());
            ToastUtils2.show(R.string.str_ui_copy_success);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void bind(ApplyListBean.DataBean.ResultBean data, boolean select) {
        // Registers this holder on the background again at each bind; the constructor already did
        // so once.
        itemBg.setOnClickListener(this);
        cityView.setText(data.getTravelCityName());
        orderNoView.setText(data.getOrderNo());
        personView.setText(data.getProposerName());
        startDateView.setText(DateUtils.formatDate(DateUtils.slashDateFormat, new Date(data.getStartDate())));
        endDateView.setText(DateUtils.formatDate(DateUtils.slashDateFormat, new Date(data.getEndDate())));
        approveView.setText(data.getAccompanyName());
        // Relation code 7 together with service type "2" switches to date-range, destination and
        // applicant labels and hides the companion row. Every other case uses trip labels and
        // shows companions only when the name is non-empty.
        if (data.getIsRelation() == 7 && "2".equals(data.getServiceType())) {
            startDateLabel.setText("起止日期:");
            cityLabel.setText("目的地:");
            personLabel.setText("申请人:");
            personLayout.setVisibility(View.GONE);
        } else {
            startDateLabel.setText("出差日期:");
            cityLabel.setText("出差城市:");
            personLabel.setText("出差人:");
            if (data.getAccompanyName() != null && !data.getAccompanyName().isEmpty()) {
                personLayout.setVisibility(View.VISIBLE);
            } else {
                personLayout.setVisibility(View.GONE);
            }
        }
        // The selection state comes from the adapter on each bind, which overrides any highlight
        // left on a recycled holder by an earlier click.
        itemBg.setSelected(select);
        triangleView.setVisibility(select ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(data.getTripTypeStr())) {
            tripTypeView.setVisibility(View.GONE);
        } else {
            tripTypeView.setText(data.getTripTypeStr());
            tripTypeView.setVisibility(View.VISIBLE);
        }
        // The status marker shows only for relation status "2".
        if ("2".equals(data.getRelationStatus())) {
            statusView.setVisibility(View.VISIBLE);
        } else {
            statusView.setVisibility(View.GONE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (listener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Example: with a header, adapter position 3 becomes data index 2; without one it stays 3.
        int position = hasHeader ? getBindingAdapterPosition() - 1 : getBindingAdapterPosition();
        // Background taps show the selection at once, before any rebind, and then report type 1.
        // Taps on any other view registered here report type 2.
        if (v.getId() == R.id.item_bg) {
            // 选中背景
            itemBg.setSelected(true);
            triangleView.setVisibility(View.VISIBLE);
            // 选中变化
            listener.onRangeChanged(1, position);
        } else {
            listener.onRangeChanged(2, position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setListener(RangeCallback listener) {
        this.listener = listener;
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }
}
