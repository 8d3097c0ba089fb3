/*
 * Shows a paged, pull-to-refresh list of trip orders for one travel-type tab, and opens an order's
 * detail screen after a per-order login step. initData reads the tab and mode from the arguments,
 * builds the adapter, the model (orderPresenter) and the router (orderRouter), then requests page
 * 1. Every asynchronous result comes back through onData, keyed by an integer api code; list
 * failures come back through onError3. Tapping an item in bindView stores selectedOrder, orderId
 * and ticketType and asks orderRouter for a login. The reply returns to onData, and
 * handleSingleLogin or the private flight and hotel branches read those stored fields to pick the
 * screen.
 */
package app.approval4;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.view.StatusView;

import app.adapter.OrderListAdapter;
import app.approval.TicketModel;
import app.captcha.ScrollHideHelper;
import app.config.TravelType;
import app.ctrip.ticket.TicketApi;
import app.ctrip.ticket.TicketType;
import app.flight.helper.FlightHeaderHelper;
import app.headers.RequestHeaders;
import app.loading.LoadingDialogHelper;
import navigation.ActivityJump;
import app.navigation.EventSender;
import app.net.headers.CommonHeaders;
import app.train.TrainNavigator;
import app.user.UserManager;
import app.util.LogUtils2;

import flight.PrivateFlightLogger;
import flight.PrivateFlightNavigator;
import flight.launch.FlightNavigator;
import flight.launch.LaunchType;
import flight.manager.CityRouteStore;

import hotel.common.HotelSearchParams;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import callback.DataCallback;

import ui.fragment.BaseFragment;

import app.invoice.ItemBinder;

import network.HeaderProvider;

import toast.ToastUtils2;

import com.android.sgcc.hotel.activity.HotelOrderDetailsActivity;
import com.google.gson.Gson;
import com.jalbevia.trip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.hotel.activity.PrivateHotelOrderDetailsActivity;
import com.evtevia.trip.business.order.ui.activity.OrderListTravelActivity;
import com.daltaza.fkb.saas.android.activity.mine.FeedbackActivity;
import com.daltaza.fkb.saas.android.activity.mine.OrderListActivity;
import com.daltaza.fkb.saas.android.activity.web_view.CtripBrowserActivity;
import com.daltaza.fkb.saas.android.bean.SGCCTripOrderBean;
import com.daltaza.fkb.saas.android.bean.SingleLoginBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;
import com.daltaza.fkb.saas.android.view.PopWindowSortView;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh, load-more, data-callback and item-binder listener, so every network
 * reply and list event arrives on this one instance.
 */
public class OrderListFragment extends BaseFragment implements OnRefreshListener,
        OnLoadMoreListener, DataCallback, ItemBinder {

    private SmartRefreshLayout refreshLayout;
    private StatusView statusView;
    /**
     * Passed to OrderListAdapter in initData; bindView looks up the chosen order here by its
     * position.
     */
    private final List<SGCCTripOrderBean.DataBean.ListBean> orders = new ArrayList<>();
    private OrderListAdapter adapter;
    /**
     * Next page to request. It is reset to 1 on refresh or re-sort and goes up by one after each
     * non-empty page. After a first page of 10 it is 2, so onLoadMore asks for page 2.
     */
    private int pageIndex = 1;
    private RecyclerView recyclerView;
    /**
     * Tab read from the "status" argument. When it is null, initData and onRefresh make no list
     * request and the sort bar stays visible.
     */
    private TravelType orderStatus;
    private TicketModel orderPresenter;
    private TicketApi orderRouter;
    /**
     * Set together with orderId and ticketType in bindView before a login request. The later
     * asynchronous reply reads all three, so it acts on whichever order was chosen last.
     */
    private SGCCTripOrderBean.DataBean.ListBean selectedOrder;
    private int ticketType;
    private String orderId;
    /**
     * Read from the argument keyed by the string "4001". It picks the host activity class, hides
     * the sort bar and is passed to every list request.
     */
    private boolean travelMode;
    /**
     * Hides or shows a title view from the host activity as recyclerView scrolls. It is created in
     * initData, so it is null before that.
     */
    private ScrollHideHelper pageLoader;
    private LinearLayout sortLayout;
    private PopWindowSortView sortPopup;
    /**
     * Sort key sent with each list request. It starts as "book" and is replaced by applySort or
     * reloadWithSort.
     */
    String sortType = "book";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    /**
     * Main-thread EventBus subscriber for Message events. It receives them between register in
     * initView and unregister in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(Message msg) {
    }

    /**
     * Handles a single-login reply according to its channel. Channel 1 writes the returned token
     * into a header store and opens a detail screen, channel 2 opens the browser activity, and
     * channel 0 passes a user token to orderRouter for a further token step. A null bean, null
     * data or missing inner login object returns without doing anything.
     */
    private void handleSingleLogin(SingleLoginBean loginBean) {
        if (loginBean == null) return;

        SingleLoginBean.DataBean dataBean = loginBean.getData();
        if (dataBean == null) return;

        int channel = dataBean.getChannel();
        switch (channel) {
            case 1:
                SingleLoginBean.DataBean.TmcLoginBean tmcLogin = dataBean.getTmcLogin();
                if (tmcLogin == null) return;

                String token = tmcLogin.getToken();
                // For channel 1 the tab decides the target screen. The CAR and BUS tabs have no
                // case here and open nothing.
                switch (orderStatus) {
                    case ALL:
                        if (selectedOrder == null) return;
                        // On the ALL tab the tab does not say the product, so the chosen order's
                        // ticket type decides it. Per bindView's comments, 1 is train, 2 flight, 3
                        // hotel and 12 waitlisted train; other types do nothing.
                        switch (selectedOrder.getTicketType()) {
                            case 1:
                                // The train, flight and hotel branches each write the token into a
                                // different header singleton before launching, so the token must
                                // go into the store that branch uses.
                                CommonHeaders.getInstance().putHeader("token", tmcLogin.getToken());
                                TrainNavigator.openOrderDetailsFrom(getHostContext(), orderId, "0");
                                break;
                            case 2:
                                openOrderDetails(token, dataBean.isReturnJourney());
                                break;
                            case 3:
                                RequestHeaders.getInstance().putHeader("token", token);
                                // The hotel detail screen gets the order number through the shared
                                // hotel.common HotelSearchParams singleton rather than an Intent
                                // extra, so it is set before startActivity.
                                HotelSearchParams.getInstance().setSearchName(orderId);
                                Intent intent = new Intent(getHostContext(), HotelOrderDetailsActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                                break;
                            case 12:
                                // 候补的订单
                                CommonHeaders.getInstance().putHeader("token", tmcLogin.getToken());
                                SGCCTripOrderBean.DataBean.ListBean listBean = selectedOrder;
                                if (listBean != null) {
                                    // A waitlisted order whose status text equals the
                                    // pending-payment label goes to the confirm screen. Any other
                                    // status, including null, opens the candidate order list
                                    // because the literal is compared first.
                                    if ("待支付".equals(listBean.getOrderStatus())) {
                                        //候补待支付
                                        TrainNavigator.openConfirmCandidateFromList(getHostContext(), orderId);
                                    } else {
                                        TrainNavigator.openCandidateOrderList(getHostContext(), orderId);
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    case FLIGHT:
                        openOrderDetails(token, dataBean.isReturnJourney());
                        break;
                    case HOTEL:
                        RequestHeaders.getInstance().putHeader("token", token);
                        HotelSearchParams.getInstance().setSearchName(orderId);
                        Intent intent = new Intent(getHostContext(), HotelOrderDetailsActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        break;
                    case TRAIN:
                        CommonHeaders.getInstance().putHeader("token", tmcLogin.getToken());
                        TrainNavigator.openOrderDetailsFrom(getHostContext(), orderId, "0");
                        break;
                    // Same waitlist split as ticket type 12 on the ALL tab, keyed on the same
                    // pending-payment text.
                    case TRAIN_WAITING:
                        CommonHeaders.getInstance().putHeader("token", tmcLogin.getToken());
                        if (selectedOrder != null) {
                            if ("待支付".equals(selectedOrder.getOrderStatus())) {
                                //候补待支付
                                TrainNavigator.openConfirmCandidateFromList(getHostContext(), orderId);
                            } else {
                                TrainNavigator.openCandidateOrderList(getHostContext(), orderId);
                            }
                        }
                        break;
                }
                break;
            case 2:
                openCtripBrowser(dataBean.getCtripLogin());
                break;
            case 0:
                SingleLoginBean.DataBean.UserInfoTokenBean userInfoTokenBean = dataBean.getUserInfoToken();
                if (userInfoTokenBean == null) return;

                String ctripToken = userInfoTokenBean.getToken();
                // Channel 0 needs a second token exchange. Flights (ticketType 2) use refreshToken
                // and hotels (3) use getToken; for any other ticket type the token is dropped.
                if (ticketType == 2) {
                    orderRouter.refreshToken(ctripToken);
                } else if (ticketType == 3) {
                    orderRouter.getToken(ctripToken);
                }
                break;
        }
    }

    /**
     * Builds the start page for the browser activity from the tab, or on the ALL tab from the
     * order's ticket type. It defaults to "Flight", for example on the FLIGHT tab or for an
     * unmatched ticket type. The login bean is turned into JSON with Gson and sent as an extra
     * along with the page name and orderId.
     */
    private void openCtripBrowser(SingleLoginBean.DataBean.CtripLoginBean loginApi) {
        String initPage = "Flight";
        if (orderStatus == TravelType.ALL) {
            // With no chosen order, the browser is not opened at all.
            if (selectedOrder == null) return;

            switch (selectedOrder.getTicketType()) {
                case 3:
                    initPage = "Hotel";
                    break;
                case 2:
                    initPage = "Flight";
                    break;
                case 6:
                    initPage = "CorpBus";
                    break;
                case 1:
                    initPage = "Train";
                    break;
                case 4:
                    initPage = "CarCH";
                    break;
                default:
                    break;
            }
        } else if (orderStatus == TravelType.HOTEL) {
            initPage = "Hotel";
        } else if (orderStatus == TravelType.CAR) {
            initPage = "CarCH";
        } else if (orderStatus == TravelType.TRAIN) {
            initPage = "Train";
        } else if (orderStatus == TravelType.BUS) {
            initPage = "CorpBus";
        }

        Intent intent = new Intent(getHostContext(), CtripBrowserActivity.class);
        Gson gson = new Gson();
        String tripTokenNew = gson.toJson(loginApi);
        intent.putExtra("C_TripTokenNew", tripTokenNew);
        intent.putExtra("InitPage", initPage);
        intent.putExtra("orderNumber", orderId);
        startActivity(intent);
    }

    /**
     * Puts the token into the flight header store, then launches the flight order-details screen
     * for orderId, with setShow taking the returnJourney flag from the login reply.
     */
    private void openOrderDetails(String token, boolean returnJourney) {
        FlightHeaderHelper.getInstance().putHeader("token", token);
        FlightNavigator navigator = new FlightNavigator(LaunchType.ORDER_DETAILS, requireActivity());
        navigator.setShowAction(true);
        navigator.setOrderNo(orderId);
        navigator.setShow(returnJourney);
        navigator.launch();
    }

    @Override
    public void initData() {
        // requireArguments throws IllegalStateException when the fragment has no arguments, so the
        // host must always supply this bundle. recyclerView and sortLayout are used below, so
        // initView must have run first.
        Bundle bundle = requireArguments();
        travelMode = bundle.getBoolean(String.valueOf(4001));
        orderStatus = (TravelType) bundle.getSerializable("status");
        if (travelMode) {
            // travelMode picks the host activity class the fragment is cast to; a host of the
            // other class throws ClassCastException.
            OrderListTravelActivity activity = (OrderListTravelActivity) requireActivity();
            pageLoader = new ScrollHideHelper(recyclerView, activity.getTitleBarView());
        } else {
            OrderListActivity activity = (OrderListActivity) requireActivity();
            pageLoader = new ScrollHideHelper(recyclerView, activity.getTitleLayout());
        }
        pageLoader.show();
        // The adapter and its listener are set before the first request so that the refresh case
        // of onData has an adapter to fill.
        adapter = new OrderListAdapter(orders, getContext());
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        orderPresenter = new TicketModel(this);
        orderRouter = new TicketApi(this);
        if (orderStatus != null) {
            LoadingDialogHelper.show(requireActivity());
            // Requests page 1 with a page size of 10. The fourth argument is 1 here and in
            // onRefresh and 2 in onLoadMore, matching the refresh and load-more cases of onData.
            orderPresenter.loadTicketList(orderStatus.getCode(), pageIndex, 10, 1, travelMode, sortType);
        }

        // The sort bar is hidden in travel mode and on the TRAIN and TRAIN_WAITING tabs, and shown
        // otherwise, including when there is no tab.
        if (travelMode) {
            sortLayout.setVisibility(View.GONE);
        } else {
            if (orderStatus != null && orderStatus.name().equals("TRAIN")) {
                sortLayout.setVisibility(View.GONE);
            } else if (orderStatus != null && orderStatus.name().equals("TRAIN_WAITING")) {
                sortLayout.setVisibility(View.GONE);
            } else {
                sortLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onData(Object data, int api) {
        LoadingDialogHelper.dismiss();
        switch (api) {
            case 1:
                // A refresh replaces the list only when the page has items. An empty page shows
                // the empty state but leaves the old items in the adapter.
                refreshLayout.finishRefresh();
                SGCCTripOrderBean tripOrderBeanRefresh = (SGCCTripOrderBean) data;
                // A null body or null data returns after finishRefresh, leaving the list and the
                // status view unchanged.
                if (tripOrderBeanRefresh == null) return;
                SGCCTripOrderBean.DataBean refreshData = tripOrderBeanRefresh.getData();
                if (refreshData == null) return;
                List<SGCCTripOrderBean.DataBean.ListBean> pageList = refreshData.getList();
                if (pageList != null && pageList.size() > 0) {
                    adapter.clear();
                    adapter.addItems(pageList);
                    // Load-more is switched on only when the server total exceeds the rows now
                    // shown. With a total of 25 and 10 loaded it is enabled; with a total of 8 and
                    // 8 loaded it stays as onRefresh left it.
                    if (refreshData.getTotalSize() > adapter.getItemCount()) {
                        refreshLayout.setEnableLoadMore(true);
                    }
                    pageIndex++;
                    statusView.showContent();
                } else {
                    statusView.showEmpty("您还没有此类订单～");
                }
                break;
            // Appends the next page and turns load-more off once the adapter count equals the
            // server total. For example, a total of 25 is reached after pages of 10, 10 and 5.
            case 2:
                SGCCTripOrderBean tripOrderBean = (SGCCTripOrderBean) data;
                if (tripOrderBean == null) {
                    // finishLoadMore is called on every path of this case, including null replies,
                    // so the footer always stops.
                    refreshLayout.finishLoadMore();
                    return;
                }
                SGCCTripOrderBean.DataBean tripOrderBeanData = tripOrderBean.getData();
                if (tripOrderBeanData == null) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                List<SGCCTripOrderBean.DataBean.ListBean> list = tripOrderBeanData.getList();
                if (list != null && list.size() > 0) {
                    adapter.addItems(list);
                    pageIndex++;
                    if (tripOrderBeanData.getTotalSize() == adapter.getItemCount()) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                }
                refreshLayout.finishLoadMore();
                break;
            // token for a private flight order, then open its details
            case 256:
            case 1048577:
                // The reply is raw JSON text. A statusCode of 200 means success, and the token
                // sits in data.token. Other codes are only logged. A missing msg field or a
                // malformed body falls into the catch, even with status 200, and opens nothing.
                String loginJson = (String) data;
                try {
                    JSONObject loginObj = new JSONObject(loginJson);
                    int loginStatus = loginObj.getInt("statusCode");
                    String msg = loginObj.getString("msg");
                    if (200 == loginStatus) {
                        String loginToken = loginObj.getJSONObject("data").getString("token");
                        // Besides the token, CityRouteStore receives the stored login name and
                        // user name from UserManager before the private flight details screen
                        // opens for orderId.
                        FlightHeaderHelper.getInstance().putHeader("token", loginToken);
                        UserManager manager = UserManager.getInstance(getContext());
                        String loginName = manager.getUsernamePref();
                        CityRouteStore.getInstance().setLoginName(loginName);
                        String userName = manager.getUserName2();
                        CityRouteStore.getInstance().setUserName(userName);
                        PrivateFlightNavigator.startOrderDetails(requireActivity(), orderId, 2);
                    } else {
                        LogUtils2.logDebug("请求失败，statusCode = " + loginStatus + ",msg = " + msg);
                    }
                } catch (JSONException e) {
                    PrivateFlightLogger.logException(e);
                }
                break;
            // token for a private hotel order, then open its details
            case 512:
            case 1048592:
                // Same reply shape as the private flight branch. On success the token goes to
                // HeaderProvider and the order number to the hotel package's own
                // HotelSearchParams, not the imported hotel.common one, before the private hotel
                // details screen starts.
                String loginJson2 = (String) data;
                try {
                    JSONObject loginObj = new JSONObject(loginJson2);
                    int loginStatus = loginObj.getInt("statusCode");
                    String msg = loginObj.getString("msg");
                    if (200 == loginStatus) {
                        String loginToken = loginObj.getJSONObject("data").getString("token");
                        HeaderProvider.getInstance().setToken(loginToken);
                        hotel.HotelSearchParams.getInstance().setHotelOrderNum(orderId);
                        Intent intent = new Intent(requireActivity(), PrivateHotelOrderDetailsActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                    } else {
                        LogUtils2.logDebug("请求失败，statusCode = " + loginStatus + ",msg = " + msg);
                    }
                } catch (JSONException e) {
                    PrivateFlightLogger.logException(e);
                }
                break;
            // Both codes carry a SingleLoginBean and are handled the same way.
            case 50:
            case 1048576:
                handleSingleLogin((SingleLoginBean) data);
                break;
            // Reply to loadOrderDetailTicket from bindView's type 11. When the JSON has a data
            // object, its msg is shown as a toast, a signal event is sent and the detail URL in
            // data opens in a web page. Without data, nothing happens.
            case 7:
                try {
                    JSONObject jsonObject = new JSONObject((String) data);
                    if (jsonObject.has("data")) {
                        JSONObject json = jsonObject.getJSONObject("data");
                        ToastUtils2.show(jsonObject.getString("msg"));
                        String url = json.getString("didiDetailUrl");//订单详情
                        EventSender.sendSignal1048593();
                        ActivityJump.openDidiWeb(getHostContext(), url);
                    }
                } catch (JSONException e) {
                    LogUtils2.logStackTrace(e);
                }
                break;
        }
    }

    @Override
    public void onError3(int api) {
        LoadingDialogHelper.dismiss();
        switch (api) {
            case 1:
                refreshLayout.finishRefresh();
                adapter.clear();
                if (adapter.getItemCount() == 0) statusView.showEmpty();
                break;
            case 2:
                refreshLayout.finishLoadMore();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (orderStatus != null) {
            orderPresenter.loadTicketList(orderStatus.getCode(), pageIndex, 10, 2, travelMode, sortType);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with register in initView, so EventBus stops holding and delivering to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Runs on every return to visible, so the helper's title view gets a chance to
            // reappear after the fragment was hidden.
            pageLoader.showIfHidden();
        }
    }

    @Override
    public void bindListeners() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView.setOnClickListener(this::onFeedbackClick);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Without a status tab there is nothing to load.
        if (orderStatus == null) {
            // The loading dialog is also cleared here because applySort shows it before calling
            // this method.
            refreshLayout.finishRefresh();
            LoadingDialogHelper.dismiss();
            return;
        }
        pageIndex = 1;
        refreshLayout.setEnableLoadMore(false);
        orderPresenter.loadTicketList(orderStatus.getCode(), pageIndex, 10, 1, travelMode, sortType);
        // Unlike reloadWithSort, this also calls showIfHidden on pageLoader.
        pageLoader.showIfHidden();
    }

    @Override
    public void bindView(View v, int position) {
        // A position of -1 is ignored before indexing orders, where it would throw.
        if (position == -1) return;

        selectedOrder = orders.get(position);
        orderId = selectedOrder.getOrderId();
        ticketType = selectedOrder.getTicketType();
        int ticketChannel;
        switch (ticketType) {
            case 1: //火车票
                ticketChannel = selectedOrder.getTicketChannel();
                // Train channel 1 uses the public train login and channel 2 uses the second
                // single-login type; any other channel only logs an error.
                if (1 == ticketChannel) {
                    orderRouter.loginByTicket(TicketType.TMC_PUBLIC_TRAIN);
                } else if (2 == ticketChannel) {//携程单点
                    orderRouter.loginByTicket(TicketType.CTRIP_TRAIN);
                } else {//未知
                    LogUtils2.logError("未知渠道的火车票");
                }
                break;
            case 2://机票
                // Flights show the loading dialog before choosing a login. privateFlag 0 is routed
                // by channel: 1 goes to the public flight type, and every other channel goes to
                // the second flight type without an error log. privateFlag 1 uses the private
                // flight type.
                int privateFlag = selectedOrder.getPrivateFlag();
                {
                    LoadingDialogHelper.show(requireActivity());
                    if (0 == privateFlag) {
                        int itemTicketChannel = selectedOrder.getTicketChannel();
                        if (1 == itemTicketChannel) {
                            orderRouter.loginByTicket(TicketType.TMC_PUBLIC_FLIGHT);
                        } else {
                            orderRouter.loginByTicket(TicketType.CTRIP_FLIGHT);
                        }
                    } else if (1 == privateFlag) {
                        orderRouter.loginByTicket(TicketType.TMC_PRIVATE_FLIGHT);
                    } else {//未知
                        LogUtils2.logError("未知渠道的机票订单");
                    }
                }

                break;
            case 3://酒店
                {
                    int itemPrivateFlag = selectedOrder.getPrivateFlag();
                    // Hotels split like flights, except that in the public branch only channels 1
                    // and 2 start a login; other channels and unknown privateFlag values only log
                    // an error.
                    switch (itemPrivateFlag) {
                        case 0:
                            int itemTicketChannel = selectedOrder.getTicketChannel();
                            if (1 == itemTicketChannel) {
                                orderRouter.loginByTicket(TicketType.TMC_PUBLIC_HOTEL);
                            } else if (2 == itemTicketChannel) {//携程的单点
                                orderRouter.loginByTicket(TicketType.CTRIP_HOTEL);
                            } else { //未知
                                LogUtils2.logError("未知渠道");
                            }
                            break;
                        case 1:
                            orderRouter.loginByTicket(TicketType.TMC_PRIVATE_HOTEL);
                            break;
                        default: //未知
                            LogUtils2.logError("未知渠道的酒店订单");
                            break;
                    }
                }

                break;
            case 4:
                //机场班车
                orderRouter.loginByTicket(TicketType.CTRIP_AIRPORT);
                break;
            case 6:
                orderRouter.loginByTicket(TicketType.CTRIP_CAR);
                break;
            case 8:
                //来京专车
                ActivityJump.openCarComingToBJDetail(getHostContext(), orderId);
                break;
            case 11:
                // Shows the loading dialog because the reply to this request arrives in onData
                // code 7, which dismisses it.
                LoadingDialogHelper.show(requireActivity());
                orderPresenter.loadOrderDetailTicket(orderId);
                break;
            case 12:
                //候补订单
                orderRouter.loginByTicket(TicketType.TRAIN_WAITING);
                break;
        }
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        // Registers this fragment with EventBus; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        TextView sortLabel = contentView.findViewById(R.id.tvSort);
        ImageView arrowIcon = contentView.findViewById(R.id.iv_arrow);
        View headView = contentView.findViewById(R.id.tvHeadView);

        sortLayout = contentView.findViewById(R.id.llSortLayout);

        // The popup starts with the current sortType. When the user picks an option, the listener
        // passes the new key and its label text to applySort.
        sortPopup = PopWindowSortView.newInstance(getContext(), sortType);
        sortPopup.setOnSortChangeListener((newSortType, sortLabelText) -> applySort(sortLabel, newSortType, sortLabelText));

        View.OnClickListener sortClickListener = v -> onSortClick(headView, arrowIcon, v);
        contentView.findViewById(R.id.tvSort).setOnClickListener(sortClickListener);

        refreshLayout = contentView.findViewById(R.id.mp_olf_refresh_layout);
        statusView = contentView.findViewById(R.id.mp_olf_status_view);
        recyclerView = contentView.findViewById(R.id.mp_olf_recycler_view);

        refreshLayout.setEnableRefresh(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Adds dividers between rows but not above the first one.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), 1,
                R.drawable.sgcc_shape_radius10_00000000);
        itemDecoration.setShowFirstDivider(false);
        recyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * Stores the new key, updates the label and shows the loading dialog, then reuses onRefresh to
     * reload from page 1. If there is no tab, onRefresh dismisses the dialog itself.
     */
    private void applySort(TextView sortLabel, String newSortType, String sortLabelText) {
        sortType = newSortType;
        sortLabel.setText(sortLabelText);
        LoadingDialogHelper.show(requireActivity());
        onRefresh(refreshLayout);
    }

    @SensorsDataInstrumented
    private void onSortClick(View headView, ImageView arrowIcon, View v) {
        sortPopup.showSortPopup(headView, arrowIcon);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onPostCreate() {
        // pageLoader is only created in initData, so it is still null if this runs earlier.
        if (pageLoader != null) {
            pageLoader.show();
        }
    }

    /**
     * Public re-sort entry point: it resets to page 1, stores the key and turns load-more off
     * before requesting. It has no null-tab guard, so it must only be called after initData has
     * set orderStatus.
     */
    public void reloadWithSort(String sort) {
        LoadingDialogHelper.show(getContext());
        pageIndex = 1;
        this.sortType = sort;
        refreshLayout.setEnableLoadMore(false);
        orderPresenter.loadTicketList(orderStatus.getCode(), pageIndex, 10, 1, travelMode, sortType);
    }

    @SensorsDataInstrumented
    private void onFeedbackClick(View view) {
        Intent intent = new Intent(getContext(), FeedbackActivity.class);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
