/*
 * Shows one train order, loaded by the orderNum intent extra, and runs every action on it: refund,
 * change confirmation, issue confirmation, cancellation, insurance change and info popups. Model
 * calls take this activity as their ResultListener and answer through onSuccess2 or onFailure2
 * with an integer type, so a request and its handler are tied only by that code. Per-ticket views
 * built by HandlerManager post Message objects through the TicketResponse observable into
 * update(). All notice dialogs share the bottomPopup field. initView must run before initData, and
 * ticketRequest exists only after a details response carrying a status.
 */
package com.jalbevia.trip.train.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.interfaces.SimpleCallback;

import app.callback.ResultListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.adapter.TrainChangeTicketReasonAdapter;
import com.jalbevia.trip.train.adapter.TrainPriceDetailAdapter;
import com.jalbevia.trip.train.bean.OrderPublicBean;
import com.jalbevia.trip.train.bean.SilentCoachBean;
import com.jalbevia.trip.train.bean.SilentCoachData;
import com.jalbevia.trip.train.bean.Train;
import com.jalbevia.trip.train.bean.TrainChangeTicketDataBean;
import com.jalbevia.trip.train.bean.TrainCheckRefundBean;
import com.jalbevia.trip.train.bean.TrainCheckRefundData;
import com.jalbevia.trip.train.bean.TrainInfo;
import com.jalbevia.trip.train.bean.TrainModifyBean;
import com.jalbevia.trip.train.bean.TrainOrderDetailsBean;
import com.jalbevia.trip.train.bean.TrainOrderDetailsDataBean;
import com.jalbevia.trip.train.bean.TrainPassengerBean;
import com.jalbevia.trip.train.bean.TrainPriceInfoBean;
import com.jalbevia.trip.train.bean.TrainRefundTicketDataBean;
import com.jalbevia.trip.train.bean.TrainRefundTicketResultBean;
import com.jalbevia.trip.train.bean.TrainResignReasonBean;
import com.jalbevia.trip.train.bean.TrainResignReasonDataBean;
import com.jalbevia.trip.train.bean.TrainStopStationItemBean;
import com.jalbevia.trip.train.model.TrainChangeModel;
import com.jalbevia.trip.train.model.TrainOrderModel;
import com.jalbevia.trip.train.model.TrainRefundPresenter;
import com.jalbevia.trip.train.view.NoticePopupView;
import com.jalbevia.trip.train.view.TrainCheckNemPopupView;
import com.jalbevia.trip.train.view.TrainMomentPopupView;
import com.jalbevia.trip.train.view.TrainQuietPopupView;
import com.jalbevia.trip.train.view.TrainTipsPopupView;
import com.jalbevia.trip.train.view.insurance.TrainInsuranceDialogHelper;
import com.jalbevia.trip.train.view.orderdetails.core.HandlerManager;
import com.jalbevia.trip.train.view.orderdetails.core.TicketRequest;
import com.jalbevia.trip.train.view.orderdetails.core.TicketResponse;
import com.jalbevia.trip.train.window.TrainSelectRefundTicketReasonWindow;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.evtevia.ui.view.CustomToast;
import com.evtevia.ui.window.CountDownWindow;

import config.H5UrlConfig;
import train.TrainDataManager;

import app.dialog.CallDialogHelper;
import app.dialog.LoadingDialogHelper;

import app.filter.SpecialCharFilter;

import permission.PermissionRequester;

import app.train.ActivityStack;
import app.train.FilterUtils;
import app.train.TrainNavigator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

import com.evtevia.ui.define.OnJumpToTripCrossCallBack;

import app.util.Logger;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import kotlin.Unit;

import app.callback2.CallbackRegistry;

import app.util2.StatusBarHelper;

import base.TitleScrollHelper;

import toast.ToastUtils2;

import app.json.JsonObjects;
import app.json.SimpleTextWatcher;
import com.lxj.xpopup.util.XPopupUtils;

public class TrainOrderDetailsActivity extends BaseTrainActivity implements ResultListener, Observer, com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    private final static String TAG = "TrainOrderDetailsActivity";
    private NoticePopupView bottomPopup;
    /**
     * orderStatus starts as "" so the equals checks in onBackRequested and showCancelOrderDialog
     * work before the first details response. cancelNum and serviceTel are refreshed from every
     * details response and read later by the cancel dialog and the contact button.
     */
    private String orderNum = "", fromType = "0", serviceTel, orderStatus = "", cancelNum = "";
    private boolean afterChangeTicket;
    /**
     * Set from the type 100 response. When true, refunding a single passenger first opens the
     * refund reason window instead of checking the refund straight away.
     */
    private boolean resignShowFlag;
    /**
     * Passengers picked in a ticket view through message 1 or 2. They are reused for the refund
     * check and for navigation to the change flow in the type 60 branch and onModifyDialogConfirm.
     */
    private List<TrainPassengerBean> selectPersonnel;
    // [什么类型的订单]
    private TicketRequest ticketRequest;
    // [处理多种订单]
    private HandlerManager handlerManager;
    // [根据订单情况加载不同view]
    private TicketResponse ticketResponse;
    /**
     * Final list refilled in place on every details response. showInsureWarning scans it after
     * each load and on every resume.
     */
    private final List<TrainInfo> ticketInfoList = new ArrayList<>();
    /**
     * Ticket whose passengers were last picked through message 1 or 2. onReasonSelected and
     * onRefundConfirmClick dereference it, so they depend on one of those messages having arrived
     * first.
     */
    private TrainInfo trainInfo;
    private TrainOrderModel orderModel;
    private TrainRefundPresenter refundPresenter;
    /**
     * Application code from the last details response. It is passed to syncApplication after a
     * successful refund, and after a result with bizCode "3" while the status is "9".
     */
    private String applicationCode;
    private TrainChangeModel silentCoachModel;
    /**
     * Free text typed in the refund reason window. It is fed back into the window the next time it
     * opens and sent with refundTicket.
     */
    private String inputReasonDesc;
    /**
     * Copied from the order's resign reasons only when the change reason panel is shown. It
     * decides whether submitResignReason insists on a selected reason.
     */
    private boolean resignRequired;
    /**
     * Set by the type 100 response and forwarded both to the ticket handler bundle and to the
     * refund reason window.
     */
    private boolean refundRequired;
    /**
     * Refund reasons from the type 100 response. They are replaced only when that response carries
     * a non-empty list; otherwise the previous reasons stay.
     */
    private final List<TrainResignReasonDataBean.AvailableReasonBean> availableReasons = new ArrayList<>();
    /**
     * Change reason tapped in the reason list. It stays null until the user taps a row, which
     * submitResignReason treats as "no reason".
     */
    private TrainResignReasonDataBean.AvailableReasonBean selectedReason;
    /**
     * Refund reason confirmed in the refund window and sent with refundTicket. While it is
     * non-null, the window's dismiss listener leaves the checked marks in place.
     */
    private TrainResignReasonDataBean.AvailableReasonBean pendingReason;
    /**
     * Mirrors the change reason input on every edit, through the watcher set in initListener.
     */
    private String reasonDesc;
    /**
     * Built once in initView and reused. showInsureWarning only shows it when it is not already
     * showing, so repeated resumes do not stack copies.
     */
    private IOSDialog warnDialog;
    private TextView titleView;
    private SmartRefreshLayout refreshLayout;
    private NestedScrollView scrollView;
    private LinearLayout statusParentLayout;
    private TextView paymentTypeView;
    private TextView applicationCodeView;
    private TextView orderNumView;
    private ImageView copyView;
    private View changeRootLayout;
    private EditText reasonInputView;
    private TextView reasonCountView;
    private FrameLayout contactServiceLayout;
    private FrameLayout bottomActionLayout;
    private LinearLayout feeDetailsLayout;
    private RecyclerView feeDetailsRecyclerView;
    private TextView totalPriceView;
    private ImageView priceArrowView;
    private TextView cancelView;
    private TextView confirmView;
    private TrainChangeTicketReasonAdapter reasonAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.train_activity_train_order_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must exist before the first details response, because initTicketHandler hands every
        // request to it.
        handlerManager = new HandlerManager();

        ImageView backgroundImage = findViewById(R.id.pbt_order_details_background_image_view);
        LinearLayout titleLayout = findViewById(R.id.llTitleLayout);
        TitleScrollHelper titleScrollHelper = TitleScrollHelper.getInstance();
        // The same helper also becomes the scroll listener below, so the title bar reacts to the
        // scroll position of the details.
        titleScrollHelper.bind(titleLayout, backgroundImage);
        titleView = findViewById(R.id.tvTitle);
        refreshLayout = findViewById(R.id.pbt_order_details_refresh_layout);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        scrollView = findViewById(R.id.pbt_order_details_scroll_view);
        scrollView.setOnScrollChangeListener(titleScrollHelper);

        statusParentLayout = findViewById(R.id.pbt_order_details_status_parent_layout);
        bottomActionLayout = findViewById(R.id.pbt_order_details_bottom_action_layout);

        feeDetailsLayout = findViewById(R.id.pbt_order_details_fee_details_layout);
        feeDetailsRecyclerView = findViewById(R.id.pbt_order_details_fee_details_recycler_view);
        totalPriceView = findViewById(R.id.pbt_order_details_bottom_total_price_view);
        priceArrowView = findViewById(R.id.pbt_order_details_bottom_price_arrow_view);
        cancelView = findViewById(R.id.pbt_order_details_bottom_cancel_view);
        confirmView = findViewById(R.id.pbt_order_details_bottom_confirm_view);

        // Order number, entry type and the change flag come only from the launching intent.
        // onNewIntent re-reads only the flag.
        Intent intent = getIntent();
        orderNum = intent.getStringExtra("orderNum");
        fromType = intent.getStringExtra("fromType");
        afterChangeTicket = intent.getBooleanExtra("isAfterChangeTicket", false);
        Logger.logDebug(TAG, "onCreate() isAfterChangeTicket = " + afterChangeTicket);
        paymentTypeView = findViewById(R.id.pbt_order_details_payment_type_view);
        applicationCodeView = findViewById(R.id.pbt_order_details_application_code_view);
        orderNumView = findViewById(R.id.pbt_order_details_order_num_view);
        copyView = findViewById(R.id.pbt_order_details_order_num_copy_view);
        changeRootLayout = findViewById(R.id.train_select_change_root_layout);
        reasonInputView = findViewById(R.id.train_select_change_input_reason_desc_view);
        reasonCountView = findViewById(R.id.train_select_change_reason_desc_count_view);
        // Input is capped at 150 characters, matching the "/150" counter updated in initListener,
        // and also passes through SpecialCharFilter.
        reasonInputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150), new SpecialCharFilter()});
        RecyclerView changeReasonRecyclerView = findViewById(R.id.train_select_change_reason_list_view);
        reasonAdapter = new TrainChangeTicketReasonAdapter();
        changeReasonRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        changeReasonRecyclerView.setAdapter(reasonAdapter);
        contactServiceLayout = findViewById(R.id.pbt_order_details_contact_service_layout);

        // The activity observes the response object. Ticket views post Messages into it, and those
        // arrive in update(). onDestroy removes the observers.
        ticketResponse = TicketResponse.create();
        ticketResponse.addObserver(this);
        // Built here, before any data loads, because showInsureWarning runs after the first
        // details response and again on every onResume.
        initWarnDialog();
    }

    @Override
    public void initData() {
        // All three models get this activity as both context and listener, so every result comes
        // back through onSuccess2 or onFailure2.
        refundPresenter = new TrainRefundPresenter(this, this);
        silentCoachModel = new TrainChangeModel(this, this);
        orderModel = new TrainOrderModel(this, this);
        // The first load starts as soon as the models exist. Its type 1 response builds the whole
        // page.
        loadOrderDetails();
    }

    @Override
    public void initListener() {
        findViewById(R.id.tvRightBar).setOnClickListener(this::onWithdrawalRuleClick);
        findViewById(R.id.rlBack).setOnClickListener(this::onBackClick);
        findViewById(R.id.pbt_order_details_bottom_total_price_layout).setOnClickListener(this::onPriceDetailToggle);
        copyView.setOnClickListener(this::onCopyOrderNumClick);
        reasonAdapter.setOnItemClickListener(this::onReasonItemClick);
        // Keeps reasonDesc in step with the field and shows the length against the cap. For
        // example, 12 typed characters show "12/150".
        reasonInputView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                reasonDesc = editable.toString();
                reasonCountView.setText(editable.length() + "/150");
            }
        });
        contactServiceLayout.setOnClickListener(this::onContactServiceClick);
        feeDetailsLayout.setOnClickListener(this::onPriceDetailCollapse);
        cancelView.setOnClickListener(this::onCancelOrderClick);
        confirmView.setOnClickListener(this::onSubmitResignClick);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        onBackRequested();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCancelOrderClick(View view) {
        showCancelOrderDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSubmitResignClick(View view) {
        submitResignReason();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Leaves the page. For fromType "1" it first closes TrainQueryActivity and puts the saved
     * departure and arrival stations back as the current ones, before posting
     * "changeStartAndArriveSite".
     */
    private void exitPage() {
        if (Objects.equals(fromType, "1")) {
            // 车次查询页
            ActivityStack.getInstance().finishActivity(TrainQueryActivity.class);
            TrainDataManager sessionManager = TrainDataManager.getInstance();
            sessionManager.setDepartStation(sessionManager.getDepartStationCache());
            sessionManager.setArriveStation(sessionManager.getArriveStationCache());
            org.greenrobot.eventbus.EventBus.getDefault().post("changeStartAndArriveSite");
        }
        finish();
    }

    /**
     * Returns without touching the page when the data or its status is missing, so the scroll view
     * then stays in its previous visibility. Otherwise a fresh request carries the order and the
     * current refundRequired to HandlerManager, which picks its work from the status.
     */
    private void initTicketHandler(TrainOrderDetailsDataBean orderData) {
        if (orderData == null) {
            return;
        }
        orderStatus = orderData.getOrderStatus();
        if (TextUtils.isEmpty(orderStatus)) {
            return;
        }

        ticketRequest = new TicketRequest(this);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", orderData);
        bundle.putBoolean("refundRequired", refundRequired);
        ticketRequest.setBundle(bundle);
        ticketRequest.setStatus(orderStatus);
        handlerManager.doWorkHandler(ticketRequest, ticketResponse);
        // Old children are removed first so that each reload replaces the status view rather than
        // stacking a second one.
        statusParentLayout.removeAllViews();
        statusParentLayout.addView(handlerManager.getHandlerView());
        scrollView.setVisibility(View.VISIBLE);
    }

    private void initWarnDialog() {
        warnDialog = new IOSDialog(this);
        warnDialog.titleView.setText(getString(R.string.train_return_title_warn)); // 标题
        warnDialog.messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        warnDialog.messageView.setLineSpacing(5, 1);
        warnDialog.setMessageCentered(getString(R.string.train_return_warn));
        warnDialog.setPositiveButtonTextColor(ContextCompat.getColor(this, R.color.color_16c9c5));
        warnDialog.setPositiveButtonAndDismiss(getString(R.string.train_i_know), null);
    }

    /**
     * Loading is shown before the request. The type 1 branch of onSuccess2, or the null or failure
     * paths, dismiss it.
     */
    private void loadOrderDetails() {
        LoadingDialogHelper.showLoading(this);
        orderModel.requestOrderDetails(orderNum);
    }

    /**
     * Statuses "8" and "9", which label the page as issue confirmation and change confirmation,
     * ask before leaving. The tip button exits and the confirm button only closes the dialog. Any
     * other status exits at once.
     */
    private void onBackRequested() {
        if (orderStatus.equals("8") || orderStatus.equals("9")) {
            showCommonDialog(getString(R.string.train_notice), getString(R.string.train_orderdetails_secondary_confirmation_back),
                    view -> onBackConfirmClick(view),
                    view -> onBackConfirmDismiss(view),
                    getString(R.string.train_back_continue), getString(R.string.train_think_about_it));
        } else {
            exitPage();
        }
    }

    @SensorsDataInstrumented
    private void onBackConfirmClick(View view) {
        // exitPage calls finish first; the popup is dismissed afterwards on the finishing
        // activity.
        exitPage();
        bottomPopup.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Redraws the static parts of the page from a details response. The bottom bar and the price
     * breakdown appear only for statuses "8" and "9".
     */
    private void updateOrderView(TrainOrderDetailsDataBean data) {
        String status = data.getOrderStatus() == null ? "" : data.getOrderStatus();
        if (status.equals("8") || status.equals("9")) {
            showPriceDetails(data);
            bottomActionLayout.setVisibility(View.VISIBLE);
        } else {
            bottomActionLayout.setVisibility(View.GONE);
        }

        // The tips popup appears only when there are extend messages and warnFlag is exactly "1".
        // It shows again on every reload that still meets this.
        if (!data.getExtendMessage().isEmpty() && Objects.equals(data.getWarnFlag(), "1")) {
            showTipsPopup(data.getExtendMessage());
        }

        // The title and both bottom buttons follow the status. For any other status only the title
        // changes, because the bottom bar is hidden above.
        switch (status) {
            case "8":
                titleView.setText(getString(R.string.train_confirm_issue_ticket));
                confirmView.setText(getString(R.string.train_confirm_issue_ticket));
                cancelView.setText(getString(R.string.train_str_cancel_order));
                break;
            case "9":
                titleView.setText(getString(R.string.train_modify_confirm));
                confirmView.setText(getString(R.string.train_modify_confirm));
                cancelView.setText(getString(R.string.train_cancel_modify));
                break;
            default:
                titleView.setText(getString(R.string.train_order_detail));
                break;
        }

        paymentTypeView.setText(data.getPaymentTypeCopywriting());
        String applicationCode = data.getApplicationCode();
        applicationCodeView.setText(applicationCode);
        // Stored in the session here. The type 1 branch reads the cached value right after this
        // call, so checkIntersectRemind gets this order's code.
        TrainDataManager.getInstance().setApplicationCode(applicationCode);
        orderNumView.setText(data.getOrderNum());

        // The change reason panel is shown only when reasons exist, showFlag is true and the list
        // is non-empty. In the hidden cases resignRequired keeps its previous value.
        TrainResignReasonDataBean resignReasons = data.getResignReasons();
        if (resignReasons == null) {
            Logger.logError(TAG, "resignReasons is null");
            changeRootLayout.setVisibility(View.GONE);
        } else if (!resignReasons.isShowFlag()) {
            Logger.logError(TAG, "showFlag == false");
            changeRootLayout.setVisibility(View.GONE);
        } else if (resignReasons.getAvailableReasons() == null || resignReasons.getAvailableReasons().isEmpty()) {
            Logger.logError(TAG, "availableReasons is null or empty");
            changeRootLayout.setVisibility(View.GONE);
        } else {
            changeRootLayout.setVisibility(View.VISIBLE);
            resignRequired = resignReasons.isRequired();
            List<TrainResignReasonDataBean.AvailableReasonBean> availableReasons = resignReasons.getAvailableReasons();
            reasonAdapter.setNewData(availableReasons);
        }
    }

    /**
     * The total is set before the list check, so the total still shows when the breakdown is
     * missing. A new adapter is bound on each call and replaces the previous rows.
     */
    private void showPriceDetails(TrainOrderDetailsDataBean data) {
        TrainPriceInfoBean payInfo = data.getPayInfo();
        totalPriceView.setText(payInfo.getTotalPrice());
        List<TrainPriceInfoBean.PriceItemBean> itemList = payInfo.getPriceDescription();
        if (itemList == null || itemList.isEmpty()) {
            Logger.logError(TAG, "priceDescriptionList is null or empty");
            return;
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        feeDetailsRecyclerView.setLayoutManager(manager);
        TrainPriceDetailAdapter adapter = new TrainPriceDetailAdapter(itemList);
        adapter.bindToRecyclerView(feeDetailsRecyclerView);
        adapter.setNewData(itemList);
    }

    /**
     * Dispatches ticket-view messages by what: 1 and 2 refund, 3 stop stations, 4 check-in gate
     * popup, 5 silent coach notice, 6 operation 11 with entrance "1", 7 passenger error, 8 tips, 9
     * insurance change. Anything that is not a Message is ignored.
     */
    @Override
    public void update(Observable o, Object data) {
        if (!(data instanceof Message)) {
            return;
        }
        Message message = (Message) data;
        switch (message.what) {
            case 1:
                onSelectPassengers(message);
                break;
            case 2:
                requestRefundTickets(message);
                break;
            case 3:
                showStationList(message);
                break;
            case 4:
                showCheckNemPopup(message);
                break;
            case 5:
                loadSilentCoach();
                break;
            case 6:
                requestOrderAction(11, "1");
                break;
            case 7:
                showPassengerError(message);
                break;
            case 8:
                showTipsPopup((List) message.obj);
                break;
            case 9:
                changeToNormalTicket(message);
                break;
            default:
                break;
        }
    }

    /**
     * The popup appears only when the train exists and its check port text does not contain
     * "--/--". Otherwise nothing is shown.
     */
    private void showCheckNemPopup(Message message) {
        TrainInfo trainInfo = (TrainInfo) message.obj;
        Train train = trainInfo.getTrain();
        if (train != null && !train.getCheckPort().contains("--/--")) {
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(true).asCustom(new TrainCheckNemPopupView(this, train)).show();
        }
    }

    /**
     * Refunds one passenger at a time. With none selected it shows a toast. With two or more it
     * shows a notice with a single button and sends nothing. With exactly one, it opens the reason
     * window when resignShowFlag is set, or otherwise starts the refund check directly.
     */
    private void onSelectPassengers(Message message) {
        trainInfo = (TrainInfo) message.obj;
        selectPersonnel = trainInfo.getSelectPersonnel();
        if (selectPersonnel == null || selectPersonnel.isEmpty()) {
            ToastUtils2.showResource(R.string.train_details_select_passengers);
        } else if (selectPersonnel.size() > 1) {
            showCommonDialog(getString(R.string.train_notice), getString(R.string.train_tips_refund), null,
                    view -> onMultiPassengerClick(view),
                    "", getString(R.string.train_i_know));
        } else if (resignShowFlag) {
            TrainSelectRefundTicketReasonWindow refundPopup = new TrainSelectRefundTicketReasonWindow(this);
            refundPopup.setRefundRequired(refundRequired);
            refundPopup.setReasons(availableReasons);
            refundPopup.setInputReasonDesc(inputReasonDesc);
            // The window hands back the chosen reason and text. onReasonSelected stores them and
            // starts the same refund check as the no-window branch.
            refundPopup.setOnReasonSelectedCallback((reason, desc) -> {
                onReasonSelected(reason, desc);
                return null;
            });
            new XPopup.Builder(this)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            // Clear the selection when the window closes without a confirmed reason
                            if (pendingReason != null) {
                                return;
                            }
                            for (TrainResignReasonDataBean.AvailableReasonBean reason : availableReasons) {
                                reason.setChecked(false);
                            }
                        }
                    })
                    .asCustom(refundPopup).show();
        } else {
            // The check sends the order number, the train id and the selected passengers. The
            // confirmation dialog is built in the type 6 branch of onSuccess2.
            LoadingDialogHelper.showLoading(this);
            orderModel.checkRefund(
                    orderNum,
                    trainInfo.getTrain().getId(),
                    selectPersonnel
            );
        }
    }

    /**
     * Unlike onSelectPassengers, this path turns the passengers into an id string and calls the
     * refund presenter with no count check and no confirmation dialog.
     */
    private void requestRefundTickets(Message message) {
        trainInfo = (TrainInfo) message.obj;
        selectPersonnel = trainInfo.getSelectPersonnel();
        String ids = refundPresenter.buildPersonnelIds(selectPersonnel);
        LoadingDialogHelper.showLoading(this);
        refundPresenter.requestRefund(orderNum, ids, 1);
    }

    /**
     * The reason and text are kept in fields because they are needed only later, when
     * onRefundConfirmClick sends the refund after the user confirms the fee dialog.
     */
    private Unit onReasonSelected(TrainResignReasonDataBean.AvailableReasonBean reason, String desc) {
        pendingReason = reason;
        inputReasonDesc = desc;
        LoadingDialogHelper.showLoading(this);
        orderModel.checkRefund(
                orderNum,
                trainInfo.getTrain().getId(),
                selectPersonnel
        );
        return null;
    }

    /* 展示列车经停站 */
    private void showStationList(Message message) {
        TrainInfo trainInfo = (TrainInfo) message.obj;
        Train train = trainInfo.getTrain();
        List<TrainStopStationItemBean> list = trainInfo.getStationList();
        // A missing or empty timetable shows a toast instead of an empty popup.
        if (list == null || list.isEmpty()) {
            ToastUtils2.showResource(R.string.train_no_timetable_info);
            return;
        }
        // Marks the rows that match the train's departure and arrival station names before the
        // list is shown.
        FilterUtils.markStationRange(list, train.getDepartStationName(), train.getArriveStationName());
        TrainMomentPopupView popup = new TrainMomentPopupView(this);
        popup.setStations(list);
        new XPopup.Builder(this)
                .maxHeight((int) (XPopupUtils.getAppHeight(this) * 0.9))
                .asCustom(popup).show();
    }

    private void loadSilentCoach() {
        LoadingDialogHelper.showLoading(this);
        // The result returns as type 5, which shows the list in a TrainQuietPopupView.
        silentCoachModel.querySilentCoach("2");
    }

    private void changeToNormalTicket(Message message) {
        LoadingDialogHelper.showLoading(this);
        TrainPassengerBean passenger = (TrainPassengerBean) message.obj;
        // Only the ticket number of the passenger from the message is sent, with null as the
        // second argument.
        orderModel.handleInsurance(orderNum, null, passenger.getTicketNo());
    }

    /**
     * operateOrder receives the type code, and onSuccess2 and onFailure2 branch on the same codes
     * 10 and 11.
     */
    private void requestOrderAction(int type, String entrance) {
        LoadingDialogHelper.showLoading(this);
        orderModel.operateOrder(type, orderNum, entrance);
    }

    // 弹窗
    public void showCommonDialog(String title, String content,
                                 View.OnClickListener tipListener,
                                 View.OnClickListener confirmListener, String tipText, String confirmText) {
        bottomPopup = new NoticePopupView(this, title, content,
                tipListener, confirmListener, tipText, confirmText,
                ContextCompat.getColor(this, R.color.color_999999),
                ContextCompat.getColor(this, R.color.color_0ab3b3));
        // Shown over the whole window from the decor view, at offset 0,0.
        bottomPopup.showAtLocation(getWindow().getDecorView(), Gravity.FILL, 0, 0);
    }

    @SensorsDataInstrumented
    private void onBackConfirmDismiss(View view) {
        bottomPopup.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onMultiPassengerClick(View view) {
        bottomPopup.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Confirm button of the cancel dialog. It sends operation 10 with entrance "0". Its success
     * goes to handleModifyCheck and its failure reloads the order.
     */
    @SensorsDataInstrumented
    private void onSkipRefundClick(View view) {
        bottomPopup.dismiss();
        requestOrderAction(10, "0");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The title and body come from the passenger object in the message, not from string resources.
     */
    private void showPassengerError(Message message) {
        TrainPassengerBean passenger = (TrainPassengerBean) message.obj;
        showCommonDialog(passenger.getErrTitle(), passenger.getErrMsg(), null,
                view -> onPassengerErrorClick(view),
                null, getString(R.string.train_i_know));
    }

    @SensorsDataInstrumented
    private void onPassengerErrorClick(View view) {
        bottomPopup.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRefreshOrderClick(View view) {
        bottomPopup.dismiss();
        loadOrderDetails();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showCopySuccessToast() {
        // Inflated with a null root because the toast has no parent view. The custom layout
        // replaces the default toast text.
        @SuppressLint("InflateParams") View toastView = getLayoutInflater().inflate(R.layout.train_my_toast, null);
        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(toastView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    private void showTipsPopup(List<TrainOrderDetailsDataBean.TipBean> tips) {
        TrainTipsPopupView popup = new TrainTipsPopupView(this);
        popup.setList(tips);
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false).asCustom(popup).show();
    }

    /**
     * Event handler on the main thread. The string "flush" reloads the order, and a Message with
     * what 3000 clears the activity stack. Other payloads are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageHandlerEvent(Object object) {
        if (object instanceof String) {
            if (object.toString().equals("flush")) {
                loadOrderDetails();
            }
        } else if (object instanceof Message) {
            Message message = (Message) object;
            if (message.what == 3000) {
                ActivityStack.getInstance().finishAll();
            }
        }
    }

    @SensorsDataInstrumented
    private void onCopyOrderNumClick(View view) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The order number is copied as plain text with an empty label.
        cm.setPrimaryClip(ClipData.newPlainText("", orderNum));
        showCopySuccessToast();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onContactServiceClick(View v) {
        // With no service number from the last details response, the tap is only logged and
        // tracked.
        if (TextUtils.isEmpty(serviceTel)) {
            Logger.logError(TAG, "客服电话为空！");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // The call dialog is built up front and handed to CallPermissionListener, which shows it
        // only when the CALL_PHONE permission outcome is fully granted.
        CallDialogHelper callDialogHelper = new CallDialogHelper(this, serviceTel, 1, "客服电话");
        PermissionRequester.with(this)
                .permission("android.permission.CALL_PHONE")
                .request(new CallPermissionListener(this, callDialogHelper));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Tapping the total toggles the breakdown, with the arrow at 180 degrees while it is open and
     * 0 while it is closed.
     */
    @SensorsDataInstrumented
    private void onPriceDetailToggle(View v) {
        if (feeDetailsLayout.getVisibility() == View.VISIBLE) {
            priceArrowView.animate().rotation(0);
            feeDetailsLayout.setVisibility(View.GONE);
        } else {
            priceArrowView.animate().rotation(180);
            feeDetailsLayout.setVisibility(View.VISIBLE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onPriceDetailCollapse(View v) {
        if (feeDetailsLayout.getVisibility() == View.VISIBLE) {
            feeDetailsLayout.setVisibility(View.GONE);
            priceArrowView.animate().rotation(0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Chooses the cancel wording. Status "8" with an empty cancelNum uses the generic
     * confirmation; with cancelNum "2" the template is formatted with "2". Status "9" switches the
     * title to cancel-change and uses the change-specific text when cancelNum is empty.
     */
    private void showCancelOrderDialog() {
        String tipText = getString(R.string.train_str_cancel_order);
        String noticeText = getString(R.string.train_content_secondary_confirmation_cancel_reserve);
        if (!TextUtils.isEmpty(cancelNum)) {
            noticeText = String.format(getString(R.string.train_content_confirmation_cancel_reserve), cancelNum);
        }

        // 改签
        if (orderStatus.equals("9")) {
            tipText = getString(R.string.train_cancel_modify);
            if (TextUtils.isEmpty(cancelNum)) {
                noticeText = getString(R.string.train_content_secondary_confirmation_cancel_resign);
            } else {
                noticeText = String.format(getString(R.string.train_content_confirmation_cancel_reserve), cancelNum);
            }
        }
        // The left "取消" button only closes the dialog; the right "继续" button sends operation 10.
        showCommonDialog(tipText, noticeText,
                view -> onCancelOrderDialogClick(view),
                view -> onSkipRefundClick(view),
                "取消", "继续"
        );
    }

    @SensorsDataInstrumented
    private void onCancelOrderDialogClick(View view) {
        bottomPopup.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onSuccess2(Object object, int type) {
        // A null result only closes the loading dialog, with zero delay, and stops the refresh.
        if (object == null) {
            LoadingDialogHelper.dismissWithDelay(0L);
            refreshLayout.finishRefresh();
            return;
        }

        // Type 11 keeps loading on screen because it chains straight into requestOrderDetails,
        // whose type 1 response dismisses it.
        if (type != 11) {
            LoadingDialogHelper.dismiss();
        }
        switch (type) {
            case 1: {
                if (!(object instanceof TrainOrderDetailsBean)) {
                    return;
                }
                TrainOrderDetailsBean orderDetailsBean = (TrainOrderDetailsBean) object;
                TrainOrderDetailsDataBean orderData = orderDetailsBean.getData();
                if (orderData == null) {
                    refreshLayout.finishRefresh();
                    return;
                }
                cancelNum = orderData.getCancelNum();
                serviceTel = orderData.getServiceTel();
                // 具体的票
                List<TrainInfo> ticketList = orderData.getTicketList();
                // Both branches clear, so a missing or empty ticket list leaves the cached tickets
                // empty rather than stale.
                if (ticketList == null || ticketList.isEmpty()) {
                    ticketInfoList.clear();
                } else {
                    ticketInfoList.clear();
                    ticketInfoList.addAll(ticketList);
                }

                // 加载订单处理情况
                initTicketHandler(orderData);
                updateOrderView(orderData);
                showInsureWarning();

                refreshLayout.finishRefresh();

                applicationCode = orderData.getApplicationCode();
                Logger.logDebug(TAG, "订单详情返回的申请单号：" + applicationCode);
                String cacheApplicationCode = TrainDataManager.getInstance().getApplicationCode();
                Logger.logDebug(TAG, "缓存的申请单号：" + cacheApplicationCode);
                // The cached code was just written by updateOrderView. The JSON result with
                // intersectRemindFlag is read in the type 13 branch.
                orderModel.checkIntersectRemind(cacheApplicationCode);
                break;
            }

            // 申请退票
            case 2: {
                LoadingDialogHelper.dismiss();
                if (!(object instanceof TrainRefundTicketResultBean)) {
                    return;
                }
                TrainRefundTicketResultBean refundTicketResultBean = (TrainRefundTicketResultBean) object;
                TrainRefundTicketDataBean data = refundTicketResultBean.getData();
                if (data == null) {
                    return;
                }
                String message = data.getMessage();
                String bizCode = data.getBizCode();
                // bizCode "0" means the refund was accepted: a toast, then a reload and an
                // application sync. Any other code shows the server message in a notice.
                if (Objects.equals(bizCode, "0")) {
                    ToastUtils2.showMessage(message);
                    LoadingDialogHelper.showLoading(this);
                    orderModel.requestOrderDetails(orderNum);
                    orderModel.syncApplication(applicationCode, orderNum);
                } else {
                    showCommonDialog(getString(R.string.train_notice), message, null,
                            view -> onRefundTipClick(view), "", getString(R.string.train_i_know));
                }
                break;
            }
            case 5: {
                if (object instanceof SilentCoachBean) {
                    LoadingDialogHelper.dismiss();
                    SilentCoachBean silentCoachBean = (SilentCoachBean) object;
                    SilentCoachData silentCoachData = silentCoachBean.getData();
                    // The quiet carriage popup is shown only when the response has data; otherwise
                    // the branch ends with loading already dismissed.
                    if (silentCoachData != null) {
                        List<String> list = silentCoachData.getList();
                        TrainQuietPopupView popup = new TrainQuietPopupView(this);
                        popup.setTitle("静音车厢提示");
                        popup.setList(list);
                        new XPopup.Builder(this).asCustom(popup).show();
                    }
                }
                break;
            }
            case 6: {
                LoadingDialogHelper.dismiss();
                TrainCheckRefundBean checkRefundBean = (TrainCheckRefundBean) object;
                TrainCheckRefundData refundData = checkRefundBean.getData();
                // On bizCode "0" the passenger name, fee and refund amount are filled into the
                // confirmation. For example, rate 5 and returnPice 95 read "预计退票手续费5元、退款95元".
                // Confirming sends refundTicket; other codes show the message.
                if (Objects.equals(refundData.getBizCode(), "0")) {
                    String tempMessage = "您正在对" + refundData.getUserName() + "申请退票，预计退票手续费" + refundData.getRate() + "元、退款" + refundData.getReturnPice() + "元，确定退票？";
                    showCommonDialog("退票确认", tempMessage, view -> onRefundCancelClick(view),
                            view -> onRefundConfirmClick(view), "取消", "确定");
                } else {
                    showCommonDialog(getString(R.string.train_notice), refundData.getMessage(), null,
                            view -> onTipConfirmClick(view), "", getString(R.string.train_i_know));
                }
                break;
            }
            case 60: {
                if (object instanceof TrainModifyBean) {
                    TrainModifyBean trainModifyBean = (TrainModifyBean) object;
                    TrainChangeTicketDataBean data1 = trainModifyBean.getData();
                    // bizCode "2" goes straight to the change flow, "3" asks first in an
                    // IOSDialog, and any other code only shows the message. Both routes close
                    // TrainQueryActivity before navigating.
                    switch (data1.getBizCode()) {
                        case "2": // 可改签
                            ActivityStack.getInstance().finishActivity(TrainQueryActivity.class);
                            TrainNavigator.openModifyPassengers(this, orderNum, selectPersonnel);
                            break;
                        case "3": // 提示并可前往改签
                            IOSDialog iosDialog = new IOSDialog(this);
                            iosDialog.setTitle("温馨提示");
                            iosDialog.setMessageCentered(data1.getMessage());
                            iosDialog.setNegativeButton("取消", null);
                            iosDialog.setNegativeButtonTextColor(ContextCompat.getColor(this, R.color.color_949999));
                            iosDialog.setPositiveButtonAndDismiss("确定", (dialog, which) -> onModifyDialogConfirm(dialog, which));
                            iosDialog.show();
                            break;
                        default: // 提示
                            showCommonDialog(getString(R.string.train_notice), data1.getMessage(), null,
                                    view -> onModifyTipClick(view), "", getString(R.string.train_i_know));
                            break;
                    }
                }
                break;
            }
            case 100: {
                if (!(object instanceof TrainResignReasonBean)) {
                    return;
                }
                TrainResignReasonDataBean resignData = ((TrainResignReasonBean) object).getData();
                // A null payload turns off both the reason window and the required flag. A
                // non-null payload copies both flags, but replaces the reasons only with a
                // non-empty list.
                if (resignData == null) {
                    resignShowFlag = false;
                    refundRequired = false;
                } else {
                    resignShowFlag = resignData.isShowFlag();
                    refundRequired = resignData.isRequired();
                    List<TrainResignReasonDataBean.AvailableReasonBean> reasons = resignData.getAvailableReasons();
                    if (reasons != null && !reasons.isEmpty()) {
                        availableReasons.clear();
                        availableReasons.addAll(reasons);
                    }
                }
                // The new refundRequired is written into the current request bundle so the handler
                // sees it on its next run. initTicketHandler also re-adds the field on every
                // reload.
                if (ticketRequest.getBundle() == null) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("refundRequired", refundRequired);
                    ticketRequest.setBundle(bundle);
                } else {
                    ticketRequest.getBundle().putBoolean("refundRequired", refundRequired);
                }
                break;
            }
            case 120: {
                LoadingDialogHelper.dismiss();
                if (object instanceof OrderPublicBean) {
                    OrderPublicBean orderPublicBean = (OrderPublicBean) object;
                    TrainInsuranceDialogHelper insuranceControl = new TrainInsuranceDialogHelper();
                    // bizCode "1" shows the success dialog and any other code shows the failure
                    // with the server message. The order reloads in both cases.
                    if ("1".equals(orderPublicBean.getData().getBizCode())) {
                        insuranceControl.showSuccess(this);
                    } else {
                        insuranceControl.showFailure(this, orderPublicBean.getData().getMessage());
                    }
                    loadOrderDetails();
                }
                break;
            }
            case 10:
                handleModifyCheck(object);
                break;
            case 11:
                orderModel.requestOrderDetails(orderNum);
                break;
            case 12:
                handleOperationResult(object);
                break;
            case 13: {
                String orderActionResponse = (String) object;
                // The body is read as a raw JSON string. A missing intersectRemindFlag counts as
                // false, so no window is shown.
                final JSONObject orderActionObj = JsonObjects.parseObject(orderActionResponse);
                final JSONObject data5 = JsonObjects.getObject(orderActionObj, "data");
                final boolean intersectRemindFlag = JsonObjects.getBooleanOrDefault(data5, "intersectRemindFlag", false);
                if (intersectRemindFlag) {
                    Logger.logDebug(TAG, "显示交叉提醒弹窗");
                    // The raw response string is kept in the window so the right button can
                    // forward it unchanged.
                    final CountDownWindow popup1 = createCrossRemindWindow(JsonObjects.getString(data5, "message"), orderActionResponse);

                    new XPopup.Builder(this)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(popup1)
                            .show();
                } else {
                    Logger.logDebug(TAG, "无需弹窗提醒");
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Builds the cross-trip reminder with a 3 second countdown on the right button. The left
     * button closes it; the right button also passes the response JSON onward.
     */
    private CountDownWindow createCrossRemindWindow(String message2, final String orderActionResponse) {
        final CountDownWindow popup1 = new CountDownWindow(this);
        popup1.setTime(3);
        popup1.setTitle("出差行程可退改");
        popup1.setMessage(message2);
        popup1.setCountDownType(CountDownWindow.CountDownType.RIGHT);
        popup1.setClickCancelTimer(true);
        popup1.setLeftButtonText("无需处理");
        popup1.setRightButtonText("立即处理");
        popup1.setLeftTextColor(R.color.color_16c9c5);
        popup1.setRightTextColor(R.color.color_16c9c5);
        popup1.setLeftViewOnClickListener(v -> onCrossRemindLeftClick(popup1, v));
        popup1.setRightViewOnClickListener(v -> onCrossRemindConfirm(popup1, orderActionResponse, v));
        return popup1;
    }

    @SensorsDataInstrumented
    private void onCrossRemindConfirm(CountDownWindow popup1, String s, View v) {
        popup1.dismiss();
        OnJumpToTripCrossCallBack jumpCallback = CallbackRegistry.INSTANCE.getJumpToTripCross();
        Bundle bundle = new Bundle();
        // The whole original response travels under the key "json" to the callback the main screen
        // registers in CallbackRegistry.
        bundle.putString("json", s);
        jumpCallback.jump(this, bundle);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private static void onCrossRemindLeftClick(CountDownWindow popup1, View view) {
        popup1.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * bizCode "1" shows a toast, "2" a notice, and "3" reloads, syncing the application first when
     * the status is "9". "4" shows a notice whose button reloads; other codes are ignored.
     */
    private void handleOperationResult(Object object) {
        if (object == null) {
            return;
        }
        OrderPublicBean orderPublicBean = (OrderPublicBean) object;
        if (orderPublicBean.getData() == null) {
            return;
        }
        switch (orderPublicBean.getData().getBizCode()) {
            case "1":
                ToastUtils2.showMessage(orderPublicBean.getData().getMessage());
                break;
            case "2":
                showCommonDialog(getString(R.string.train_notice), orderPublicBean.getData().getMessage(), null,
                        view -> onTipDismissClick(view), "", getString(R.string.train_i_know));
                break;
            case "3":
                if (Objects.equals(orderStatus, "9")) {
                    orderModel.syncApplication(applicationCode, orderNum);
                }
                loadOrderDetails();
                break;
            case "4":
                showOrderMessage(orderPublicBean, R.string.train_notice, R.string.train_i_know);
                break;
            default:
                break;
        }
    }

    @SensorsDataInstrumented
    private void onTipDismissClick(View view) {
        bottomPopup.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Result of operation 10. bizCode "0" reloads at once; "2" and any other code show the
     * message, and in both cases the order reloads when the user taps the button.
     */
    private void handleModifyCheck(Object object) {
        if (object == null) {
            return;
        }
        OrderPublicBean orderPublicBean = (OrderPublicBean) object;
        if (orderPublicBean.getData() == null) {
            Logger.logError(TAG, "orderPublicBean.getData() == null");
            return;
        }
        String bizCode = orderPublicBean.getData().getBizCode();
        switch (bizCode) {
            case "0":
                loadOrderDetails();
                break;
            case "2":
                LoadingDialogHelper.dismiss();
                showOrderMessage(orderPublicBean, R.string.train_notice, R.string.train_i_know);
                break;
            default:
                showCommonDialog(getString(R.string.train_notice), orderPublicBean.getData().getMessage(), null,
                        view -> onRefreshDialogClick(view), null, getString(R.string.train_i_know));
                break;
        }
    }

    @SensorsDataInstrumented
    private void onRefreshDialogClick(View view) {
        loadOrderDetails();
        bottomPopup.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Both ints are string resource ids. The button reloads the order through onRefreshOrderClick.
     */
    private void showOrderMessage(OrderPublicBean orderPublicBean, int message, int confirmBtnText) {
        String messageTip = orderPublicBean.getData().getMessage();
        showCommonDialog(getString(message), messageTip, null,
                view -> onRefreshOrderClick(view), null, getString(confirmBtnText));
    }

    @SensorsDataInstrumented
    private void onModifyDialogConfirm(DialogInterface dialog, int which) {
        ActivityStack.getInstance().finishActivity(TrainQueryActivity.class);
        TrainNavigator.openModifyPassengers(this, orderNum, selectPersonnel);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private void onModifyTipClick(View view) {
        bottomPopup.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onTipConfirmClick(View view) {
        bottomPopup.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRefundConfirmClick(View view) {
        bottomPopup.dismiss();
        LoadingDialogHelper.showLoading(this);
        // Sends the passengers and train from trainInfo together with pendingReason and
        // inputReasonDesc. When the reason window was skipped, these hold null or their earlier
        // values.
        orderModel.refundTicket(orderNum, trainInfo.getSelectPersonnel(), trainInfo.getTrain().getId(), pendingReason, inputReasonDesc);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRefundCancelClick(View view) {
        bottomPopup.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRefundTipClick(View view) {
        bottomPopup.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onFailure2(int type) {
        // Failure of operation 11 still re-requests the details, and failure of operation 10
        // reloads with the loading dialog shown. Every other failure only closes the loading
        // dialog and stops the refresh.
        if (11 == type) {
            orderModel.requestOrderDetails(orderNum);
        } else if (10 == type) {
            loadOrderDetails();
        } else {
            LoadingDialogHelper.dismiss();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches from the response object so ticket views can no longer call update() on this
        // destroyed activity.
        ticketResponse.deleteObservers();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Shows warnDialog for the first passenger with insureFlag "2" whose ticketStatus is "4" or
     * "6", then stops. For example, a passenger with flag "2" and status "6" triggers it. A ticket
     * with a null passenger list ends the scan.
     */
    private void showInsureWarning() {
        if (ticketInfoList == null) {
            return;
        }
        for (int i = 0; i < ticketInfoList.size(); i++) {
            List<TrainPassengerBean> personnelList = ticketInfoList.get(i).getPersonnelList();
            if (personnelList == null) {
                Logger.logError(TAG, "personnelList is null");
                return;
            }
            for (int j = 0; j < personnelList.size(); j++) {
                String insureFlag = personnelList.get(j).getInsureFlag();
                if ("2".equals(insureFlag)) {
                    String status = personnelList.get(j).getTicketStatus();
                    if ("4".equals(status) || "6".equals(status)) {
                        if (warnDialog != null && !warnDialog.isShowing()) {
                            warnDialog.show();
                        }
                        return;
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checking on every resume means the warning shows again each time the page comes back
        // while the condition holds.
        showInsureWarning();
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        orderModel.requestOrderDetails(orderNum);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents with an action are handled. "改签成功" closes the page, "返回" reloads the order,
        // and any other action only updates the flag.
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            afterChangeTicket = intent.getBooleanExtra("isAfterChangeTicket", false);
            Logger.logDebug(TAG, "onNewIntent() isAfterChangeTicket = " + afterChangeTicket);
            String action = intent.getAction();
            if ("改签成功".equals(action)) {
                finish();
            } else if ("返回".equals(action)) {
                orderModel.requestOrderDetails(orderNum);
            }
        }
    }

    @Override
    public void onBackPressed() {
        onBackRequested();
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        StatusBarHelper.setTransparent(this);
        StatusBarHelper.setLightMode(this, true);
    }

    @SensorsDataInstrumented
    private void onWithdrawalRuleClick(View v) {
        // The policy page type follows the status: "8" opens type 0, "9" opens type 2, and every
        // other status opens type 1.
        switch (orderStatus) {
            case "8":
                TrainNavigator.openWebView(this, getResources().getString(R.string.train_withdrawal_and_reform_policy),
                        H5UrlConfig.getUrl("withdrawalRule/index?type=0"));
                break;
            case "9":
                TrainNavigator.openWebView(this, getResources().getString(R.string.train_withdrawal_and_reform_policy),
                        H5UrlConfig.getUrl("withdrawalRule/index?type=2"));
                break;
            default:
                TrainNavigator.openWebView(this, getResources().getString(R.string.train_withdrawal_and_reform_policy),
                        H5UrlConfig.getUrl("withdrawalRule/index?type=1"));
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Single choice: only the tapped row stays checked, and every row is refreshed. reasonFlag "2"
     * shows the detail input and its counter; other flags hide them but leave reasonDesc as it
     * was.
     */
    private void onReasonItemClick(BaseQuickAdapter adp, View view, int position) {
        List<TrainResignReasonDataBean.AvailableReasonBean> list = reasonAdapter.getData();
        selectedReason = list.get(position);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setChecked(i == position);
        }
        adp.notifyItemRangeChanged(0, adp.getItemCount());

        if (Objects.equals(list.get(position).getReasonFlag(), "2")) {
            reasonInputView.setVisibility(View.VISIBLE);
            reasonCountView.setVisibility(View.VISIBLE);
        } else {
            reasonInputView.setVisibility(View.GONE);
            reasonCountView.setVisibility(View.GONE);
        }
    }

    private void submitResignReason() {
        // Status "8" confirms ticket issue and ignores every change reason.
        if ("8".equals(orderStatus)) {
            LoadingDialogHelper.showLoading(this);
            orderModel.confirmIssueTicket(orderNum);
            return;
        }

        // When a reason is required, one must be chosen, and flag "2" needs text that is not blank
        // after removing spaces. The original text is appended after "：", so reason "A" with text
        // "B" is sent as "A：B".
        if (resignRequired) {
            if (selectedReason == null) {
                new CustomToast(this, "请选择改签说明").show();
                return;
            }
            String reasonFlag = selectedReason.getReasonFlag();
            // Spaces are removed only for the emptiness test. For example, "  " becomes "" and
            // triggers the toast, while the untrimmed text is what gets sent.
            String desc = TextUtils.isEmpty(reasonDesc) ? "" : reasonDesc.replace(" ", "");
            if (Objects.equals(reasonFlag, "2") && TextUtils.isEmpty(desc)) {
                new CustomToast(this, "请输入详细原因").show();
                return;
            }
            LoadingDialogHelper.showLoading(this);
            orderModel.confirmResign(
                    orderNum,
                    TextUtils.isEmpty(reasonDesc) ?
                            selectedReason.getReason() :
                            selectedReason.getReason() + "：" + reasonDesc);
            return;
        }

        // When no reason is required, an unselected list sends an empty reason. Flag "1" sends the
        // reason text alone. Flag "2" sends the reason alone without text, or "reason：text" when
        // the text has characters other than spaces. Any other flag sends an empty reason.
        if (selectedReason == null) {
            LoadingDialogHelper.showLoading(this);
            orderModel.confirmResign(orderNum, "");
            return;
        }
        if (Objects.equals(selectedReason.getReasonFlag(), "1")) {
            LoadingDialogHelper.showLoading(this);
            orderModel.confirmResign(orderNum, selectedReason.getReason());
        } else if (Objects.equals(selectedReason.getReasonFlag(), "2")) {
            LoadingDialogHelper.showLoading(this);
            String reason;
            if (TextUtils.isEmpty(reasonDesc)) {
                reason = selectedReason.getReason();
            } else {
                String desc = reasonDesc.replace(" ", "");
                if (TextUtils.isEmpty(desc)) {
                    LoadingDialogHelper.dismiss();
                    new CustomToast(this, "请输入详细原因").show();
                    return;
                }
                reason = selectedReason.getReason() + "：" + reasonDesc;
            }
            orderModel.confirmResign(orderNum, reason);
        } else {
            LoadingDialogHelper.showLoading(this);
            orderModel.confirmResign(orderNum, "");
        }
    }
}
