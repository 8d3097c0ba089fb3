/*
 * Shows a paged, sortable list of the user's travel orders and sends a tapped order to the
 * matching detail screen after a login step. initData reads the order category and calls
 * loadOrders, which stores the filter values and asks TicketSearchPresenter for one page of ten.
 * Results return through onSuccess2 and onFailure2, keyed by a type code, and O0 and h1 reuse the
 * stored filters. onItemClick stores the clicked order, and later callbacks use it. The order's
 * ticket type, channel and private flag decide which login is requested and which detail page
 * opens.
 */
package order.list;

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
import ui.fragment.BaseFragment;
import app.callback.ResultListener;
import app.flight.manager.AppConfig;
import app.config.TravelType;
import app.loading.LoadingDialogHelper;
import flight.launch.FlightNavigator;
import flight.launch.LaunchType;
import app.flightlist.RequestHeaderProvider;
import hotel.HotelSearchParams;
import listener.OnItemClickListener;
import app.util.Logger;
import app.common.EventBusHelper;
import navigation.ActivityJump;
import app.order.TicketSearchPresenter;
import app.passenger2.RequestHeaders;
import flight.PrivateFlightLogger;
import flight.manager.CityRouteStore;
import flight.PrivateFlightNavigator;
import toast.ToastUtils2;
import network.HeaderProvider;
import app.train.TrainNavigator;
import app.net.headers.CommonHeaders;
import app.config2.UserManager;

import com.android.sgcc.hotel.activity.HotelOrderDetailsActivity;
import com.google.gson.Gson;
import com.jalbevia.trip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.hotel.activity.PrivateHotelOrderDetailsActivity;
import com.daltaza.fkb.saas.android.activity.mine.FeedbackActivity;
import com.daltaza.fkb.saas.android.activity.web_view.CtripBrowserActivity;
import com.daltaza.fkb.saas.android.bean.SGCCTripOrderBean;
import com.daltaza.fkb.saas.android.bean.SingleLoginBean;
import com.daltaza.fkb.saas.android.view.PopWindowSortView;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import ticket.TicketRequest2;
import ticket.TicketType;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 订单列表
 */

public class OrderListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, ResultListener, OnItemClickListener {

    private RecyclerView recyclerView;
    private StatusView statusView;
    private SmartRefreshLayout refreshLayout;

    private TextView sortText;
    private LinearLayout sortLayout;
    private LinearLayout distanceLayout;
    private PopWindowSortView sortPopup;

    private OrderListAdapter adapter;

    /**
     * Starts at the int default 0 when the "status" argument is missing. loadOrders overwrites it,
     * and handleLoginResult and openCtripBrowser branch on it, with 0 meaning the clicked order's
     * own ticket type decides.
     */
    private int orderType;
    /**
     * The filter values below are cached by loadOrders so that O0 and h1 repeat the same query and
     * change only the page.
     */
    private String sortParam = "0";
    private String departCity = "";
    private String arriveCity = "";
    private String keyword = "";
    private int sortType = 1;
    /**
     * Taken from the host activity's intent with a default of 0, and passed unchanged in every
     * list request.
     */
    private int functionFront;

    /**
     * The ticket type of the last clicked order. A login result on channel 0 checks it: 2 leads to
     * refreshToken, 3 to requestToken, and any other value does nothing.
     */
    private int lastTicketType;
    private String orderId;

    /**
     * Set only in onItemClick. Login callbacks arrive later and read it, so they always act on the
     * most recently clicked order.
     */
    private SGCCTripOrderBean.DataBean.ListBean selectedOrder;

    private TicketSearchPresenter presenter;

    /**
     * Makes the single-login requests for a clicked order. Its results come back to this fragment
     * through onSuccess2.
     */
    private TicketRequest2 orderJumper;
    /**
     * The same list object is given to OrderListAdapter, and onItemClick uses the adapter position
     * as an index into it.
     */
    private final List<SGCCTripOrderBean.DataBean.ListBean> orderList = new ArrayList<>();

    /**
     * One-based page for the next request. A successful non-empty response advances it, and O0
     * sets it back to 1.
     */
    private int pageNo = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // 解析参数
        Serializable status = requireArguments().getSerializable("status");
        // If the argument is missing, orderType keeps its previous value rather than failing the
        // cast.
        if (status != null) {
            TravelType orderType = (TravelType) status;
            this.orderType = orderType.getCode();
        }
        // 初始化适配器
        adapter = new OrderListAdapter(orderList, getContext());
        // recyclerView is assigned in initView, so initView must have run before initData or this
        // line throws.
        recyclerView.setAdapter(adapter);
        // 设置点击事件监听器
        adapter.setListener(this::onItemClick);
        // 初始化请求器和页面跳转对象
        presenter = new TicketSearchPresenter(this);
        orderJumper = new TicketRequest2(this);
        // 读取 functionFront 参数
        Intent intent = getHostActivity().getIntent();
        // Read before the first loadOrders call because every request includes it.
        functionFront = intent.getIntExtra("functionFront", 0);
        // 显示加载框
        LoadingDialogHelper.show(requireActivity());
        // 初始化加载数据
        loadOrders(orderType, sortParam, departCity, arriveCity, keyword, sortType);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // This register(this) call is paired with unregister(this) in onDestroy, so the fragment stays registered
        // for its whole lifetime.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        //控件
        sortText = view.findViewById(R.id.tvSort);
        ImageView iv_arrow = view.findViewById(R.id.iv_arrow);
        sortLayout = view.findViewById(R.id.llSortLayout);
        // The arrow image is captured here so onSortClick can pass it to the popup as a second
        // anchor.
        view.findViewById(R.id.tvSort).setOnClickListener(view1 -> {
            OrderListFragment.this.onSortClick(iv_arrow, view1);
        });

        refreshLayout = view.findViewById(R.id.mp_olf_refresh_layout);
        statusView = view.findViewById(R.id.mp_olf_status_view);
        recyclerView = view.findViewById(R.id.mp_olf_recycler_view);

        //SmartRefreshLayout 刷新控件默认处于关闭状态，调用这个方法代表开启上拉加载更多
        refreshLayout.setEnableLoadMore(true);

        //LinearLayoutManager 布局管理器，里面是设置显示是竖向还是横向
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        //分割线
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), 1, R.drawable.sgcc_shape_radius10_00000000);
        divider.setShowLastDivider(false);
        recyclerView.addItemDecoration(divider);

        distanceLayout = view.findViewById(R.id.llDistance);
    }

    @Override
    public void bindListeners() {
        //刷新监听
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        //点击列表打开意见反馈
        recyclerView.setOnClickListener(view -> {
            OrderListFragment.this.onFeedbackClick(view);
        });
    }

    /*** 弹框*/
    private void showSortPopup(TextView textView) {
        // A new popup is built on each sort click from the current sortField and orderType, so it
        // reflects the latest selection.
        sortPopup = PopWindowSortView.newInstance(getContext(), sortField);
        sortPopup.setOnSortChangeListener((sort, sortName) -> {
            OrderListFragment.this.onSortSelected(textView, sort, sortName);
        });
    }

    /**
     * 修改排序值，重新请求数据
     *
     * @param textView 排序视图控件
     * @param sort     排序值
     * @param sortName 排序值对应的名称
     */
    private void onSortSelected(TextView textView, String sort, String sortName) {
        // A new sort changes the query itself, so the list is scrolled to the top and restarted
        // through O0 at page 1 rather than appended.
        sortField = sort;
        textView.setText(sortName);
        LoadingDialogHelper.show(requireActivity());
        recyclerView.scrollToPosition(0);
        onRefresh(refreshLayout);
    }

    /**
     * 加载订单列表
     */
    public void loadOrders(int orderType, String sortParam, String departCity, String arriveCity, String keyword, int sortType) {
        // 更新全局状态变量
        this.orderType = orderType;
        // Stored before the request so that a later refresh or load-more rebuilds the identical
        // query from these fields.
        this.sortParam = sortParam;
        this.departCity = departCity;
        this.arriveCity = arriveCity;
        this.keyword = keyword;
        this.sortType = sortType;

        // 重置全部加载状态
        refreshLayout.setNoMoreData(false);
        // 发起请求
        presenter.requestOrderList(orderType, pageNo, 10, loadMode, sortField, sortParam, departCity, arriveCity, keyword, sortType, functionFront);
    }

    /**
     * 刷新事件
     */
    @Override
    public void onRefresh(RefreshLayout smartRefreshLayout) {
        // Example: after three pages pageNo is 4. A refresh sets it to 1, and a successful reply
        // then leaves it at 2.
        pageNo = 1;
        loadMode = 1;
        smartRefreshLayout.setNoMoreData(false);
        // 重新加载订单列表
        loadOrders(orderType, sortParam, departCity, arriveCity, keyword, sortType);
    }

    /**
     * Orders again by the given sort, from the first page.
     */
    public void filterByType(String sort) {
        sortField = sort;
        pageNo = 1;
        loadMode = 1;
        loadOrders(orderType, sortParam, departCity, arriveCity, keyword, sortType);
    }

    /**
     * 重置排序条件
     */
    public void resetSort() {
        // Resets paging and sort to "book" with its label and shows the loading dialog. It does
        // not call loadOrders.
        loadMode = 1;
        pageNo = 1;
        sortField = "book";
        sortText.setText("最新预订优先");
        LoadingDialogHelper.show(getContext());
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(RefreshLayout smartRefreshLayout) {
        // pageNo is left as the last success set it. Example: after a refresh returned page 1,
        // pageNo is 2, so this requests page 2 with size 10.
        loadMode = 2;
        // 重新加载订单列表
        loadOrders(orderType, sortParam, departCity, arriveCity, keyword, sortType);
    }

    /**
     * 加载模式：1 刷新，2 加载更多
     */
    int loadMode = 1;

    /**
     * 重置订单加载状态
     */
    public void resetState() {
        // Resets paging to a first-page refresh and shows the loading dialog without sending a
        // request.
        loadMode = 1;
        pageNo = 1;
        LoadingDialogHelper.show(getContext());
    }

    /**
     * 排序标识
     */
    String sortField = "book";

    @Override
    public void onSuccess2(Object obj, int type) {
        // Dismissed first, for every type, so no response branch needs to hide the dialog itself.
        LoadingDialogHelper.dismiss();
        switch (type) {
            case 1://刷新
                refreshLayout.finishRefresh();//结束刷新
                SGCCTripOrderBean bean = (SGCCTripOrderBean) obj;
                if (bean == null) {
                    return;
                }
                SGCCTripOrderBean.DataBean dataBeans = bean.getData();
                if (dataBeans == null) {
                    return;
                }

                List<SGCCTripOrderBean.DataBean.ListBean> listBeans = dataBeans.getList();

                if (listBeans != null && listBeans.size() > 0) {
                    // A refresh replaces the rows: clear, then add the new page.
                    adapter.clear();
                    adapter.addItems(listBeans);
                    // The all-loaded flag is set only when the total equals the row count exactly.
                    // Example: totalSize 25 with pages of 10 is reached after a refresh and two
                    // load-mores (10+10+5).
                    if (dataBeans.getTotalSize() == adapter.getItemCount()) {
                        refreshLayout.setNoMoreData(true);//设置全部加载
                    }
                    // Advanced only when rows arrived, so an empty page does not move paging
                    // forward.
                    pageNo++;

                    statusView.showContent();//显示订单
                } else {
                    // An empty or missing list shows the empty state with this message instead of
                    // content.
                    statusView.showEmpty("您还没有此类订单～");
                }
                break;
            case 2://加载
                SGCCTripOrderBean bean1 = (SGCCTripOrderBean) obj;
                if (bean1 == null) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                SGCCTripOrderBean.DataBean dataBeans1 = bean1.getData();
                if (dataBeans1 == null) {
                    refreshLayout.finishLoadMore();
                    return;
                }

                List<SGCCTripOrderBean.DataBean.ListBean> listBeans1 = dataBeans1.getList();

                if (listBeans1 != null && listBeans1.size() > 0) {
                    // Load-more appends without clearing, and the same exact-count check decides
                    // whether more pages remain.
                    adapter.addItems(listBeans1);
                    if (dataBeans1.getTotalSize() == adapter.getItemCount()) {
                        refreshLayout.setNoMoreData(true);//设置全部加载
                    }
                    pageNo++;

                }
                refreshLayout.finishLoadMore();//完成加载
                break;
            case 7://根据订单id获取滴滴详情链接成功
                try {
                    // The response is parsed as JSON text. Its msg is toasted and
                    // data.didiDetailUrl is opened in a web view. A parse error is only logged,
                    // and the user stays on the list.
                    JSONObject jsonObject = new JSONObject((String) obj);
                    if (jsonObject.has("data")) {
                        JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                        ToastUtils2.show(jsonObject.getString("msg"));
                        String link = jsonObjectData.getString("didiDetailUrl");
                        EventBusHelper.reset();
                        ActivityJump.openDidiWeb(getHostActivity(), link);
                    }
                } catch (JSONException e) {
                    Logger.printStackTrace(e);
                }
                break;
            case 50:
            case 1048576:
                // Both codes carry a SingleLoginBean, and handleLoginResult chooses the
                // destination.
                handleLoginResult((SingleLoginBean)obj);
                break;
            case 512:
            case 1048592:
                String result = (String) obj;
                try {
                    // Only statusCode 200 is accepted. The token is saved to UserTokenStore and
                    // the last clicked orderId to HotelCacheClearer before
                    // PrivateHotelOrderDetailsActivity starts. Any other code is only logged.
                    JSONObject object = new JSONObject(result);
                    int statusCode = object.getInt("statusCode");
                    String msg = object.getString("msg");
                    if (200 == statusCode) {
                        JSONObject dataBean = object.getJSONObject("data");
                        String token = dataBean.getString("token");
                        HeaderProvider.getInstance().setToken(token);
                        HotelSearchParams.getInstance().setHotelOrderNum(orderId);

                        Intent intent = new Intent(requireActivity(), PrivateHotelOrderDetailsActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                    } else {
                        Logger.debug("请求失败，statusCode = " + statusCode + ",msg = " + msg);
                    }
                } catch (JSONException e) {
                    Logger.error("数据解析失败");
                    PrivateFlightLogger.logException(e);
                }
                break;
            case 256:
            case 1048577:

                String results = (String) obj;
                try {
                    // On statusCode 200 the token goes into RequestHeaders under "token" and the
                    // user id and name are copied into AppConfig. Only after that does
                    // DetailNavigator open the order with the value 2.
                    JSONObject object = new JSONObject(results);
                    int statusCode = object.getInt("statusCode");
                    String msg = object.getString("msg");
                    if (200 == statusCode) {
                        JSONObject dataBean = object.getJSONObject("data");
                        String singleSSO = dataBean.getString("token");

                        RequestHeaders.acquire().putHeader("token", singleSSO);

                        UserManager mUserManager = UserManager.getInstance(getContext());
                        String employeeID = String.valueOf(mUserManager.getUserId2());
                        AppConfig.getInstance().setUserCode(employeeID);
                        String userName = mUserManager.getUserName2();
                        CityRouteStore.getInstance().setUserName(userName);
                        PrivateFlightNavigator.startOrderDetails(requireActivity(), orderId, 2);

                    } else {
                        Logger.debug("请求失败，statusCode = " + statusCode + ",msg = " + msg);

                    }
                } catch (JSONException e) {
                    Logger.error("数据解析失败");
                    PrivateFlightLogger.logException(e);
                }
                break;
        }
    }

    /**
     * 处理登录结果
     */
    private void handleLoginResult(SingleLoginBean bean) {
        // Null bean or data ends quietly. Otherwise data.getChannel() chooses the path: 0 uses the
        // user-info token, 1 the TMC token, and 2 the Ctrip login.
        if (bean == null) {
            return;
        }

        SingleLoginBean.DataBean data = bean.getData();
        if (data == null) {
            return;
        }
        switch (data.getChannel()) {
            case 0: {
                SingleLoginBean.DataBean.UserInfoTokenBean userInfoToken = data.getUserInfoToken();
                if (userInfoToken == null) {
                    return;
                }
                String token = userInfoToken.getToken();
                if (lastTicketType == 2) {
                    orderJumper.refreshToken(token);
                } else if (lastTicketType == 3) {
                    orderJumper.requestToken(token);

                }
            }
            break;

            case 1: {
                SingleLoginBean.DataBean.TmcLoginBean tmcLogin = data.getTmcLogin();
                if (tmcLogin == null) {
                    return;
                }
                String token = tmcLogin.getToken();
                // On channel 1, an orderType of 0 means the list mixes categories, so the nested
                // switch uses the clicked order's ticket type. Other orderType values choose the
                // page directly. Ticket types not listed open nothing.
                switch (orderType) {
                    case 0:
                        if (selectedOrder == null) {
                            return;
                        }
                        switch (selectedOrder.getTicketType()) {
                            case 1:
                                CommonHeaders.getInstance().putHeader("token", tmcLogin.getToken());
                                TrainNavigator.openOrderDetailsFrom(getHostActivity(), orderId, "0");
                                break;
                            case 2:
                                openOrderDetails(token, data.isReturnJourney());
                                break;
                            case 3:
                                app.headers.RequestHeaders.getInstance().putHeader("token", token);
                                HotelSearchParams.getInstance().setHotelOrderNum(orderId);

                                Intent intent = new Intent(getHostActivity(), HotelOrderDetailsActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                                break;
                            case 12:
                                CommonHeaders.getInstance().putHeader("token", tmcLogin.getToken());
                                if (selectedOrder != null) {
                                    // Type-12 orders whose status text is exactly "待支付" open the
                                    // pending-payment page. Every other status opens the
                                    // waiting-order detail.
                                    if ("待支付".equals(selectedOrder.getOrderStatus())) {
                                        TrainNavigator.openConfirmCandidateFromList(getHostActivity(), orderId);
                                    } else {
                                        TrainNavigator.openCandidateOrderList(getHostActivity(), orderId);
                                    }
                                }
                                break;
                        }
                        break;
                    case 1:
                        CommonHeaders.getInstance().putHeader("token", tmcLogin.getToken());
                        TrainNavigator.openOrderDetailsFrom(getHostActivity(), orderId, "0");
                        break;
                    case 2:
                        openOrderDetails(token, data.isReturnJourney());
                        break;
                    case 3:
                        app.headers.RequestHeaders.getInstance().putHeader("token", token);
                        HotelSearchParams.getInstance().setHotelOrderNum(orderId);

                        Intent intent = new Intent(getHostActivity(), HotelOrderDetailsActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        break;
                    case 12:
                        CommonHeaders.getInstance().putHeader("token", tmcLogin.getToken());
                        if (selectedOrder != null) {
                            if ("待支付".equals(selectedOrder.getOrderStatus())) {
                                TrainNavigator.openConfirmCandidateFromList(getHostActivity(), orderId);
                            } else {
                                TrainNavigator.openCandidateOrderList(getHostActivity(), orderId);
                            }
                        }
                        break;
                }
            }
            break;

            case 2: {
                // 打开携程链接
                SingleLoginBean.DataBean.CtripLoginBean ctripLogin = data.getCtripLogin();
                openCtripBrowser(ctripLogin);
            }
        }
    }

    /**
     * 跳转到携程页面
     */
    private void openCtripBrowser(SingleLoginBean.DataBean.CtripLoginBean ctripLogin) {
        // "Flight" is the fallback page. Example: orderType 0 with a type-4 order gives "CarCH",
        // and orderType 2 matches no case and stays "Flight". With orderType 0 and no selected
        // order, nothing opens.
        String initPage = "Flight";
        if (orderType == 0) {
            if (selectedOrder == null) {
                return;
            }
            switch (selectedOrder.getTicketType()) {
                case 1:
                    initPage = "Train";
                    break;
                case 2:
                    initPage = "Flight";
                    break;
                case 3:
                    initPage = "Hotel";
                    break;
                case 4:
                    initPage = "CarCH";
                    break;
                case 6:
                    initPage = "CorpBus";
                    break;
            }
        } else {
            switch (orderType) {
                case 1:
                    initPage = "Train";
                    break;
                case 3:
                    initPage = "Hotel";
                    break;
                case 4:
                    initPage = "CarCH";
                    break;
                case 6:
                    initPage = "CorpBus";
                    break;
            }
        }

        Intent intent = new Intent(getHostActivity(), CtripBrowserActivity.class);
        // The Ctrip login object is passed as a JSON string made by Gson, together with the chosen
        // page and the clicked orderId.
        intent.putExtra("C_TripTokenNew", new Gson().toJson(ctripLogin));
        intent.putExtra("InitPage", initPage);
        intent.putExtra("orderNumber", orderId);
        startActivity(intent);
    }

    /**
     * 跳转 机票订单详情页
     *
     * @param isReturnJourney 是否是往返订单
     */
    private void openOrderDetails(String token, boolean isReturnJourney) {
        // The token is put into RequestHeaderProvider before navigate() so that it is already
        // stored when the flight detail page opens.
        RequestHeaderProvider.getInstance().putHeader("token", token);
        FlightNavigator navigator = new FlightNavigator(LaunchType.ORDER_DETAILS, requireActivity());
        navigator.setShowAction(true);
        navigator.setOrderNo(orderId);
        navigator.setShow(isReturnJourney);
        navigator.launch();
    }

    /**
     * 订单的点击事件
     */
    @Override
    public void onItemClick(View view, int position) {
        //如果为 -1，就不做处理了
        if (position == -1) {
            // A position of -1 cannot index orderList, so the click is ignored.
            return;
        }
        // Stores the order, its id and its ticket type for the login callbacks that answer the
        // request sent below.
        selectedOrder = orderList.get(position);
        orderId = selectedOrder.getOrderId();
        lastTicketType = selectedOrder.getTicketType();
        switch (lastTicketType) {
            case 12:
                // Type 12 always uses one login kind, with no channel or private-flag check.
                orderJumper.loginByTicketType(TicketType.TRAIN_WAITING);

                break;
            case 1: {
                // For trains, channel 1 means TMC public and 2 means Ctrip. Any other channel is
                // only logged and no request is sent.
                int channel = selectedOrder.getTicketChannel();
                if (1 == channel) {
                    orderJumper.loginByTicketType(TicketType.TMC_PUBLIC_TRAIN);
                } else if (2 == channel) {
                    orderJumper.loginByTicketType(TicketType.CTRIP_TRAIN);
                } else {
                    Logger.error("未知渠道的火车票");
                }
            }
            break;

            case 2: {
                int privateFlag = selectedOrder.getPrivateFlag();
                // Only the flight branch and type 11 show the loading dialog here. onSuccess2 or
                // onFailure2 dismisses it.
                LoadingDialogHelper.show(requireActivity());

                // Private flag 1 always uses the TMC private login. Flag 0 splits by channel, and
                // flights treat every channel other than 1 as Ctrip.
                switch (privateFlag) {
                    case 0: {
                        int channel = selectedOrder.getTicketChannel();
                        if (1 == channel) {
                            orderJumper.loginByTicketType(TicketType.TMC_PUBLIC_FLIGHT);
                        } else {
                            orderJumper.loginByTicketType(TicketType.CTRIP_FLIGHT);
                        }
                    }
                    break;

                    case 1: {
                        orderJumper.loginByTicketType(TicketType.TMC_PRIVATE_FLIGHT);
                    }
                    break;


                    default: {
                        Logger.error("未知渠道的机票订单");
                    }
                    break;
                }
            }
            break;

            case 3: {
                int privateFlag = selectedOrder.getPrivateFlag();

                // Hotels follow the same flag rule, but an unknown channel is logged instead of
                // falling back to Ctrip.
                switch (privateFlag) {
                    case 0: {
                        int channel = selectedOrder.getTicketChannel();
                        if (1 == channel) {
                            orderJumper.loginByTicketType(TicketType.TMC_PUBLIC_HOTEL);
                        } else if (2 == channel) {
                            orderJumper.loginByTicketType(TicketType.CTRIP_HOTEL);
                        } else {
                            Logger.error("未知渠道");
                        }
                    }
                    break;
                    case 1: {
                        orderJumper.loginByTicketType(TicketType.TMC_PRIVATE_HOTEL);
                    }
                    break;
                    default: {
                        Logger.error("未知渠道的酒店订单");
                    }
                    break;
                }
            }
            break;

            case 4: {
                orderJumper.loginByTicketType(TicketType.CTRIP_AIRPORT);
            }
            break;
            case 6: {
                orderJumper.loginByTicketType(TicketType.CTRIP_CAR);
            }
            break;
            case 8: {
                // Type 8 opens its detail page at once, with no login request.
                ActivityJump.openCarComingToBJDetail(getHostActivity(), orderId);
            }
            break;
            case 11:
                LoadingDialogHelper.show(requireActivity());
                // The link is fetched by the presenter, so navigation waits for its response.
                presenter.requestDidiDetail(orderId);
                break;
        }
    }

    /**
     * 意见反馈点击事件
     */
    @SensorsDataInstrumented
    private void onFeedbackClick(View view) {
        // Opens the feedback screen, then reports the click to the Sensors Data tracker.
        Intent intent = new Intent(getContext(), FeedbackActivity.class);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 排序点击事件
     */
    @SensorsDataInstrumented
    private void onSortClick(ImageView ivArrow, View v) {
        // The popup is rebuilt before each show and anchored to the sort bar and arrow.
        showSortPopup(sortText);
        sortPopup.showSortPopup(sortLayout, ivArrow);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onFailure2(int type) {
        LoadingDialogHelper.dismiss();
        switch (type) {
            case 1:
                refreshLayout.finishRefresh();
                // A failed refresh empties the adapter, so the empty state is shown with its
                // default text.
                adapter.clear();
                if (adapter.getItemCount() == 0) {
                    statusView.showEmpty();
                }
                break;
            case 2:
                //完成加载
                refreshLayout.finishLoadMore();
                break;
            default:
                break;
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(Message message) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the register(this) call made in initView.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
}
