/*
 * Shows the cabin choices for one private-trip flight and sends the user on to booking, ticket
 * change or fare rules. initView builds the list and adapter. initData reads route and flight
 * extras from the intent, shows a loading dialog, and asks CabinViewModel for change cabins or
 * normal cabins depending on CityRouteStore's rescheduling flag. afterViewInit wires the click
 * handlers and routes both result streams into onCabinDataLoaded, so it needs the views from
 * initView and the ViewModel from initData. onCabinDataLoaded closes the dialog, adds the flight
 * header, fills the rows and keeps the agreement files that openOrderPage later forwards with
 * serviceFee.
 */
package com.evtevia.tmc.flight.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.flight.R;
import com.evtevia.tmc.flight.adapter.PrivateCabinAdapter;
import com.evtevia.tmc.flight.bean.FlightInfoBean;
import com.evtevia.tmc.flight.bean.PrivateCabinBean;
import com.evtevia.tmc.flight.bean.PrivateFlightFileBean;
import com.evtevia.ui.window.SinglePopupView;

import app.loading.LoadingDialogHelper;

import flight.manager.CityRouteStore;

import factories.ApprovalViewModelFactory;

import flight.PrivateFlightNavigator;

import app.util.LogUtils2;

import app.util.ScreenUtils;

import app.util2.StatusBarHelper;

import image.ImageLoader;

import rd.CabinViewModel;


import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 因私航班舱位列表页面
 *
 */
public class PrivateFlightCabinListActivity extends BaseActivity {

    /**
     * Shows "from-to", with a "(改签)" suffix while rescheduling, drawn with fake bold.
     */
    private TextView titleView;

    private RecyclerView cabinListView;
    /**
     * Holds the header views and cabin rows; onItemChildClick looks up the clicked cabin in its
     * data by position.
     */
    private PrivateCabinAdapter adapter;
    private View backView;

    private CabinViewModel viewModel;
    /**
     * Read from the intent in initData and forwarded unchanged in the booking bundle.
     */
    private String serviceFee;
    /**
     * Cleared and refilled on each successful load; when it is empty, a warning popup appears
     * before booking.
     */
    private final ArrayList<PrivateFlightFileBean> agreementList = new ArrayList<>();

    /**
     * Adds two headers above the cabin rows, a 10dp spacer and then the filled flight card.
     */
    private void addFlightHeader(FlightInfoBean fInfo) {
        // header 上方添加一个size=10dp的space
        Space topSpace = new Space(this);
        // The 10dp height is converted to pixels so the gap is the same on screens of any density.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(this, 10.0F));
        topSpace.setLayoutParams(params);
        adapter.addHeaderView(topSpace);

        // Inflated against the list without attaching, so the parent's layout params apply but the
        // adapter decides where the view goes.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_cabin_header_layout, cabinListView, false);
        // 1.日期
        ((TextView) headerView.findViewById(R.id.item_pcl_date_view)).setText(fInfo.getFlightDate());
        // 2.航司logo
        ImageView logoView = headerView.findViewById(R.id.item_pcl_logo_view);
        String logoUrl = fInfo.getLogoUrl();
        ImageLoader.INSTANCE.loadImage(this, logoUrl, logoView);

        // 3.航班信息：判断是不是共享的、是否有经停

        // 先处理共享航班：在航班号后面加上“共享”字样，并在航班信息的下方描述“实际承运”
        String isShared = fInfo.getShareType();
        TextView flightInfoView = headerView.findViewById(R.id.item_pcl_flight_info_view);
        TextView stopInfoView = headerView.findViewById(R.id.item_pcl_over_city_name_view);
        ImageView aircraftView = headerView.findViewById(R.id.item_pcl_aircraft_view);
        String flightNo = fInfo.getAirlineFlightCode();
        String cabinType = fInfo.getCraftDesc();
        // Only the string "1" counts as shared; null or any other value takes the plain branch.
        // flightNo and cabinType must be non-null here because their lengths are read.
        if ("1".equals(isShared)) {
            // 共享航班
            ForegroundColorSpan grayColorSpan = new ForegroundColorSpan(Color.parseColor("#636666"));
            ForegroundColorSpan orangeColorSpan = new ForegroundColorSpan(Color.parseColor("#FF8620"));
            SpannableString flightNoSpannable = new SpannableString(flightNo);
            // Each span covers its whole string, from 0 to length, so the full text takes the
            // colour.
            flightNoSpannable.setSpan(grayColorSpan, 0, flightNo.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            SpannableString shareSpannable = new SpannableString("共享");
            // End index 2 matches the two characters of "共享".
            shareSpannable.setSpan(orangeColorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            SpannableString cabinTypeSpannable = new SpannableString(cabinType);
            cabinTypeSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#636666")), 0, cabinType.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            String shareActDesc = String.format("实际承运 %s", fInfo.getShareDesc());
            SpannableString sharedActSpannable = new SpannableString(shareActDesc);
            sharedActSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#636666")), 0, shareActDesc.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Flight number "XX123" and craft "737" give the gray and orange line "XX123共享737",
            // followed by a second line "实际承运 " plus the share description.
            builder.append(flightNoSpannable).append(shareSpannable).append(cabinTypeSpannable)
                    .append("\n").append(sharedActSpannable);
            flightInfoView.setText(builder);
        } else {
            // 非共享航班
            aircraftView.setImageResource(R.mipmap.image_aircraft);
            stopInfoView.setVisibility(View.GONE);
            // The same example gives the single line "XX123 | 737".
            String flightInfo = String.format("%s | %s", flightNo, cabinType);
            flightInfoView.setText(flightInfo);
        }
        // 再处理经停航班
        String stopType = fInfo.getStopFlightType();
        // Runs after the shared check and decides the icon and stop line for both kinds of flight.
        // A stop type of "1" needs getStopFlightInfo to be non-null.
        if ("1".equals(stopType)) {
            aircraftView.setImageResource(R.mipmap.image_stop_over);
            stopInfoView.setVisibility(View.VISIBLE);
            stopInfoView.setText(fInfo.getStopFlightInfo().getStopCityName());
        } else {
            aircraftView.setImageResource(R.mipmap.image_aircraft);
            stopInfoView.setVisibility(View.GONE);
        }

        // 4.时间：出发 + 到达
        ((TextView) headerView.findViewById(R.id.item_pcl_depart_time_view)).setText(fInfo.getDepartTime());
        ((TextView) headerView.findViewById(R.id.item_pcl_arrive_time_view)).setText(fInfo.getArriveTime());
        // 4.1 判断是否跨天到达，0表示当天到达
        String alternateDayType = fInfo.getAlternateDayType();
        TextView nextDayView = headerView.findViewById(R.id.item_pcl_next_day_view);
        // Only "0" hides the next-day badge; null or any other value shows the getAlternateDay
        // text.
        if ("0".equals(alternateDayType)) {
            nextDayView.setVisibility(View.GONE);
        } else {
            nextDayView.setVisibility(View.VISIBLE);
            nextDayView.setText(fInfo.getAlternateDay());
        }

        // 5.机场名称
        ((TextView) headerView.findViewById(R.id.item_pcl_depart_airport_view)).setText(fInfo.getDepartAirportDesc());
        ((TextView) headerView.findViewById(R.id.item_pcl_arrive_airport_view)).setText(fInfo.getArriveAirportDesc());

        // 6.机上服务信息
        String serviceInfo = String.format("%s | %s", fInfo.getHasMealDesc(), cabinType);
        ((TextView) headerView.findViewById(R.id.item_pcl_service_info_view)).setText(serviceInfo);

        // Added only after every field is filled, so the card appears complete.
        adapter.addHeaderView(headerView);
    }

    /**
     * 数据处理
     *
     * @param bean 舱位列表
     */
    private void onCabinDataLoaded(PrivateCabinBean bean) {
        // Dismissed first so that every outcome below, including a null result, closes the loading
        // dialog.
        LoadingDialogHelper.dismiss();

        if (bean == null) {
            // A null result sends the user back to the flight list instead of leaving an empty
            // screen.
            returnToSearch();
            return;
        }

        PrivateCabinBean.DataBean data = bean.getData();
        // Missing data clears the rows and shows the empty layout. agreementList is left as it
        // was.
        if (data == null) {
            adapter.setNewData(new ArrayList<>());
            adapter.setEmptyView(R.layout.layout_pf_empty, cabinListView);
            return;
        }

        // 航班信息处理
        FlightInfoBean flightInfo = data.getFlightInfo();
        // With no flight info, no header is added, but the cabins are still shown.
        if (flightInfo != null) {
            addFlightHeader(flightInfo);
        }

        // 舱位列表
        List<PrivateCabinBean.DataBean.CabinInfoBean> cabinList = data.getCabinInfoList();
        if (cabinList == null || cabinList.isEmpty()) {
            adapter.setNewData(new ArrayList<>());
            adapter.setEmptyView(R.layout.layout_pf_empty, cabinListView);
        } else {
            adapter.setNewData(cabinList);
        }

        // 协议列表
        List<PrivateFlightFileBean> proList = data.getFile();
        // Cleared before the refill so agreements from an earlier load are never sent with a new
        // booking.
        agreementList.clear();
        if (proList == null || proList.isEmpty()) {
            // The empty case is only logged here; the popup shown at booking time tells the user.
            LogUtils2.logLongError("PrivateCabinListActivity", "协议数据为空！");
        } else {
            agreementList.addAll(proList);
        }
    }

    /**
     * 跳转预订信息填写页面
     *
     * @param flightNo   航班号
     * @param planKey    航班key
     * @param airCarrier 舱位key
     * @param rpCode     协议
     */
    private void openOrderPage(String from, String to,
                               String flightNo, String planKey,
                               String airCarrier, String rpCode, String departTime) {
        // The airCarrier argument holds the chosen cabin key and is stored under "cabinKey".
        // serviceFee and agreementList come from fields, so they reflect the intent and the latest
        // load.
        Bundle bundle = new Bundle();
        bundle.putString("departCityName", from);
        bundle.putString("arriveCityName", to);
        bundle.putString("flightCode", flightNo);
        bundle.putString("flightKey", planKey);
        bundle.putString("cabinKey", airCarrier);
        bundle.putString("agreement", rpCode);
        bundle.putString("departTime", departTime);
        bundle.putString("serviceFee", serviceFee);
        // putParcelableArrayList needs an ArrayList, which is why the field is declared with that
        // concrete type.
        bundle.putParcelableArrayList("agreementList", agreementList);
        PrivateFlightNavigator.startBooking(this, bundle);
    }

    /**
     * 点击返回
     *
     * @param v 返回按钮
     */
    @SensorsDataInstrumented
    private void onBackClick(View v) {
        returnToSearch();
        finish();
        // Reports the back click to the Sensors Data SDK after navigation starts.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 提示框确定按钮
     *
     * @param view        弹窗
     * @param from        出发城市
     * @param to          到达城市
     * @param flightNo    航班号
     * @param planKey     航班key
     * @param airCarrier  舱位key
     * @param rpCode      协议
     * @param departTime  起飞时间
     * @param confirmView 确定按钮
     */
    @SensorsDataInstrumented
    private void onConfirmPopupClick(SinglePopupView view, String from, String to,
                                     String flightNo, String planKey,
                                     String airCarrier, String rpCode,
                                     String departTime, View confirmView) {
        // The popup is closed before the booking page opens, so it does not stay over this screen.
        view.dismiss();
        openOrderPage(from, to, flightNo, planKey, airCarrier, rpCode, departTime);
        // Reports the confirm click to the Sensors Data SDK.
        SensorsDataAutoTrackHelper.trackViewOnClick(confirmView);
    }

    /**
     * Adapter 点击事件
     *
     * @param baseAdapter adapter
     * @param v           view
     * @param position    位置
     */
    private void onItemChildClick(BaseQuickAdapter baseAdapter, View v, int position) {
        // Route values are read from the launching intent on every click rather than cached.
        String from = getIntent().getStringExtra("departCityName");
        String to = getIntent().getStringExtra("arriveCityName");
        String flightNo = getIntent().getStringExtra("flightCode");
        String planKey = getIntent().getStringExtra("flightKey");
        String departTime = getIntent().getStringExtra("departTime");

        PrivateCabinBean.DataBean.CabinInfoBean data = adapter.getData().get(position);
        // The cabin's query key serves as the cabin key for booking, ticket change and rules
        // alike. rpCode is sent only to booking.
        String newPlanKey = data.getQueryCabinKey();
        String rpCode = data.getAgreement();

        int viewId = v.getId();
        if (viewId == R.id.item_pcl_reserve_view) {
            // The change flow skips the agreement check and passes both the original flight key
            // and the new cabin key.
            if (CityRouteStore.getInstance().isRescheduling()) { // 改签
                PrivateFlightNavigator.startChangeTicket(
                        PrivateFlightCabinListActivity.this,
                        flightNo, planKey, newPlanKey, from, to);
            } else { // 预订
                // With no agreement files, the user is warned but can still book, because
                // confirming opens the booking page anyway.
                if (agreementList.isEmpty()) {
                    SinglePopupView singlePopupView = new SinglePopupView(PrivateFlightCabinListActivity.this);
                    singlePopupView.setContentText("协议信息加载失败，请重新查询或联系客服处理");
                    singlePopupView.setConfirmText("我知道了");
                    singlePopupView.setConfirmClickListener(view -> {
                        singlePopupView.dismiss();
                        openOrderPage(from, to, flightNo, planKey, newPlanKey, rpCode, departTime);
                    });
                    // Back press and outside taps are disabled, so the confirm button is the only
                    // way to close the popup.
                    new XPopup.Builder(PrivateFlightCabinListActivity.this).dismissOnBackPressed(Boolean.FALSE).dismissOnTouchOutside(Boolean.FALSE)
                            .asCustom(singlePopupView).show();
                } else {
                    openOrderPage(from, to, flightNo, planKey, newPlanKey, rpCode, departTime);
                }
            }
        }
        // Checked separately, not as an else, so a rules click never goes through the booking
        // logic.
        if (viewId == R.id.item_pcl_rule_view) {
            PrivateFlightNavigator.startWebWithRoute(PrivateFlightCabinListActivity.this,
                    from, to, flightNo, planKey, newPlanKey);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        backView = findViewById(R.id.pcl_back_view);

        titleView = findViewById(R.id.pcl_title_view);
        // Fake bold thickens the title through its paint without needing a bold font.
        titleView.getPaint().setFakeBoldText(true);

        cabinListView = findViewById(R.id.pcl_cabin_list_view);
        // Vertical divider drawn with a transparent 10dp drawable, giving plain spacing between
        // cabin cards.
        DividerItemDecoration vDivider = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        Drawable verticalDrawable = ContextCompat.getDrawable(this, R.drawable.divider_transparent_10);
        // requireNonNull makes a missing drawable fail here at setup instead of later inside the
        // list.
        vDivider.setDrawable(Objects.requireNonNull(verticalDrawable));
        cabinListView.addItemDecoration(vDivider);

        // Starts empty; onCabinDataLoaded supplies the rows once the query returns.
        adapter = new PrivateCabinAdapter(new ArrayList<>());
        cabinListView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // 出发到达信息
        String fromCityName = getIntent().getStringExtra("departCityName");
        String toCityName = getIntent().getStringExtra("arriveCityName");
        String flightCode = getIntent().getStringExtra("flightCode");
        String flightKey = getIntent().getStringExtra("flightKey");
        serviceFee = getIntent().getStringExtra("serviceFee");
        LogUtils2.logDebugWithTag("PrivateCabinListActivity", "服务费 = " + serviceFee);

        // Shown before the query and closed by onCabinDataLoaded.
        LoadingDialogHelper.show(this);

        ApprovalViewModelFactory modelFactory = new ApprovalViewModelFactory();
        ViewModelProvider provider = new ViewModelProvider(this, modelFactory);
        // Scoped to this activity through the provider, so both queries and observers share one
        // instance.
        viewModel = provider.get(CabinViewModel.class);

        // The same flag picks both the title format and which query runs, so only the matching
        // stream gets a result.
        if (CityRouteStore.getInstance().isRescheduling()) {
            titleView.setText(String.format("%s-%s(改签)", fromCityName, toCityName));
            viewModel.queryChangeCabins(flightCode, flightKey);
        } else {
            titleView.setText(fromCityName + "-" + toCityName);
            viewModel.queryCabins(flightCode, flightKey);
        }
    }

    @Override
    public void afterViewInit() {
        backView.setOnClickListener(this::onBackClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);

        // Both streams feed one handler, which treats normal and change results alike.
        viewModel.getCabinData().observe(this, this::onCabinDataLoaded);
        viewModel.getChangeCabinData().observe(this, this::onCabinDataLoaded);
    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.applyStatusBar(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_private_flight_cabin_list;
    }

    @Override
    public void onBackPressed() {
        // returnToSearch already starts the flight list and finishes. The super call then runs the
        // default back handling.
        returnToSearch();
        super.onBackPressed();
    }

    /**
     * 供弹窗确定按钮的监听器调用
     */
    public static void handleConfirmPopupClick(PrivateFlightCabinListActivity activity, SinglePopupView view,
                                               String from, String to, String flightNo, String planKey,
                                               String airCarrier, String rpCode, String departTime,
                                               View confirmView) {
        // Closes the popup, opens booking and records the click, in that order.
        activity.onConfirmPopupClick(view, from, to, flightNo, planKey, airCarrier, rpCode, departTime, confirmView);
    }

    /**
     * City codes and date come from CityRouteStore, and city names from the intent. The final
     * false is passed to startFlightList as is.
     */
    private void returnToSearch() {
        // 返回航班列表页面
        PrivateFlightNavigator.startFlightList(this,
                CityRouteStore.getInstance().getDepartCityCode(), getIntent().getStringExtra("departCityName"),
                CityRouteStore.getInstance().getArriveCityCode(), getIntent().getStringExtra("arriveCityName"),
                CityRouteStore.getInstance().getDepartDate(), false);
        // Finishing here removes this page, so back from the flight list does not return to it.
        finish();
    }
}
