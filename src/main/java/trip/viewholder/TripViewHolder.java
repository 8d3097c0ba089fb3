/*
 * Fills one trip row with reason, city, a date range, a cost-record link and a five-column action
 * grid built by TripActionAdapter. Whether the cost-record link shows is decided once, in the
 * constructor, from the user's flags. bind hands the listener current at that moment to a new
 * action adapter, so setItemClickListener must be called before bind. The orderNo stored by bind
 * is what the cost-record click sends on.
 */
package trip.viewholder;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TripActionAdapter;
import navigation.ActivityJump;
import tracking.EventTracker;
import tracking.TrackEvent;
import app.user.UserManager;
import app.util.DateUtils;
import app.callback3.DataChangeCallback;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.MyTripBean;

import java.util.Date;

public class TripViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private DataChangeCallback<MyTripBean.DataBean.ResultBean> itemClickListener;
    private final TextView reasonView;
    private final TextView costRecordView;
    private final TextView cityNameView;
    private TextView cityHintView;
    private TextView dateHintView;
    private final TextView dateView;
    private final RecyclerView actionGridView;
    /**
     * Order number from the last bind, empty before the first; sent to the cost-type screen on
     * click.
     */
    private String orderNo = "";

    public TripViewHolder(View itemView) {
        super(itemView);
        reasonView = itemView.findViewById(R.id.item_nms_document_name_view);
        costRecordView = itemView.findViewById(R.id.item_nms_cost_record_view);
        cityNameView = itemView.findViewById(R.id.item_nms_business_trip_city_name_view);
        cityHintView = itemView.findViewById(R.id.item_nms_business_trip_city_hint_view);
        dateHintView = itemView.findViewById(R.id.item_nms_business_trip_date_hint_view);
        dateView = itemView.findViewById(R.id.item_nms_business_trip_date_view);
        actionGridView = itemView.findViewById(R.id.item_nms_trip_action_grid_view);
        UserManager userManager = UserManager.getInstance(itemView.getContext());
        boolean hasIntegrate = userManager.hasIntegrate();
        boolean hasTravelReimbur = userManager.hasTravelReimbur();
        // Shown only when hasIntegrate is false and hasTravelReimbur is true; bind never checks
        // this again.
        if (!hasIntegrate && hasTravelReimbur) {
            costRecordView.setVisibility(View.VISIBLE);
        } else {
            costRecordView.setVisibility(View.GONE);
        }
    }

    public void bind(MyTripBean.DataBean.ResultBean resultBean) {
        if (resultBean == null) {
            // A null item returns early, so a recycled row keeps the previous trip's texts and
            // click target.
            return;
        }
        // isRelation 7 with serviceType "2" gets destination and start–end date labels; every
        // other case gets business-trip city and date labels.
        if (resultBean.getIsRelation() == 7 && "2".equals(resultBean.getServiceType())) {
            cityHintView.setText("目的地：");
            dateHintView.setText("起止日期：");
        } else {
            cityHintView.setText("出差城市：");
            dateHintView.setText("出差日期：");
        }

        Resources resources = itemView.getContext().getResources();
        orderNo = resultBean.getOrderNo();
        reasonView.setText(resultBean.getReason());
        cityNameView.setText(resultBean.getTravelCityName());
        long endDate = resultBean.getEndDate();
        // The end date goes through a format and DateUtils.parseDateOrNow round trip before the
        // date-only format, while the start date is formatted straight from its millis.
        String lastTime = DateUtils.formatMillis(DateUtils.slashMinuteDateTimeFormat, endDate);
        Date lastDate = DateUtils.parseDateOrNow(DateUtils.slashDateFormat, lastTime);
        String firstDate = DateUtils.formatMillis(DateUtils.slashDateFormat, resultBean.getStartDate());
        String secondDate = DateUtils.formatDate(DateUtils.slashDateFormat, lastDate);
        // label_between takes two arguments, start date first and end date second.
        String dateText = String.format(resources.getString(R.string.label_between), firstDate, secondDate);
        dateView.setText(dateText);
        costRecordView.setOnClickListener(this);
        // A new layout manager and action adapter are made on every bind, so each recycled row
        // gets a fresh grid for its trip.
        GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 5);
        actionGridView.setLayoutManager(layoutManager);
        TripActionAdapter actionAdapter = new TripActionAdapter(itemView.getContext(), resultBean);
        // The listener is read at this point; a later setItemClickListener call does not reach an
        // adapter that already exists.
        actionAdapter.setActionListener(itemClickListener);
        actionGridView.setAdapter(actionAdapter);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.item_nms_cost_record_view) {
            TrackEvent trackEvent = new TrackEvent();
            trackEvent.setPageName("home");
            trackEvent.setModuleName("home");
            trackEvent.setEventId("s_home_travel_cost");
            trackEvent.setElementName("travel_cost");
            trackEvent.setEventName("首页_我的行程_费用记录点击事件");
            EventTracker.track(trackEvent);
            // Uses the orderNo stored by the most recent bind.
            ActivityJump.openCostType(itemView.getContext(), 2, orderNo);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setItemClickListener(DataChangeCallback<MyTripBean.DataBean.ResultBean> itemClickListener) {
        // Must be called before bind to take effect on the action grid.
        this.itemClickListener = itemClickListener;
    }
}
