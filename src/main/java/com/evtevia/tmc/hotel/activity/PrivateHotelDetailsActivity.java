/*
 * Shows one hotel's detail page: a photo pager, basic facts, booking rules, a paged list of room
 * types and a horizontal list of nearby hotels. initData creates a HotelDetailModel that starts
 * three requests: hotel details, room types and nearby hotels. Results come back through onData
 * and failures through onError3 or onStatusError, with action codes 1, 2 and 3 for those three
 * requests. The full-screen loading dialog closes only after both the detail and the nearby
 * responses have arrived, while room types use their own inline loading, empty and failed layouts.
 * Changing dates or room count, or a local refresh broadcast, clears the room list and queries it
 * again.
 */
package com.evtevia.tmc.hotel.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.android.sgcc.hotel.activity.HotelImageActivity;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.adapter.PrivateHotelDetailsRulesAdapter;
import com.evtevia.tmc.hotel.adapter.PrivateHotelNearSameListAdapter;
import com.evtevia.tmc.hotel.bean.HotelDetailsBean;
import com.evtevia.tmc.hotel.bean.HotelNearListBean;
import com.evtevia.tmc.hotel.bean.HotelRoomsListBean;
import com.evtevia.tmc.hotel.view.AutoScaleTextView;

import adapters.HotelRoomTypeAdapter;
import hotel.details.adapters.ImagePagerAdapter;
import tracking.EventTracker;
import network.HeaderProvider;
import hotelutil.HotelDateUtils;
import hotel.room.DateRangeDialog;
import app.util2.ClickGuard;
import app.util2.HighlightTextBuilder;
import app.util2.StatusBarHelper;
import app.util2.TitleBarScrollFader;
import app.util2.ViewUtils;
import ui.DetailView;
import hotel.dialog.RoomCountDialog;
import hotel.ApiUrls;
import hotel.HotelSearchParams;
import image.ImageLoader;
import app.ext.JsonObjectExtensionsKt;
import kotlin.collections.CollectionsKt;
import app.util4.ListUtils;
import app.login.LoginState;
import app.hotel.HotelDetailModel;
import app.popup.CallHotelPopup;
import hotel.popup.NoticeDialog;
import toast.ToastUtils2;
import app.util.DateUtils;
import app.util.LogUtils2;
import util.RequestCanceler;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class PrivateHotelDetailsActivity extends BaseHotelActivity implements DetailView {
    /**
     * Page size for the room list. The first batch shows this many rooms, and each "see more"
     * click adds up to this many more.
     */
    private final int NUMS_PER_PAGE = 8;
    private final int requestCount = 2;
    /**
     * Filled by onHotelDetailsLoaded and null until then. hotelPics, navigateToMap and onCallClick
     * check it before acting, and the bind methods read from its data.
     */
    public HotelDetailsBean hotelDetails;
    private RelativeLayout backButton;
    private AutoScaleTextView titleBar;
    private ImageView backIcon;
    private FrameLayout agreementFlagLayout;
    private ViewPager imageViewPager;
    private LinearLayout imageCountLayout;
    private TextView imageCountView;
    /**
     * Count of real photos in the banner. The pager has one more page than this, the trailing
     * "more" tile, so this value is also that tile's page index.
     */
    private int imageCount;
    private TextView hotelNameView;
    private LinearLayout labelLayout;
    private TextView starLevelView;
    private View starDivider;
    private LinearLayout serviceLayout;
    private TextView startTimeView;
    private TextView decorateTimeView;
    // Finished detail and nearby requests; the loading dialog closes once both are in
    private int responseCount = 0;
    /**
     * Room count for this page. setStatusBarStyle sets it from HotelSearchParams,
     * onRoomCountSelected changes it, and onResume writes it back to HotelSearchParams when they
     * differ.
     */
    private int roomCount = 1;
    private String hotelCode;
    /**
     * Filters from the launching intent. They go with every room-type query and are passed on when
     * a nearby hotel opens a new instance of this page.
     */
    private ArrayList<String> quickFilters = new ArrayList<>();
    private ImageView focusTopIcon;
    private TextView policyTitleView;
    private RecyclerView rulesView;
    private RecyclerView roomsListView;
    private TextView seeMoreView;
    private LinearLayout loadFailedLayout;
    private TextView reloadView;
    private RelativeLayout loadingLayout;
    private LinearLayout emptyHouseLayout;
    private TextView nearTitleView;
    private View nearDivider;
    private RecyclerView nearSameHotelView;
    private TextView locationView;
    private LinearLayout tipLayout;
    private TextView tipsView;
    private TextView checkInView;
    private TextView checkOutView;
    private NestedScrollView scrollView;
    private HotelDetailModel hotelPresenter;
    private TextView inTimeView;
    private TextView outTimeView;
    private TextView totalDayView;
    private TextView totalRoomView;
    private HotelRoomTypeAdapter roomsAdapter;
    /**
     * Holds every room from the latest query. The adapter shows only a prefix of it, and
     * onLoadMoreClick appends further slices from here.
     */
    private final List<HotelRoomsListBean.DataBean.ListBeanX> roomsList = new ArrayList<>();
    /**
     * Backing list handed to nearSameAdapter in initNearSameList. It is changed in place and the
     * adapter is told of each change, so it must stay this same list object.
     */
    private final List<HotelNearListBean.DataBean.ListBean> nearSameHotels = new ArrayList<>();
    private PrivateHotelNearSameListAdapter nearSameAdapter;
    private CallHotelPopup callPopup;
    private NoticeDialog noticePopup;
    private MyBroadcastReceiver broadcastReceiver;

    private final View.OnClickListener backClickListener = this::onBackButtonClick;
    /**
     * Close handler for the call popup. It only dismisses the popup if it is showing.
     */
    private final View.OnClickListener dismissClickListener = new View.OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            if (callPopup != null && callPopup.isShowing()) {
                callPopup.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };
    /**
     * Dial handler for the call popup. When a telephone number is present, it opens a dial intent
     * whose URI is a string resource followed by the number, and then dismisses the popup either
     * way.
     */
    private final View.OnClickListener callClickListener = new View.OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            if (hotelDetails != null && hotelDetails.data != null && hotelDetails.data.telephone != null) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(getString(R.string.private_hotel_tel_and_mao) + hotelDetails.data.telephone));
                // NEW_TASK is set on the dial intent, even though it is started from this
                // activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            if (callPopup != null && callPopup.isShowing()) {
                callPopup.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_private_hotel_details;
    }

    /**
     * Opens the photo gallery for hotelCode. If details have not arrived yet, it shows a wait
     * toast instead, and the fast-click guard drops repeated taps.
     */
    public void hotelPics(View view) {
        if (hotelDetails == null) {
            ToastUtils2.show(getString(R.string.private_hotel_loading_wait_please));
            return;
        }

        if (ClickGuard.isFastClickDefault()) {
            return;
        }

        Intent intent = new Intent(this, HotelImageActivity.class);
        intent.putExtra("hotelCode", hotelCode);
        startActivity(intent);
    }

    @SensorsDataInstrumented
    private void onBackButtonClick(View view) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Besides making the status bar transparent with dark text, this reads hotelCode, the quick
     * filters and the room count. initView, initRoomsList and initData use those fields later.
     */
    @Override
    protected void setStatusBarStyle() {
        StatusBarHelper.setTransparentStatusBar(this);
        StatusBarHelper.setStatusBarDarkFont(this, true);
        if (getIntent().getStringExtra("hotelCode") != null) {
            hotelCode = getIntent().getStringExtra("hotelCode");
        }
        // The list extra is read twice. The second null check guards the value that is actually
        // added to quickFilters.
        if (getIntent().getStringArrayListExtra("quickFilter") != null) {
            ArrayList<String> extraQuickFilters = getIntent().getStringArrayListExtra("quickFilter");
            if (extraQuickFilters != null) {
                quickFilters.addAll(extraQuickFilters);
            }
            LogUtils2.logDebugWithTag("PrivateHotelDetailsActivity", "差旅标准过滤条件是：：：：：" + quickFilters);
        }
        
        roomCount = HotelSearchParams.getInstance().getRoomCount();
    }

    /**
     * Routes a successful response by action code: 1 is hotel details, 2 is room types and 3 is
     * nearby hotels. Any other code is ignored.
     */
    @Override
    public void onData(Object obj, int action) {
        switch (action) {
            case 1:
                onHotelDetailsLoaded(obj);
                break;
            case 2:
                onRoomsLoaded(obj);
                break;
            case 3:
                onNearHotelsLoaded(obj);
                break;
        }
    }

    /**
     * Stores the details, counts this response toward the two-response loading dialog, then fills
     * the header, the rules and the photo banner. When data is present it also sends a tracking
     * event with the hotel name, code, current time and user id; otherwise it logs an error.
     */
    public void onHotelDetailsLoaded(Object obj) {
        hotelDetails = (HotelDetailsBean) obj;
        responseCount++;
        if (responseCount == 2) dismissDialog();
        bindHotelDetails();
        bindRules();
        bindImageBanner();

        if (hotelDetails != null && hotelDetails.data != null) {
            JSONObject properties = new JSONObject();
            JsonObjectExtensionsKt.putObject(properties, "hotel", hotelDetails.data.hotelName);
            JsonObjectExtensionsKt.putObject(properties, "hotelCode", hotelDetails.data.hotelCode);
            JsonObjectExtensionsKt.putLong(properties, "timestamp", System.currentTimeMillis());
            JsonObjectExtensionsKt.putObject(properties, "userId", presenter.getUserId());
            EventTracker.track("PrivateHotelDetails", properties);
        } else {
            LogUtils2.logLongError("PrivateHotelDetailsActivity", "酒店基础数据查询失败");
        }
    }

    /**
     * Room-type responses do not count toward responseCount. A result that is not a
     * HotelRoomsListBean just closes the loading dialog.
     */
    public void onRoomsLoaded(Object obj) {
        if (!(obj instanceof HotelRoomsListBean)) {
            dismissDialog();
            return;
        }

        HotelRoomsListBean bean = (HotelRoomsListBean) obj;
        // A null or empty list shows only the empty-house layout and hides the list, the "see
        // more" link, the loading layout and the failed layout.
        if (bean.data == null || bean.data.list == null || bean.data.list.isEmpty()) {
            roomsListView.setVisibility(View.GONE);
            seeMoreView.setVisibility(View.GONE);
            loadFailedLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            emptyHouseLayout.setVisibility(View.VISIBLE);
            return;
        }

        roomsListView.setVisibility(View.VISIBLE);
        emptyHouseLayout.setVisibility(View.GONE);
        loadFailedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);

        // reloadRoomList clears roomsList before each query, so this addAll starts from an empty
        // list instead of stacking onto an earlier result.
        roomsList.addAll(bean.data.list);

        // Shows at most the first NUMS_PER_PAGE rooms. With 20 rooms the adapter gets 8, and 8 <
        // 20 makes "see more" visible; with 5 rooms it gets all 5 and the link is hidden.
        roomsAdapter.setNewData(CollectionsKt.take(roomsList, NUMS_PER_PAGE));
        if (roomsAdapter.getItemCount() < roomsList.size()) {
            seeMoreView.setVisibility(View.VISIBLE);
        } else {
            seeMoreView.setVisibility(View.GONE);
        }
    }

    /**
     * Counts toward the two-response loading dialog, then replaces the nearby list. The old items
     * are removed from the shared list, with notifications, before the new ones are inserted.
     */
    public void onNearHotelsLoaded(Object obj) {
        responseCount++;
        if (responseCount == 2) dismissDialog();

        HotelNearListBean bean = (HotelNearListBean) obj;
        // The old size is captured before clear(), so the removal notice covers exactly the rows
        // the adapter was showing.
        int originSize = nearSameHotels.size();
        nearSameHotels.clear();
        nearSameAdapter.notifyItemRangeRemoved(0, originSize);
        nearSameAdapter.notifyItemRangeChanged(0, originSize);

        List<HotelNearListBean.DataBean.ListBean> list = bean.data.list;
        if (list != null && !list.isEmpty()) {
            // Flags the last nearby hotel with lastIndexFlag before adding it, so the adapter can
            // tell which row ends the list.
            HotelNearListBean.DataBean.ListBean item = list.get(list.size() - 1);
            item.lastIndexFlag = true;
            list.set(list.size() - 1, item);

            nearSameHotels.addAll(list);
            nearSameAdapter.notifyItemRangeInserted(0, nearSameHotels.size());
            nearSameAdapter.notifyItemRangeChanged(0, nearSameHotels.size());
        }

        // The title, the divider and the list show or hide together, based on whether any nearby
        // hotel remains after the update.
        if (nearSameHotels.isEmpty()) {
            nearDivider.setVisibility(View.GONE);
            nearTitleView.setVisibility(View.GONE);
            nearSameHotelView.setVisibility(View.GONE);
        } else {
            nearDivider.setVisibility(View.VISIBLE);
            nearTitleView.setVisibility(View.VISIBLE);
            nearSameHotelView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the header from hotelDetails.data and returns early if either is null. It sets the
     * name on both the page and the title bar, plus location, photo count, star level, opening and
     * decoration dates, labels, dates, nights and up to four facility chips.
     */
    private void bindHotelDetails() {
        if (hotelDetails == null || hotelDetails.data == null) return;
        HotelDetailsBean.DataBean data = hotelDetails.data;
        hotelNameView.setText(data.hotelName);
        titleBar.setText(data.hotelName);
        if (data.location != null) {
            locationView.setText(data.location);
        }

        // The photo count badge hides when imageNum is empty or equals the zero-photos string
        // resource. The text is still set afterwards either way.
        if (TextUtils.isEmpty(data.imageNum) || data.imageNum.equals(getString(R.string.private_hotel_zero_pic))) {
            imageCountLayout.setVisibility(View.GONE);
        }
        imageCountView.setText(data.imageNum);

        if (TextUtils.isEmpty(data.starLevel)) {
            starLevelView.setVisibility(View.GONE);
        } else {
            starLevelView.setVisibility(View.VISIBLE);
            starLevelView.setText(data.starLevel);
        }

        startTimeView.setText(data.startDate);
        decorateTimeView.setText(data.decorateDate);

        // Because && binds tighter than ||, the divider hides when the star level is empty, or
        // when both the start date and the decorate date are empty.
        if (TextUtils.isEmpty(data.starLevel) || TextUtils.isEmpty(data.startDate) && TextUtils.isEmpty(data.decorateDate)) {
            starDivider.setVisibility(View.GONE);
        }

        // Labels are copied into an array for addFacilityTags. A null labelList leaves labelLayout
        // as it was, while an empty list hides it.
        if (data.labelList != null) {
            String[] tags = new String[data.labelList.size()];
            tags = data.labelList.toArray(tags);
            if (tags.length == 0) {
                labelLayout.setVisibility(View.GONE);
            } else {
                labelLayout.setVisibility(View.VISIBLE);
                hotelPresenter.addFacilityTags(labelLayout, tags);
            }
        }

        // The nights figure comes from HotelDateUtils.getNightCount on the presenter's start and
        // end strings, followed by the "night" string.
        refreshDateViews();
        String total = HighlightTextBuilder.create()
                .append(String.valueOf(HotelDateUtils.getNightCount(presenter.getStartTime(), presenter.getEndTime())))
                .append(getString(R.string.private_hotel_night)).toString();
        totalDayView.setText(total);

        // One counter is shared by both loops, so facilityList and moreList together add at most
        // four chips. For example, 3 facilities and 5 extras give 3 facility chips plus 1 extra.
        int facilityCount = 0;

        List<HotelDetailsBean.DataBean.FacilityListBean> facilities = data.facilityList;
        if (facilities != null && !facilities.isEmpty()) {
            for (HotelDetailsBean.DataBean.FacilityListBean facility : facilities) {
                if (facilityCount >= 4) break;
                facilityCount++;
                TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.hotel_private_item_default_facility_layout, serviceLayout, false);
                tv.setText(facility.name);
                serviceLayout.addView(tv);

                // Each chip is followed by a sized Space, so a Space also follows the last chip.
                Space horizontalSpace = ViewUtils.createSizedSpace(this, 8, 10);
                serviceLayout.addView(horizontalSpace);
            }
        }
        List<HotelDetailsBean.DataBean.MoreListBean> more = data.moreList;
        if (more != null && !more.isEmpty()) {
            for (HotelDetailsBean.DataBean.MoreListBean facility : more) {
                if (facilityCount >= 4) break;
                facilityCount++;

                TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.hotel_private_item_default_facility_layout, serviceLayout, false);
                tv.setText(facility.name);
                serviceLayout.addView(tv);

                Space horizontalSpace = ViewUtils.createSizedSpace(this, 8, 10);
                serviceLayout.addView(horizontalSpace);
            }
        }
        // The service row hides only when both lists are null or empty.
        if ((more == null || more.isEmpty()) && (facilities == null || facilities.isEmpty())) {
            serviceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one ImageView per image URL, plus a trailing "more" tile when there is at least one
     * image, and hands them to the pager. A null imageList leaves the pager without an adapter.
     */
    private void bindImageBanner() {
        if (hotelDetails == null || hotelDetails.data == null || hotelDetails.data.imageList == null) return;

        imageCount = hotelDetails.data.imageList.size();
        List<ImageView> imageViews = new ArrayList<>();
        for (int i = 0; i < imageCount; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // An empty URL gets the no-photo drawable directly instead of being passed to
            // ImageLoader.
            if (hotelDetails.data.imageList.get(i).isEmpty()) {
                imageView.setImageResource(R.drawable.private_hotel_placeholder_detail_no_pic);
            } else {
                ImageLoader.INSTANCE.load(getApplicationContext(), hotelDetails.data.imageList.get(i),
                        R.drawable.private_hotel_image_placeholder_detail, imageView);
            }
            imageView.setOnClickListener(this::onImageClick);
            imageViews.add(imageView);
        }
        // With 5 images the pager has 6 pages, and page index 5 is the tile that onPageSelected
        // turns into a gallery launch.
        if (imageCount > 0) {
            ImageView imageView = new ImageView(this);
            imageView.setBackgroundResource(R.mipmap.hotel_private_picmore);
            imageViews.add(imageView);
        }

        imageViewPager.setAdapter(new ImagePagerAdapter(imageViews));
    }

    /**
     * A null hotelDetails or data hides the rules as an empty rule list does. The agreement flag
     * shows only for the exact value "1" and is left unchanged when isAgreement is empty.
     */
    private void bindRules() {
        HotelDetailsBean.DataBean data = hotelDetails == null ? null : hotelDetails.data;
        if (data != null && !TextUtils.isEmpty(data.isAgreement)) {
            if (data.isAgreement.equals("1")) {
                agreementFlagLayout.setVisibility(View.VISIBLE);
            } else {
                agreementFlagLayout.setVisibility(View.GONE);
            }
        }

        if (data == null || data.hotelKeyList == null || data.hotelKeyList.isEmpty()) {
            policyTitleView.setVisibility(View.GONE);
            rulesView.setVisibility(View.GONE);
            return;
        }
        policyTitleView.setVisibility(View.VISIBLE);
        rulesView.setVisibility(View.VISIBLE);

        List<HotelDetailsBean.DataBean.HotelKeyListBean> rulesList = data.hotelKeyList;
        // Vertical scrolling is turned off and auto-measure is turned on, so the rules list lays
        // out all its rows inside the outer NestedScrollView instead of scrolling by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setAutoMeasureEnabled(true);
        rulesView.setLayoutManager(linearLayoutManager);
        rulesView.setAdapter(new PrivateHotelDetailsRulesAdapter(R.layout.hotel_private_item_hoteldetails_rule, rulesList));
    }

    /**
     * Opens the single-hotel map with longitude, latitude, name and location from the details. If
     * the details have not loaded, it shows a failure toast instead.
     */
    public void navigateToMap() {
        if (hotelDetails == null) {
            ToastUtils2.show(getString(R.string.private_hotel_get_data_failure));
            return;
        }

        Intent intent = new Intent(this, PrivateHotelMapOneActivity.class);
        intent.putExtra("longitude", hotelDetails.data.longitude);
        intent.putExtra("latitude", hotelDetails.data.latitude);
        intent.putExtra("name", hotelDetails.data.hotelName);
        intent.putExtra("location", hotelDetails.data.location);
        startActivity(intent);
    }

    /**
     * Builds the room total text as a leading string resource, the count, then a trailing string
     * resource.
     */
    private void showRoomCount(int roomCount) {
        String roomNum = getString(R.string.private_hotel_total) + roomCount + getString(R.string.private_hotel_space);
        totalRoomView.setText(roomNum);
    }

    /**
     * A status error on the detail request counts toward the two-response loading dialog and then
     * shows its message in the notice dialog.
     */
    @Override
    public void onStatusError(HotelDetailsBean hotelDetailsBean) {
        responseCount++;
        if (responseCount == 2) dismissDialog();
        // For status code 2018004 the loading dialog closes at once, even before the nearby
        // response arrives, and the presenter is marked dirty.
        if (hotelDetailsBean.getStatusCode() == 2018004) {
            dismissDialog();
            presenter.setDirty(true);
        }
        showErrorDialog(hotelDetailsBean.getMsg());
    }

    /**
     * Handles a failed request by action code. Codes 1 and 3 count toward the two-response loading
     * dialog, while code 2 only changes the inline room-list layouts.
     */
    @Override
    public void onError3(int action) {
        switch (action) {
            case 1:
                responseCount++;
                if (responseCount == 2) dismissDialog();
                // A failed detail request shows the notice dialog. Its confirm button finishes the
                // page through onBackClick.
                showErrorDialog(getString(R.string.private_hotel_empty));

                break;
            case 2:
                // A failed room query shows only the load-failed layout, whose reload text calls
                // onRefreshClick.
                roomsListView.setVisibility(View.GONE);
                seeMoreView.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                loadFailedLayout.setVisibility(View.VISIBLE);
                emptyHouseLayout.setVisibility(View.GONE);

                break;
            case 3:
                responseCount++;
                if (responseCount == 2) dismissDialog();
                nearDivider.setVisibility(View.GONE);
                nearTitleView.setVisibility(View.GONE);
                nearSameHotelView.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Shows a modal notice over the whole window whose confirm button finishes the activity. It
     * does nothing once the activity is finishing or destroyed.
     */
    private void showErrorDialog(String msg) {
        if (isDestroyed() || isFinishing()) return;

        final String err = getString(R.string.private_hotel_no_page);
        // The message is chosen in order: the given msg if not empty, otherwise a no-network
        // string when LoginState reports no connection, otherwise the generic no-page string.
        String toastErrMsg = !LoginState.instance.isNetworkConnected2()
                ? getString(R.string.private_hotel_no_net_and_check) : err;
        if (!TextUtils.isEmpty(msg)) toastErrMsg = msg;
        noticePopup = new NoticeDialog(
                PrivateHotelDetailsActivity.this,
                getString(R.string.private_hotel_notice),
                toastErrMsg,
                null,
                this::onBackClick,
                null,
                getString(R.string.private_hotel_confirm)
        );
        noticePopup.showAtLocation(getWindow().getDecorView(), Gravity.FILL, 0, 0);
    }

    /**
     * Resets the response counter, creates the model and registers the broadcast receiver, then
     * starts the detail, room and nearby requests. The receiver is registered before the requests
     * so refresh and close broadcasts are handled from the start.
     */
    @Override
    public void initData() {
        responseCount = 0;
        hotelPresenter = new HotelDetailModel(this, this);
        registerReceiver();
        loadDetails();
        reloadRoomList();
        hotelPresenter.queryNearbyHotels(hotelCode);
    }

    /**
     * Only the detail request shows the loading dialog. The room list relies on loadingLayout
     * instead.
     */
    private void loadDetails() {
        showLoading();
        hotelPresenter.loadHotelFoundation(hotelCode);
    }

    /**
     * Calls RequestCanceler with this activity's tag and empties the list and adapter. It then
     * shows the inline loading layout, hides the empty and failed layouts, and queries room types
     * with the current filters.
     */
    private void reloadRoomList() {
        RequestCanceler.cancel("PrivateHotelDetailsActivity");
        roomsList.clear();
        roomsAdapter.setNewData(roomsList);
        loadingLayout.setVisibility(View.VISIBLE);
        if (emptyHouseLayout.getVisibility() == View.VISIBLE) emptyHouseLayout.setVisibility(View.GONE);
        if (loadFailedLayout.getVisibility() == View.VISIBLE) loadFailedLayout.setVisibility(View.GONE);

        hotelPresenter.queryRoomTypes(hotelCode, quickFilters);
    }

    /**
     * Listens on LocalBroadcastManager for two actions: one reloads the room list and the other
     * finishes the page. onDestroy unregisters the same receiver instance.
     */
    private void registerReceiver() {
        broadcastReceiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.sgcc.hotel_refresh_hotel_detail_list");
        filter.addAction("com.android.sgcc.hotel_close_hotel_detail");
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(broadcastReceiver, filter);
    }

    /**
     * Binds every view, links the title bar fade to scrolling, shows the current room count and
     * sets up both lists. initListener uses these fields, so this binding must happen first.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        RelativeLayout topTitleLayout = (RelativeLayout) findViewById(R.id.rl_title);
        backButton = (RelativeLayout) findViewById(R.id.back);
        titleBar = (AutoScaleTextView) findViewById(R.id.title_bar);
        titleBar.setVisibility(View.VISIBLE);
        backIcon = (ImageView) findViewById(R.id.iv_top_back_single);
        scrollView = (NestedScrollView) findViewById(R.id.nsv_content);
        // The fader gets the title layout and back icon and receives the scroll view's scroll
        // changes.
        TitleBarScrollFader scrollFader = TitleBarScrollFader.create();
        scrollFader.bind(topTitleLayout, backIcon);
        scrollView.setOnScrollChangeListener(scrollFader);

        starDivider = findViewById(R.id.divider_star);
        imageViewPager = (ViewPager) findViewById(R.id.private_hotel_details_view_pager);
        // Keeps up to three pages on each side of the current one alive in the pager.
        imageViewPager.setOffscreenPageLimit(3);
        agreementFlagLayout = (FrameLayout) findViewById(R.id.private_hotel_details_agreement_flag_layout);
        imageCountLayout = (LinearLayout) findViewById(R.id.private_hotel_details_image_count_layout);
        imageCountView = (TextView) findViewById(R.id.private_hotel_details_image_count_view);
        hotelNameView = (TextView) findViewById(R.id.private_hotel_details_hotel_name_view);
        labelLayout = (LinearLayout) findViewById(R.id.private_hotel_details_label_layout);
        starLevelView = (TextView) findViewById(R.id.private_hotel_details_star_level_view);
        serviceLayout = (LinearLayout) findViewById(R.id.hd_service_layout);
        inTimeView = (TextView) findViewById(R.id.tv_in_time);
        outTimeView = (TextView) findViewById(R.id.tv_out_time);
        totalDayView = (TextView) findViewById(R.id.tv_total_day);
        totalRoomView = (TextView) findViewById(R.id.tv_total_room);
        startTimeView = (TextView) findViewById(R.id.tv_start_time);
        decorateTimeView = (TextView) findViewById(R.id.tv_decorate_time);

        focusTopIcon = (ImageView) findViewById(R.id.iv_focus_top);
        policyTitleView = (TextView) findViewById(R.id.tv_policy_title);
        rulesView = (RecyclerView) findViewById(R.id.rv_hotel_rule);
        roomsListView = (RecyclerView) findViewById(R.id.rv_house_type);
        seeMoreView = (TextView) findViewById(R.id.tv_see_more);
        loadFailedLayout = (LinearLayout) findViewById(R.id.ll_typelist_load_failed);
        reloadView = (TextView) findViewById(R.id.tvReload);
        loadingLayout = (RelativeLayout) findViewById(R.id.layout_loading_type_list);
        emptyHouseLayout = (LinearLayout) findViewById(R.id.ll_empty_house);

        nearTitleView = (TextView) findViewById(R.id.tv_near_title);
        nearDivider = findViewById(R.id.divider_nearby_hotel);
        nearSameHotelView = (RecyclerView) findViewById(R.id.rv_near_same_hotel);
        locationView = (TextView) findViewById(R.id.tv_hotel_location);

        tipLayout = (LinearLayout) findViewById(R.id.layoutTip);
        tipsView = (TextView) findViewById(R.id.tvTips);
        checkInView = (TextView) findViewById(R.id.tvCheckIn);
        checkOutView = (TextView) findViewById(R.id.tvCheckOut);

        showRoomCount(roomCount);

        initRoomsList();
        initNearSameList();
    }

    /**
     * Vertical scrolling is off and auto-measure is on, so the room list lays out fully inside the
     * scroll view. The adapter is given roomsList and hotelCode, and onRoomsLoaded and
     * reloadRoomList later replace its data.
     */
    private void initRoomsList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PrivateHotelDetailsActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setAutoMeasureEnabled(true);
        roomsListView.setLayoutManager(linearLayoutManager);
        roomsAdapter = new HotelRoomTypeAdapter(roomsList, hotelCode);
        roomsListView.setAdapter(roomsAdapter);
    }


    /**
     * The nearby list is horizontal and shares nearSameHotels with its adapter. Tapping an item
     * goes to onNearHotelClick.
     */
    private void initNearSameList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PrivateHotelDetailsActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        nearSameHotelView.setLayoutManager(linearLayoutManager);
        nearSameAdapter = new PrivateHotelNearSameListAdapter(R.layout.hotel_private_item_details_near_same_hotel, nearSameHotels);
        nearSameHotelView.setAdapter(nearSameAdapter);
        nearSameAdapter.setOnItemClickListener(this::onNearHotelClick);
    }

    /**
     * Opens a new instance of this page for the tapped nearby hotel, carrying the same quick
     * filters. It is skipped on a fast repeat tap or when the item or its hotelCode is null.
     */
    private void onNearHotelClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickGuard.isFastClickDefault()) {
            return;
        }
        if (nearSameHotels == null || nearSameHotels.get(position) == null || nearSameHotels.get(position).hotelCode == null) {
            return;
        }
        Intent intent = new Intent(this, PrivateHotelDetailsActivity.class);
        intent.putExtra("hotelCode",  nearSameHotels.get(position).hotelCode);
        intent.putExtra("quickFilter", quickFilters);
        startActivity(intent);
    }

    /**
     * Does nothing when the presenter already has this count. Otherwise it stores the count
     * locally and on the presenter, updates the label and queries room types again.
     */
    private void onRoomCountSelected(int roomCount) {
        if (presenter.getRoomCount() == roomCount) {
            return;
        }

        this.roomCount = roomCount;
        presenter.setRoomCount(roomCount);
        showRoomCount(roomCount);
        reloadRoomList();
    }

    /**
     * Every click handler below reports the click to the analytics helper on each return path,
     * including the fast-click early return.
     */
    @SensorsDataInstrumented
    private void onRoomCountClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // Opens the room-count picker, and its choice goes to onRoomCountSelected.
        RoomCountDialog dialog = new RoomCountDialog(this, 9);
        dialog.setListener(this::onRoomCountSelected);
        dialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Handler for the reload text in the room-list failed layout.
     */
    @SensorsDataInstrumented
    private void onRefreshClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        reloadRoomList();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Opens the facility web page. Its URL combines the facilities path with hotelCode, the
     * presenter's city code, isPrivate=1 and the current header token, joined by string resources.
     */
    @SensorsDataInstrumented
    private void onFacilityClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        Intent intent = new Intent(this, HotelFacilityDetailsWebActivity.class);
        intent.putExtra("URL", ApiUrls.buildUrl("hotel/facilitiesDetails?hotelCode=") + hotelCode + getString(R.string.private_hotel_city_and_dd)
                + presenter.getCityCode() + "&isPrivate=1" + getString(R.string.private_hotel_token_d) + HeaderProvider.getInstance().getToken());
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onMapClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        navigateToMap();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The check-in and check-out handlers both open the same date-range picker.
     */
    @SensorsDataInstrumented
    private void onCheckInClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        showDatePicker();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCheckOutClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        showDatePicker();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Appends the next page of rooms. With 20 rooms and 8 shown, start=8 and end=16; on the next
     * click start=16 and end=20, which equals the size, so "see more" hides.
     */
    @SensorsDataInstrumented
    private void onLoadMoreClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        int start = roomsAdapter.getItemCount();
        if (start < roomsList.size()) {
            int end = start + NUMS_PER_PAGE < roomsList.size() ? start + NUMS_PER_PAGE : roomsList.size();
            if (end == roomsList.size()) {
                seeMoreView.setVisibility(View.GONE);
            }
            roomsAdapter.addMoreData(ListUtils.sliceList(roomsList, start, end));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Shows the call popup over the whole window only when details with a non-empty telephone
     * number are loaded. The popup's buttons use dismissClickListener and callClickListener.
     */
    @SensorsDataInstrumented
    private void onCallClick(View view) {
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        if (hotelDetails == null || hotelDetails.data == null || TextUtils.isEmpty(hotelDetails.data.telephone)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        callPopup = new CallHotelPopup(this, dismissClickListener, callClickListener, hotelDetails.data.telephone, getString(R.string.private_hotel_details_call_hotel));
        callPopup.showAtLocation(getWindow().getDecorView(), Gravity.FILL, 0, 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * A tap on any banner photo opens the gallery for hotelCode. Unlike hotelPics, it has no
     * fast-click guard and no loaded-details check.
     */
    @SensorsDataInstrumented
    private void onImageClick(View view) {
        Intent intent = new Intent(this, HotelImageActivity.class);
        intent.putExtra("hotelCode", hotelCode);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Wires the click handlers. It uses fields bound in initView, so it must run after initView.
     */
    @Override
    public void initListener() {
        backButton.setOnClickListener(backClickListener);
        backIcon.setOnClickListener(backClickListener);
        reloadView.setOnClickListener(this::onRefreshClick);
        findViewById(R.id.tv_facility).setOnClickListener(this::onFacilityClick);
        findViewById(R.id.tv_map_guide).setOnClickListener(this::onMapClick);
        findViewById(R.id.ll_in_time).setOnClickListener(this::onCheckInClick);
        findViewById(R.id.ll_out_time).setOnClickListener(this::onCheckOutClick);
        seeMoreView.setOnClickListener(this::onLoadMoreClick);
        focusTopIcon.setOnClickListener(this::onScrollTopClick);
        setupPageListener();
        findViewById(R.id.tv_call_hotel).setOnClickListener(this::onCallClick);
        totalRoomView.setOnClickListener(this::onRoomCountClick);
    }

    /**
     * Confirm action of the error notice, which finishes the page.
     */
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void setupPageListener() {
        imageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int index) {
                // Selecting the trailing "more" page, whose index equals imageCount, opens the
                // gallery and moves the pager back to the last real photo.
                if (index == imageCount) {
                    Intent intent = new Intent(PrivateHotelDetailsActivity.this, HotelImageActivity.class);
                    intent.putExtra("hotelCode", hotelCode);
                    startActivity(intent);
                    // 设置显示最后页
                    imageViewPager.setCurrentItem(imageCount - 1);
                }
            }
        });
    }

    /**
     * Unregisters the local receiver, dismisses any showing call or notice popup, and clears the
     * hotel name held by the presenter.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(broadcastReceiver);
        if (callPopup != null && callPopup.isShowing()) {
            callPopup.dismiss();
            callPopup = null;
        }
        if (noticePopup != null && noticePopup.isShowing()) {
            noticePopup.dismiss();
            noticePopup = null;
        }
        presenter.setHotelName(null);
    }

    /**
     * When HotelSearchParams holds a different room count, for example one changed while another
     * page was on top, it is overwritten with this page's count rather than the other way around.
     */
    @Override
    protected void onResume() {
        super.onResume();
        int newRoomCount = HotelSearchParams.getInstance().getRoomCount();
        LogUtils2.logInfoWithTag("PrivateHotelDetailsActivity", "最新房间数 = " + newRoomCount);
        if (roomCount != newRoomCount) {
            LogUtils2.logInfo("最新房间数与当前房间数不一致时，将全局数据的房间数修改为当前房间数");
            LogUtils2.logInfo("当前房间数 = " + roomCount);
            HotelSearchParams.getInstance().setRoomCount(roomCount);
        }
    }

    private void showDatePicker() {
        DateRangeDialog.showDateRangePicker(PrivateHotelDetailsActivity.this, presenter, this::applyDateRange);
    }

    /**
     * Saves the chosen dates on the presenter as formatted strings, refreshes the date views,
     * shows the night count from DateUtils.countDaysBetween, and queries room types for the new
     * range.
     */
    private void applyDateRange(Date startTime, Date endTime) {
        presenter.setStartTime(DateUtils.formatDate(DateUtils.dateFormat, startTime));
        presenter.setEndTime(DateUtils.formatDate(DateUtils.dateFormat, endTime));
        refreshDateViews();
        int stayDayCount = DateUtils.countDaysBetween(startTime, endTime);
        totalDayView.setText(MessageFormat.format("{0}{1}", stayDayCount, getString(R.string.private_hotel_night)));
        reloadRoomList();
    }

    /**
     * Updates the check-in and check-out texts and the stay hint from the presenter's start and
     * end strings. It does nothing when either string is empty.
     */
    private void refreshDateViews() {
        String start = presenter.getStartTime();
        String end = presenter.getEndTime();
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            return;
        }

        // Only the part after the first five characters of the display date is shown, so a
        // ten-character display string keeps its last five.
        if (!TextUtils.isEmpty(HotelDateUtils.toDisplayDate(start)) && HotelDateUtils.toDisplayDate(start).length() >= 5) {
            inTimeView.setText(HotelDateUtils.toDisplayDate(start).substring(5));
        }
        if (!TextUtils.isEmpty(HotelDateUtils.toDisplayDate(end)) && HotelDateUtils.toDisplayDate(end).length() >= 5) {
            outTimeView.setText(HotelDateUtils.toDisplayDate(end).substring(5));
        }

        // Both labels take their leading text from the presenter's check info array, index 0 for
        // check-in and 1 for check-out, followed by a string resource.
        checkInView.setText(new StringBuilder(presenter.getCheckInfo()[0]).append(getString(R.string.private_hotel_search_in_home)));
        checkOutView.setText(new StringBuilder(presenter.getCheckInfo()[1]).append(getString(R.string.private_hotel_search_out_home)));

        DateRangeDialog.showStayHint(presenter.getCheckInfo(), tipLayout, null, tipsView);
    }

    @SensorsDataInstrumented
    private void onScrollTopClick(View view) {
        scrollView.scrollTo(0, 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Receives the two local actions registered in registerReceiver. It ignores a null intent or
     * action and any other action.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent != null && intent.getAction() != null) {
                switch (intent.getAction()) {
                    case "com.android.sgcc.hotel_refresh_hotel_detail_list":
                        reloadRoomList();
                        break;
                    case "com.android.sgcc.hotel_close_hotel_detail":
                        finish();
                        break;
                }
            }
        }
    }
}
