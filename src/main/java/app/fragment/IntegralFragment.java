/*
 * Shows a user's points for one month, for the tab chosen by tabType (1 business, 2 private, per
 * its comment), with a month picker, a points exchange button and tappable order items.
 * PointsModel loads a month's details from a "yyyy/MM" string and tabType and answers through
 * onData with code 1, which fills the totals and the detail list. Picking a month stores
 * selectedDate and reloads, and onResume reloads while the fragment is visible. Exchange and order
 * taps first fetch a login token through TicketApi; pendingAction records which page onData code
 * 1048576 then opens with that token.
 */
package app.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.my.IntegralDetailAdapter;
import com.daltaza.fkb.saas.android.bean.IntegralForMonthBean;
import com.daltaza.fkb.saas.android.bean.SingleLoginBean;

import app.approval.PointsModel;
import app.config.ServerConfig;
import app.ctrip.ticket.TicketApi;
import app.ctrip.ticket.TicketType;
import app.loading.LoadingDialogHelper;
import navigation.ActivityJump;
import app.util.DateUtils;
import app.util.ScreenUtils;
import app.util2.DecimalUtils;
import callback.DataCallback;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import tracking.EventTracker;
import tracking.TrackEvent;
import ui.fragment.BaseFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class IntegralFragment extends BaseFragment implements View.OnClickListener, OnTimeSelectListener, DataCallback {

    private TimePickerView pickerView;
    /**
     * Month on display: the current time, set in initData, then the month last chosen in the
     * picker. It is also the picker's default and the month onResume reloads.
     */
    private Date selectedDate;
    private IntegralDetailAdapter adapter;
    private TextView totalPointsText, monthDetailText;
    private TextView dateText;
    private PointsModel presenter;

    //1公 2私
    private int tabType;

    /**
     * type is zero-based: initView adds 1, so 0 gives tabType 1 and 1 gives tabType 2.
     */
    public static IntegralFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        IntegralFragment fragment = new IntegralFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 为 false 时顶部信息区域使用固定高度
     */
    private boolean infoTopEnabled = true;

    @Override
    public void initData() {
        presenter = new PointsModel(getContext(), this);
        // The navigator is created here, so onClick and order taps, which call loginByTicketType,
        // rely on initData having run.
        navigator = new TicketApi(this);
        selectedDate = new Date();
        // The label shows the month without a leading zero, while the request uses a zero-padded
        // two-digit month.
        dateText.setText(DateUtils.formatWithPattern("yyyy年M月", selectedDate.getTime()));
        LoadingDialogHelper.show(requireContext());
        presenter.loadPointDetails(DateUtils.formatWithPattern("yyyy/MM", selectedDate.getTime()), tabType);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        TextView ruleTV = view.findViewById(R.id.integral_rule_tv);
        ImageView rightIV = view.findViewById(R.id.integralTypeIV);
        // Without arguments tabType stays 0, which takes the else branch below just like tabType
        // 2.
        if (getArguments() != null) {
            int type = getArguments().getInt("type");
            tabType = type + 1;
        }
        if (tabType == 1) {
            ruleTV.setText("报销和预订可以获得更多积分哦～");
            rightIV.setImageResource(R.drawable.sgcc_icon_integarl_public_icon);

        } else {
            ruleTV.setText("预订因私出行产品可以获得积分哦~");
            rightIV.setImageResource(R.drawable.sgcc_icon_integral_private_icon);
        }
        RecyclerView recyclerView = view.findViewById(R.id.rvRecyclerView);
        // Vertical scrolling is turned off in this list's own layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(adapter = new IntegralDetailAdapter(getContext()));
        totalPointsText = view.findViewById(R.id.my_integral_number_view);
        monthDetailText = view.findViewById(R.id.integral_month_detail);
        dateText = view.findViewById(R.id.currentDate);
        // Applies only if collapseInfoTop ran before this method; the top area then gets a fixed
        // height of 152 dp converted to pixels.
        if (!infoTopEnabled) {
            View layoutView = view.findViewById(R.id.info_top_layout);
            ViewGroup.LayoutParams layoutParams = layoutView.getLayoutParams();
            layoutParams.height = ScreenUtils.dpToPx(requireContext(), 152.0F);
            layoutView.setLayoutParams(layoutParams);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.integerl_fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.currentDate) {
            trackClick("s_my_integral_datepicker", "我的_我的积分_月份筛选");
            showMonthPicker();
        } else if (v.getId() == R.id.rightTV) {
            trackClick("s_my_integral_rule", "我的_我的积分_规则说明");
            ActivityJump.openWeb(getContext(), getString(R.string.lable_title_integral_rule), ServerConfig.h5BaseUrl + "points/ruleInstructions", true, false);
        } else if (v.getId() == R.id.integral_exchange) {
            if (tabType == 1) {//公
                trackExchangeClick("s_my_my_points_exchange_of_business_points", "redemption_of_business_points", "我的_我的积分_因公积分兑换点击事件");
            } else {//私
                trackExchangeClick("s_my_my_points_exchange_of_private_points", "redemption_of_private_points", "我的_我的积分_因私积分兑换点击事件");
            }
            // pendingAction 1 tells onData to open the points store once the token arrives; the
            // loading dialog stays up until onData or onError3.
            pendingAction = 1;
            LoadingDialogHelper.show(requireContext());
            navigator.loginByTicketType(TicketType.MY_INTEGRAL, 2, null);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 跟踪 s_my_my_points_exchange_of_business_points:因公积分兑换点击 s_my_my_points_exchange_of_private_points:因私积分兑换点击
     *
     * @param eventId   String
     * @param eventName String
     * @param eventLabel String
     */
    private void trackExchangeClick(String eventId, String eventName, String eventLabel) {
        // Unlike trackClick, exchange events also set page "my", module "my_points" and an event
        // name.
        TrackEvent event = new TrackEvent();
        event.setPage("my");
        event.setModule("my_points");
        event.setEventId(eventId);
        event.setEventName(eventName);
        event.setEventLabel(eventLabel);
        EventTracker.track(event);
    }

    /**
     *
     * @param eventId  s_my_integral_datepicker:我的_我的积分_月份筛选 s_my_integral_rule:我的_我的积分_规则说明
     * @param eventLabel String
     */
    private void trackClick(String eventId, String eventLabel) {
        TrackEvent event = new TrackEvent();
        event.setEventId(eventId);
        event.setEventLabel(eventLabel);
        EventTracker.track(event);
    }

    /**
     * 跳转到日期选择界面
     */
    private void showMonthPicker() {
        Calendar startDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        startDate.set(2018, 12, 1);
        Calendar defaultDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        defaultDate.setTime(selectedDate);
        // Only year and month columns are shown, since just the first two type flags are true; the
        // selectable range ends at the current moment.
        pickerView = new TimePickerBuilder(getContext(), this)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消").setSubmitText("确定")
                .setDate(defaultDate)
                .setLayoutRes(R.layout.select_year_month_layout, v -> {
                    TextView btnCancel = v.findViewById(R.id.btnCancel);
                    TextView btnSubmit = v.findViewById(R.id.btnSubmit);
                    btnCancel.setOnClickListener(v1 -> {
                        if (pickerView != null) {
                            pickerView.dismiss();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                    });
                    // returnData passes the selected date to onTimeSelect before the picker
                    // closes.
                    btnSubmit.setOnClickListener(v1 -> {
                        if (pickerView != null) {
                            pickerView.returnData();
                            pickerView.dismiss();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                    });
                })
                .setRangDate(startDate, Calendar.getInstance())
                .isCenterLabel(false)
                .setContentTextSize(20)
                .setLineSpacingMultiplier(1.8f).build();
        pickerView.show();
    }

    @Override
    public void onData(Object data, int requestCode) {
        // Every response closes the loading dialog before it is handled.
        LoadingDialogHelper.dismiss();
        switch (requestCode) {
            case 1:
                showMonthData((IntegralForMonthBean) data);
                break;
            case 1048576:
                SingleLoginBean singleLoginBean = (SingleLoginBean) data;
                // If any link from the bean to the token is null, nothing is opened.
                if (null == singleLoginBean || null == singleLoginBean.getData() || null == singleLoginBean.getData().getUserInfoToken() || null == singleLoginBean.getData().getUserInfoToken().getToken()) {
                    return;
                }
                String token = singleLoginBean.getData().getUserInfoToken().getToken();
                String url = "";
                // pendingAction 1 opens the points store, and 2 opens the order detail for the
                // orderId saved by the last order tap. Both URLs carry the token and tabType; any
                // other value opens nothing.
                if (pendingAction == 1) {
                    url = ServerConfig.staticBaseUrl + "dist/shanglvIntegralStoreIndex?token=" + token + "&type=" + tabType;
                    ActivityJump.openWebPage(getContext(), "", url);
                } else if (pendingAction == 2) {
                    url = ServerConfig.staticBaseUrl + "dist/shanglvorderDetail?path=shanglvOriginApp/orderDetail&token=" + token + "&orderId=" + orderId + "&type=" + tabType;
                    ActivityJump.openWebPage(getContext(), getString(R.string.lable_title_integral_rule), url);
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onError3(int requestCode) {
        LoadingDialogHelper.dismiss();
    }

    private void showMonthData(IntegralForMonthBean data) {
        // Null data only clears the list and leaves both texts as they were. A null detail object
        // clears the list, but the total is still updated below.
        if (data.getData() == null) {
            adapter.clearData();
        } else {

            IntegralForMonthBean.DataBean dataBean = data.getData();
            if (dataBean.getMyPointDetailVo() == null) {
                adapter.clearData();
            } else {
                monthDetailText.setText(String.format(getString(R.string.label_integral_monty), "" + dataBean.getMyPointDetailVo().getGetPoint(), "" + dataBean.getMyPointDetailVo().getSpendPoint()));
                adapter.setData(dataBean.getMyPointDetailVo().getPersonalPointsDetailVos());
            }
            int currentPoints = dataBean.getCurrentPoints();
            // Zero is shown directly as "0"; any other total goes through
            // DecimalUtils.formatThousands.
            if (currentPoints == 0) {
                totalPointsText.setText("0");
            } else {
                totalPointsText.setText(DecimalUtils.formatThousands(String.valueOf(currentPoints)));
            }
        }
    }

    @Override
    public void onTimeSelect(Date data, View v) {
        // Stored so that the picker default and later onResume reloads use the chosen month.
        selectedDate = data;
        LoadingDialogHelper.show(requireContext());
        String requestdate = DateUtils.formatWithPattern("yyyy/MM", data.getTime());
        dateText.setText(DateUtils.formatWithPattern("yyyy年M月", data.getTime()));
        presenter.loadPointDetails(requestdate, tabType);
    }

    private TicketApi navigator;
    /**
     * 0 until a tap, 1 after the exchange button and 2 after an order item; read when the login
     * token arrives in onData.
     */
    private int pendingAction;
    private String orderId;

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the chosen month's figures each time the fragment resumes, but only while it
        // is visible.
        if (isVisible()) {
            presenter.loadPointDetails(DateUtils.formatWithPattern("yyyy/MM", selectedDate.getTime()), tabType);
        }
    }

    @Override
    public void bindListeners() {
        dateText.setOnClickListener(this);
        rootView.findViewById(R.id.integral_exchange).setOnClickListener(this);
        // Order taps in the detail list go to onOrderItemClick with the tapped position.
        adapter.setListener((view, position) -> onOrderItemClick(view, position));

    }

    private void onOrderItemClick(View view, int position) {
        // The order number is saved for onData, which adds it to the order-detail URL once the
        // token arrives.
        orderId = adapter.getOrderNo3(position);
        pendingAction = 2;
        LoadingDialogHelper.show(requireContext());
        navigator.loginByTicketType(TicketType.MY_INTEGRAL, 3, null);

    }

    /**
     * 顶部信息区域改用固定高度，需在 initView 之前调用
     */
    public void collapseInfoTop() {
        infoTopEnabled = false;
    }
}
