/*
 * Shows a train booking or ticket-change confirmation screen and submits the order. initView reads
 * the selected train, seat, passengers, price and order number from the launching Intent. It then
 * fills the train card, builds the passenger and seat or bed picker items in passengerSeatLayout,
 * and switches title, buttons and price panel by the session's order type, where type 1 takes the
 * change path. initData then builds the per-passenger invoice-header rows. Submitting goes through
 * orderModel (a new booking, or a check followed by the modify request), and every model answer
 * comes back through onSuccess2 or onFailure2 keyed by an integer id, which drives the toasts,
 * popups and navigation to the order detail page.
 */
package com.jalbevia.trip.train.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import app.callback.ResultListener;
import app.dialog.LoadingDialogHelper;
import app.train.bed.TrainInfoItem;
import app.train.order.ChooseBedsItem;
import app.train.bed.SeatChooser;
import app.train.bed.PassengerItem;
import app.util.DateUtils;
import app.util.Logger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.bean.CommitOrderBean;
import com.jalbevia.trip.train.bean.DetailSeatsBean;
import com.jalbevia.trip.train.bean.InvoiceBean;
import com.jalbevia.trip.train.bean.PassengerBean;
import com.jalbevia.trip.train.bean.PersonnelParamBean;
import com.jalbevia.trip.train.bean.QueryCheckBean;
import com.jalbevia.trip.train.bean.QueryCheckData;
import com.jalbevia.trip.train.bean.SilentCoachBean;
import com.jalbevia.trip.train.bean.SilentCoachData;
import com.jalbevia.trip.train.bean.SurplusTicketBean;
import com.jalbevia.trip.train.bean.Train;
import com.jalbevia.trip.train.bean.TrainChangeTicketBean;
import com.jalbevia.trip.train.bean.TrainChangeTicketDataBean;
import com.jalbevia.trip.train.bean.TrainListResBean;
import com.jalbevia.trip.train.bean.TrainModifyRequest;
import com.jalbevia.trip.train.bean.TrainPassengerBean;
import com.jalbevia.trip.train.bean.TrainPayInfoBean;
import com.jalbevia.trip.train.bean.TrainRequest;
import com.jalbevia.trip.train.bean.TrainStopStationBean;
import com.jalbevia.trip.train.bean.TrainStopStationItemBean;
import com.jalbevia.trip.train.model.TrainChangeModel;
import com.jalbevia.trip.train.model.TrainOrderModel;
import com.jalbevia.trip.train.view.NoticePopupView;
import com.jalbevia.trip.train.view.TrainMomentPopupView;
import com.jalbevia.trip.train.view.TrainQuietPopupView;
import com.jalbevia.trip.train.window.SelectInvoiceHeaderWindow;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util2.StatusBarHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import toast.ToastUtils2;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import config.H5UrlConfig;
import train.TrainDataManager;

import base.TitleScrollHelper;

import listener.BedCountCallback;
import listener.SeatSelectionListener;
import callback.OtherCallback;

import base.BaseViewInterface;

import helper.ProgressHelper;
import app.train.FilterUtils;
import app.train.StringChain;
import app.train.TrainNavigator;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * 预订页
 */
public class TrainOrderActivity extends BaseTrainActivity implements ResultListener, BaseViewInterface, BedCountCallback, OtherCallback, SeatSelectionListener, OnRefreshListener {
    /**
     * Seat chosen on the previous screen. It supplies the seat code, name, price, discount,
     * silent-coach flag, exceed-standard flag and the choose-seats type that decides which picker
     * is built.
     */
    private DetailSeatsBean detailSeats;
    /**
     * Price breakdown read on the order type 1 path for the itemised prices and, when non-null,
     * when building the modify request.
     */
    private TrainPayInfoBean payInfo;
    /**
     * Passengers from the Intent, replaced by convertPassengers when a non-empty personnelList2 is
     * also passed; its size drives picker counts, invoice rows and the surplus-ticket query.
     */
    private List<PassengerBean> passengers;
    /**
     * Price text shown as-is in both price views and sent as totalPrice for a booking or as
     * expectedPay for a change; it is never recomputed here.
     */
    private String totalPrice;
    /**
     * Remaining-ticket text, either the literal 有票 or text that TicketCountHelper reduces to
     * digits; each surplus-ticket answer with a non-zero bizCode overwrites it.
     */
    private String ticketCount;
    private TrainListResBean.DataBean.TrainListBean trainInfo;
    /**
     * Order number from the Intent; handleChangeTicketResult overwrites it with the one in the
     * response, so later jumps to order detail use that number.
     */
    private String orderNum;
    /**
     * Silent-coach flag copied from detailSeats, or "0" when no seat was passed; handed to the
     * pickers through updateSilentVisibility.
     */
    private String silentCoach;
    private View backButton;
    private TextView titleView;
    private TextView rightBarView;
    private LinearLayout passengerSeatLayout;
    private ImageView orderDetailsArrow;
    private FrameLayout orderDetailsLayout;
    private TextView bottomDetailsView;
    private ImageView scheduleView;
    private TextView commitButton;
    private SmartRefreshLayout refreshLayout;
    private TextView departStationView;
    private TextView arriveStationView;
    private NestedScrollView scrollView;
    private LinearLayout selectInvoiceHeaderLayout;
    private LinearLayout invoiceInfoListLayout;
    private TextView applicationCodeView;
    private LinearLayout bookingPriceLayout; // 预订 价格层
    private TextView priceView;  // 预订单 价格
    private LinearLayout priceListLayout;  // 改签单 价格层
    /**
     * Holds the most recently shown tip dialog; every dismiss handler closes whatever this points
     * to, and each showTipDialog call replaces it.
     */
    private NoticePopupView popupDialog;
    /**
     * Kept apart from popupDialog so the busy notice can be dismissed without touching a tip
     * dialog.
     */
    private NoticePopupView busyPopup;
    private Train originalTrain;
    /**
     * orderModel carries the submit, modify-check and stop-station requests, changeModel the
     * surplus-ticket and silent-coach queries.
     */
    private TrainOrderModel orderModel;
    private TrainChangeModel changeModel;
    private String applicationCode = "";
    /**
     * Silent-coach count reported by the seat picker as text; it stays empty until the picker
     * calls back and is sent as-is in both requests.
     */
    private String silentCoachCount = "";
    /**
     * Bed and seat choices reported by the pickers; they stay empty strings when no picker was
     * built or nothing was picked.
     */
    private String chooseBeds = "";
    private String chooseSeats = "";
    private String queryTrainKey = "";
    /**
     * Filled in initTrainInfoViews from detailSeats, so it stays empty when trainInfo is null.
     */
    private String seatCode = "";
    /**
     * Chosen invoice header per passenger, keyed by personnelNum, so passengers sharing a
     * personnelNum share one entry. It is read when validating and building the booking request.
     */
    private final HashMap<String, InvoiceBean> invoiceHeaderMap = new HashMap<>(); // 选择发票抬头的数据
    /**
     * Main-looper handler used only for a delayed jump to order detail; any message triggers it,
     * and returning false lets the handler's own handleMessage run as well.
     */
    private final Handler messageHandler = new Handler(Looper.getMainLooper(), message -> {
        jumpToOrderDetail(true);
        return false;
    });

    @Override
    protected void onDestroy() {
        messageHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.train_activity_train_order;
    }

    /**
     * Calls super first, then makes the status bar transparent with dark text so it sits over the
     * header background image.
     */
    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        StatusBarHelper.setTransparent(this);
        StatusBarHelper.setDarkText(this, true);
    }

    /**
     * Must run after initView has found the views, since each listener is set on a field that
     * initView assigns. The arrow and the bottom text toggle the details panel directly, while a
     * click on the panel itself is forwarded to the arrow.
     */
    @Override
    public void bindClickListeners() {
        // 返回
        backButton.setOnClickListener(this::onBackClick);
        // 右侧
        rightBarView.setOnClickListener(this::onPolicyClick);
        // 时刻表
        scheduleView.setOnClickListener(this::onScheduleClick);
        // 订单详情按钮
        orderDetailsArrow.setOnClickListener(this::onDetailsToggleClick);
        // 订单详情按钮
        orderDetailsLayout.setOnClickListener(this::onDetailsButtonClick);
        // 订单详情按钮
        bottomDetailsView.setOnClickListener(this::toggleDetailsPanel);
        // 提交按钮
        commitButton.setOnClickListener(this::onCommitClick);
    }

    /**
     * Fills the train and seat card from trainInfo and detailSeats, and writes nothing when
     * trainInfo is null. The station views are kept in fields because the layout listeners refer
     * to them later.
     */
    private void initTrainInfoViews() {
        // 列车信息
        TextView trainNameView = findViewById(R.id.tvTrainName);
        TextView travelTimeView = findViewById(R.id.tvTravelTimeStr);

        departStationView = findViewById(R.id.tvDepartStationName);
        arriveStationView = findViewById(R.id.tvArriveStationName);

        TextView arriveDateView = findViewById(R.id.tvArriveDate);
        TextView departDateView = findViewById(R.id.tvDepartDate);

        TextView timeLeftView = findViewById(R.id.tvTimeLeft);
        TextView timeRightView = findViewById(R.id.tvTimeRight);

        // 座位信息
        TextView seatNameView = findViewById(R.id.item_pbt_train_info_details_seat_name_view);
        ImageView exceedFlagView = findViewById(R.id.item_pbt_train_info_details_exceed_standard_flag_view);
        ImageView quietFlagView = findViewById(R.id.item_pbt_train_info_details_quiet_flag_view);

        LinearLayout ticketPriceLayout = findViewById(R.id.item_pbt_train_info_details_ticket_price_layout);
        TextView ticketPriceView = findViewById(R.id.item_pbt_train_info_details_ticket_price_view);
        TextView discountView = findViewById(R.id.item_pbt_train_info_details_seat_ticket_discount_view);
        TextView ticketNumView = findViewById(R.id.item_pbt_train_info_details_ticket_num_view);
        TextView totalPriceView = findViewById(R.id.pb_train_order_price_details_total_price_view);

        if (trainInfo != null) {
            // Both flags stay hidden unless set: the exceed icon shows when isExceedStandard is
            // true, the quiet icon only when getSilentCoach is exactly "1".
            exceedFlagView.setVisibility(detailSeats.isExceedStandard() ? View.VISIBLE : View.GONE);
            quietFlagView.setVisibility("1".equals(detailSeats.getSilentCoach()) ? View.VISIBLE : View.GONE);

            // seatCode is captured here and later sent in the surplus-ticket queries and in both
            // submit requests.
            seatCode = detailSeats.getSeatCode();
            seatNameView.setText(detailSeats.getSeatName());
            ticketPriceView.setText(String.format("¥%s", detailSeats.getTicketPrice()));

            String discountRate = detailSeats.getDiscountRate();
            // The discount badge needs both isDiscount and a non-empty rate. With the badge, the
            // price row gets weight sum 2 so the badge takes space beside the price; otherwise the
            // weight is 1 and the badge text is cleared so an old value cannot show.
            if (detailSeats.isDiscount() && !TextUtils.isEmpty(discountRate)) {
                ticketPriceLayout.setWeightSum(2);
                discountView.setVisibility(View.VISIBLE);
                discountView.setText(discountRate);
            } else {
                ticketPriceLayout.setWeightSum(1);
                discountView.setVisibility(View.GONE);
                discountView.setText("");
            }

            trainNameView.setText(trainInfo.trainName);
            travelTimeView.setText(trainInfo.travelTimeStr);

            // Each station name is set to 13sp and gets a one-shot global layout listener before
            // its text is assigned.
            setStationName(departStationView, trainInfo.departStationName, departLayoutListener);
            setStationName(arriveStationView, trainInfo.arriveStationName, arriveLayoutListener);

            // startTime and arriveTime are epoch milliseconds, since they go straight into new
            // Date; the date lines get formatTrainTime, the large labels only the clock time.
            String departTime = formatTrainTime(trainInfo.startTime);
            String arriveTime = formatTrainTime(trainInfo.arriveTime);

            arriveDateView.setText(arriveTime);
            departDateView.setText(departTime);

            timeLeftView.setText(DateUtils.format(DateUtils.TIME_FORMAT, new Date(trainInfo.startTime)));
            timeRightView.setText(DateUtils.format(DateUtils.TIME_FORMAT, new Date(trainInfo.arriveTime)));

            // Shows the ticket text as passed in; onSuccess2 rewrites this same view in the same
            // format after each surplus query.
            String ticketCountStr = String.format("当前余票：%s", ticketCount);
            ticketNumView.setText(ticketCountStr);

            // The same total goes into the details panel total and into the bottom price bar.
            totalPriceView.setText(totalPrice);
            priceView.setText(totalPrice);
        }
    }

    /**
     * Builds the bed picker for the given seat type with count as its total, adds it to
     * passengerSeatLayout and registers this activity for bed counts and picked beds.
     */
    private void showBedSelector(int seatType, int count) {
        ChooseBedsItem bedsItem = ChooseBedsItem.newInstance();
        bedsItem.init(this);
        bedsItem.setRoomType(seatType);
        bedsItem.setTotalCount(count);
        bedsItem.addToGroup(passengerSeatLayout, 10);
        bedsItem.setBedCountListener(this);
        bedsItem.setSelectedBedsListener(this);
        bedsItem.updateSilentVisibility(silentCoach);
    }

    /**
     * getChooseSeatsType picks the picker: 4 or 5 give a bed picker, and any other value builds
     * the seat picker, whose rows then depend on 1, 2 or 3.
     */
    private void showSeatPicker() {
        int seatFlag = detailSeats.getChooseSeatsType();

        if (seatFlag == 4 || seatFlag == 5) {
            // The bed picker appears only when tickets are plentiful, shown by the literal 有票 or a
            // parsed count of at least 5, and the train allows choosing beds. Example: a type 4
            // seat whose ticketCount parses to 3 gets no picker at all.
            if ((TextUtils.equals(ticketCount, "有票") || getTicketCount() >= 5) && trainInfo.isSupportChooseBeds == 1) {
                showBedSelector(seatFlag, passengers.size());
            }
        } else {
            // For these types the seat picker is always built and added, then hidden for type 0 or
            // for large groups.
            SeatChooser seatsItem = SeatChooser.newInstance();
            seatsItem.init(this);
            seatsItem.setMaxCount(passengers.size());
            seatsItem.addToGroup(passengerSeatLayout, 10);
            seatsItem.setSeatListener(this);
            seatsItem.setQuietListener(this);
            seatsItem.updateQuietVisibility(silentCoach);

            // More than five passengers cannot choose seats
            if (passengers != null && passengers.size() > 5) {
                seatFlag = 0;
            }
            // Example: six passengers on a type 2 seat force seatFlag to 0, so the picker is added
            // but hidden, while two passengers see first-class rows. Values outside 0 to 3 leave
            // the picker as created.
            switch (seatFlag) {
                case 0:
                    seatsItem.getView().setVisibility(View.GONE);
                    break;
                case 1:
                    seatsItem.showAllSeats();
                    break;
                case 2:
                    seatsItem.showLayoutB();
                    break;
                case 3:
                    seatsItem.showLayoutA();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reads order type 1 from the session twice: once to retitle the passenger item and once for
     * the rest of the screen. The passenger item is added first, then the picker, then on the
     * change path the original-train item.
     */
    private void setupOrderMode() {
        PassengerItem passengerItem = PassengerItem.newInstance();
        passengerItem.setPassengers(passengers);

        if (TrainDataManager.getInstance().getOrderType() == 1) {
            passengerItem.setTitle(getString(R.string.train_modify_passenger));
        }

        passengerItem.init(this);
        passengerItem.attachTo(passengerSeatLayout);

        // Runs for both order types, so the seat or bed picker is offered on the change path too.
        showSeatPicker();

        if (TrainDataManager.getInstance().getOrderType() == 1) {
            titleView.setText(getString(R.string.train_modify_title));
            rightBarView.setText(getString(R.string.train_withdrawal_and_reform_policy));
            commitButton.setText(getString(R.string.train_submit_for_countersignature));

            // On the change path the original train is shown as an extra item, and the booking
            // price bar is swapped for the itemised list.
            TrainInfoItem changeItem = TrainInfoItem.newInstance();
            changeItem.setTrain(originalTrain);
            changeItem.init(this);
            changeItem.addToGroup(passengerSeatLayout, 10);

            bookingPriceLayout.setVisibility(View.GONE);
            priceListLayout.setVisibility(View.VISIBLE);

            TextView originalPriceView = findViewById(R.id.pb_train_order_price_details_original_ticket_price_view);
            TextView newPriceView = findViewById(R.id.pb_train_order_price_details_new_ticket_price_view);
            TextView rateView = findViewById(R.id.pb_train_order_price_details_rate_view);
            TextView changeFeeView = findViewById(R.id.pb_train_order_price_details_change_fee_view);
            TextView changeRateView = findViewById(R.id.pb_train_order_price_details_change_rate_view);
            TextView totalPriceLabelView = findViewById(R.id.pb_train_order_price_details_total_price_label_view);
            TextView totalPriceView = findViewById(R.id.pb_train_order_price_details_total_price_view);

            // Every amount is shown with a ¥ prefix except the resign rate, which is shown as
            // given.
            originalPriceView.setText(String.format("¥%s", payInfo.getOriginalTicketPrice()));
            newPriceView.setText(String.format("¥%s", payInfo.getNewTicketPrice()));
            rateView.setText(String.format("¥%s", payInfo.getRate()));
            changeFeeView.setText(String.format("¥%s", payInfo.getResignFee()));
            changeRateView.setText(payInfo.getResignRate());

            String expectedPay = payInfo.getExpectedPay();
            String expectedRefund = payInfo.getExpectedRefund();

            // The label and figure depend on which of pay and refund is the string "0". Example:
            // pay "0" and refund "35" show 预计退款 35; pay "20" and refund "0" show 预计需支付 20; both
            // "0" show 预计需支付 0; both non-zero show 预计退款 0. A value like "0.00" does not equal "0"
            // and counts as non-zero.
            if ("0".equals(expectedPay) && "0".equals(expectedRefund)) {
                totalPriceLabelView.setText("预计需支付");
                totalPriceView.setText("0");
            } else if ("0".equals(expectedPay)) {
                totalPriceLabelView.setText("预计退款");
                totalPriceView.setText(expectedRefund);
            } else if ("0".equals(expectedRefund)) {
                totalPriceLabelView.setText("预计需支付");
                totalPriceView.setText(expectedPay);
            } else {
                totalPriceLabelView.setText("预计退款");
                totalPriceView.setText("0");
            }
        } else {
            // On the booking path only the single price bar is shown, and the policy link text is
            // fixed.
            titleView.setText(getString(R.string.train_book_title));
            rightBarView.setText("预订须知");
            commitButton.setText(getString(R.string.train_place_order));
            bookingPriceLayout.setVisibility(View.VISIBLE);
            priceListLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the text to 13sp before setting the name, then registers a listener that removes
     * itself on its first global layout.
     */
    public void setStationName(TextView view, String name, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        view.setText(name);
    }

    /**
     * Builds a new NoticePopupView on each call with grey cancel and teal confirm colours, stores
     * it in popupDialog and shows it over the whole decor view.
     */
    public void showTipDialog(String title, String message, View.OnClickListener onCancel, View.OnClickListener onConfirm, String cancelText, String confirmText) {
        int cancelColor = ContextCompat.getColor(this, R.color.color_999999);
        int confirmColor = ContextCompat.getColor(this, R.color.color_0ab3b3);
        popupDialog = new NoticePopupView(this, title, message, onCancel, onConfirm, cancelText, confirmText, cancelColor, confirmColor);
        popupDialog.showAtLocation(getWindow().getDecorView(), Gravity.FILL, 0, 0);
    }

    /**
     * Asks again for remaining tickets with each passenger's personnelNum and cardCode. The change
     * path sends the order number and the joined personnel numbers, the booking path the passenger
     * count, and the answer comes back through onSuccess2.
     */
    @Override
    public void onRefresh(RefreshLayout event) {
        List<CommitOrderBean> list = new ArrayList<>();
        for (int i = 0; i < passengers.size(); i++) {
            CommitOrderBean bean = new CommitOrderBean();
            bean.setPersonnelNum(passengers.get(i).getPersonnelNum());
            bean.setCardCode(passengers.get(i).getCardCode());
            list.add(bean);
        }


        if (TrainDataManager.getInstance().getOrderType() == 1) {
            changeModel.queryResignSurplusTicket(orderNum, trainInfo.trainCode, queryTrainKey, seatCode, joinPersonnelNums(), list);
        } else {
            changeModel.querySurplusTicket(trainInfo.trainCode, queryTrainKey, seatCode, String.valueOf(passengers.size()), list);
        }
    }

    /**
     * Every answer first clears the loading dialog; the id tells which request it answers and what
     * result must be cast to.
     */
    @Override
    public void onSuccess2(Object result, int id) {
        LoadingDialogHelper.dismiss();
        switch (id) {
            case 4:
            // Remaining-ticket answers: a bizCode of 0 shows the busy notice and leaves the count
            // unchanged, and any other code rewrites ticketCount and its view.
            case 2:
                refreshLayout.finishRefresh();
                SurplusTicketBean.DataBean data = ((SurplusTicketBean) result).getData();
                if(data.getBizCode()==0){
                    showServiceBusy(data.getMessage());
                    break;
                }
                ticketCount = data.getTicketNum();
                ((TextView) findViewById(R.id.item_pbt_train_info_details_ticket_num_view)).setText(String.format("当前余票：%s", ticketCount));
                break;
            // Answers carrying a TrainChangeTicketBean go to handleChangeTicketResult; results of
            // any other type are ignored.
            case 3:
            case 8:
                if (result instanceof TrainChangeTicketBean) {
                    TrainChangeTicketBean bean = (TrainChangeTicketBean) result;
                    handleChangeTicketResult(bean);
                }
                break;
            // Silent-coach notes are listed in a popup; nothing shows when data is null.
            case 5:
                if (result instanceof SilentCoachBean) {
                    LoadingDialogHelper.dismiss();
                    SilentCoachData data2 = ((SilentCoachBean) result).getData();
                    if (data2 != null) {
                        List<String> list = data2.getList();
                        TrainQuietPopupView view = new TrainQuietPopupView(this);
                        view.setTitle("静音车厢提示");
                        view.setList(list);
                        new XPopup.Builder(this).dismissOnTouchOutside(Boolean.FALSE).asCustom(view).show();
                    }
                }
                break;
            // Result of the modify check, passed to handleQueryCheck.
            case 7:
                if (result instanceof QueryCheckBean) {
                    handleQueryCheck((QueryCheckBean) result);
                }
                break;
            // Stop-station list: stations are marked against this trip's depart and arrive names
            // before display, and a null or empty list shows a toast instead.
            case 9:
                if (result instanceof TrainStopStationBean) {
                    List<TrainStopStationItemBean> list2 = ((TrainStopStationBean) result).getData().getList();
                    if (list2 != null && !list2.isEmpty()) {
                        FilterUtils.markStationRange(list2, trainInfo.departStationName, trainInfo.arriveStationName);
                        // The popup height is 0.9 times the value from that helper, truncated to
                        // an int.
                        int maxHeight = (int) (XPopupUtils.getAppHeight(this) * 0.9);
                        TrainMomentPopupView view2 = new TrainMomentPopupView(this);
                        view2.setStations(list2);
                        new XPopup.Builder(this).maxHeight(maxHeight).asCustom(view2).show();
                    } else {
                        ToastUtils2.showRes(R.string.train_no_timetable_info);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Joins the passengers' personnel numbers with commas and drops the trailing comma. Example:
     * A1 and B2 give "A1,B2,", which is trimmed to "A1,B2"; no passengers give "".
     */
    public String joinPersonnelNums() {
        StringBuilder builder = new StringBuilder();
        for (PassengerBean bean : passengers) {
            builder.append(bean.getPersonnelNum());
            builder.append(",");
        }

        return builder.toString().endsWith(",") ? builder.substring(0, builder.toString().length() - 1) : builder.toString();
    }

    /**
     * Always keeps the silent count as text; only when refreshPrice is set does it show loading
     * and query silent-coach notes for seatCount.
     */
    @Override
    public void onOptionChanged(int seatCount, int silentCount, boolean refreshPrice) {
        silentCoachCount = "" + silentCount;
        if (refreshPrice) {
            LoadingDialogHelper.showLoading(this);
            changeModel.querySilentCoach(seatCount + "");
        }
    }

    /**
     * Called by the bed picker; the value is stored raw and read only when a request is built.
     */
    @Override
    public void onBedCountsChanged(String beds) {
        chooseBeds = beds;
    }

    @Override
    public void onSeatsSelected(String seats) {
        chooseSeats = seats;
    }

    /**
     * Returns the date part plus the label from DateUtils.getDayLabel, separated by a space; the
     * Long is unboxed for Date, so it must not be null.
     */
    private String formatTrainTime(Long timestamp) {
        return DateUtils.DATE_FORMAT.format(new Date(timestamp)) + " " + DateUtils.getDayLabel(Long.valueOf(timestamp));
    }

    /**
     * Rebuilds passengers from TrainPassengerBean, copying card, name, phone and personnel number;
     * any passenger list passed in the Intent is discarded.
     */
    private void convertPassengers(List<TrainPassengerBean> list) {
        passengers = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            TrainPassengerBean bean = list.get(i);
            PassengerBean bean2 = new PassengerBean();
            bean2.setCardNum(bean.getCardNum());
            bean2.setCardCode(bean.getCardCode());
            bean2.setPersonnelName(bean.getPersonnelName());
            bean2.setPhone(bean.getPersonnelPhone());
            bean2.setPersonnelNum(bean.getPersonnelNum());
            passengers.add(bean2);
        }
    }

    /**
     * Pulls the digits out of ticketCount and parses them; anything that fails to parse yields 0,
     * which the bed check treats as too few.
     */
    private int getTicketCount() {
        String countStr = StringChain.digitsOnly(ticketCount == null ? "" : ticketCount);
        int result = 0;
        try {
            result = Integer.parseInt(countStr);
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * bizCode picks the outcome: "1" toasts and opens order detail after 2 seconds, "3" opens it
     * at once, "4" lists silent-coach notes with a retry that opens order detail, and "5" or
     * anything else re-enables the commit button and shows a tip.
     */
    private void handleChangeTicketResult(TrainChangeTicketBean bean) {
        TrainChangeTicketDataBean data = bean.getData();
        // Taken before the switch so that every branch, including the delayed jump, uses the order
        // number from the response.
        orderNum = data.getOrderNum();
        switch (data.getBizCode()) {
            case "1":
                ToastUtils2.showText(data.getMessage());
                // messageHandler jumps for any message, so the what value does not matter; the
                // 2000 ms delay lets the toast be read first.
                messageHandler.sendEmptyMessageDelayed(1, 2000);
                break;
            case "3":
                jumpToOrderDetail(true);
                break;
            case "4":
                List<String> silentCoachMsg = bean.getData().getSilentCoachMsg();
                TrainQuietPopupView view = new TrainQuietPopupView(this);
                view.setTitle("温馨提示");
                view.setList(silentCoachMsg);
                view.setTrainQuietListener(() -> TrainOrderActivity.this.onRetryOrder());
                new XPopup.Builder(this).dismissOnTouchOutside(Boolean.FALSE).asCustom(view).show();
                break;
            case "5":
                // The commit button was locked by onCommitClick and is unlocked here so the user
                // can submit again.
                commitButton.setSelected(false);
                commitButton.setClickable(true);
                showTipDialog(getString(R.string.train_journey_repeat), data.getMessage(),
                        null, this::onJourneyRepeatClick, "", "知道了");
                break;
            // Unknown codes end the screen: confirming the tip calls finish.
            default:
                commitButton.setSelected(false);
                commitButton.setClickable(true);
                showTipDialog("", data.getMessage(),
                        null, this::onExitConfirmClick, "", "知道了");
                break;
        }
    }

    /**
     * Fills the invoice rows before showing the application code; initInvoiceHeaders needs
     * passengers and the invoice views that initView found.
     */
    @Override
    public void initData() {
        initInvoiceHeaders();
        applicationCode = TrainDataManager.getInstance().getApplicationCode();
        applicationCodeView.setText(applicationCode);
    }

    /**
     * Only the booking path with chooseInvoiceHeaderFlag 1 shows the invoice section. It gets one
     * inflated row per passenger, and each row opens the header picker for that passenger.
     */
    private void initInvoiceHeaders() {
        if (TrainDataManager.getInstance().getOrderType() == 1) {
            selectInvoiceHeaderLayout.setVisibility(View.GONE);
            return;
        }

        int chooseInvoiceHeaderFlag = TrainDataManager.getInstance().getChooseInvoiceHeaderFlag();
        Logger.logInfo("TrainOrderActivity", "chooseInvoiceHeaderFlag = " + chooseInvoiceHeaderFlag);

        if (1 == chooseInvoiceHeaderFlag) {
            selectInvoiceHeaderLayout.setVisibility(View.VISIBLE);

            // The same list object is shared by the picker of every row.
            List<InvoiceBean> invoiceList = TrainDataManager.getInstance().getInvoiceList();

            for (PassengerBean passenger : passengers) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_train_invoice_info_layout, invoiceInfoListLayout, false);
                invoiceInfoListLayout.addView(view);

                TextView userNameView = view.findViewById(R.id.item_train_invoice_info_user_name_view);
                String userName = passenger.getPersonnelName();
                String personnelNum = passenger.getPersonnelNum();

                userNameView.setText(userName);
                TextView headerView = view.findViewById(R.id.item_train_invoice_info_header_view);

                headerView.setOnClickListener(v -> showInvoiceHeaderPicker(personnelNum, invoiceList, headerView, v));

                // With exactly one header it is preset for every passenger, so the map is filled
                // without any pick.
                if (invoiceList.size() == 1) {
                    InvoiceBean invoice = invoiceList.get(0);
                    headerView.setText(invoice.getCompanyName());
                    headerView.setHint("");
                    invoiceHeaderMap.put(personnelNum, invoice);
                }
            }
        } else {
            selectInvoiceHeaderLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Reads every Intent extra before touching views, because initTrainInfoViews and
     * setupOrderMode use them at once; the models are created last.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();

        orderNum = intent.getStringExtra("orderNum");
        queryTrainKey = intent.getStringExtra("queryTrainKey");
        originalTrain = (Train) intent.getSerializableExtra("originalTrain");
        trainInfo = (TrainListResBean.DataBean.TrainListBean) intent.getSerializableExtra("train_train_info");
        // Passengers arrive either here or as personnelList2. The latter wins when non-empty;
        // otherwise only an error is logged and this list stays as passed.
        passengers = intent.getParcelableArrayListExtra("train_passenger_info2");
        ticketCount = intent.getStringExtra("train_ticket_count");
        detailSeats = (DetailSeatsBean) intent.getSerializableExtra("selectedSeats");
        payInfo = (TrainPayInfoBean) intent.getSerializableExtra("paymentInfo");
        totalPrice = intent.getStringExtra("totalPrice");
        // Defaults to "0" when no seat was passed, so the pickers get a non-null flag.
        silentCoach = (detailSeats == null) ? "0" : detailSeats.getSilentCoach();

        List<TrainPassengerBean> passengerList = intent.getParcelableArrayListExtra("personnelList2");

        if (passengerList != null && !passengerList.isEmpty()) {
            Logger.logInfo("TrainOrderActivity", "listPersonnel.size = " + passengerList.size());
            convertPassengers(passengerList);
        } else {
            Logger.logError("TrainOrderActivity", "listPersonnel is null or empty");
        }
        // 初始化控件
        backButton = findViewById(R.id.rlBack);
        titleView = findViewById(R.id.tvTitle);
        rightBarView = findViewById(R.id.tvRightBar);
        passengerSeatLayout = findViewById(R.id.pb_train_order_passenger_and_seat_layout);
        orderDetailsArrow = findViewById(R.id.ivOrderDetailsButton);
        bottomDetailsView = findViewById(R.id.train_order_bottom_details_view);
        scheduleView = findViewById(R.id.train_order_schedule_view);
        commitButton = findViewById(R.id.tvCommitButton);
        orderDetailsLayout = findViewById(R.id.flOrderDetailsLayout);
        bookingPriceLayout = findViewById(R.id.pb_train_order_price_details_booking_price_layout);
        priceView = findViewById(R.id.tvPrice);
        priceListLayout = findViewById(R.id.pb_train_order_price_details_price_list_layout);
        // 调用信息初始化方法
        initTrainInfoViews();
        // Needs the layouts found above and the extras read earlier; it also builds the pickers
        // that call back into this activity.
        setupOrderMode();

        // Registers this activity with the refresh layout; answers to ids 2 and 4 call finishRefresh() on it
        // on both success and failure.
        refreshLayout = findViewById(R.id.train_order_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        ImageView backgroundView = findViewById(R.id.ivImageBackground);
        LinearLayout titleLayout = findViewById(R.id.llTitleLayout);
        scrollView = findViewById(R.id.train_booking_order_scroll_view);
        // Binds the title bar and the header background to the page's scroll changes.
        TitleScrollHelper scrollHelper = TitleScrollHelper.getInstance();
        scrollHelper.bind(titleLayout, backgroundView);
        scrollView.setOnScrollChangeListener(scrollHelper);
        selectInvoiceHeaderLayout = findViewById(R.id.pb_train_order_select_invoice_header_layout);
        invoiceInfoListLayout = findViewById(R.id.train_booking_order_invoice_info_list_layout);
        applicationCodeView = findViewById(R.id.pb_train_order_application_form_code_view);

        // Both models report back to this activity as their ResultListener.
        orderModel = new TrainOrderModel(this, this);
        changeModel = new TrainChangeModel(this, this);
    }

    /**
     * Any failure clears loading and unlocks the commit button, whichever request failed; ids 2
     * and 4 also call finishRefresh() on the refresh layout, as onSuccess2 does.
     */
    @Override
    public void onFailure2(int id) {
        LoadingDialogHelper.dismiss();
        if (id == 4 || id == 2) {
            refreshLayout.finishRefresh();
        }

        commitButton.setSelected(false);
        commitButton.setClickable(true);
    }

    /**
     * Falls back to train_service_busy when the message is empty; the notice has only a confirm
     * button, and -1 is passed as the cancel colour.
     */
    private void showServiceBusy(String msg) {
        LoadingDialogHelper.dismiss();

        String content = TextUtils.isEmpty(msg) ? getString(R.string.train_service_busy) : msg;
        int confirmColor = ContextCompat.getColor(this, R.color.color_0ab3b3);
        busyPopup = new NoticePopupView(this, null, content, null, this::onBusyConfirmClick, null, getString(R.string.train_i_know), -1, confirmColor);
        busyPopup.showAtLocation(getWindow().getDecorView(), Gravity.FILL, 0, 0);
    }

    /**
     * true opens order detail by order number alone, and false uses openOrderDetailByType with
     * type "1"; both use the current orderNum.
     */
    private void jumpToOrderDetail(boolean showLoading) {
        if (showLoading) {
            TrainNavigator.openOrderDetails(this, orderNum);
        } else {
            TrainNavigator.openOrderDetailsFrom(this, orderNum, "1");
        }
    }

    /**
     * Stores the picked header for this passenger, shows its company name and clears the hint, so
     * the red hint left by a blocked submit goes away.
     */
    private void onInvoiceHeaderSelected(SelectInvoiceHeaderWindow popup, List<InvoiceBean> invoiceList, String userId,
                                         TextView targetView, BaseQuickAdapter adapter, View v, int position) {
        popup.dismiss();

        InvoiceBean selectedInvoice = invoiceList.get(position);
        invoiceHeaderMap.put(userId, selectedInvoice);

        targetView.setText(selectedInvoice.getCompanyName());
        targetView.setHint("");
    }

    @SensorsDataInstrumented
    private void showInvoiceHeaderPicker(String userId, List<InvoiceBean> invoiceList,
                                         TextView headerTextView, View anchorView) {
        // The checked flags live on the shared list, so they are reset on every open to mark only
        // this passenger's current choice; with no choice, none is checked.
        InvoiceBean currentSelected = invoiceHeaderMap.get(userId);

        for (InvoiceBean invoice : invoiceList) {
            invoice.setChecked(currentSelected != null && currentSelected.equals(invoice));
        }

        SelectInvoiceHeaderWindow selectPopup = new SelectInvoiceHeaderWindow(this);
        selectPopup.updateInvoiceList(invoiceList);

        selectPopup.setOnItemClickListener((adapter, view, pos) ->
                onInvoiceHeaderSelected(selectPopup, invoiceList, userId, headerTextView, adapter, view, pos));

        // Reports the click to the Sensors Data helper after the popup is requested.
        new XPopup.Builder(this).asCustom(selectPopup).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(anchorView);
    }

    /**
     * Posted from submitOrderRequest so that it runs after layout, when getTop is known.
     */
    private void scrollToInvoiceHeader() {
        scrollView.scrollTo(0, selectInvoiceHeaderLayout.getTop());
    }

    private void onRetryOrder() {
        jumpToOrderDetail(true);
    }

    /**
     * An empty bizCode toasts the outer msg. "1" shows a plain notice, "0" offers cancel or going
     * back to the order, "2" submits the modify request, and other codes do nothing.
     */
    private void handleQueryCheck(QueryCheckBean bean) {
        QueryCheckData data = bean.getData();
        String code = data.getBizCode();

        if (!"2".equals(code)) {
            commitButton.setSelected(false);
            commitButton.setClickable(true);
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtils2.showText(bean.getMsg());
            return;
        }

        switch (code) {
            case "1":
                showTipDialog("", data.getMessage(), null, this::onKnowClick, "", "知道了");
                break;

            // The left button only dismisses the dialog; the right one dismisses it and opens
            // order detail by type.
            case "0":
                showTipDialog("提示", data.getMessage(), this::onTipConfirmClick, this::onCancelDialogClick, "取消", "返回订单");
                break;

            case "2":
                LoadingDialogHelper.showLoading(this);
                TrainModifyRequest request = new TrainModifyRequest();
                request.setQueryTrainKey(queryTrainKey);
                request.setChooseSeats(chooseSeats);
                request.setChooseBeds(chooseBeds);
                request.setSeatCode(seatCode);
                request.setApplicationCode(applicationCode);
                // The change path sends totalPrice as expectedPay, while the refund and rate come
                // from payInfo.
                request.setExpectedPay(totalPrice);

                List<String> personnelNums = new ArrayList<>();
                List<PersonnelParamBean> personnelList = new ArrayList<>();

                for (PassengerBean passenger : passengers) {
                    String personnelNum = passenger.getPersonnelNum();
                    personnelNums.add(personnelNum);

                    PersonnelParamBean param = new PersonnelParamBean();
                    param.setPersonnelNum(personnelNum);
                    param.setCardCode(passenger.getCardCode());
                    personnelList.add(param);
                }

                request.setPersonnelNumList(personnelNums);
                request.setPersonnelList(personnelList);

                if (trainInfo != null) {
                    request.setTrainCode(trainInfo.trainCode);
                }
                if (payInfo != null) {
                    request.setExpectedRefund(payInfo.getExpectedRefund());
                    request.setRate(payInfo.getRate());
                }
                if (detailSeats != null) {
                    request.setExceedStandard(detailSeats.isExceedStandard());
                }

                // orderNum may still be the value passed in; the silent count is "" until the seat
                // picker reports.
                request.setOrderNum(orderNum);
                request.setSilentCoach(silentCoachCount);

                orderModel.submitModifyOrder(request);
                break;
            default:
                break;
        }
    }

    /**
     * Records totalPrice first on both paths. Order type 1 only runs a check on the order number,
     * and the full modify request is built later in handleQueryCheck; the booking path validates
     * invoice headers and posts a TrainRequest.
     */
    private void submitOrderRequest() {
        ProgressHelper.record(totalPrice);

        if (TrainDataManager.getInstance().getOrderType() == 1) {
            LoadingDialogHelper.showInternal(this, "正在加载...", false, false);
            orderModel.checkModifyOrder(orderNum);
        } else {
            int chooseInvoiceHeaderFlag = TrainDataManager.getInstance().getChooseInvoiceHeaderFlag();
            Logger.logInfo("TrainOrderActivity", "doTypeWork() chooseInvoiceHeaderFlag = " + chooseInvoiceHeaderFlag);

            // Blocks the submit while the map holds fewer entries than there are passengers.
            // Example: 3 passengers and 2 picks show the toast, mark the empty row in red and
            // scroll there.
            if ((1 == chooseInvoiceHeaderFlag) && invoiceHeaderMap.size() < passengers.size()) {
                // Makes the button clickable again so the user can retry after picking.
                commitButton.setClickable(true);
                Toast toast = Toast.makeText(getApplicationContext(), "请选择开票抬头信息", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

                for (int i = 0; i < invoiceInfoListLayout.getChildCount(); i++) {
                    View invoiceView = invoiceInfoListLayout.getChildAt(i);
                    TextView headerView = invoiceView.findViewById(R.id.item_train_invoice_info_header_view);
                    if (TextUtils.isEmpty(headerView.getText())) {
                        headerView.setHint(R.string.train_str_invoice_select_hint);
                        headerView.setHintTextColor(ContextCompat.getColor(this, R.color.color_ff4f4f));
                    }
                }

                // Scrolls in a posted runnable rather than directly, so the row hints are laid out
                // first.
                scrollView.post(this::scrollToInvoiceHeader);
                return;
            }

            LoadingDialogHelper.showInternal(this, "正在加载...", false, false);
            TrainRequest request = new TrainRequest();
            request.setTrainCode(trainInfo.trainCode);
            request.setApplicationCode(applicationCode);
            request.setQueryTrainKey(queryTrainKey);
            request.setChooseSeats(chooseSeats);
            request.setTotalPrice(totalPrice);
            request.setChooseBeds(chooseBeds);
            request.setSeatCode(seatCode);

            List<String> personnelNums = new ArrayList<>();
            List<PersonnelParamBean> personnelParams = new ArrayList<>();

            for (PassengerBean passenger : passengers) {
                String personnelNum = passenger.getPersonnelNum();
                personnelNums.add(personnelNum);

                PersonnelParamBean param = new PersonnelParamBean();
                param.setPersonnelNum(personnelNum);
                param.setCardCode(passenger.getCardCode());

                // Headers are added per passenger only when the flag is 1; a passenger without an
                // entry is sent without company fields.
                if (1 == chooseInvoiceHeaderFlag) {
                    InvoiceBean invoice = invoiceHeaderMap.get(personnelNum);
                    if (invoice != null) {
                        param.setCompanyName(invoice.getCompanyName());
                        param.setSupCompanyNo(invoice.getSupCompanyNo());
                    }
                }

                personnelParams.add(param);
            }

            request.setPersonnelNumList(personnelNums);
            request.setPersonnelList(personnelParams);
            // detailSeats must be set here, because the booking path reads it without a null
            // check.
            request.setExceedStandard(detailSeats.isExceedStandard());
            request.setSilentCoach(silentCoachCount);

            // The reply comes back through onSuccess2 or onFailure2.
            orderModel.submitOrder(request);
        }
    }

    /**
     * 提交订单
     */
    @SensorsDataInstrumented
    private void onCommitClick(View view) {
        // Locks the button before submitting so a second tap cannot send a second request;
        // onFailure2 and the failing result branches unlock it.
        commitButton.setSelected(true);
        commitButton.setClickable(false);
        submitOrderRequest();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 查看订单详情
     */
    @SensorsDataInstrumented
    private void toggleDetailsPanel(View view) {
        // The arrow rotates to 180 while the panel is open and back to 0 when it closes, so its
        // angle matches the panel.
        if (orderDetailsLayout.getVisibility() == View.VISIBLE) {
            orderDetailsArrow.animate().rotation(0);
            orderDetailsLayout.setVisibility(View.GONE);
        } else {
            orderDetailsArrow.animate().rotation(180);
            orderDetailsLayout.setVisibility(View.VISIBLE);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 返回
     */
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // Leaving asks for confirmation first; only the confirm button finishes the activity.
        showTipDialog("", getString(R.string.train_pop_back_message),
                this::onBackCancelClick, this::onBackConfirmClick, "取消", "确定");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBackCancelClick(View v) {
        popupDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @SensorsDataInstrumented
    private void onBackConfirmClick(View v) {
        popupDialog.dismiss();
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 预定须知
     */
    @SensorsDataInstrumented
    private void onPolicyClick(View view) {
        // Order type 1 opens the change policy page (type=2), and other types the booking notes
        // (type=0); both URLs come from H5UrlConfig.
        if (TrainDataManager.getInstance().getOrderType() == 1) {
            TrainNavigator.openWebView(this, getResources().getString(R.string.train_withdrawal_and_reform_policy),
                    H5UrlConfig.getUrl("withdrawalRule/index?type=2"));
        } else {
            TrainNavigator.openWebView(this, getResources().getString(R.string.reserve_explain),
                    H5UrlConfig.getUrl("withdrawalRule/index?type=0"));
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 时刻表
     */
    @SensorsDataInstrumented
    private void onScheduleClick(View view) {
        // Loading stays up until the stop-station answer or a failure dismisses it.
        LoadingDialogHelper.showLoading(this);

        orderModel.queryStopStations(trainInfo.trainName, trainInfo.startTime);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * Same toggle as toggleDetailsPanel, bound to the arrow.
     */
    @SensorsDataInstrumented
    private void onDetailsToggleClick(View view) {
        if (orderDetailsLayout.getVisibility() == View.VISIBLE) {
            orderDetailsArrow.animate().rotation(0);
            orderDetailsLayout.setVisibility(View.GONE);
        } else {
            orderDetailsArrow.animate().rotation(180);
            orderDetailsLayout.setVisibility(View.VISIBLE);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Kept as fields so that the same instance is both added in setStationName and removed here.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener departLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Only the first layout pass of the station name is needed
            departStationView.getViewTreeObserver().removeOnGlobalLayoutListener(TrainOrderActivity.this.departLayoutListener);
        }
    };

    private final ViewTreeObserver.OnGlobalLayoutListener arriveLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Only the first layout pass of the station name is needed
            arriveStationView.getViewTreeObserver().removeOnGlobalLayoutListener(TrainOrderActivity.this.arriveLayoutListener);
        }
    };

    /**
     * Left button of the "0" check dialog: closes it and stays on this screen.
     */
    @SensorsDataInstrumented
    private void onTipConfirmClick(View v) {
        popupDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Right button of the "0" check dialog: closes it and opens order detail by type.
     */
    @SensorsDataInstrumented
    private void onCancelDialogClick(View v) {
        popupDialog.dismiss();
        jumpToOrderDetail(false);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onKnowClick(View v) {
        popupDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onBusyConfirmClick(View v) {
        busyPopup.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onJourneyRepeatClick(View v) {
        popupDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Confirm button of the default change-result tip: closes the dialog and finishes the
     * activity.
     */
    @SensorsDataInstrumented
    private void onExitConfirmClick(View v) {
        popupDialog.dismiss();
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Clicks on the open panel are forwarded to the arrow, which runs onDetailsToggleClick and
     * closes the panel.
     */
    @SensorsDataInstrumented
    private void onDetailsButtonClick(View v) {
        orderDetailsArrow.performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
