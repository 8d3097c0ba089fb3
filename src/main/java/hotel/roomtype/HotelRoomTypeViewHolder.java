/*
 * Binds one room rate row of a hotel room type list. The constructor looks up the row's views once
 * and sets up a four-column label grid. bindData then fills the row from the shared list at the
 * given position, picks the background and bottom divider, and wires two click handlers. A tap on
 * the row builds room details and shows them in a popup. A tap on the booking area either tells
 * the listener that search info is missing or opens the order confirmation screen with the room's
 * data. The city id, source booking type and both callbacks come from setters and are read only
 * when a click happens.
 */
package hotel.roomtype;

import app.widget.GridSpacingDecoration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.activity.HotelConfirmOrderActivity;
import com.android.sgcc.hotel.adapter.HotelLabelGridAdapter;
import com.android.sgcc.hotel.bean.HotelRoomDetailsBean;
import com.android.sgcc.hotel.bean.HotelRoomTypeBean;
import com.android.sgcc.hotel.window.HotelRoomDetailWindow;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.hotel.support.AmountFormatter;
import app.hotel.support.HotelAnalytics;
import app.util.ScreenUtils;

import hotel.common.HotelSearchParams;

import hotel.details.adapters.HotelRoomTypeAdapter;

import callback.RoomActionCallback;

public class HotelRoomTypeViewHolder extends RecyclerView.ViewHolder {
    /**
     * Used to build the popup, to start the order activity and to convert dp to pixels.
     */
    private final Context context;
    /**
     * Passed to the room details builder and to the order analytics call.
     */
    private final String hotelId;

    private final ConstraintLayout contentLayout;
    private final TextView roomInfoView;
    private final LinearLayout specialLayout;
    private final TextView agreementPriceView;
    private final TextView specialView;
    private final View bookingLayout;
    private final ImageView bookingView;

    private final TextView ruleTextView;
    private final TextView windowDescView;
    private final RecyclerView labelRecyclerView;
    private HotelLabelGridAdapter labelAdapter;

    private final ImageView exclusiveView;
    private final TextView monetaryUnitView;
    private final TextView priceView;
    private final TextView bookingRoomNumberHintView;
    private final View dividerBottomView;

    private HotelRoomTypeAdapter.OnRoomActionListener listener;
    /**
     * Replaced on every bindData call. The click handlers index into it with the position captured
     * at bind time, so the row must still be at that index when tapped.
     */
    private List<HotelRoomTypeBean.ItemBean.ListBean> roomList;
    private RoomActionCallback clickListener;
    private String cityId;
    private int sourceBookingType;

    public HotelRoomTypeViewHolder(Context context, View itemView, String hotelId) {
        super(itemView);
        this.context = context;
        this.hotelId = hotelId;

        contentLayout = itemView.findViewById(R.id.item_pb_hotel_room_type_second_content_layout);
        roomInfoView = itemView.findViewById(R.id.item_pb_hotel_room_type_second_room_info_view);
        specialLayout = itemView.findViewById(R.id.item_pb_hotel_room_type_second_special_layout);
        agreementPriceView = itemView.findViewById(R.id.item_pb_hotel_room_type_second_agreement_price_view);
        specialView = itemView.findViewById(R.id.item_pb_hotel_room_type_second_special_view);
        bookingLayout = itemView.findViewById(R.id.item_pb_hotel_room_type_second_booking_layout);
        bookingView = itemView.findViewById(R.id.item_pb_hotel_room_type_second_booking_view);

        ruleTextView = itemView.findViewById(R.id.item_pb_hotel_room_type_second_rule_text_view);
        windowDescView = itemView.findViewById(R.id.item_pb_hotel_room_type_second_window_desc_view);
        labelRecyclerView = itemView.findViewById(R.id.item_pb_hotel_room_type_second_label_recycler_view);
        // The spacing decoration below uses the same four-column count, with 6 dp gaps.
        labelRecyclerView.setLayoutManager(new GridLayoutManager(context,4));
        //去掉原本存在的 decoration
        int decorationCount = labelRecyclerView.getItemDecorationCount();
        for (int i = 0; i < decorationCount; i++) {
            labelRecyclerView.removeItemDecorationAt(i);
        }
        labelRecyclerView.addItemDecoration(new GridSpacingDecoration(4, ScreenUtils.dp2px(context,6.0F)));//间距
        labelAdapter = new HotelLabelGridAdapter(new ArrayList<>());
        labelRecyclerView.setAdapter(labelAdapter);

        exclusiveView = itemView.findViewById(R.id.item_pb_hotel_room_type_second_exclusive_view);
        monetaryUnitView = itemView.findViewById(R.id.item_pb_hotel_room_type_second_monetary_unit_view);
        priceView = itemView.findViewById(R.id.item_pb_hotel_room_type_second_price_view);
        bookingRoomNumberHintView = itemView.findViewById(R.id.item_pb_hotel_room_type_second_booking_room_number_hint_view);
        dividerBottomView = itemView.findViewById(R.id.item_pb_hotel_room_type_second_divider_bottom_view);
    }

    public void bindData(List<HotelRoomTypeBean.ItemBean.ListBean> list, boolean hasFooter, int position) {
        this.roomList = list;
        // The list and its element at position are checked before use, but the click handlers
        // below are wired even when this guard fails.
        if (list != null && list.get(position) != null) {
            bindRoomInfo(list.get(position));
            // Only the last row changes style by footer. With a footer, the top-corner background
            // joins it and the divider hides. Without one, the row gets all corners and shows the
            // divider.
            if (position == list.size() - 1) {
                if (hasFooter) {
                    contentLayout.setBackgroundResource(R.drawable.ui_bg_top_corners_14_white);
                    dividerBottomView.setVisibility(View.GONE);
                } else {
                    contentLayout.setBackgroundResource(R.drawable.ui_bg_all_corners_14);
                    dividerBottomView.setVisibility(View.VISIBLE);
                }
            } else {
                contentLayout.setBackgroundResource(R.drawable.ui_bg_all_corners_14);
                dividerBottomView.setVisibility(View.GONE);
            }
        }
        bindItemClick(position);
        bindBookingClick(position);
    }

    native private void bindRoomInfo(HotelRoomTypeBean.ItemBean.ListBean bean);

    @SuppressLint("ClickableViewAccessibility")
    private void bindItemClick(int position) {
        // The lambda captures position, so a rebound holder replaces this listener with one for
        // its new position.
        itemView.setOnClickListener(view ->{ onDetailClick(position,view);});
    }

    @SensorsDataInstrumented
    private void onDetailClick(int i, View view) {
        // TextUtils.equals treats null as unequal, so a missing flag gives false here; only the
        // exact string "0" gives true.
        boolean fullyBooked = TextUtils.equals(roomList.get(i).fullyBookedFlag, "0");
        HotelRoomTypeBean.ItemBean.ListBean bean = roomList.get(i);
        // The same details bean is built again in onBookingClick. Both builds read from the same
        // bean and hotelId.
        HotelRoomDetailsBean hotelRoomDetailsBean = AmountFormatter.buildRoomDetailsBean(context, bean, hotelId);
        HotelRoomDetailWindow detailWindow = buildRoomDetailWindow(bean, hotelRoomDetailsBean, fullyBooked);
        new XPopup.Builder(context)
                .autoDismiss(Boolean.FALSE)
                .asCustom(detailWindow)
                .show();
        // The tracking call runs after the popup is shown and on every path through this handler.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    native private HotelRoomDetailWindow buildRoomDetailWindow(HotelRoomTypeBean.ItemBean.ListBean bean, HotelRoomDetailsBean hotelRoomDetailsBean, boolean fullyBooked);

    private void bindBookingClick(int position) {
        bookingLayout.setOnClickListener(view -> {onBookingClick(position,view);});
    }

    @SensorsDataInstrumented
    private void onBookingClick(int i, View view) {
        HotelRoomTypeBean.ItemBean.ListBean bean = roomList.get(i);
        boolean fullyBooked = TextUtils.equals(bean.fullyBookedFlag, "0");
        // When the flag is "0", a booking tap only records the click and opens nothing.
        if (fullyBooked) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Room search info is read from the HotelSearchParams singleton at click time, so booking
        // depends on a search having stored it first.
        if (HotelSearchParams.getInstance().getRoomSearchInfo() == null) {
            listener.onSearchInfoMissing();
        } else {
            HotelRoomDetailsBean dataBean = AmountFormatter.buildRoomDetailsBean(context, bean, hotelId);

            // clickListener is optional and is called before analytics and before the activity
            // starts.
            if (clickListener != null) {
                clickListener.onBookingStart();
            }

            HotelAnalytics.trackDetailOrder(hotelId, HotelSearchParams.getInstance());

            Intent intent = new Intent(context, HotelConfirmOrderActivity.class);
            // NEW_TASK lets startActivity run from a context that is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("reserveCheckInfo", bean.reserveCheckInfo);
            intent.putExtra("dataBean", dataBean);
            intent.putExtra("scoreLabelInfo",bean.scoreLabelInfo);
            // cityId and sourceBookingType are read now, so setters called after binding still
            // affect this intent.
            intent.putExtra("cityId",cityId);
            intent.putExtra("sourceBookingType",sourceBookingType);
            intent.putExtra("isWindow",bean.getIsWindow());
            intent.putExtra("windowDesc",bean.getWindowDesc());
            List<HotelRoomTypeBean.ItemBean.ListBean.AddServicesInfoBean> addServicesInfoBeans = bean.getAddService();
            // The list is copied because putParcelableArrayListExtra takes an ArrayList, not any
            // List.
            ArrayList<HotelRoomTypeBean.ItemBean.ListBean.AddServicesInfoBean> addServicesInfoBeanArrayList =
                    new ArrayList<>(addServicesInfoBeans);
            intent.putParcelableArrayListExtra("addServicesInfo",addServicesInfoBeanArrayList);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            context.startActivity(intent);
        }
        // Tracking runs on both the missing-search-info path and the booking path.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Read only when the booking area is tapped, so it must be set before the user taps.
     */
    public void setSourceBookingType(int sourceBookingType) {
        this.sourceBookingType = sourceBookingType;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setClickListener(RoomActionCallback clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Called in onBookingClick when room search info is missing, with no null check, unlike
     * clickListener.
     */
    public void setListener(HotelRoomTypeAdapter.OnRoomActionListener listener) {
        this.listener = listener;
    }
}
