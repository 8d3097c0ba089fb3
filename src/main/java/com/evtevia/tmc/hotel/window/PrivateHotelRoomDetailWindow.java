/*
 * Bottom popup that shows one room type's photos, a room info grid, facilities, booking policies,
 * cancellation rules and, optionally, a book bar. Callers fill it through the setters before it is
 * shown, because onCreate and initViews read those values only once. If no details bean was set
 * and HotelSearchParams holds an order number, onCreate shows a loading layout and asks
 * RoomDetailModel for details. The reply comes back in onData, which converts it into a
 * PrivateHotelRoomDetailsBean and calls refreshData again. The book button closes the popup and
 * opens PrivateHotelConfirmOrderActivity with the bean and the chosen room's price data.
 */
package com.evtevia.tmc.hotel.window;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.request.NetworkExtendKt;

import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.activity.PrivateHotelConfirmOrderActivity;
import com.evtevia.tmc.hotel.adapter.HouseDetailsFacilityAdapter;
import com.evtevia.tmc.hotel.adapter.HouseDetailsRoomInfoAdapter;
import com.evtevia.tmc.hotel.adapter.ReservePolicyAdapter;
import com.evtevia.tmc.hotel.adapter.RoomDetailsCancelAdapter;
import com.evtevia.tmc.hotel.bean.HotelHouseDetailsInitBean;
import com.evtevia.tmc.hotel.bean.HotelRoomsListBean;
import com.evtevia.tmc.hotel.bean.PrivateHotelRoomDetailsBean;

import app.hotel.RoomDetailModel;

import callback.DataCallback;

import hotel.dialog.GridSpacingDecoration;
import hotel.dialog.LastItemSkippingDecoration;
import hotel.room.HotelRoomUtils;
import hotel.HotelSearchParams;

import image.ImageLoader;

import hotel.details.adapters.ImagePagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.util.ScreenUtils;

import app.util2.HighlightTextBuilder;
import app.util2.TitleBarScrollFader;

/**
 * 房间详情弹窗
 */
public class PrivateHotelRoomDetailWindow extends BottomPopupView implements DataCallback {

    private ImageView closeButton;
    private RecyclerView roomInfoRecycler;
    private RecyclerView facilityRecycler;
    private View facilityDivider;
    private RecyclerView policyRecycler;
    private LinearLayout cancelPolicyLayout;
    private RecyclerView cancelDetailRecycler;
    /**
     * Set for a single rate of the room; when its cancelPolicy is present, onBookClick puts its
     * extras after those of dataBean, so they replace them.
     */
    private HotelRoomsListBean.DataBean.ListBeanX.ListBean secondDataBean;

    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    private TextView picCountText;
    private TextView indicatorText;
    private TextView hotelNameText;
    private TextView subNameText;
    private TextView bigTitleText;
    private TextView smallTitleText;
    private TextView policyContentText;
    private LinearLayout policyDetailLayout;
    private TextView dateTitleText;
    private TextView costTitleText;
    /**
     * Room entry whose cancel policy, computed price and reserve check info are passed on when
     * booking.
     */
    private HotelRoomsListBean.DataBean.ListBeanX dataBean;
    /**
     * Data drawn by refreshData; either set by the caller before showing, or built in onData from
     * the network reply.
     */
    private PrivateHotelRoomDetailsBean houseDetailsBean;
    /**
     * Copied into the bean built in onData, which takes the name from here and not from the reply.
     */
    private String roomName;
    private LinearLayout loadingLayout;

    /**
     * Read in initViews: 0 hides the book bar, and any other value shows it with the bean's price.
     */
    private int fromType;
    /**
     * Read once in initViews to show or hide the show-all-rooms row.
     */
    private boolean showAllRooms;
    private ExpandAllPriceListener expandAllPriceListener;
    /**
     * Created in the constructor with this popup as its callback, so its results come back through
     * onData and onError3.
     */
    private final RoomDetailModel presenter;

    public void setDataBean(HotelRoomsListBean.DataBean.ListBeanX dataBean) {
        this.dataBean = dataBean;
    }

    public void setHouseDetailsBean(PrivateHotelRoomDetailsBean houseDetailsBean) {
        this.houseDetailsBean = houseDetailsBean;
    }

    public void setRoomName(String name) {
        roomName = name;
    }

    public void setShowAllRooms(boolean show) {
        showAllRooms = show;
    }

    public void setExpandAllPriceListener(ExpandAllPriceListener listener) {
        expandAllPriceListener = listener;
    }

    public void setFromType(int type) {
        fromType = type;
    }

    public void setSecondDataBean(HotelRoomsListBean.DataBean.ListBeanX.ListBean secondDataBean) {
        this.secondDataBean = secondDataBean;
    }


    public PrivateHotelRoomDetailWindow(Context context) {
        super(context);

        presenter = new RoomDetailModel(context, this);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.hotel_private_dialog_house_details;
    }

    @Override
    protected void onCreate() {

        super.onCreate();
        // Looked up before initViews so that it can be shown before the request is sent.
        loadingLayout = findViewById(R.id.layout_loading);
        String orderNum = HotelSearchParams.getInstance().getHotelOrderNum();
        // A request is made only when no bean was supplied and an order number exists; with
        // neither, refreshData shows the empty texts.
        if (houseDetailsBean == null && orderNum != null) {
            loadingLayout.setVisibility(VISIBLE);
            requestDetails(orderNum);
        }

        // initViews must come before refreshData, which writes into the views it looks up; while
        // houseDetailsBean is still null, this first refreshData shows the empty state until
        // onData fills it.
        initViews();
        //设置数据
        refreshData();
        bindListeners();
    }

    /**
     * Sends a JSON string of the form {"orderNum": value}, built with the shared Gson instance, to
     * RoomDetailModel.queryRoomDetail.
     */
    private void requestDetails(String should) {
        Map map = new HashMap();
        map.put("orderNum", should);
        String ps = NetworkExtendKt.getGson().toJson(map);
        presenter.queryRoomDetail(ps);
    }

    @Override
    public void onData(Object should, int key) {
        // Only key 1 is handled; replies with other keys are ignored.
        if (key == 1) {
            loadingLayout.setVisibility(GONE);
            HotelHouseDetailsInitBean bean = (HotelHouseDetailsInitBean) should;
            // A fresh bean replaces any earlier one; the two list fields are copied into the
            // detail bean's own types by the convert methods, while images and both policies are
            // taken over as they are.
            houseDetailsBean = new PrivateHotelRoomDetailsBean();
            houseDetailsBean.roomName = roomName;
            // With a null reply or null data the bean keeps only roomName, so refreshData shows
            // the name and hides the image area.
            if (bean != null && bean.data != null) {
                houseDetailsBean.imageList = bean.data.imageList;
                houseDetailsBean.roomInfoList = convertRoomInfos(bean.data.roomInfoList);
                houseDetailsBean.facilityList = convertFacilities(bean.data.facilityList);
                houseDetailsBean.cancelPolicy = bean.data.cancelPolicy;
                houseDetailsBean.reservePolicyList = bean.data.reservePolicyList;
            }
            refreshData();
        }
    }

    @Override
    public void onError3(int errorCode) {
        // Only code 1 hides the loading layout; other codes leave it as it is.
        if (errorCode == 1) {
            loadingLayout.setVisibility(GONE);
        }
    }

    //各个数据区域填充数据
    public void refreshData() {

        // Without a bean both name texts get the empty string resource and the image area is
        // hidden, while the other sections keep the layout's defaults.
        if (houseDetailsBean == null) {

            hotelNameText.setText(getContext().getString(R.string.private_hotel_empty));
            subNameText.setText(getContext().getString(R.string.private_hotel_empty));
            viewPager.setVisibility(GONE);
            indicatorText.setVisibility(GONE);
            picCountText.setVisibility(GONE);

        } else {
            // The same room name fills both the large title and the second name text.
            hotelNameText.setText(houseDetailsBean.roomName);
            subNameText.setText(houseDetailsBean.roomName);

            //房型图片区域展示
            showImages();

            if (houseDetailsBean != null && houseDetailsBean.roomInfoList != null) {
                //房型信息列表
                HouseDetailsRoomInfoAdapter roomInfoAdapter = new HouseDetailsRoomInfoAdapter(houseDetailsBean.roomInfoList);
                roomInfoRecycler.setAdapter(roomInfoAdapter);
            }

            // Facilities are shown only when the list is non-empty; the divider hidden in the else
            // branch is decided again by the next check.
            if (houseDetailsBean != null && houseDetailsBean.facilityList != null && houseDetailsBean.facilityList.size() > 0) {
                //房型设施列表
                facilityRecycler.setVisibility(VISIBLE);

            } else {
                facilityRecycler.setVisibility(GONE);
                facilityDivider.setVisibility(GONE);

            }
            //显示分割线
            if (houseDetailsBean != null && houseDetailsBean.roomInfoList != null && houseDetailsBean.roomInfoList.size() != 0 && houseDetailsBean.facilityList != null && houseDetailsBean.facilityList.size() != 0) {
                facilityDivider.setVisibility(VISIBLE);
            } else {
                facilityDivider.setVisibility(GONE);

            }

            // The adapter is set even when facilityList is null or empty, in which case the list
            // itself stays hidden.
            HouseDetailsFacilityAdapter houseDetailsFacilityAdapter = new HouseDetailsFacilityAdapter(houseDetailsBean.facilityList);
            facilityRecycler.setAdapter(houseDetailsFacilityAdapter);


            if (houseDetailsBean != null && houseDetailsBean.reservePolicyList != null) {
                //预定政策列表
                ReservePolicyAdapter reservePolicyAdapter = new ReservePolicyAdapter(R.layout.hotel_private_item_reserve_policy, houseDetailsBean.reservePolicyList);
                policyRecycler.setAdapter(reservePolicyAdapter);
            }


            if (houseDetailsBean != null && houseDetailsBean.cancelPolicy != null) {
                //预定取消政策
                cancelPolicyLayout.setVisibility(VISIBLE);
                bigTitleText.setText(houseDetailsBean.cancelPolicy.title);
                smallTitleText.setText(houseDetailsBean.cancelPolicy.cancelTypeTitle);
                policyContentText.setText(houseDetailsBean.cancelPolicy.cancelTypeContent);
                // The date and cost column titles and the rows are shown only when the cancel
                // policy has at least one entry.
                if (houseDetailsBean.cancelPolicy.list.size() > 0) {
                    policyDetailLayout.setVisibility(VISIBLE);

                    dateTitleText.setText(houseDetailsBean.cancelPolicy.dateTitle);
                    costTitleText.setText(houseDetailsBean.cancelPolicy.costTitle);
                    RoomDetailsCancelAdapter cancelAdapter = new RoomDetailsCancelAdapter(R.layout.hotel_private_item_house_details_cancel, houseDetailsBean.cancelPolicy.list);
                    cancelDetailRecycler.setAdapter(cancelAdapter);

                } else {
                    policyDetailLayout.setVisibility(GONE);
                }
            } else {
                //预定取消政策
                cancelPolicyLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * 点击事件
     */
    public void bindListeners() {

        //点击关闭按钮
        closeButton.setOnClickListener(this::onCloseClick);
        //点击关闭按钮2
        findViewById(R.id.iv_close2).setOnClickListener(this::onCloseIconClick);

        //刷新房型图片序列数字
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based, so the first image shows 1, which matches the text that
                // showImages sets.
                indicatorText.setText(String.valueOf(position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 房型图片展示
     */
    private void showImages() {

        // With no images, the pager and the whole indicator row are hidden.
        if (houseDetailsBean.imageList == null || houseDetailsBean.imageList.size() == 0) {
            //房型图片底部数字区域隐藏
            viewPager.setVisibility(GONE);
            indicatorLayout.setVisibility(GONE);

        } else {
            viewPager.setVisibility(VISIBLE);
            indicatorText.setVisibility(VISIBLE);
            // Starts at the first-page text because the new adapter opens at page 0.
            indicatorText.setText(getContext().getString(R.string.private_hotel_digit_one));
            picCountText.setVisibility(VISIBLE);

            // The count text is a separator string resource followed by the number of images; for
            // example, 5 images give the separator and then 5.
            picCountText.setText(HighlightTextBuilder.create()
                    .append(getContext().getString(R.string.private_hotel_xiegang)).append(houseDetailsBean.imageList.size()).toString());


            List<ImageView> imageViews = new ArrayList<>();

            // One ImageView per URL, in list order, each stretched with FIT_XY to fill its page.
            for (int i = 0; i < houseDetailsBean.imageList.size(); i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                String url = houseDetailsBean.imageList.get(i);
                // An empty URL is given the empty-room drawable as the holder resource, and any
                // other URL the room drawable.
                int holder = TextUtils.isEmpty(url) ? R.drawable.private_hotel_room_empty : R.drawable.private_hotel_image_room;
                ImageLoader.INSTANCE.load(getContext().getApplicationContext(), url, holder, imageView);

                imageViews.add(imageView);
            }
            viewPager.setAdapter(new ImagePagerAdapter(imageViews));

        }
    }


    //顶部关闭按钮点击
    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        // Closes the popup first, then reports the click to the analytics helper; the second close
        // icon does the same.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseIconClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 初始化
     */
    public void initViews() {

        ((ImageView) findViewById(R.id.iv_top_default)).setImageResource(R.drawable.private_hotel_placeholder_detail_no_pic);
        viewPager = findViewById(R.id.vp_hotel_pic);
        indicatorLayout = findViewById(R.id.ll_vp_indicator);
        picCountText = findViewById(R.id.tv_pic_count);
        indicatorText = findViewById(R.id.tv_vp_indicator);
        TextView tvAllPrice = findViewById(R.id.tvShowAllPrice);
        LinearLayout layoutShowAllRooms = findViewById(R.id.layoutShowAllRooms);
        RelativeLayout layoutTitle = findViewById(R.id.layout_title);
        closeButton = findViewById(R.id.iv_close);
        roomInfoRecycler = findViewById(R.id.rv_roomInfo);
        // Nested scrolling is turned off on the inner lists so that they scroll together with the
        // outer NestedScrollView.
        roomInfoRecycler.setNestedScrollingEnabled(false);
        NestedScrollView scrollView = findViewById(R.id.nsv_content);

        // The fader is bound to the title bar and the close button and receives every scroll
        // change of the content view.
        TitleBarScrollFader create = TitleBarScrollFader.create();
        create.bind(layoutTitle, closeButton);
        scrollView.setOnScrollChangeListener(create);

        //使用GridLayoutManager + 自定义间距的 ItemDecoration 实现横向双列
        int spanCount = 2; // 设置为 2 列
        int spacingDp = 7;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);

        // The spacing is 7dp converted to pixels for the screen density and passed with the span
        // count, so the decoration can space both columns.
        roomInfoRecycler.addItemDecoration(new GridSpacingDecoration(spanCount, ScreenUtils.dpToPx(getContext(), spacingDp)));
        roomInfoRecycler.setLayoutManager(layoutManager);


        facilityRecycler = findViewById(R.id.rv_facility);
        facilityDivider = findViewById(R.id.dvidier_facility);

        LinearLayoutManager facilityManager = new LinearLayoutManager(getContext());
        facilityRecycler.setLayoutManager(facilityManager);
        facilityRecycler.setNestedScrollingEnabled(false);


        cancelPolicyLayout = findViewById(R.id.layout_cancel_policy);

        policyRecycler = findViewById(R.id.rv_policy);
        // Row divider for the policy list, drawn from a divider drawable resource; requireNonNull
        // stops here if that resource cannot be loaded.
        LastItemSkippingDecoration dividerGridItemDecoration = new LastItemSkippingDecoration(getContext(), LinearLayoutManager.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.hotel_private_divider_height_5);
        dividerGridItemDecoration.setDrawable(Objects.requireNonNull(drawable));
        policyRecycler.addItemDecoration(dividerGridItemDecoration);
        policyRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager policyManager = new LinearLayoutManager(getContext());
        policyRecycler.setLayoutManager(policyManager);

        cancelDetailRecycler = findViewById(R.id.rv_cancel_detail);
        LinearLayoutManager cancelManager = new LinearLayoutManager(getContext());
        cancelDetailRecycler.setLayoutManager(cancelManager);
        cancelDetailRecycler.setNestedScrollingEnabled(false);

        hotelNameText = findViewById(R.id.tv_hotel_name);
        subNameText = findViewById(R.id.tv_name2);
        bigTitleText = findViewById(R.id.tv_big_title);
        smallTitleText = findViewById(R.id.tv_small_title);
        policyContentText = findViewById(R.id.tv_content_policy);
        policyDetailLayout = findViewById(R.id.layout_policy_detail);
        dateTitleText = findViewById(R.id.title_date);
        costTitleText = findViewById(R.id.title_cost);

        // showAllRooms must be set before the popup is created, because changing it later does not
        // touch this row.
        if (showAllRooms) {
            layoutShowAllRooms.setVisibility(VISIBLE);
        } else {
            layoutShowAllRooms.setVisibility(GONE);
        }

        // The click handler is attached even when the row is hidden.
        tvAllPrice.setOnClickListener(this::onExpandAllPriceClick);


        LinearLayout layoutBook = findViewById(R.id.layoutBook);

        // For any fromType other than 0, the price text reads houseDetailsBean.price, so a bean
        // must already be set before the popup is created.
        if (fromType == 0) {

            layoutBook.setVisibility(GONE);
        } else {

            layoutBook.setVisibility(VISIBLE);
            ((TextView) findViewById(R.id.tv_price)).setText(HotelRoomUtils.formatPriceText(houseDetailsBean.price));
            ((TextView) findViewById(R.id.tvBook)).setOnClickListener(this::onBookClick);
        }

    }

    //显示更多报价
    @SensorsDataInstrumented
    private void onExpandAllPriceClick(View view) {
        // Called without a null check, so a listener must be set whenever the button can be
        // clicked. The callback runs before dismiss().
        expandAllPriceListener.onExpandAllPrice();
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //去预定
    @SensorsDataInstrumented
    private void onBookClick(View view) {

        // The popup is dismissed before the confirm activity starts.
        dismiss();
        Intent intent = new Intent(getContext(), PrivateHotelConfirmOrderActivity.class);
        // NEW_TASK lets startActivity run from a context that is not an Activity; NO_ANIMATION is
        // added later without clearing it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The bean travels as an intent extra, so its type must be Serializable or Parcelable.
        intent.putExtra("dataBean", houseDetailsBean);

        // The dataBean extras go in first; if secondDataBean also has a cancel policy, its three
        // values replace them under the same keys.
        if (dataBean != null && dataBean.cancelPolicy != null) {
            intent.putExtra("cancelTypeContent", dataBean.cancelPolicy.cancelTypeContent);
            // The room-level price comes from calculateRoomPrice, while the rate-level branch
            // below uses calculateBeanPrice.
            intent.putExtra("originalPrice", HotelRoomUtils.calculateRoomPrice(dataBean));
            intent.putExtra("reserveCheckInfo", dataBean.reserveCheckInfo);
        }

        if (secondDataBean != null && secondDataBean.cancelPolicy != null) {

            intent.putExtra("cancelTypeContent", secondDataBean.cancelPolicy.cancelTypeContent);
            intent.putExtra("originalPrice", HotelRoomUtils.calculateBeanPrice(secondDataBean));
            intent.putExtra("reserveCheckInfo", secondDataBean.reserveCheckInfo);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        getContext().startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    //设置房型设施
    private List<PrivateHotelRoomDetailsBean.FacilityListBeanX> convertFacilities(List<HotelHouseDetailsInitBean.DataBean.FacilityListBean> should) {

        // Copies the name and value of each facility into the detail bean type, keeping the order;
        // a null input gives an empty list, never null.
        List<PrivateHotelRoomDetailsBean.FacilityListBeanX> ps = new ArrayList<>();

        if (should != null) {
            for (int i = 0; i < should.size(); i++) {
                PrivateHotelRoomDetailsBean.FacilityListBeanX bean = new PrivateHotelRoomDetailsBean.FacilityListBeanX();
                bean.name = should.get(i).name;
                bean.value = should.get(i).value;
                ps.add(bean);
            }
        }
        return ps;
    }

    //设置房型信息
    private List<PrivateHotelRoomDetailsBean.RoomInfoListBean> convertRoomInfos(List<HotelHouseDetailsInitBean.DataBean.RoomInfoListBean> should) {

        // Same copy as convertFacilities but for room info rows; a null input returns the empty
        // list at once.
        List<PrivateHotelRoomDetailsBean.RoomInfoListBean> ps = new ArrayList<>();
        if (should == null) {
            return ps;
        }


        for (int i = 0; i < should.size(); i++) {
            PrivateHotelRoomDetailsBean.RoomInfoListBean bean = new PrivateHotelRoomDetailsBean.RoomInfoListBean();
            bean.name = should.get(i).name;
            bean.value = should.get(i).value;
            ps.add(bean);
        }
        return ps;
    }


    /**
     * 显示更多报价监听
     */
    public interface ExpandAllPriceListener {

        /**
         * Invoked by the show-all-price button; the popup closes itself after the call.
         */
        void onExpandAllPrice();
    }

}
