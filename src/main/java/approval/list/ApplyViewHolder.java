/*
 * Renders one approval-list row for an application whose details arrive as a JSON string: bind
 * parses that string into an ApplyListBean result bean and passes it to bindDetail for the texts,
 * labels and dates, then applies check visibility, status and the unread dot from the list item
 * itself. Taps on the row and on the check area both go to a RangeCallback, with code 1 for the
 * check area and 2 for the rest of the row. setShowCheck must be called before bind for its value
 * to affect the check area.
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
import com.daltaza.fkb.saas.android.bean.ApplyListBean;
import com.daltaza.fkb.saas.android.bean.ApproveListBean;

import java.util.Date;

public class ApplyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private RangeCallback listener;
    private final TextView applyCity;
    private final TextView orderNumView;
    private final TextView startDateView;
    private final TextView endDateView;
    private final TextView tripPersonView;
    private final TextView peerNameView;
    private final TextView statusText;
    private final CheckedTextView checkBox;
    private final View peerInfoLayout;
    private final View leftLine;
    private final View checkShowLayout;
    //差旅申请 ---出行人,随行人,出差日期,出差城市
    private final TextView personLabel;
    private final TextView accompanyLabel;
    private final TextView dateLabel;
    private final TextView cityLabel;
    private final ImageView cityIcon;
    /**
     * Read only in bind; together with status 2 it decides whether the check area shows.
     */
    private boolean showCheck;

    /**
     * The whole row and the check area both route to onClick; because the check area is its own
     * clickable view, a tap on it reports code 1 rather than 2.
     */
    public ApplyViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        applyCity = itemView.findViewById(R.id.apply_city);
        statusText = itemView.findViewById(R.id.status);
        orderNumView = itemView.findViewById(R.id.apply_order_num);
        startDateView = itemView.findViewById(R.id.apply_start_date);
        endDateView = itemView.findViewById(R.id.apply_end_date);
        tripPersonView = itemView.findViewById(R.id.apply_trip_person);
        peerNameView = itemView.findViewById(R.id.item_approval_apply_peer_name_view);
        checkBox = itemView.findViewById(R.id.check_bill);
        peerInfoLayout = itemView.findViewById(R.id.item_approval_apply_peer_info_layout);
        leftLine = itemView.findViewById(R.id.ll_liner_left);
        checkShowLayout = itemView.findViewById(R.id.check_show_ll);
        checkShowLayout.setOnClickListener(this);

        personLabel = itemView.findViewById(R.id.apply_person_tv);
        accompanyLabel = itemView.findViewById(R.id.apply_accompanyname_tv);
        dateLabel = itemView.findViewById(R.id.apply_data_tv);
        cityLabel = itemView.findViewById(R.id.apply_city_Tv);
        cityIcon = itemView.findViewById(R.id.apply_city_iv);
    }

    /**
     * A null bean blanks the texts and zeroes both dates, so the date fields come out empty and
     * the companion row is hidden.
     */
    private void bindDetail(ApplyListBean.DataBean.ResultBean bean, boolean checked) {
        String cityName;
        String orderNumber;
        String accompanyName;
        String traveller;
        long startDate;
        long endDate;
        if (bean == null) {
            cityName = "";
            orderNumber = "";
            accompanyName = "";
            traveller = "";
            startDate = 0;
            endDate = 0;

        } else {
            cityName = bean.getTravelCityName();
            orderNumber = bean.getOrderNo();
            accompanyName = bean.getAccompanyName();
            traveller = bean.getProposerName();
            startDate = bean.getStartDate();
            endDate = bean.getEndDate();

            // Relation type 6 swaps in the training labels and shows the training course number in
            // the city field; every other value uses the trip labels and the location icon.
            if (bean.getIsRelation() == 6) {
                //培训申请===
                cityName = bean.getTrainingCourseNumber();
                dateLabel.setText("参培日期：");
                cityLabel.setText("培训班号：");
                personLabel.setText("参培人：");
                accompanyLabel.setText("其他参培...");
                cityIcon.setImageResource(R.drawable.sgcc_icon_apply_train_item_class_num);

            } else {
                //非培训申请
                dateLabel.setText("出差日期：");
                cityLabel.setText("出差城市：");
                personLabel.setText("出差人：");
                accompanyLabel.setText("同行人：");
                cityIcon.setImageResource(R.drawable.icon_location);
            }

        }

        applyCity.setText(cityName);
        orderNumView.setText(orderNumber);
        // The companion row is hidden when the bean or its companion name is null or empty, so an
        // empty name never leaves a blank visible row.
        if (bean == null || bean.getAccompanyName() == null || bean.getAccompanyName().length() == 0) {
            peerInfoLayout.setVisibility(View.GONE);
        } else {
            peerNameView.setText(accompanyName);
            peerInfoLayout.setVisibility(View.VISIBLE);
        }
        tripPersonView.setText(traveller);
        String dateText;
        // A stored value of 0 means no date and clears the view; any other value is taken as epoch
        // milliseconds and formatted with DateUtils.slashDateFormat.
        if (startDate == 0) {
            startDateView.setText("");
        } else {
            Date start = new Date(startDate);
            dateText = DateUtils.formatDate(DateUtils.slashDateFormat, start);
            startDateView.setText(dateText);
        }
        if (endDate == 0) {
            endDateView.setText("");
        } else {
            Date end = new Date(endDate);
            dateText = DateUtils.formatDate(DateUtils.slashDateFormat, end);
            endDateView.setText(dateText);
        }
        int checkId = checked ? R.drawable.ui_icon_checkbox_green_true : R.drawable.ui_icon_checkbox_green_false;
        checkBox.setCheckMarkDrawable(checkId);
        // Cleared here so that bind, which runs after this, alone decides the status text and its
        // color.
        statusText.setText("");
    }

    public void bind(ApproveListBean.DataBean.ListBean item, boolean checked, int fromType) {
        bindDetail(JsonUtils.fromJson3(item.getBussJson(), ApplyListBean.DataBean.ResultBean.class), checked);
        // The check area shows only for items with status 2 while showCheck is on; the left line
        // then becomes INVISIBLE, keeping its space, rather than GONE.
        if (item.getStatus() == 2 && showCheck) {
            checkShowLayout.setVisibility(View.VISIBLE);
            leftLine.setVisibility(View.INVISIBLE);
        } else {
            checkShowLayout.setVisibility(View.GONE);
            leftLine.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(item.getStatusColor())) {
            statusText.setVisibility(View.GONE);
        } else {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(item.getStatusName());
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
            // non-empty status color must be a valid color string.
            statusText.setTextColor(Color.parseColor(item.getStatusColor()));
        }

        // Replaced on every bind; copies the order number currently shown and shows a success
        // toast.
        orderNumView.setOnClickListener(v -> {
            ContextExtensions.copyToClipboard(itemView.getContext(), orderNumView.getText().toString());
            ToastUtils2.show(R.string.str_ui_copy_success);
        });
        //未读红点
        if (fromType == 11) {
            // Only type 11 touches the dot: it is hidden first and shown again for read status 0,
            // so a reused row never keeps a stale dot; for other types its visibility is left as
            // it was.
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
        if (v.getId() == R.id.check_show_ll) {
            // Sends the adapter position with the code, which RecyclerView reports as NO_POSITION
            // if the holder is no longer bound.
            listener.onRangeChanged(1, getBindingAdapterPosition());
        } else {
            listener.onRangeChanged(2, getBindingAdapterPosition());
        }
    }

    public void setListener(RangeCallback listener) {
        this.listener = listener;
    }

    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
    }
}
