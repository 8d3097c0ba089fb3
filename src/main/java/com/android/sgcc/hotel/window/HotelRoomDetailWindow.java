/*
 * Bottom popup with one hotel room's details: the name with the picture position, a picture pager,
 * information and facility lists, the cancel text, nightly prices with their total, and buttons to
 * book or to see all prices. Callers fill it through setters before creation. onCreate finds the
 * views, wires the listeners and calls showDetails only when a room details bean is set. The
 * constructor hands this window to a HotelRoomDetailsModel as its DataCallback, and onData
 * rebuilds the rows and images from an init bean. Submit closes the popup and starts one of two
 * confirm-order activities, chosen by bookTag.
 */
package com.android.sgcc.hotel.window;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.activity.HotelConfirmOrderActivity;
import com.android.sgcc.hotel.activity.TrainConfirmHotelOrderActivity;
import com.android.sgcc.hotel.bean.CancelPolicy;
import com.android.sgcc.hotel.bean.HotelPriceBean;
import com.android.sgcc.hotel.bean.HotelRoomDetailsBean;
import com.android.sgcc.hotel.bean.HotelRoomDetailsInitBean;
import com.android.sgcc.hotel.bean.HotelRoomTypeBean;
import com.android.sgcc.hotel.model.HotelRoomDetailsModel;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import adapter.BaseRecyclerAdapter;
import adapter.RecyclerViewHolder;
import callback.DataCallback;
import app.hotel.support.AmountFormatter;
import app.util.LogUtils2;

import java.util.ArrayList;
import java.util.List;

public class HotelRoomDetailWindow extends BottomPopupView implements DataCallback {
    /**
     * Room type item. When set, it supplies the cancel policy extras and the window, description
     * and add-on service extras for submit.
     */
    private HotelRoomTypeBean.ItemBean dataBean;
    /**
     * Price plan under a room type. Its cancel policy extras overwrite dataBean's when both have
     * one, and its window and service extras are used only when dataBean is null.
     */
    private HotelRoomTypeBean.ItemBean.ListBean secondDataBean;
    /**
     * Must be set before showDetails, onData or any pager or price helper runs. initData calls
     * showDetails only when this is non-null.
     */
    private HotelRoomDetailsBean roomDetailsBean;
    /**
     * Created in the constructor with this window as its callback.
     */
    private final HotelRoomDetailsModel roomModel;
    private RecyclerView priceListView;
    private ImageView cancelView;
    private TextView bookingTypeView;
    private RecyclerView roomInfoListView;
    private RecyclerView facilityListView;
    private TextView priceView;
    private TextView breakfastView;
    private TextView cancelPolicyView;
    /**
     * Passed unchanged as the sourceBookingType extra. It is set by setBookingType and is a
     * different field from bookingType, which setFromType sets.
     */
    private int sourceBookingType ;

    private LinearLayout priceContainer;
    private RecyclerView priceListView2;
    /**
     * refreshBottom shows the all-prices toggle only when this is true and bookingType is 0.
     */
    private boolean showAllPrice;
    private LinearLayout facilityContainer;
    private TextView priceTotalView;
    private LinearLayout bottomContainer;
    private LinearLayout expandPanel;
    private TextView roomNameView;
    private ViewPager imagePager;
    private ExpandAllPriceListener expandAllPriceListener;
    private TextView originalPriceView;
    private TextView bedTypeView;
    private TextView floorView;
    private View divider;
    /**
     * Starts as an empty string, so the cityId extra is non-null unless setCityId is given null.
     */
    private String cityId = "";
    /**
     * When updateRoomName gets an empty text, this name is used before roomDetailsBean.roomName.
     */
    private String roomName;
    private TextView guaranteeView;
    private LinearLayout roomInfoContainer;
    private TextView areaView;
    private View priceDivider;
    private TextView discountView;
    /**
     * When true, refreshBottom disables the submit view.
     */
    private boolean fullyBooked;
    /**
     * 0 sends submit to HotelConfirmOrderActivity with fromType "1". Any other value sends it to
     * TrainConfirmHotelOrderActivity with fromType "2" and a bookTag extra.
     */
    private int bookTag;
    /**
     * Sent as an extra only on the bookTag 0 path.
     */
    private String reserveCheckInfo;

    private int bookingType;
    private RecyclerView expandListView;
    private TextView expandToggleView;
    private TextView submitView;

    public HotelRoomDetailWindow(Context context) {
        super(context);
        // The model is built with this window as its DataCallback, so it can report back through
        // onData and onError3.
        roomModel = new HotelRoomDetailsModel(context, this);
    }

    public void setSecondDataBean(HotelRoomTypeBean.ItemBean.ListBean listBean) {
        this.secondDataBean = listBean;
    }

    public void setReserveCheckInfo(String reserveCheckInfo) {
        this.reserveCheckInfo = reserveCheckInfo;
    }

    public void setBookTag(int i) {
        this.bookTag = i;
    }

    public interface ExpandAllPriceListener {
        void onExpandAll();
    }

    /** 0: a room type with several prices (its 查看全部价格 shows); 1: one priced room. */
    public void setFromType(int bookingType1) {
        this.bookingType = bookingType1;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.window_pb_hotel_room_details_layout;
    }

    @Override
    protected void onCreate() {
        // Order matters: initListeners attaches to the views that initViews looks up, and initData
        // then writes into them.
        initViews();
        initListeners();
        initData();
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setBookingType(int bookingType) {
        this.sourceBookingType = bookingType;
    }

    public void setRoomDetailsBean(HotelRoomDetailsBean data) {
        this.roomDetailsBean = data;
    }

    public void setDataBean(HotelRoomTypeBean.ItemBean data) {
        this.dataBean = data;
    }

    public void setExpandAllPriceListener(ExpandAllPriceListener listener) {
        this.expandAllPriceListener = listener;
    }

    /**
     * Looks up the views used later and gives the three lists vertical LinearLayoutManagers before
     * any adapter is set.
     */
    private void initViews() {
        roomNameView = findViewById(R.id.pbh_room_detail_name_view);
        imagePager = findViewById(R.id.pbh_room_detail_image_pager);
        roomInfoListView = findViewById(R.id.pbh_room_detail_info_recycler_view);
        facilityListView = findViewById(R.id.pbh_room_detail_facility_recycler_view);
        cancelPolicyView = findViewById(R.id.pbh_room_detail_cancel_policy_view);
        priceListView = findViewById(R.id.pbh_room_detail_price_recycler_view);
        priceTotalView = findViewById(R.id.pbh_room_detail_price_view);
        expandToggleView = findViewById(R.id.pbh_room_detail_all_price_view);
        submitView = findViewById(R.id.pbh_room_detail_submit_view);
        roomInfoListView.setLayoutManager(new LinearLayoutManager(getContext()));
        facilityListView.setLayoutManager(new LinearLayoutManager(getContext()));
        priceListView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /** The room's facts as the room list gave them. */
    private void initData() {
        // Without a bean nothing is bound, and the sections show only what the layout itself
        // provides.
        if (roomDetailsBean != null) {
            showDetails();
        }
    }

    /**
     * Copies name and value from each init facility into a new FacilityListBeanX, in the same
     * order. Every path returns a new list, never null; null or empty input gives an empty list.
     */
    private List<HotelRoomDetailsBean.FacilityListBeanX> buildFacilityList(List<HotelRoomDetailsInitBean.DataBean.FacilityListBean> facilityList) {
        if (facilityList == null || facilityList.isEmpty()) {
            return new ArrayList<>();
        }

        List<HotelRoomDetailsBean.FacilityListBeanX> facilityListBeans = new ArrayList<>();
        for (int i = 0; i < facilityList.size(); i++) {
            HotelRoomDetailsBean.FacilityListBeanX bean = new HotelRoomDetailsBean.FacilityListBeanX();
            bean.name = facilityList.get(i).name;
            bean.value = facilityList.get(i).value;
            facilityListBeans.add(bean);
        }

        return facilityListBeans;
    }

    /**
     * Same copy as buildFacilityList, for information rows: two init entries give two new
     * RoomInfoListBean objects in the same order, and null or empty input gives an empty list.
     */
    private List<HotelRoomDetailsBean.RoomInfoListBean> buildRoomInfoList(List<HotelRoomDetailsInitBean.DataBean.RoomInfoListBean> roomInfoList) {
        if (roomInfoList == null || roomInfoList.isEmpty()) {
            return new ArrayList<>();
        }
        List<HotelRoomDetailsBean.RoomInfoListBean> roomInfoListBeans = new ArrayList<>();
        for (int i = 0; i < roomInfoList.size(); i++) {
            HotelRoomDetailsBean.RoomInfoListBean bean = new HotelRoomDetailsBean.RoomInfoListBean();
            bean.name = roomInfoList.get(i).name;
            bean.value = roomInfoList.get(i).value;
            roomInfoListBeans.add(bean);
        }

        return roomInfoListBeans;
    }

    /**
     * The listener, if any, is called before dismiss(). A null listener is skipped and dismiss() still runs.
     */
    @SensorsDataInstrumented
    private void onExpandAllPriceClick(View view) {
        // Read into a local once, so the null check and the call use the same listener.
        ExpandAllPriceListener listener = this.expandAllPriceListener;
        if (listener != null) {
            listener.onExpandAll();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 跳转到填写订单页面
    @SensorsDataInstrumented
    private void onSubmitClick(View view) {
        // dismiss() runs first, before any extra is built.
        dismiss();
        Intent intent;
        // bookTag picks the target screen. Only the bookTag 0 path carries reserveCheckInfo, and
        // only the other path carries bookTag itself.
        if (bookTag == 0) {
            intent = new Intent(getContext(), HotelConfirmOrderActivity.class);
            intent.putExtra("reserveCheckInfo", reserveCheckInfo);
        } else {
            intent = new Intent(getContext(), TrainConfirmHotelOrderActivity.class);
            intent.putExtra("bookTag", bookTag);
        }
        intent.putExtra("dataBean", roomDetailsBean);
        HotelRoomTypeBean.ItemBean itemBean = this.dataBean;
        // cancelTypeContent and originalPrice are added only when the item has a cancel policy.
        // The price is worked out by AmountFormatter from the item.
        if (itemBean != null) {
            CancelPolicy cancelPolicy = itemBean.cancelPolicy;
            if (cancelPolicy != null) {
                intent.putExtra("cancelTypeContent", cancelPolicy.cancelTypeContent);
                intent.putExtra("originalPrice", AmountFormatter.getItemOriginalPrice(this.dataBean));
            }
        }
        HotelRoomTypeBean.ItemBean.ListBean listBean = this.secondDataBean;
        // Checked after dataBean, so when both have a cancel policy the two extras end up holding
        // secondDataBean's values.
        if (listBean != null) {
            CancelPolicy cancelPolicy = listBean.cancelPolicy;
            if (cancelPolicy != null) {
                intent.putExtra("cancelTypeContent", cancelPolicy.cancelTypeContent);
                intent.putExtra("originalPrice", AmountFormatter.getListOriginalPrice(this.secondDataBean));
            }
        }
        // Example: bookTag 0 sends "1", and bookTag 2 sends "2".
        intent.putExtra("fromType", bookTag == 0 ? "1" : "2");
        intent.putExtra("cityId", cityId);
        LogUtils2.logInfoWithTag("HotelRoomDetailPop", "jumpIntent -> " + cityId);
        intent.putExtra("sourceBookingType", sourceBookingType);
        LogUtils2.logInfoWithTag("HotelRoomDetailPop", "jumpIntent -> " + sourceBookingType);
        // The window and add-on extras come from dataBean when it is set, else from
        // secondDataBean, else from defaults: isWindow "1", an empty description and an empty
        // service list.
        HotelRoomTypeBean.ItemBean currentItem = this.dataBean;
        if (currentItem == null) {
            HotelRoomTypeBean.ItemBean.ListBean currentListBean = this.secondDataBean;
            if (currentListBean == null) {
                intent.putExtra("isWindow", "1");
                intent.putExtra("windowDesc", "");
                intent.putParcelableArrayListExtra("addServicesInfo", new ArrayList<>());
            } else {
                intent.putExtra("isWindow", currentListBean.getIsWindow());
                intent.putExtra("windowDesc", this.secondDataBean.getWindowDesc());
                List addService = this.secondDataBean.getAddService();
                // Wrapped in a new ArrayList because putParcelableArrayListExtra takes an
                // ArrayList.
                intent.putParcelableArrayListExtra("addServicesInfo", new ArrayList<>(addService));
            }
        } else {
            intent.putExtra("isWindow", currentItem.isWindow);
            intent.putExtra("windowDesc", this.dataBean.getWindowDesc());
            List addService = this.dataBean.getAddService();
            intent.putParcelableArrayListExtra("addServicesInfo", new ArrayList<>(addService));
        }
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an Activity.
        // setFlags replaces any existing flags, and NO_ANIMATION is then added on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        getContext().startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Switches expandListView between VISIBLE and GONE. The arrow on expandToggleView points down
     * when the list is hidden and up when it shows.
     */
    @SensorsDataInstrumented
    private void onExpandToggleClick(View view) {
        if (expandListView.getVisibility() == View.VISIBLE) {
            expandToggleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ui_icon_black_solid_triangle_downward, 0);
            expandListView.setVisibility(View.GONE);
        } else {
            expandToggleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ui_icon_black_solid_triangle_upward, 0);
            expandListView.setVisibility(View.VISIBLE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDismissClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void initListeners() {
        // expandToggleView is wired to onExpandAllPriceClick, so a tap hands off to the listener
        // and closes the popup.
        findViewById(R.id.pbh_room_detail_close_view).setOnClickListener(this::onCloseClick);
        expandToggleView.setOnClickListener(this::onExpandAllPriceClick);
        submitView.setOnClickListener(this::onSubmitClick);
        // Each page change refreshes the position suffix on the room name through
        // updateRoomName(null).
        imagePager.addOnPageChangeListener(new PageChangeListener(this));
    }

    /** The room's pictures, one a page. */
    private void initPager() {
        // A null image list is treated as empty, which gives a count of 0 and no position suffix
        // on the name.
        List<String> images = roomDetailsBean.imageList == null ? new ArrayList<>() : roomDetailsBean.imageList;
        imagePager.setAdapter(new androidx.viewpager.widget.PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is its own ImageView, so the key that instantiateItem returns is the
                // view itself.
                return view == object;
            }

            @Override
            public Object instantiateItem(android.view.ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                // Glide loads each image string into a fresh ImageView. The pager creates pages as
                // it needs them and removes them in destroyItem.
                com.bumptech.glide.Glide.with(container.getContext()).load(images.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(android.view.ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Called after setAdapter so the name sees the new picture count. Passing the field means
        // a set roomName wins.
        updateRoomName(roomName);
    }

    /**
     * Builds the night-price rows. Each row shows roomDay and the title followed by
     * AmountFormatter.format(price); refreshPrice passes ¥ as the title.
     */
    private BaseRecyclerAdapter<HotelPriceBean> createPriceAdapter(String title, List<HotelPriceBean> data) {
        return new BaseRecyclerAdapter<HotelPriceBean>(data, R.layout.item_pb_hotel_room_details_cost_layout) {
            @Override
            protected void convert(RecyclerViewHolder holder, HotelPriceBean item, int position) {
                holder.setText(R.id.pbh_room_detail_cost_date_view, item.roomDay);
                holder.setText(R.id.pbh_room_detail_cost_price_view, title + AmountFormatter.format(item.price));
            }
        };
    }

    /** The room's name (the one given, else the one set, else the room's own) with the picture shown of all. */
    void updateRoomName(String text) {
        // Example: text null and roomName "Twin" give "Twin". With 4 images and the second page
        // current, the result is "Twin 2/4", because getCurrentItem is zero-based and gets + 1.
        String name = !android.text.TextUtils.isEmpty(text) ? text
                : !android.text.TextUtils.isEmpty(roomName) ? roomName : roomDetailsBean.roomName;
        int count = imagePager.getAdapter() == null ? 0 : imagePager.getAdapter().getCount();
        roomNameView.setText(count == 0 ? name : name + " " + (imagePager.getCurrentItem() + 1) + "/" + count);
    }

    /** Each night's price. */
    private void refreshPrice() {
        // A null price list shows no rows, and updatePriceView then totals zero.
        List<HotelPriceBean> prices = roomDetailsBean.priceList == null ? new ArrayList<>() : roomDetailsBean.priceList;
        priceListView.setAdapter(createPriceAdapter("¥", prices));
        updatePriceView();
    }

    /** The booking button: off while the room is full; the all-prices entry only for a type with several prices. */
    public void refreshBottom() {
        submitView.setEnabled(!fullyBooked);
        // Example: showAllPrice true with bookingType 1 still hides the toggle.
        expandToggleView.setVisibility(showAllPrice && bookingType == 0 ? View.VISIBLE : View.GONE);
    }

    /** The room's facts, facilities, cancel rule, pictures and prices. */
    public void showDetails() {
        // Information rows reuse the cost row layout, with the name in the date slot and the value
        // in the price slot.
        roomInfoListView.setAdapter(new BaseRecyclerAdapter<HotelRoomDetailsBean.RoomInfoListBean>(
                roomDetailsBean.roomInfoList == null ? new ArrayList<>() : roomDetailsBean.roomInfoList, R.layout.item_pb_hotel_room_details_cost_layout) {
            @Override
            protected void convert(RecyclerViewHolder holder, HotelRoomDetailsBean.RoomInfoListBean item, int position) {
                holder.setText(R.id.pbh_room_detail_cost_date_view, item.name);
                holder.setText(R.id.pbh_room_detail_cost_price_view, item.value);
            }
        });
        // Null lists are replaced by empty ones before they reach the adapters.
        facilityListView.setAdapter(new com.android.sgcc.hotel.adapter.HouseDetailsFacilityAdapter(
                roomDetailsBean.facilityList == null ? new ArrayList<>() : roomDetailsBean.facilityList));
        cancelPolicyView.setText(roomDetailsBean.cancelTypeText);
        // The pager is set up before the prices, because initPager also writes the name with the
        // picture count. refreshBottom runs last and applies the button states.
        initPager();
        refreshPrice();
        refreshBottom();
    }

    public void setShowAllPrice(boolean show) {
        this.showAllPrice = show;
    }

    /** The room's facts read again: its facilities and information rows. */
    @Override
    public void onData(Object data, int positionItem) {
        // Anything other than an init bean with non-null data is ignored. Both lists are replaced
        // by copies, and imageList is taken as given; initPager treats null as empty.
        if (data instanceof HotelRoomDetailsInitBean && ((HotelRoomDetailsInitBean) data).data != null) {
            HotelRoomDetailsInitBean.DataBean init = ((HotelRoomDetailsInitBean) data).data;
            roomDetailsBean.facilityList = buildFacilityList(init.facilityList);
            roomDetailsBean.roomInfoList = buildRoomInfoList(init.roomInfoList);
            roomDetailsBean.imageList = init.imageList;
            // Redraws every section with new adapters, which replace the earlier ones.
            showDetails();
        }
    }

    @Override
    public void onError3(int positionItem) {
        // A failure is only logged with its position, and the views keep what they already show.
        LogUtils2.logLongError("HotelRoomDetailPop", "room details failed: " + positionItem);
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setFullyBooked(boolean fullyBooked) {
        this.fullyBooked = fullyBooked;
    }

    /** The stay's total for the room. */
    public void updatePriceView() {
        // The sum is kept in BigDecimal so the amounts add exactly: 299.5 + 300.5 gives 600.0
        // before formatting. A null price list totals ZERO.
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        if (roomDetailsBean.priceList != null) {
            for (HotelPriceBean price : roomDetailsBean.priceList) {
                // BigDecimal.add needs a non-null argument, so every entry must carry a price.
                total = total.add(price.price);
            }
        }
        priceTotalView.setText(AmountFormatter.formatCurrency(AmountFormatter.format(total)));
    }
}
