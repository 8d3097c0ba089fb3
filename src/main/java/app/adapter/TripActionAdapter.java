/*
 * Builds the quick action buttons for one trip card from the trip's booking permissions and shows
 * them as icon-and-label cells. buildActions rebuilds the list from scratch in a fixed order. When
 * it finds more than five actions, it either cuts the list to four plus a "more" cell or inserts a
 * "fold" cell at index 4, depending on expanded. A tap on the type 7 cell flips expanded, records
 * a tracking event, rebuilds and redraws; any other tap goes to the DataChangeCallback with the
 * action type and the trip. setActionListener must be called before any such tap.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.daltaza.fkb.saas.android.bean.MyTripBean;
import com.daltaza.fkb.saas.android.bean.QuickBean;

import java.util.ArrayList;
import java.util.List;

import app.callback3.DataChangeCallback;

import tracking.EventTracker;
import tracking.TrackEvent;

public class TripActionAdapter extends RecyclerView.Adapter<TripActionAdapter.ActionViewHolder> {
    private final Context context;
    private final Resources resources;
    private final LayoutInflater inflater;
    /**
     * Not final because the collapsed branch of buildActions replaces it with a shorter copy.
     */
    private List<QuickBean> items;
    private DataChangeCallback<MyTripBean.DataBean.ResultBean> actionListener;

    /**
     * May be null, in which case no actions are built.
     */
    private final MyTripBean.DataBean.ResultBean trip;
    private boolean expanded = false;

    public TripActionAdapter(Context context, MyTripBean.DataBean.ResultBean trip) {
        items = new ArrayList<>();

        this.context = context;
        resources = context.getResources();

        this.trip = trip;
        this.inflater = LayoutInflater.from(context);

        buildActions();
    }

    /**
     * Appends to the end, so the order of calls in buildActions is the display order.
     */
    private void addAction(@DrawableRes int res, String s, int type){
        Drawable drawable = ContextCompat.getDrawable(context, res);
        QuickBean bean = new QuickBean(drawable, s, type);
        items.add(bean);
    }

    private void handleAction(QuickBean bean){
        int type = bean.getType();
        // Type 7 is used only by the more and fold cells added in buildActions, so it never
        // reaches the action listener.
        if(type == 7){
            expanded = !expanded;
            // Expanding and collapsing are recorded as two separate tracking events.
            TrackEvent trackEvent = new TrackEvent();
            if(expanded){
                trackEvent.setEventId("s_home_travel_more");
                trackEvent.setEventName("首页_我的行程_更多");
            } else {
                trackEvent.setEventId("s_home_travel_less");
                trackEvent.setEventName("首页_我的行程_收起");
            }
            EventTracker.track(trackEvent);
            buildActions();
            notifyDataSetChanged();
        } else {
            // Only the actions added with types 6 and 4 send their own tracking event before being
            // passed on.
            if(type == 6){
                TrackEvent trackEvent = new TrackEvent();
                trackEvent.setEventId("s_home_travel_car");
                trackEvent.setEventName("首页_我的行程_订汽车票点击事件");
                EventTracker.track(trackEvent);
            }else if(type == 4){
                TrackEvent trackEvent = new TrackEvent();
                trackEvent.setEventId("s_home_travel_jsj");
                trackEvent.setEventName("首页_我的行程_接送机点击事件");
                EventTracker.track(trackEvent);
            }
            // actionListener is used without a null check, so it must already be set.
            actionListener.onDataChanged(type, trip);
        }
    }

    private void buildActions(){
        // Cleared first so that a rebuild after toggling does not duplicate entries.
        items.clear();

        if (trip == null) {
            return;
        }


        MyTripBean.DataBean.ResultBean.BookDetailVo detailVo = trip.getBookDetailVo();



        if(detailVo != null){
            if (detailVo.isCanGoToPunchIn()) {
                addAction(R.drawable.icon_trip_go_to_clock_in,
                        "去打卡",
                        1006);
            }

            // With both flight permissions, the trip's air ticket channel decides: "TMC" gives
            // 102, and anything else, null included, gives 2. With only one permission, that
            // permission sets the type.
            if (detailVo.isCanBookAirplane() || detailVo.isCanBookInnerAirplane()) {
                int type = 2;
                if (detailVo.isCanBookAirplane() && detailVo.isCanBookInnerAirplane()) {
                    type = "TMC".equals(trip.getAirTicketPriorityChannel()) ? 102 : 2;
                } else if (detailVo.isCanBookAirplane()) {
                    type = 2;
                } else if (detailVo.isCanBookInnerAirplane()) {
                    type = 102;
                }
                addAction(R.drawable.icon_trip_plane_ticket, "订机票", type);
            }

            // 0 here means no hotel action; the variable is reused for the train type below.
            int type = 0;
            // A switch on a String needs a non-null value, so a missing hotel channel is switched
            // on as an empty string and takes the default fallback.
            String priority = trip.getHotelPriorityChannel();
            switch (priority == null ? "" : priority) {
                case "CTRIP":
                    // A named channel checks only its own permission, so "TRAIN" without
                    // train-hotel permission gives no hotel action even if other hotel permissions
                    // are granted. An unknown or missing channel tries 103, then 3, then 10.
                    if (detailVo.isCanBookHotel()) {
                        type = 3;
                    }
                    break;
                case "TRAIN":
                    if (detailVo.isCanBookTrainHotel()) {
                        type = 10;
                    }
                    break;
                case "TMC":
                    if(detailVo.isCanBookInnerHotel()) {
                        type = 103;
                    }
                    break;
                default:
                    if (detailVo.isCanBookInnerHotel()) {
                        type = 103;
                    } else if (detailVo.isCanBookHotel()) {
                        type = 3;
                    } else if (detailVo.isCanBookTrainHotel()) {
                        type = 10;
                    }
                    break;
            }
            if (type != 0) {
                addAction(R.drawable.icon_trip_hotel, "订酒店", type);
            }

            // Same pattern as the flight action: with both train permissions, the train channel
            // "TMC" gives 101 and anything else gives 1.
            if (detailVo.isCanBookTrain() || detailVo.isCanBookChannelTrain()) {
                type = 1;
                if (detailVo.isCanBookTrain() && detailVo.isCanBookChannelTrain()) {
                    type = "TMC".equals(trip.getTrainPriorityChannel()) ? 101 : 1;
                } else if (detailVo.isCanBookTrain()) {
                    type = 1;
                } else if (detailVo.isCanBookChannelTrain()) {
                    type = 101;
                }
                addAction(R.drawable.icon_trip_train, "订火车票", type);
            }

            if (detailVo.isCanBookBus()) {
                addAction(R.drawable.icon_trip_bus, "订汽车票", 6);
            }

            if (detailVo.isCanBookTransfer()) {
                addAction(R.drawable.icon_trip_transfer, "接送机", 4);
            }

            if(detailVo.isCanBookCar()){
                addAction(R.drawable.icon_yongche_trip, resources.getString(R.string.car_service), 8);
            }

            if(detailVo.isCanBookInternationalAirPlane()){
                addAction(R.drawable.icon_trip_international_air_ticket, resources.getString(R.string.book_international_air_ticket), 9);
            }
        }

        // Checked on the trip itself, so this action appears even when detailVo is null.
        if(trip.isCanGoToReimbursement()){
            addAction(R.drawable.icon_trip_reimbursement, "去报销", 55);
        }

        // For example, seven actions collapsed become the first four plus "more", five cells in
        // all. Expanded, they become eight cells with "fold" at index 4. Exactly five actions show
        // with no toggle cell.
        if(items.size() > 5){
            if(expanded){
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_trip_fold);
                QuickBean bean = new QuickBean(drawable, "收起", 7);
                items.add(4, bean);
            } else {
                // subList is a view backed by items, so it is copied into a new list before items
                // is replaced; the hidden actions are rebuilt from the trip on the next expand.
                List<QuickBean> part = items.subList(0,4);
                items = new ArrayList<>(part);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_trip_more);
                QuickBean bean = new QuickBean(drawable, "更多", 7);
                items.add(bean);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ActionViewHolder holder, int position) {
        QuickBean bean = items.get(position);

        holder.icon.setImageDrawable(bean.getDrawable());
        holder.label.setText(bean.getText());

        // A new listener is set on every bind so that it captures the bean now at this position.
        holder.itemView.setOnClickListener(v -> {
            handleAction(bean);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @NonNull
    @Override
    public ActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must use parent as root!
        View root = inflater.inflate(R.layout.item_home_trip_action_item_layout, parent, false);

        return new ActionViewHolder(root);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the icon and label views for binding.
     */
    static class ActionViewHolder extends RecyclerView.ViewHolder{
        ImageView icon;
        TextView label;

        ActionViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_hta_image_view);
            label = itemView.findViewById(R.id.item_hta_text_view);
        }
    }

    public void setActionListener(DataChangeCallback<MyTripBean.DataBean.ResultBean> actionListener){
        this.actionListener = actionListener;
    }
}
