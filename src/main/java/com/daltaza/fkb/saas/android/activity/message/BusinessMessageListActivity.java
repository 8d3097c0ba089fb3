/*
 * Shows one message category's inbox as a paged, pull-to-refresh list whose rows can be tapped to
 * open or swiped to reveal a delete icon, with a title-bar action that marks everything read.
 * Intent extras supply the title, the category id and an optional event filter, and initData
 * starts the first page load through MessageInboxModel. Every result comes back through onData or
 * onError3 with a request code: 1 first page, 2 next page, 3 delete, 4 mark all read, 5 approval
 * flow, 6 trip order status. Because of this, pageNumber, clickedPosition, businessId and urlType
 * are written before a request goes out and read when its result returns.
 */
package com.daltaza.fkb.saas.android.activity.message;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.CustomStateOptions;
import app.quanotec.net.basemoudel.view.StatusView;

import callback.DataCallback;
import app.invoice.ItemBinder;
import app.loading.LoadingDialogHelper;
import app.approval.MessageInboxModel;
import navigation.ActivityJump;
import app.navigation.EventSender;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.util2.StatusBarHelper;
import toast.ToastUtils2;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import app.util.ScreenUtils;

import com.jalbevia.trip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.daltaza.fkb.saas.android.activity.approval.ApprovalApplyDetailsActivity;
import com.daltaza.fkb.saas.android.adapter.MessageItemAdapter;
import com.daltaza.fkb.saas.android.bean.FLowOrderDetailBean;
import com.daltaza.fkb.saas.android.bean.MessageListBean;
import com.daltaza.fkb.saas.android.bean.TripOrderStatusBean;
import com.daltaza.fkb.saas.android.view.ListDividerDecoration;

import java.util.List;

/**
 * The activity is its own click, data-callback, refresh/load-more and swipe-menu listener, so
 * every callback lands on this one instance.
 */
public class BusinessMessageListActivity extends BaseActivity implements View.OnClickListener, DataCallback, OnRefreshLoadMoreListener, OnItemMenuClickListener {
    private SmartRefreshLayout refreshLayout;
    private SwipeRecyclerView recyclerView;
    private MessageItemAdapter adapter;

    /**
     * 消息列表分页的页码
     */
    private int pageNumber = 1;
    /**
     * 消息列表分页的每页条数
     */
    private final int pageSize = 10;
    /**
     * Assigned in initData after the adapter is built; the row, retry, refresh and menu handlers
     * all call through it.
     */
    private MessageInboxModel messagePresenter;
    private Context context;
    private String title;
    /**
     * Category id from the "id" extra, 0 when the extra is missing; it is sent with every list
     * load and with mark-all-read.
     */
    private long recordId;
    private TextView rightBarView;
    private StatusView statusView;
    /**
     * recyclerview点击的位置
     */
    private int clickedPosition;

    /**
     * Holds the tapped message's train number while the trip status query is in flight; the code 6
     * handler reads it back to open the matching screen.
     */
    private String businessId;

    /**
     * Only a tap on a type 9 message assigns this, so it keeps the last such type until another
     * one is tapped.
     */
    private int urlType;
    /**
     * Optional filter from the "informEvent" extra, null when absent, forwarded unchanged to every
     * list load.
     */
    private String informEvent=null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_message_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initBeforeView() {
        context = this;
        StatusBarHelper.apply(this);
        // The title read here is shown on the title bar later, in initView.
        getIntentData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        recordId = intent.getLongExtra("id", 0);
        informEvent = intent.getStringExtra("informEvent");
    }

    @Override
    public void initData() {
        // 创建菜单：
        int pxWidth = ScreenUtils.dpToPx(context, 10);
        // Both widths are converted from dp to pixels once, then captured by the creator, which
        // runs for each row.
        int pxWidth2 = ScreenUtils.dpToPx(context, 70);
        // Every row gets the same right-hand menu: a blank spacer at index 0 and the delete icon
        // at index 1.
        recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                SwipeMenuItem space = new SwipeMenuItem(context);
                space.setHeight(Color.WHITE);
                space.setWidth(pxWidth);
                // The spacer comes first, so a gap separates the delete icon from the card.
                rightMenu.addMenuItem(space); // 添加菜单到右侧。

                SwipeMenuItem deleteItem = new SwipeMenuItem(context); // 右侧。
                deleteItem.setImage(R.drawable.common_icon_list_card_delete);
                deleteItem.setHeight(Color.WHITE);
                deleteItem.setWidth(pxWidth2);
                // onItemClick depends on the delete icon being the second item in the right menu.
                rightMenu.addMenuItem(deleteItem); // 添加菜单到右侧。
            }
        });
        recyclerView.setOnItemMenuClickListener(this);

        adapter = new MessageItemAdapter(context);
        // bindView serves as the row tap handler here, given the tapped row's position.
        adapter.setListener(new ItemBinder() {
            @Override
            public void bindView(View v, int position) {
                MessageListBean.DataBean.PageVoBean.MessageBean mb = adapter.getMessage(position);
                // The message is marked read locally before any navigation, and the whole list is
                // redrawn to show it.
                adapter.getMessage(position).setReadStatus(1);
                adapter.notifyDataSetChanged();
                // A type 5 message just closes the list; the finish override still sends its
                // event.
                if (mb.getUrlType() == 5) {
                    finish();
                } else if(mb.getUrlType()==9){
                    // The train number serves as the business id for the status query, whose
                    // result arrives as code 6.
                    businessId = mb.getTrainNo();
                    messagePresenter.loadTripStatus(businessId);
                    urlType = mb.getUrlType();
                }else {
                    ActivityJump.openMessageDetail(context, mb);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Results for every request issued by this presenter come back to this activity's onData
        // and onError3.
        messagePresenter = new MessageInboxModel(this, this);
        LoadingDialogHelper.show(this);
        // The first load uses request code 1 with page 1; the loading dialog shown above is
        // dismissed in onData or onError3.
        messagePresenter.loadMessageList(1, this.recordId, pageNumber, pageSize,informEvent);
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        rightBarView.setOnClickListener(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextView titleBarView = findViewById(R.id.title_bar);
        titleBarView.setText(title);
        rightBarView = findViewById(R.id.right_bar);
        rightBarView.setText(R.string.sgcc_mark_as_read);

        recyclerView = (SwipeRecyclerView) findViewById(R.id.apply_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // 设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        // 添加分割线。
        ListDividerDecoration itemDecoration = new ListDividerDecoration(context, 1, R.drawable.sgcc_shape_radius10_00000000);
        recyclerView.addItemDecoration(itemDecoration);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        statusView = (StatusView) findViewById(R.id.status_view);
    }

    @Override
    public void onData(Object o, int i) {
        // The dialog is dismissed for every result code, including refresh and load-more results
        // that never showed it.
        LoadingDialogHelper.dismissAfter(0);
        switch (i) {
            case 1:// 加载数据
                refreshLayout.finishRefresh();
                MessageListBean mb = (MessageListBean) o;
                MessageListBean.DataBean data = mb.getData();
                // If the data, page or list is missing, only the refresh indicator stops; the rows
                // and status view keep their previous state.
                if (data != null && data.getPageVo() != null && data.getPageVo().getList() != null) {
                    List<MessageListBean.DataBean.PageVoBean.MessageBean> messages = data.getPageVo().getList();
                    if (messages.size() > 0) {
                        // A first page replaces all rows and moves pageNumber from 1 to 2, so the
                        // next load-more asks for page 2.
                        adapter.replaceMessages(messages);
                        pageNumber++;
                        // 判断是否全部加载完毕
                        if (!TextUtils.isEmpty(data.getPageVo().getTotalSize()) && Integer.parseInt(data.getPageVo().getTotalSize()) == adapter.getItemCount()) {
                            // totalSize arrives as a string: with "23", load-more stops only once
                            // the adapter holds exactly 23 rows. An empty value skips the check,
                            // and a non-numeric one makes parseInt throw NumberFormatException.
                            refreshLayout.setNoMoreData(true);
                        }
                        statusView.showContent();
                    } else {
                        // An empty first page clears old rows and shows the no-messages state with
                        // no button.
                        adapter.clearMessages();
                        statusView.showState(new CustomStateOptions()
                                .message(getString(R.string.sgcc_no_msg))
                                .image(R.drawable.base_icon_status_no_content)
                                .buttonText(null)
                                .buttonClickListener(null));
                    }
                }
                break;
            case 2:// 加载更多
                // The load-more indicator is stopped before parsing, so it ends even when the
                // response has no list.
                refreshLayout.finishLoadMore();
                MessageListBean mbs = (MessageListBean) o;
                MessageListBean.DataBean datas = mbs.getData();
                if (datas != null && datas.getPageVo() != null && datas.getPageVo().getList() != null) {
                    List<MessageListBean.DataBean.PageVoBean.MessageBean> messages = datas.getPageVo().getList();
                    if (messages != null && messages.size() > 0) {
                        // pageNumber only advances on a non-empty page. For example, after pages 1
                        // and 2 it is 3, and an empty page 3 leaves it at 3 for the next attempt.
                        pageNumber++;
                        adapter.addMessages(messages);
                        // 判断是否全部加载完毕
                        if (!TextUtils.isEmpty(datas.getPageVo().getTotalSize()) && Integer.parseInt(datas.getPageVo().getTotalSize()) == adapter.getItemCount()) {
                            refreshLayout.setNoMoreData(true);
                        }
                    }
                }
                break;
            case 3://删除单条消息
                // Uses the position stored in onItemClick when the delete icon was tapped.
                adapter.removeMessage(clickedPosition);
                ToastUtils2.showToastRes(R.string.delete_successful);
                break;
            case 4://全部标记为已读
                ToastUtils2.showToast("已全部标为已读");
                // Read state changes locally only after the server confirms, via code 4.
                adapter.markAllRead();
                break;
            case 5://判断是否可以审批
                FLowOrderDetailBean flowDetailBean = (FLowOrderDetailBean) o;
                // Returning here leaves onData directly, so the break after the switch is never
                // reached.
                if (flowDetailBean.getData() == null) {
                    ToastUtils2.showToast("后台数据查询中，稍候再试");
                    return;
                }
                if (urlType == 10) {
                    for (int flowIndex = 0; flowIndex < flowDetailBean.getData().size(); flowIndex++) {
                        FLowOrderDetailBean.DataBean flowItem = flowDetailBean.getData().get(flowIndex);
                        // Only the first entry with flag 1 decides the outcome; the loop breaks
                        // after it, whether or not its business id matched.
                        if (flowItem.getApproveOrBeapproveFlag() == 1) {
                            if (businessId.equals(flowItem.getBussId())) {
                                Intent intent = new Intent(this, ApprovalApplyDetailsActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                intent.putExtra("status", "1");
                                intent.putExtra("bussId", businessId);
                                // Flow status 3 or 4 opens the details with type 2, status 2 opens
                                // them with type 1, and any other status only shows the
                                // no-permission toast.
                                if (flowItem.getStatus() == 3 || flowItem.getStatus() == 4) {
                                    intent.putExtra("type", 2);
                                    intent.putExtra("id", flowItem.getId());
                                    startActivity(intent);
                                } else if (flowItem.getStatus() == 2) {
                                    intent.putExtra("type", 1);
                                    intent.putExtra("id", flowItem.getId());
                                    startActivity(intent);
                                } else {
                                    ToastUtils2.showToast("您无权查看该审批任务");
                                }
                            } else {
                                ToastUtils2.showToast("您无权查看该审批任务");
                            }
                            break;
                        }
                    }
                }
                break;

            case 6:// 查询单据状态
                TripOrderStatusBean statusBean = (TripOrderStatusBean) o;
                if(statusBean.getData()==null) {
                    ToastUtils2.showToast("订单异常");
                    return;
                }
                String auditState=statusBean.getData().getAuditState();
                // An empty audit state ends the handler silently, without a toast or navigation.
                if (TextUtils.isEmpty(auditState))
                    return;
                // "0" reopens the application form by id. "2" and "21" open details in mode 3, "1"
                // and "-1" are reported as voided, and any other state opens details in mode 4;
                // every opened screen is passed the raw state.
                switch (auditState) {
                    case "0":
                        ActivityJump.openApplyCreateWithId(this, businessId, 1);
                        break;
                    case "2":
                    case "21":
                        ActivityJump.openApplyDetailWithStatus(this, businessId, 3, auditState);
                        break;
                    case "1":
                    case "-1":
                        ToastUtils2.showToast("单据已作废、无法查看");
                        break;
                    default:
                        ActivityJump.openApplyDetailWithStatus(this, businessId, 4, auditState);
                        break;
                }
                break;
        }
    }

    @Override
    public void onError3(int i) {
        LoadingDialogHelper.dismissAfter(0);
        switch (i) {
            case 1:
                // Rows are cleared before the count check, so a failed first page falls to the
                // error state with a retry button.
                adapter.clearMessages();
                refreshLayout.finishRefresh();
                if (adapter.getItemCount() == 0) {
                    statusView.showState(new CustomStateOptions()
                            .message(getString(R.string.status_no_pagelose))
                            .image(R.drawable.base_icon_status_no_content)
                            .buttonText(getString(R.string.status_retry))
                            .buttonClickListener(retryClickListener));
                }
                break;
            case 2:
                // A failed next page only stops the indicator; pageNumber is unchanged, so the
                // same page is requested again.
                refreshLayout.finishLoadMore();
                break;
            case 5:
                // Error code 5 belongs to the approval flow request handled as code 5 in onData.
                ToastUtils2.showToast("单号异常");
                break;

        }
    }

    /**
     * 当获取数据失败，用此按钮提供重新加载数据方式
     */
    private final View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Retry repeats the initial load from page 1, loading dialog included.
            pageNumber = 1;
            LoadingDialogHelper.show(BusinessMessageListActivity.this);
            messagePresenter.loadMessageList(1, recordId, pageNumber, pageSize,informEvent);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    @Override
    public void finish() {
        // Every close path sends event 1 first, including the back button and type 5 taps.
        EventSender.sendArg(1);
        super.finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.right_bar) {// 全部标记为已读
            // With no rows, no request is sent; the click is still tracked before the early
            // return.
            if (adapter.getItemCount() == 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            messagePresenter.markMessageAsRead(recordId);
        }
        // Tracking runs once per click on each path, which is why the empty-list branch tracks on
        // its own before returning.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNumber = 1;
        // Load-more is re-enabled because a fresh first page may again have more pages than shown.
        refreshlayout.setNoMoreData(false);
        // Unlike the initial load and retry, pull-to-refresh shows no loading dialog and relies on
        // the refresh header.
        messagePresenter.loadMessageList(1, recordId, pageNumber, pageSize,informEvent);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Asks for the current pageNumber, which already points one past the last page loaded,
        // under request code 2.
        messagePresenter.loadMessageList(2, recordId, pageNumber, pageSize,informEvent);
    }

    // recyclerview侧滑事件监听
    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int position) {
        // The menu is closed first, so it does not stay open whatever happens next.
        menuBridge.closeMenu();
        // 左侧还是右侧菜单：
        int direction = menuBridge.getDirection();
        // Stored for the code 3 handler, which removes this row once the delete succeeds.
        clickedPosition = position;
        // -1 表示右侧菜单
        if (direction == -1 && menuBridge.getPosition() == 1) {
            // Direction -1 is the right menu, and position 1 is the delete icon; taps on the
            // spacer at position 0 are ignored.
            LoadingDialogHelper.show(this);
            // The request carries the message's server id, while the row is removed by position
            // only after success.
            messagePresenter.deleteMessage(adapter.getMessage(position).getId());
        }
    }
}
