/*
 * Home screen that hosts the bottom tab bar and a floating help icon, and installs navigation
 * handlers into many process-wide callback holders so feature modules (flight, hotel, train,
 * assistant, search, forms) route login, order and trip pages back through this activity. Network
 * replies arrive in onSuccess2 keyed by an integer request code. The single-login reply is routed
 * by checkInType, which the check-in callback or handleRelatedInfo sets before the login call, and
 * by the status in relatedInfo. Other codes refresh user settings, the urge popup and the rest-day
 * list. initListeners, initCityAndLogin and onResume read fields created in initView and initData,
 * so those two must run first.
 */
package com.daltaza.fkb.saas.android.activity.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.utils.SPUtils;

import app.account2.WechatBindPresenter;
import subscribe.SubscribeManager;
import toast.CacheManager;
import app.util2.ObserverRegistry;
import app.util2.HolidayDao;
import app.util2.StatusBarHelper;
import app.config.ServerConfig;
import app.config.FlowType;
import app.dialog.LoadingDialogHelper;
import event.FragmentSwitchEvent;
import org.greenrobot.eventbus.Subscribe;
import app.callbacks.CallbackRegistry;
import app.callbacks.FlightBookingStore;
import flightcallback.FlightBookingCallback;
import app.flightlist.RequestHeaderProvider;
import ticket.TicketLauncher;
import ticket.TicketLaunchMode;
import form.ApplicationFormListener;
import formentry.ApplicationFormNavigator;
import app.home.manager.HomePageWindowManager;
import hotel.HotelCallbackHolder;
import hotel.HotelDataManager;
import hotelcallback.HotelLoginCallback;
import app.headers.RequestHeaders;
import app.jump.JumpToTripCrossHolder;
import app.json.JsonObjects;
import kotlin.Unit;
import loginhook.LoginCallback;
import loginhook.LoginCallbackHolder;
import loginstate.LoginStateHolder;
import app.user.BottomTabController;
import app.user.MessageCallback;
import app.user.UserManager;
import app.common.EventBusHelper;
import navigation.ActivityJump;
import reimbursement.search.OrderNavigator;
import app.flight.manager.AppConfig;
import privateflight.PrivateFlightCallbackHolder;
import privatehotel.PrivateHotelCallbackHolder;
import hotel.HotelSearchParams;
import app.navigation.JumpCallbackRegistry;
import network.HeaderProvider;
import app.remote.ApiRequestModel;
import app.callback.ResultListener;
import callback.DataCallback;
import search.SearchCallbackHolder;
import app.captcha.AppInitializer;
import ticket.TicketRequest2;
import ticket.TicketType;
import toast.ToastUtils2;
import tracking.EventTracker;
import train.TrainCallbackHolder;
import train.TrainDataManager;
import traincallback.TrainLoginCallback;
import app.net.headers.CommonHeaders;
import listener.UserDataListener;
import app.util.DateUtils;
import app.util.FlyAnimationHelper;
import app.util.Logger;
import app.viewmodel2.IndexViewModel;

import com.jalbevia.trip.R;
import com.jalbevia.trip.checkinonline.model.FlightDynamicModel;
import com.android.sgcc.hotel.activity.HotelHomeActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.flight.activity.PrivateFlightQueryActivity;
import com.evtevia.tmc.hotel.activity.PrivateHotelHomeActivity;
import com.evtevia.trip.business.main.manager.ActivityHintManager;
import com.evtevia.tts.bean.RelatedInfoBean;
import com.evtevia.tts.bean.RelatedInfoDataBean;
import com.daltaza.fkb.saas.android.activity.apply.ApplyCreateActivity;
import com.daltaza.fkb.saas.android.activity.tmc.TripCrossActivity;
import com.daltaza.fkb.saas.android.bean.CityExpandBean;
import com.daltaza.fkb.saas.android.bean.FindUrgeBean;
import com.daltaza.fkb.saas.android.bean.FindUrgeData;
import com.daltaza.fkb.saas.android.bean.QueryRestDayBean;
import com.daltaza.fkb.saas.android.bean.SingleLoginBean;
import com.daltaza.fkb.saas.android.bean.UserSettingBean;
import com.daltaza.fkb.saas.android.model.CityDataModel;
import com.daltaza.fkb.saas.android.view.BottomBar;
import com.daltaza.fkb.saas.android.view.BottomBarTab;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc : 首页
 */
public class IndexActivity extends BaseActivity implements UserDataListener, ResultListener, MessageCallback {

    private static final String TAG = "IndexActivity";
    /**
     * Sends the urge and rest-day queries. This activity is its result listener, so replies come
     * back through onSuccess2.
     */
    private ApiRequestModel mainPresenter;
    /**
     * Owns the home popup windows. It shows the reimbursement urge window, reacts to login-state
     * changes and shows windows by type in onResume.
     */
    private HomePageWindowManager urgeCheckManager;
    private ImageView problemIcon;
    private BottomBar bottomBar;
    private SPUtils spUtils;
    /**
     * Set when the help icon is tapped and consumed by the next onResume, so the fly animation
     * plays once after returning from the guide page.
     */
    private boolean problemClicked = false;
    /**
     * Makes setupProblemIcon run only on the first onResume, which keeps the click listener from
     * being bound again.
     */
    private boolean iconBound = false;
    /**
     * Set by onRestoreInstanceState. The next onResume then forces the bottom bar back to tab 0
     * and clears the flag.
     */
    private boolean stateRestored = false;
    /**
     * Must hold the business type before a single-login reply arrives, because the single-login
     * branch of onSuccess2 switches on it.
     */
    private TicketType checkInType = null; // 当前选中的业务 类型
    /**
     * Last bean handed over by the assistant callback. It is kept even when null, and the
     * single-login branch reads trip dates, cities and status from it.
     */
    private RelatedInfoDataBean relatedInfo;
    private TicketRequest2 checkInOnlineManager;
    /**
     * Receives the token from a CHECK_IN_ONLINE single-login reply.
     */
    private FlightDynamicModel checkInModel;
    /** Hands the models' DataCallback replies to this screen's ResultListener methods. */
    private final DataCallback modelCallback = DataCallback.to(this);
    private BottomTabController bottomBarManager;
    /**
     * Assigned in initData. onResume, initCityAndLogin and the private-hotel branch dereference
     * it, so it must be set before they run.
     */
    private UserManager userInfoStore;
    private IndexViewModel viewModel;
    private WechatBindPresenter tripHelper;
    /**
     * Server version from request 2000. It is written to preferences only after request 1003
     * returns a non-empty list, so a failed or empty fetch is retried on the next check.
     */
    private String restDayVersion;

    /**
     * Each holder keeps a callback that captures this activity, so later calls from other modules
     * open pages on top of it. The ObserverRegistry keys registered at the end are cleared again in
     * onDestroy.
     */
    private void registerCallbacks() {
        FlightBookingStore.getInstance().setCallback(new FlightBookingCallback() {
            @Override
            public void onCheckInTokenRequired() {
                Logger.logError(TAG, "IndexActivity callback 获取CIO token");
                // The loading dialog is dismissed either by onFailure2 or by the single-login
                // branch of onSuccess2.
                LoadingDialogHelper.showLoading(IndexActivity.this);
                // The type is stored before the request, so the reply can be dispatched to the
                // check-in case.
                checkInType = TicketType.CHECK_IN_ONLINE;
                checkInOnlineManager.loginByTicketTypeAndType(checkInType, 2);
            }

            @Override
            public void onLoginRequired() {
                ActivityJump.openLogin(IndexActivity.this, true);
            }

            @Override
            public void onHomeEvent() {
                EventBusHelper.post(200);
            }

            @Override
            public void onOrderPage() {
                ActivityJump.openOrderList(IndexActivity.this, 102);

            }

            @Override
            public void onFlightPage() {
                ActivityJump.openFlightQuery(IndexActivity.this, false);

            }

            @Override
            public void onCheckInPage() {
                ActivityJump.openCioFlightList(IndexActivity.this);
            }
        });

        //    app   jumpToTripCross
        CallbackRegistry.INSTANCE.setJumpToTripCross((context, bundle) -> {
            Intent intent = new Intent(context, TripCrossActivity.class);
            intent.putExtra("businessBundle", bundle);
            context.startActivity(intent);
        });


        ApplicationFormNavigator.getInstance().setListener(new ApplicationFormListener() {
            /**
             * 刷新登录态
             */
            @Override
            public void onLoginRequired() {
                ActivityJump.openLogin(IndexActivity.this, true);
            }

            @Override
            public void onSupportCenter() {
                EventBusHelper.postSupportEvent();

            }

            /**
             * 跳转报销单申请列表
             */
            @Override
            public void onReimbursementList() {
                ActivityJump.openReimbursementList(IndexActivity.this, FlowType.REIMBURSEMENT.getValue());
            }
        });
        // Bill-detail opening is delegated directly to Navigator through a method reference.
        ApplicationFormNavigator.getInstance().setBillDetailOpener(ActivityJump::openBillDetail);

        HotelCallbackHolder.getInstance().setLoginCallback(new HotelLoginCallback() {
            @Override
            public void onLoginRequired() {
                ActivityJump.openLogin(IndexActivity.this, true);
            }
        });

        JumpToTripCrossHolder.INSTANCE.setJumpToTripCross((context, bundle) -> {
            Intent intent = new Intent(context, TripCrossActivity.class);
            intent.putExtra("businessBundle", bundle);
            context.startActivity(intent);
        });
        PrivateHotelCallbackHolder.getInstance().setLoginCallback(() -> {
            ActivityJump.openLogin(IndexActivity.this, true);
        });
        JumpCallbackRegistry.INSTANCE.setMyOrderCallback(context -> ActivityJump.openOrderList(context, 206));
        LoginCallbackHolder.getInstance().setCallback(new LoginCallback() {
            @Override
            public void onLoginRequired() {
                ActivityJump.openLogin(IndexActivity.this, true);
            }
        });

        TrainCallbackHolder.getInstance().setCallback(new TrainLoginCallback() {
            @Override
            public void onLoginRequired() {
                ActivityJump.openLogin(IndexActivity.this, true);
            }
        });
        app.callback2.CallbackRegistry.INSTANCE.setJumpToTripCross((context, bundle) -> {
            Intent intent = new Intent(context, TripCrossActivity.class);
            intent.putExtra("businessBundle", bundle);
            context.startActivity(intent);
        });

        PrivateFlightCallbackHolder.getInstance().setLoginCallback(() -> ActivityJump.openLogin(IndexActivity.this, true));
        // FLAG_ACTIVITY_SINGLE_TOP reuses this activity when it is already on top of the task
        // instead of stacking a second home screen.
        PrivateFlightCallbackHolder.getInstance().setHomeCallback(context -> {
            Intent intent = new Intent(context, IndexActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        });
        PrivateFlightCallbackHolder.getInstance().setOrderCallback(context -> ActivityJump.openOrderList(context, 206));


        SubscribeManager appHolder = SubscribeManager.getInstance();
        // An empty value opens the approval list with type 1 and an empty filter. Any other value
        // is passed as "data" to a new application form, with type 1 and create_type "0".
        appHolder.setSlotListener(value -> {
            Logger.logDebug(TAG, "value = " + value);
            if (TextUtils.isEmpty(value)) {
                ActivityJump.openApprovalList(IndexActivity.this, 1);
            } else {
                //跳转至申请单创建
                Intent intent = new Intent(IndexActivity.this, ApplyCreateActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("create_type", "0");
                intent.putExtra("data", value);
                startActivity(intent);
            }
        });
        appHolder.setServiceErrorListener(() -> {
            openLoginPage();
        });
        // The bean may start a ticket login in handleRelatedInfo, and its reply is then handled in
        // onSuccess2.
        appHolder.setRelatedInfoListener(bean -> {
            handleRelatedInfo(bean);
        });
        SearchCallbackHolder.getInstance().setLoginCallback(() -> openLoginPageFromCallback());
        SearchCallbackHolder.getInstance().setOrderDetailCallback((context, search_key, itemId) -> {
            // The order id is passed as 0L, and the item id and search key from the caller are
            // forwarded with type 2.
            OrderNavigator.openOrderDetail(IndexActivity.this, 0L, itemId, 2, search_key);
        });


        LoginStateHolder.INSTANCE.setLoginHandler(this::handleLoginRequired);

        // Handlers are keyed by these exact strings. Each handler reads msg.obj as the identifier
        // to open.
        ObserverRegistry.getInstance().register("发票夹", (key, message) -> {
            openInvoiceFolder(key, message);
        });
        ObserverRegistry.getInstance().register("审批历史记录", (key, message) -> {
            openApprovalHistory(key, message);
        });

        ObserverRegistry.getInstance().register("业务单据详情", (key, message) -> {
            openBillDetail(key, message);
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentSwitchEvent(FragmentSwitchEvent event) {
        bottomBar.setCurrentPosition(event.getIndex());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the ObserverRegistry handlers registered in registerCallbacks. This is paired with the
        // register call made in initHintManager.
        ObserverRegistry.getInstance().clear();
        EventBusHelper.unregister(this);
    }


    private void openLoginPage() {
        ActivityJump.openLogin(IndexActivity.this, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageHandlerEvent(Message message) {
        // The two codes are checked independently, so one message only ever triggers the branch
        // matching its what value.
        if (1048576 == message.what) {
            finish();
        }
        if (1048648 == message.what) {
            updateGrayscale();
        }
    }

    /**
     * A saturation of 0 renders in grey when the gray status is 1, and a saturation of 1 restores
     * normal colour. The filter reaches the help icon directly, and the current tab only through
     * refreshColor.
     */
    private void updateGrayscale() {
        ColorMatrix matrix = new ColorMatrix();
        if (UserManager.getInstance(this).getGrayFlag2() == 1) {
            matrix.setSaturation(0);
        } else {
            matrix.setSaturation(1);
        }
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        problemIcon.setColorFilter(filter);
        View currentView = bottomBar.getCurrentView();
        if (currentView instanceof BottomBarTab) {
            ((BottomBarTab) currentView).refreshTheme();
        }
    }

    /**
     * true opens the forced login path and false opens the normal login page. Both ask Navigator
     * for the same second argument, true.
     */
    private Unit handleLoginRequired(Boolean requireLoginState) {
        Logger.info(TAG, "需要登陆吗？   " + requireLoginState);
        if (requireLoginState) {
            ActivityJump.openLogin(IndexActivity.this, true);
        } else {
            ActivityJump.openLogin(this, true);
        }

        return null;
    }

    /**
     * The bean is stored before any check, so a null argument also clears the earlier info read by
     * onSuccess2. Example: type maps to a known TicketType, status is "2" and orderNum is "A1"
     * gives a loading dialog and loginTicketType(type, 2, "A1"). An unknown type or an empty
     * status returns without a request. Any status other than "1" or "2" is only logged.
     */
    private void handleRelatedInfo(RelatedInfoDataBean relatedInfo) {
        this.relatedInfo = relatedInfo;
        if (relatedInfo == null) {
            return;
        }
        if (relatedInfo.getRelatedInfoBean() != null) {
            Logger.logDebug(TAG, relatedInfo.getRelatedInfoBean().toString());
            int type = relatedInfo.getType();
            String orderNum = relatedInfo.getRelatedInfoBean().getOrderNum();

            checkInType = TicketType.Companion.fromValue(type);
            if (checkInType == null) {
                return;
            }
            String status = this.relatedInfo.getRelatedInfoBean().getStatus();
            if (TextUtils.isEmpty(status)) {
                return;
            }
            if ("1".equals(status)) {
                LoadingDialogHelper.showLoading(IndexActivity.this);
                checkInOnlineManager.loginTicketType(checkInType, 1, orderNum);
            } else if ("2".equals(status)) {
                LoadingDialogHelper.showLoading(IndexActivity.this);
                checkInOnlineManager.loginTicketType(checkInType, 2, orderNum);
            } else {
                Logger.logDebug(TAG, "unknown status = " + status);
            }
        }
    }


    @SensorsDataInstrumented
    private void onProblemClick(View view) {
        // The persisted "click_problem" flag hides the icon on later launches. The in-memory flag
        // drives the animation when this screen resumes after the guide page.
        problemClicked = true;
        spUtils.putBoolean("click_problem", true);
        ActivityJump.openWebPage(IndexActivity.this, "用户引导", ServerConfig.BASE_URL + "userNav/navList");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void animateProblemIcon() {
        // The icon flies toward tab index 3, so the bar must have at least four tabs.
        FlyAnimationHelper.playFlyAnimation(problemIcon, bottomBar.getTab(3));
    }

    private void setupProblemIcon() {
        // Once the icon has been clicked it stays hidden. Otherwise tapping it opens the guide.
        if (spUtils.getBoolean("click_problem", false)) {
            problemIcon.setVisibility(View.GONE);
        } else {
            problemIcon.setOnClickListener(view -> onProblemClick(view));
        }
    }

    /**
     * A null or empty list leaves the current menu untouched instead of clearing the bar.
     */
    public void refreshBottomMenu() {
        ArrayList<UserSettingBean.DataBean.BizSettingBean.MainBottomMenuItemBean> bizSettingMainBottomMenuListBeans = UserManager.getInstance(this).getMainMenuIcons2();
        if (bizSettingMainBottomMenuListBeans != null && !bizSettingMainBottomMenuListBeans.isEmpty()) {
            bottomBarManager.updateMenu(IndexActivity.this, bottomBar, bizSettingMainBottomMenuListBeans);
        }
    }

    private void openBillDetail(String key, Message msg) {
        // arg1 == 1 means a line-item view: the line number comes from the message's data bundle
        // and the fixed "1" is passed along. Every other arg1 opens the whole bill. msg.obj must
        // be non-null in both cases.
        if (msg.arg1 == 1) {
            String lineItemNum = msg.getData().getString("lineItemNum");
            ActivityJump.openBusinessNewDetailWithLineItem(this, msg.obj.toString(), "1", lineItemNum);
        } else {
            ActivityJump.openBillDetail(this, msg.obj.toString());
        }
    }

    private void openApprovalHistory(String key, Message msg) {
        ActivityJump.openApproveRecord(this, (String) msg.obj, 10);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * The tab listener is only attached while the help icon is still unclicked. It shows the icon
     * on tab 0 and hides it on every other tab.
     */
    @Override
    public void initListeners() {
        // 监听仅在非导航时启用的图标
        if (!spUtils.getBoolean("click_problem", false)) {
            bottomBarManager.setTabListener(new BottomBar.OnTabSelectedListener() {
                @Override
                public void onTabUnselected(int i) {

                }

                @Override
                public void onTabSelected(int i, int count) {
                    if (i == 0) {
                        problemIcon.setVisibility(View.VISIBLE);
                    } else {
                        problemIcon.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onTabReselected(int i) {
                }
            });
        }

        // Both observers are bound to this activity's lifecycle, so they stop receiving values
        // once it is destroyed.
        viewModel.getLoading().observe(this, aBoolean -> onLoginStateUpdate(aBoolean));
        viewModel.getRefreshTrigger().observe(this, integer -> onMenuChanged(integer));
    }

    private void onLoginStateUpdate(Boolean isLogged) {
        urgeCheckManager.handleTmcOpen(isLogged);
    }

    /**
     * The count itself is ignored, and the menu is re-read from UserManager instead.
     */
    private void onMenuChanged(Integer count) {
        refreshBottomMenu();
    }


    /**
     * Event-bus registration happens here and is undone in onDestroy. The hint manager follows the
     * activity lifecycle as an observer.
     */
    @Override
    protected void initStatusBarAndEvents() {
        //绑定事件总线
        EventBusHelper.register(this);
        ActivityHintManager hintManager = ActivityHintManager.getOrCreate(this, this);
        getLifecycle().addObserver(hintManager);
        StatusBarHelper.setup(this);

    }

    /**
     * Copies the return-journey flag from the login reply, and the order number, date and city
     * names and codes from infoBean, plus the current user id and type. infoBean must be non-null.
     */
    private TicketLauncher buildVoiceBookingRequest(SingleLoginBean.DataBean dataBean, RelatedInfoBean infoBean) {
        int userId = UserManager.getInstance(IndexActivity.this).getUserId2();
        int userType = UserManager.getInstance(IndexActivity.this).getRoleId2();

        TicketLauncher config = new TicketLauncher(TicketLaunchMode.VOICE_BOOKING, IndexActivity.this);
        config.setReturnJourney(dataBean.isReturnJourney());
        config.setApplyOrderNo(infoBean.getOrderNum());
        config.setDepartDate(infoBean.getCfsj());
        config.setDepartCity(infoBean.getCfd());
        config.setDepartCityCode(infoBean.getCfdCode());
        config.setArriveCity(infoBean.getMdd());
        config.setArriveCityCode(infoBean.getMmdCode());
        config.setUserId(userId);
        config.setUserType(userType);

        return config;
    }


    @Override
    public void loadData() {

        CityDataModel model = new CityDataModel(this, modelCallback);
        model.syncCityData();
        model.loadHotCities();
        int userId = userInfoStore.getUserId2();
        // The extra defaults to false, so the bind-state query runs only when the launcher
        // explicitly marks a fresh login.
        boolean isLogin = getIntent().getBooleanExtra("isLogin", false);
        Logger.logDebug(TAG, "isLogin = 登录成功后调一次" + isLogin);
        //登录成功后调一次
        if (isLogin) {
            tripHelper.fetchUserSettings(String.valueOf(userId));
        }
    }

    /**
     * AppConfig gets the user and company codes before any screen reads them. The grayscale filter
     * is applied only when gray status is 1, because views start in normal colour.
     */
    @Override
    public void initData() {
        userInfoStore = UserManager.getInstance(IndexActivity.this);
        AppConfig.getInstance().setUserCode(userInfoStore.getCard2());
        AppConfig.getInstance().setCompanyCode(userInfoStore.getOrgCode2());

        checkInOnlineManager = new TicketRequest2(this);
        checkInModel = new FlightDynamicModel(this, modelCallback);
        EventTracker.setUserId(String.valueOf(userInfoStore.getUserId2()));
        tripHelper = new WechatBindPresenter(this);
        //灰度状态
        if (userInfoStore.getGrayFlag2() == 1) {
            updateGrayscale();
        }
        ArrayList<UserSettingBean.DataBean.BizSettingBean.MainBottomMenuItemBean> bizSettingMainBottomMenuListBeans = userInfoStore.getMainMenuIcons2();
        if (bizSettingMainBottomMenuListBeans != null && !bizSettingMainBottomMenuListBeans.isEmpty()) {
            refreshBottomMenu();
        }
    }

    /**
     * Fields are created in the order later steps need: preferences and views first, then the bar
     * manager and presenters, and finally the callbacks and popup manager that capture this
     * activity.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        AppInitializer.getInstance().init(this);
        spUtils = new SPUtils(this);
        problemIcon = findViewById(R.id.problem_icon);
        bottomBar = findViewById(R.id.bottombar);
        bottomBarManager = BottomTabController.create(getSupportFragmentManager());
        bottomBarManager.initBottomBar(this, bottomBar);
        mainPresenter = new ApiRequestModel(this, this);
        viewModel = new ViewModelProvider(this).get(IndexViewModel.class);
        registerCallbacks();
        urgeCheckManager = new HomePageWindowManager(this, this);
        urgeCheckManager.refreshWindows();
    }

    @Override
    public void showHint(int index) {
        bottomBarManager.showLastTabDot();
    }

    @Override
    public void hideHint(int index) {
        bottomBarManager.hideLastTabDot();
    }


    /**
     * Every failed request, whatever its code, only closes the loading dialog.
     */
    @Override
    public void onFailure2(int request) {
        LoadingDialogHelper.dismiss();
    }

    /**
     * Routes each reply by its request code. The local info and status feed the single-login case,
     * and unknown codes are ignored.
     */
    @Override
    public void onSuccess2(Object object, int request) {
        RelatedInfoBean info;
        String status;
        switch (request) {
            case 70:
                UserSettingBean userSettingBean = (UserSettingBean) object;
                if (userSettingBean == null) {
                    return;
                }
                if (userSettingBean.getData() == null) {
                    return;
                }
                // Gray status is read before saving so that a change can be detected. For example,
                // 0 before and 1 after posts the gray-changed event. The settings-updated event is
                // posted on every non-empty reply.
                int preVoiceMenu = userInfoStore.getGrayFlag2();
                userInfoStore.saveUserSetting(userSettingBean);
                if (userSettingBean.getData().getBizSetting() != null && preVoiceMenu != userInfoStore.getGrayFlag2()) {
                    EventBusHelper.postGrayChanged();
                }
                EventBusHelper.postSettingUpdated();
                break;
            case 1048576:

                info = relatedInfo == null ? null : relatedInfo.getRelatedInfoBean();
                if (info == null) {
                    Logger.logError(TAG, "relatedInfoBean is null");
                } else if (!TextUtils.isEmpty(info.getRzsj()) && !TextUtils.isEmpty(info.getLdsj())) {
                    if (DateUtils.parse(DateUtils.DEFAULT_FORMAT, info.getRzsj()).after(DateUtils.parse(DateUtils.DEFAULT_FORMAT, info.getLdsj()))) {
                        String rzsj = info.getRzsj();
                        info.setRzsj(info.getLdsj());
                        info.setLdsj(rzsj);
                    }
                }

                // status is empty whenever info is null, so any case that matches "1" or "2" below
                // has a non-null info.
                status = info == null ? "" : info.getStatus();

                SingleLoginBean.DataBean data = ((SingleLoginBean) object).getData();
                if (data == null) {
                    return;
                }
                // The dialog is closed before routing, so the early returns below do not leave it
                // showing.
                LoadingDialogHelper.dismissWithDelay(0L);
                //根据不同的type跳转到不同的页面
                switch (checkInType) {
                    case TMC_PRIVATE_FLIGHT:
                        SingleLoginBean.DataBean.UserInfoTokenBean userInfoTokenBean1 = data.getUserInfoToken();
                        if (userInfoTokenBean1 == null) {
                            return;
                        }
                        String privateToken = userInfoTokenBean1.getToken();

                        // The private-flight token goes into AppConfig. City names and date are
                        // passed only when info exists.
                        AppConfig.getInstance().setToken(privateToken);
                        Intent intent = new Intent(this, PrivateFlightQueryActivity.class);
                        intent.putExtra("isVoice", true);
                        if (info != null) {
                            intent.putExtra("departCityName", info.getCfd());
                            intent.putExtra("arriveCityName", info.getMdd());
                            intent.putExtra("departDate", info.getCfsj());
                        }
                        startActivity(intent);
                        break;
                    case TMC_PUBLIC_FLIGHT:
                        SingleLoginBean.DataBean.TmcLoginBean tmcLoginBean = data.getTmcLogin();
                        if (tmcLoginBean == null) {
                            return;
                        }

                        // "1" launches a query-only search and "2" launches a booking with order
                        // and user data. Both put the TMC token into the shared request headers
                        // first.
                        switch (status) {
                            case "1":
                                RequestHeaderProvider.getInstance().putHeader("token", tmcLoginBean.getToken());
                                TicketLauncher gzConfig = new TicketLauncher(TicketLaunchMode.VOICE_ONLY_QUERY, IndexActivity.this);
                                gzConfig.setReturnJourney(data.isReturnJourney());
                                gzConfig.setDepartDate(info.getCfsj());
                                gzConfig.setDepartCity(info.getCfd());
                                gzConfig.setDepartCityCode(info.getCfdCode());
                                gzConfig.setArriveCity(info.getMdd());
                                gzConfig.setArriveCityCode(info.getMmdCode());
                                gzConfig.launch();
                                break;
                            case "2":
                                RequestHeaderProvider.getInstance().putHeader("token", tmcLoginBean.getToken());
                                TicketLauncher config = buildVoiceBookingRequest(data, info);
                                config.launch();
                                break;
                            default:
                                Logger.logError(TAG, "unknown status = " + status);
                                break;
                        }
                        break;
                    case TMC_PUBLIC_HOTEL: {
                        SingleLoginBean.DataBean.TmcLoginBean hotelLoginBean = data.getTmcLogin();
                        if (hotelLoginBean == null) {
                            return;
                        }
                        RequestHeaders.getInstance().putHeader("token", hotelLoginBean.getToken());
                        if (info != null) {
                            HotelDataManager.getInstance().setApplyOrderNo(info.getOrderNum());
                        }
                        String checkInDate = info == null ? "" : info.getRzsj();
                        String checkOutDate = info == null ? "" : info.getLdsj();
                        String cityCode = info == null ? "" : info.getMmdCode();
                        // All three values are required, otherwise a toast is shown. Slashes in
                        // the dates become dashes, so "yyyy/MM/dd" is sent as "yyyy-MM-dd".
                        if (!TextUtils.isEmpty(checkInDate) && !TextUtils.isEmpty(checkOutDate) && !TextUtils.isEmpty(cityCode)) {
                            int hotelUserId = UserManager.getInstance(this).getUserId2();
                            int hotelUserType = UserManager.getInstance(this).getRoleId2();
                            HotelDataManager.getInstance().setUserId(hotelUserId);
                            HotelDataManager.getInstance().setUserType(hotelUserType);
                            Intent hotelIntent = new Intent(this, HotelHomeActivity.class);
                            hotelIntent.putExtra("checkInDate", checkInDate.replaceAll("/", "-"));
                            hotelIntent.putExtra("checkOutDate", checkOutDate.replaceAll("/", "-"));
                            hotelIntent.putExtra("cityCode", cityCode);
                            hotelIntent.putExtra("type", 1);
                            startActivity(hotelIntent);
                        } else {
                            ToastUtils2.show("数据有误");
                        }
                        break;
                    }
                    case TMC_PRIVATE_HOTEL: {
                        SingleLoginBean.DataBean.UserInfoTokenBean hotelTokenBean = data.getUserInfoToken();
                        if (hotelTokenBean == null) {
                            return;
                        }
                        HeaderProvider.getInstance().setToken(hotelTokenBean.getToken());
                        HotelSearchParams.getInstance().setUserId(String.valueOf(userInfoStore.getUserId2()));
                        Intent privateHotelIntent = new Intent(this, PrivateHotelHomeActivity.class);
                        String checkInDate = info == null ? "" : info.getRzsj();
                        String checkOutDate = info == null ? "" : info.getLdsj();
                        String cityName = info == null ? "" : info.getMdd();
                        String cityCode = info == null ? "" : info.getMmdCode();
                        // The check requires cityCode, but the intent carries cityName. The
                        // private token and user id are stored before the check whether or not the
                        // page opens.
                        if (!TextUtils.isEmpty(checkInDate) && !TextUtils.isEmpty(checkOutDate) && !TextUtils.isEmpty(cityCode)) {
                            privateHotelIntent.putExtra("checkInDate", checkInDate.replaceAll("/", "-"));
                            privateHotelIntent.putExtra("checkOutDate", checkOutDate.replaceAll("/", "-"));
                            privateHotelIntent.putExtra("cityName", cityName);
                            privateHotelIntent.putExtra("type", 1);
                            startActivity(privateHotelIntent);
                        } else {
                            ToastUtils2.show("数据有误");
                        }
                        break;
                    }
                    case TMC_PUBLIC_TRAIN: {
                        SingleLoginBean.DataBean.TmcLoginBean trainLoginBean = data.getTmcLogin();
                        if (trainLoginBean == null) {
                            return;
                        }
                        String departDate = info == null ? "" : info.getCfsj();
                        String departCode = info == null ? "" : info.getCfdCode();
                        String arriveCode = info == null ? "" : info.getMmdCode();
                        String orderNum = info == null ? "" : info.getOrderNum();
                        // The order number and token are stored before the validity check, so they
                        // are set even when a toast is shown.
                        TrainDataManager.getInstance().setApplyOrderNo(orderNum);
                        CommonHeaders.getInstance().putHeader("token", trainLoginBean.getToken());
                        Bundle trainBundle = new Bundle();
                        if (!TextUtils.isEmpty(departDate) && !TextUtils.isEmpty(departCode) && !TextUtils.isEmpty(arriveCode)) {
                            // The departure date is parsed with DEFAULT_FORMAT and passed as epoch
                            // milliseconds.
                            trainBundle.putLong("key_train_dataVersion", DateUtils.parse(DateUtils.DEFAULT_FORMAT, departDate).getTime());
                            trainBundle.putString("departStationTeleCode", departCode);
                            trainBundle.putString("arriveStationTeleCode", arriveCode);
                            ActivityJump.openTrainQuery(this, trainBundle);
                        } else {
                            ToastUtils2.show("数据有误");
                        }
                        break;
                    }
                    case CHECK_IN_ONLINE:
                        SingleLoginBean.DataBean.UserInfoTokenBean checkInTokenBean = data.getUserInfoToken();
                        if (checkInTokenBean == null) {
                            return;
                        }
                        String syToken = checkInTokenBean.getToken();
                        // Check-in continues in a second step that exchanges this token through
                        // checkInModel.
                        checkInModel.refreshToken(syToken);
                        break;
                }
                break;
            case 69633:
                LoadingDialogHelper.dismiss();
                // The reply is a raw JSON string. data.token is cached under "token" before the
                // check-in page opens.
                String token = JsonObjects.getString(JsonObjects.getObject(JsonObjects.parseObject((String) object), "data"), "token");
                CacheManager.getInstance(this).put("token", token);
                ActivityJump.openCioFlightList(this);
                break;
            case 1002:
                //获取到催审结果
                if (!(object instanceof FindUrgeBean)) {
                    return;
                }
                FindUrgeBean findUrgeBean = (FindUrgeBean) object;
                FindUrgeData urgeData = findUrgeBean.getData();
                if (urgeData == null) {
                    return;
                }
                int bizCode = urgeData.getBizCode();
                // A bizCode of 0 shows nothing, and any other value opens the reimbursement urge
                // window.
                if (bizCode != 0) {
                    urgeCheckManager.showReimbursementWindow(urgeData);
                }
                break;

            case 2000:
                if (!(object instanceof CityExpandBean)) {
                    return;
                }
                CityExpandBean bean = (CityExpandBean) object;
                CityExpandBean.CityExpandBeanData data1 = bean.getData();
                if (data1 != null) {
                    restDayVersion = data1.getRestDayVersion();
                    // A local SPUtils shadows the field here. If no version is stored, the fixed
                    // default is compared, and any mismatch triggers a full rest-day fetch.
                    SPUtils spUtils = new SPUtils(this);
                    String restVersion = spUtils.getString("restDayVersion", "1703699335000");
                    if (!restVersion.equals(restDayVersion)) {
                        mainPresenter.queryRestDays();
                    }
                }

                break;
            case 1003:
                if (!(object instanceof QueryRestDayBean)) {
                    return;
                }
                QueryRestDayBean rest = (QueryRestDayBean) object;
                String[] list = rest.getData();
                // Rest days and their version are saved together, and only for a non-empty list.
                if (list != null && list.length > 0) {
                    HolidayDao.getInstance().insertHolidays(list);
                    spUtils.putString("restDayVersion", restDayVersion);
                }
                break;
            default:
                break;
        }

    }

    /**
     * The task goes to the background instead of finishing, so the home screen and its registered
     * callbacks stay alive.
     */
    @Override
    public void onBackPressed() {
        //返回桌面
        moveTaskToBack(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.info(TAG, "onActivityResult---------");
    }

    @Override
    public void onMessage(Message message) {
        // what == 1 asks mainPresenter for the urge data. Other codes are ignored.
        if (message.what == 1) {
            mainPresenter.findUrge();
        }
    }

    private void openInvoiceFolder(String key, Message msg) {
        ActivityJump.openInvoiceLip(this, (String) msg.obj);
    }

    private void openLoginPageFromCallback() {
        ActivityJump.openLogin(this, true);
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Read and reset by onResume.
        stateRestored = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The icon is disabled before the animation is delayed by 1000 ms on the main looper, so
        // it cannot be tapped again while it flies.
        if (problemClicked) {
            problemClicked = false;
            problemIcon.setEnabled(false);
            new Handler(Looper.getMainLooper()).postDelayed(() -> animateProblemIcon(), 1000);
        }
        if (!iconBound) {
            iconBound = true;
            setupProblemIcon();
        }
        if (stateRestored) {
            stateRestored = false;
            bottomBar.setCurrentPosition(0);
            // Assumes exactly five tabs: only index 0 is marked selected, matching position 0.
            for (int i = 0; i < 5; i++) {
                bottomBar.getTab(i).setSelected(i == 0);
            }
        }

        // Once no password reset is needed (flag 0), the password window (type 10) is dismissed.
        if (userInfoStore.getNeedResetPwd2() == 0) {
            urgeCheckManager.dismissWindow(10);
        }
    }
}
