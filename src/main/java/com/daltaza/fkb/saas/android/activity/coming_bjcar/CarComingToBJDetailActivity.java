/*
 * Loads one car order by the id passed in the intent and shows its status, route, driver and
 * price. From this screen the user can refresh, cancel the order, call the driver or customer
 * service, and open a fee breakdown popup. CarOrderPresenter returns results to onSuccess2: type 2
 * carries the order detail and type 5 the cancel outcome. Both paths store the order in
 * orderDetail and call refreshOrderViews. That method picks which panels are visible from the car
 * code and then fills the shared route and driver fields. A loading dialog is shown before each
 * request and dismissed in onSuccess2 or onFailure. driverPhone is shared by the driver and
 * customer service call paths.
 */
package com.daltaza.fkb.saas.android.activity.coming_bjcar;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.model2.Pair2;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.callback.ResultListener;
import app.common.EventBusHelper;
import app.config2.UserManager;
import app.dialog.CallDialogHelper;
import app.dialog.LoadingDialogHelper;
import app.order.CarOrderPresenter;
import app.util.DateUtils;
import app.util.PermissionDialog;
import app.util.TimeUtils;

import com.lxj.xpopup.interfaces.XPopupCallback;

import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.bean.CarServiceCancelOrderBean;
import com.daltaza.fkb.saas.android.bean.CarServiceOrderDetailBean;
import com.daltaza.fkb.saas.android.window.CarDetailsWindow;

import app.common.MoneyFormatter;
import app.util2.StatusBarHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import toast.ToastUtils2;

import app.callback3.NameListCallback;

/**
 * 接机-接站详情
 */
public class CarComingToBJDetailActivity extends BaseActivity implements ResultListener, View.OnClickListener {


    //订单号
    private String orderId;
    // 取消订单ios弹框
    private IOSDialog cancelDialog;
    /**
     * Its message is reset on each driver tap with the current number, and its positive button
     * runs callDriver.
     */
    private IOSDialog callDialog;

    /**
     * Hidden only for the "created" car code; visible for the other handled codes.
     */
    private View carDetailsLine;


    /**
     * The views ending in 1 and 2 receive identical status, order number and booking time text
     * from updateStatusViews. Which group the user sees depends on status1Layout and
     * status2Layout.
     */
    private TextView statusText1;
    private TextView orderNumberText1;
    private TextView refreshText1;
    private TextView refreshText2;
    private TextView bookingTimeText1;
    private TextView cancelOrderView;
    private TextView timeText;
    private TextView departureText;
    private TextView destinationText;
    private TextView numberPlateText;
    private TextView modelText;
    private TextView driverInfoText;
    private TextView customerServiceView;
    private TextView priceText;
    private TextView detailView;

    private TextView statusText2;
    private TextView orderNumberText2;
    private TextView bookingTimeText2;
    private TextView hintText;

    private RelativeLayout carDetailsInfoLayout;
    private RelativeLayout priceDetailLayout;

    /**
     * status1Layout is shown for "created", "dispatched" and "arrived"; status2Layout is shown for
     * "canceled", "traveling" and "paid".
     */
    private View status1Layout;
    private View status2Layout;

    /**
     * Hidden when the detail reply is empty or the car code is blank, and made visible on each
     * usable reply.
     */
    private ScrollView emptyScrollView;

    private CarDetailsWindow detailsWindow;

    private CarOrderPresenter presenter;

    /**
     * The latest order from either a detail fetch or a successful cancel. It stays null until the
     * first good reply, and buildFeeItems and refreshOrderViews both read it.
     */
    private CarServiceOrderDetailBean.DataBean orderDetail;

    /**
     * Reset on every refreshOrderViews. When it is empty, tapping the driver info does nothing.
     */
    private String driverMobile;

    /**
     * The number callDriver dials. A driver tap overwrites it with driverMobile, and a customer
     * service tap overwrites it with the service number.
     */
    private String driverPhone;


    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
        customerServiceView.setOnClickListener(this);
        refreshText1.setOnClickListener(this);
        refreshText2.setOnClickListener(this);
        cancelOrderView.setOnClickListener(this);
        detailView.setOnClickListener(this);
        driverInfoText.setOnClickListener(this);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setStatusBar(this);
    }


    @SensorsDataInstrumented
    private void cancelOrder(DialogInterface dialogInterface, int s) {
        LoadingDialogHelper.showLoading(this);
        presenter.cancelOrder(orderId);
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, s);
    }

    @SensorsDataInstrumented
    private void callDriver(DialogInterface dialogInterface, int s) {
        // ACTION_CALL dials without a further prompt and needs CALL_PHONE, which onClick requests
        // before showing callDialog.
        Intent intent = new Intent(Intent.ACTION_CALL);
        // Dashes are stripped before dialing, e.g. "400-123-4567" becomes "tel:4001234567".
        Uri data = Uri.parse("tel:" + driverPhone.replaceAll("-", ""));
        intent.setData(data);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, s);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bj_car_detail_layout;
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("id");
        cancelDialog = new IOSDialog(this);
        cancelDialog.setTitle(null);
        cancelDialog.setMessageCentered("是否取消订单？取消订单可能产生违约费用");
        // The negative button starts the cancellation. The positive "不取消" button has a null
        // listener, so this class runs nothing for it.
        cancelDialog.setNegativeButtonResId(R.string.cancel, this::cancelOrder);
        cancelDialog.setPositiveButtonAndDismiss("不取消", null);

        callDialog = new IOSDialog(this);
        callDialog.setTitle(R.string.prompt);
        callDialog.setNegativeButtonResId(R.string.cancel, null);
        callDialog.setPositiveButtonResId(R.string.positive, this::callDriver);
        // This activity is both the context and the ResultListener, so replies arrive in
        // onSuccess2 and onFailure.
        presenter = new CarOrderPresenter(this, this);
        // With no id, only a toast appears and no request is made, so orderDetail stays null and
        // the views stay unfilled.
        if (TextUtils.isEmpty(orderId)) {
            ToastUtils2.showText("订单号为空");
        } else {
            LoadingDialogHelper.showLoading(this);
            presenter.getOrderDetail(orderId);
        }
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_bar)).setText(R.string.order_detail);
        statusText1 = (TextView) findViewById(R.id.tv_status1);
        orderNumberText1 = (TextView) findViewById(R.id.tv_order_number1);
        bookingTimeText1 = (TextView) findViewById(R.id.tv_booking_time1);
        refreshText1 = (TextView) findViewById(R.id.tv_refresh1);
        refreshText2 = (TextView) findViewById(R.id.tv_refresh2);
        emptyScrollView = (ScrollView) findViewById(R.id.svEmpty);

        statusText2 = (TextView) findViewById(R.id.tv_status2);
        orderNumberText2 = (TextView) findViewById(R.id.tv_order_number2);
        bookingTimeText2 = (TextView) findViewById(R.id.tv_booking_time2);

        cancelOrderView = (TextView) findViewById(R.id.pb_hotel_order_details_cancel_order_view);
        timeText = (TextView) findViewById(R.id.tv_time);
        departureText = (TextView) findViewById(R.id.tv_departure);
        destinationText = (TextView) findViewById(R.id.tv_destination);
        numberPlateText = (TextView) findViewById(R.id.tv_number_plate);
        modelText = (TextView) findViewById(R.id.tv_model);
        driverInfoText = (TextView) findViewById(R.id.tv_driver_info);
        customerServiceView = (TextView) findViewById(R.id.customer_service);
        priceText = (TextView) findViewById(R.id.price_view);
        detailView = (TextView) findViewById(R.id.detail);


        status1Layout = findViewById(R.id.status1_ll);
        status2Layout = findViewById(R.id.status2_ll);
        hintText = (TextView) findViewById(R.id.tv_hint);
        carDetailsInfoLayout = (RelativeLayout) findViewById(R.id.car_details_info_layout);
        priceDetailLayout = (RelativeLayout) findViewById(R.id.rl_price_detail_layout);
        carDetailsLine = findViewById(R.id.car_details_layout_2_line_view);

        // A new window instance is created each time the fee breakdown is opened.
        detailsWindow = new CarDetailsWindow(this);


    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.tv_driver_info) {
            // The driver can only be called after a refresh has supplied a mobile number.
            if (!TextUtils.isEmpty(driverMobile)) {
                this.driverPhone = driverMobile;
                callDialog.setMessageCentered(String.format(getResources().getString(R.string.call_driver_service), driverPhone));
                // 拨打电话
                PermissionDialog.requestPermissionsWithRetryDialog(this, false, new NameListCallback() {
                    @Override
                    public void onListReady(List<String> list) {
                        ToastUtils2.showRes(R.string.no_permission_to_make_calls);
                    }

                    @Override
                    public void onSuccess() {
                        callDialog.show();
                    }
                }, "我们需要您授权”电话“权限，用于支持一键拨打客服电话功能，请您同意", "android.permission.CALL_PHONE");
            }
        } else if (id == R.id.pb_hotel_order_details_cancel_order_view) {
            cancelDialog.show();
        } else if (id == R.id.customer_service) {
            // The service number comes from UserManager. It is written into driverPhone and also
            // passed directly to CallDialogHelper.
            this.driverPhone = UserManager.getInstance(this).getServiceTel2();
            CallDialogHelper callDialogHelper = new CallDialogHelper(this, driverPhone);
            PermissionDialog.requestPermissionsWithRetryDialog(this, false, new NameListCallback() {
                @Override
                public void onListReady(List<String> list) {
                    ToastUtils2.showRes(R.string.no_permission_to_make_calls);
                }

                @Override
                public void onSuccess() {
                    callDialogHelper.show();
                }
            }, "我们需要您授权”电话“权限，用于支持一键拨打客服电话功能，请您同意", "android.permission.CALL_PHONE");
        } else if (id == R.id.tv_refresh1 || id == R.id.tv_refresh2) {
            //刷新请求订单详情即可
            LoadingDialogHelper.showLoading(this);
            // Sends the same request as initData; the reply re-renders the screen through the type
            // 2 path.
            presenter.getOrderDetail(orderId);
        } else if (id == R.id.detail) {
            if (detailsWindow.isShow()) {
                detailsWindow.dismiss();
            } else {
                // Fee items are rebuilt from the current orderDetail on every open. The list is
                // empty only when no order has loaded yet.
                List<Pair2<String, String>> feeItems = buildFeeItems();
                if (feeItems.size() <= 0) {
                    ToastUtils2.showText("暂无数据");
                    // Tracking is done here because the return skips the tracking call at the end
                    // of the method.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                detailsWindow = new CarDetailsWindow(this);
                XPopupCallback popupCallback = new XPopupCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        // The items are handed to the window from the popup creation callback, so
                        // the list is set on each new popup.
                        detailsWindow.setList(feeItems);
                    }
                };
                new XPopup.Builder(this)
                        .setPopupCallback(popupCallback)
                        .atView(v)
                        .asCustom(detailsWindow)
                        .show();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returns six label/value pairs in a fixed order: base, mileage, duration, service, other and
     * discount. Values go through String.valueOf, so a fee of 12.5 shows as "12.5". The list is
     * empty only when no order is loaded.
     */
    public List<Pair2<String, String>> buildFeeItems() {
        if (orderDetail == null) {
            return new ArrayList<>();
        }
        List<Pair2<String, String>> items = new ArrayList<>();
        items.add(Pair2.of("起步价", String.valueOf(orderDetail.getStartFee())));
        items.add(Pair2.of("里程费", String.valueOf(orderDetail.getKmFee())));
        items.add(Pair2.of("时长费", String.valueOf(orderDetail.getTimeFee())));
        items.add(Pair2.of("服务费", String.valueOf(orderDetail.getTotalserviceFee())));
        items.add(Pair2.of("其他费用", String.valueOf(orderDetail.getOtherFee())));
        items.add(Pair2.of("优惠金额", String.valueOf(orderDetail.getCouponAmount())));
        return items;
    }


    @Override
    public void onFailure2(int loadType) {
        // Only closes the loading dialog. Views keep whatever they showed before, with no error
        // message.
        LoadingDialogHelper.dismiss();

    }

    @Override
    public void onSuccess2(Object o, int type) {
        LoadingDialogHelper.dismiss();
        // Type 2 is the order detail reply and type 5 the cancel reply. Any other type only closes
        // the loading dialog.
        switch (type) {
            case 2:
                CarServiceOrderDetailBean orderDetailBean = (CarServiceOrderDetailBean) o;
                // A missing body or data shows a toast and hides the content. orderDetail keeps
                // its previous value.
                if (orderDetailBean == null || orderDetailBean.getData() == null) {
                    ToastUtils2.showText("获取订单失败，请退出重试");
                    emptyScrollView.setVisibility(View.GONE);
                    return;
                }
                emptyScrollView.setVisibility(View.VISIBLE);
                orderDetail = orderDetailBean.getData();
                refreshOrderViews();
                break;
            case 5:
                CarServiceCancelOrderBean cancelOrderBean = (CarServiceCancelOrderBean) o;
                if (cancelOrderBean == null || cancelOrderBean.getData() == null) return;
                // A successful cancel carries the updated order in getVo. That order replaces
                // orderDetail and is rendered directly, without a new detail fetch.
                if (cancelOrderBean.getData().isIfSuccess()) {
                    orderDetail = cancelOrderBean.getData().getVo();
                    refreshOrderViews();
                } else {
                    ToastUtils2.showText("取消订单失败，请重试");
                }
                break;
        }

    }


    /**
     * Runs after every detail or cancel reply. It first sets panel, button and price visibility
     * from the car code. It then fills time, route and driver fields for every code, including
     * unknown ones.
     */
    private void refreshOrderViews() {
        if (orderDetail == null) {
            return;
        }
        String orderStatus = orderDetail.getOrderStatus();
        // A blank order status returns before any view changes, so the previous content stays on
        // screen.
        if (TextUtils.isEmpty(orderStatus)) {
            return;
        }
        // The panel layout is chosen by the car code, while orderStatus is only the text shown in
        // updateStatusViews.
        String status = orderDetail.getCarCode();
        if (TextUtils.isEmpty(status)) {
            emptyScrollView.setVisibility(View.GONE);
            ToastUtils2.showText("获取订单数据异常");
            return;
        }
        emptyScrollView.setVisibility(View.VISIBLE);
        switch (status) {
            // With no driver assigned yet, the driver and price rows are hidden while cancel and
            // refresh stay available.
            case "created":
                status1Layout.setVisibility(View.VISIBLE);
                status2Layout.setVisibility(View.GONE);
                cancelOrderView.setVisibility(View.VISIBLE);
                refreshText1.setVisibility(View.VISIBLE);
                refreshText2.setVisibility(View.GONE);
                carDetailsLine.setVisibility(View.GONE);
                carDetailsInfoLayout.setVisibility(View.GONE);
                priceDetailLayout.setVisibility(View.GONE);
                updateStatusViews(null);
                break;
            case "canceled":
                status1Layout.setVisibility(View.GONE);
                status2Layout.setVisibility(View.VISIBLE);
                cancelOrderView.setVisibility(View.GONE);
                refreshText1.setVisibility(View.GONE);
                refreshText2.setVisibility(View.GONE);
                carDetailsLine.setVisibility(View.VISIBLE);
                carDetailsInfoLayout.setVisibility(View.VISIBLE);

                double money = orderDetail.getAmount();
                // The price row is shown only for a positive amount. At 0 this case leaves the
                // row's visibility as it was.
                if (money > 0) {
                    priceDetailLayout.setVisibility(View.VISIBLE);
                    String price = MoneyFormatter.format(MoneyFormatter.DECIMAL_FORMAT, money);
                    priceText.setText(String.format("¥ %s", price));
                }

                updateStatusViews("感谢您的选择 期待下次乘坐");
                break;
            case "traveling":
                status1Layout.setVisibility(View.GONE);
                status2Layout.setVisibility(View.VISIBLE);
                cancelOrderView.setVisibility(View.GONE);
                refreshText1.setVisibility(View.GONE);
                refreshText2.setVisibility(View.VISIBLE);
                carDetailsLine.setVisibility(View.VISIBLE);
                carDetailsInfoLayout.setVisibility(View.VISIBLE);
                priceDetailLayout.setVisibility(View.GONE);
                updateStatusViews("带好物品 祝您一路平安");
                break;
            // These two codes share one layout: driver details are shown and cancel is still
            // offered.
            case "dispatched":
            case "arrived":
                status1Layout.setVisibility(View.VISIBLE);
                status2Layout.setVisibility(View.GONE);
                cancelOrderView.setVisibility(View.VISIBLE);
                refreshText1.setVisibility(View.VISIBLE);
                refreshText2.setVisibility(View.GONE);
                carDetailsLine.setVisibility(View.VISIBLE);
                carDetailsInfoLayout.setVisibility(View.VISIBLE);
                priceDetailLayout.setVisibility(View.GONE);
                updateStatusViews(null);
                break;
            case "paid":
                status1Layout.setVisibility(View.GONE);
                status2Layout.setVisibility(View.VISIBLE);
                cancelOrderView.setVisibility(View.GONE);
                refreshText1.setVisibility(View.GONE);
                refreshText2.setVisibility(View.GONE);
                carDetailsLine.setVisibility(View.VISIBLE);
                carDetailsInfoLayout.setVisibility(View.VISIBLE);
                priceDetailLayout.setVisibility(View.VISIBLE);
                updateStatusViews("带好物品 祝您一路平安");

                double amount = orderDetail.getAmount();
                String price = MoneyFormatter.format(MoneyFormatter.DECIMAL_FORMAT, amount);
                priceText.setText(String.format("¥ %s", price));

                break;
            // An unknown code changes no visibility, but the fields below are still filled.
            default:
                break;
        }

        // The start date is treated as epoch milliseconds by Date.
        long startTime = orderDetail.getStartDate();
        String startTimeText = DateUtils.format(DateUtils.DATE_TIME_PATTERN, new Date(startTime));
        timeText.setText(startTimeText);

        String startPortName = orderDetail.getStartPortName();
        departureText.setText(startPortName);

        String endPointName = orderDetail.getEndPortName();
        destinationText.setText(endPointName);

        String numberPlate = orderDetail.getPlateNumber();
        String model = orderDetail.getVehicleName();
        String color = orderDetail.getDriverCarColor();
        String driverName = orderDetail.getDriver();
        this.driverMobile = orderDetail.getDriverMobilereal();


        // The driver block is hidden only when all five values are blank. This overrides the
        // visibility the status switch set just above.
        boolean noDriverInfo = TextUtils.isEmpty(numberPlate)
                && TextUtils.isEmpty(model)
                && TextUtils.isEmpty(color)
                && TextUtils.isEmpty(driverName)
                && TextUtils.isEmpty(this.driverMobile);

        if (noDriverInfo) {
            carDetailsInfoLayout.setVisibility(View.GONE);
        } else {
            carDetailsInfoLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(numberPlate)) {
                numberPlateText.setVisibility(View.GONE);
            } else {
                numberPlateText.setVisibility(View.VISIBLE);
                numberPlateText.setText(numberPlate);
            }

            // The model is joined to the color with "·", e.g. "A" and "white" give "A·white". With
            // a blank color, only the model is shown.
            String modelText1 = TextUtils.isEmpty(color) ? model : String.format("%s·%s", model, color);
            modelText.setText(modelText1);

            // The driver_info resource is filled with name and mobile, then passed through
            // Html.fromHtml so any markup in it is rendered.
            driverInfoText.setText(Html.fromHtml(String.format(getString(R.string.driver_info), driverName, driverMobile)));

        }

    }


    /**
     * 设置绑定数据
     */
    private void updateStatusViews(String hint) {
        // Both status groups get the same status, order number and booking time. A null or empty
        // hint hides the hint view.
        if (orderDetail == null) {
            return;
        }
        String orderStatus = orderDetail.getOrderStatus();
        statusText1.setText(orderStatus);
        statusText2.setText(orderDetail.getOrderStatus());

        if (TextUtils.isEmpty(hint)) {
            hintText.setVisibility(View.GONE);
        } else {
            hintText.setVisibility(View.VISIBLE);
            hintText.setText(hint);
        }

        String orderNumber = orderDetail.getOrderId();
        orderNumberText1.setText(String.format("订单号：%s", orderNumber));
        orderNumberText2.setText(String.format("订单号：%s", orderNumber));

        // createdOn is read as epoch milliseconds and shared by both booking time views.
        String bookTimeText = "预订时间：" + TimeUtils.formatDateTime(new Date(orderDetail.getCreatedOn()));
        bookingTimeText1.setText(bookTimeText);
        bookingTimeText2.setText(bookTimeText);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // EventBusHelper.release is called after the base class teardown.
        EventBusHelper.release();
    }


}
