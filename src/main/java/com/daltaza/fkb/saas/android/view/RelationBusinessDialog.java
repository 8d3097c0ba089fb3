/*
 * Shows a bottom popup that lists business documents page by page and lets the user pick several
 * of them, handing the picks to an OnSelectListener. All loading goes through
 * RelationBusinessPresenter, which answers in onSuccess2 or onFailure2 with a request type. Those
 * callbacks change the adapter, the StatusView and the page counter. O0, h1, getNewList and the
 * retry listener all start loads from the shared pageNum field. Preselected items go into
 * selectedList, the same list object that onCreate() gives to the adapter.
 */
package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ResultListener;
import app.dialog.LoadingDialogHelper;
import app.quanotec.net.basemoudel.view.StatusView;
import order.RelationBusinessPresenter;

import com.jalbevia.trip.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.daltaza.fkb.saas.android.adapter.business.RelationBusinessAdapter;
import com.daltaza.fkb.saas.android.bean.BusinessListBean;

import java.util.ArrayList;
import java.util.List;

public class RelationBusinessDialog  extends BottomPopupView implements ResultListener, View.OnClickListener, com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {
    private final Context context;
    private OnSelectListener selectListener;
    private RelationBusinessAdapter adapter;
    private RelationBusinessPresenter presenter;
    private SwipeRecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private Button relationButton;
    private StatusView statusView;
    /**
     * Next page to request. It starts at 1 and only grows after a successful type 1 or type 2
     * result, so a failed load-more asks for the same page again.
     */
    private int pageNum = 1;
    /**
     * Only ever changed through clear and addAll, never reassigned, so the adapter's reference
     * from onCreate() stays valid.
     */
    private List<BusinessListBean.DataBean.ListBean> selectedList = new ArrayList<>();
    //无网络点击事件监听
    private final View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // Both error states (types 1 and 6) empty the adapter, so a retry has to begin again
            // from the first page.
            pageNum = 1;
            loadList(pageNum);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };
    public RelationBusinessDialog(Context context) {
        super(context);
        this.context=context;
        // Passing this dialog as the ResultListener routes every presenter result back to
        // onSuccess2 or onFailure2.
        presenter=new RelationBusinessPresenter(context,this);

    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        refreshLayout.setNoMoreData(false);
        // Resetting to 1 before the load stops a refresh from fetching whatever page load-more had
        // reached.
        pageNum=1;
        loadList(pageNum);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        relationButton = findViewById(R.id.relation);
        statusView = findViewById(R.id.status_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 1, R.drawable.divider_grey_10));
        recyclerView.setLayoutManager(layoutManager);
        // Starts with no data; the first type 1 response fills it through setNewData.
        adapter=new RelationBusinessAdapter(null);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tvClose).setOnClickListener(this);
        findViewById(R.id.view_empty).setOnClickListener(this);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        relationButton.setOnClickListener(this);
        // Shares the dialog's own list, so entries copied in by setSelectList are the ones the
        // adapter is given.
        adapter.setSelectedBeans(selectedList);
    }

    @Override
    protected void onDismiss() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        super.onDismiss();
    }

    @Override
    public void onSuccess2(Object result, int requestType) {
        LoadingDialogHelper.dismissWithDelay(0L);
        refreshLayout.finishRefresh();
        switch (requestType) {
            case 1://下拉刷新
                adapter.setNewData(((BusinessListBean)result).getData().getList());
                statusView.showContent();
                // Increments only after the page has been shown. For example, after page 1
                // arrives, pageNum becomes 2 for the next h1 call.
                pageNum++;
                break;
            case 2://加载更多
                adapter.addData(((BusinessListBean)result).getData().getList());
                refreshLayout.finishLoadMore();
                pageNum++;
                break;
            case 3://空数据
                refreshLayout.finishRefresh();
                statusView.showEmpty("您还没有此类单据");
                break;
            case 4://加载更多无数据
                refreshLayout.setNoMoreData(true);
                break;
        }
        // Runs after every result type. If pageIndex equals totalPage (for example 3 of 3),
        // refreshLayout.setNoMoreData(true) is called just as in case 4.
        BusinessListBean data = ((BusinessListBean)result);
        if ( data.getData().getPageIndex()== data.getData().getTotalPage()) {
            refreshLayout.setNoMoreData(true);
        }
    }
    /**
     * Loads the current pageNum, not always page 1. The loading indicator shown here is dismissed
     * at the top of both result callbacks.
     */
    public void getNewList() {
        LoadingDialogHelper.showLoading(context);
        loadList(pageNum);
    }
    @Override
    public void onFailure2(int requestType) {
        LoadingDialogHelper.dismissWithDelay(0L);
        switch (requestType) {
            case 1://下拉刷新
                adapter.setNewData(null);
                refreshLayout.finishRefresh();
                statusView.showError(retryClickListener);
                break;
            case 2:
                //加载更多出错
                refreshLayout.finishLoadMore();

                break;
            case 3://空数据
                adapter.setNewData(null);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                statusView.showEmpty("您还没有此类单据");
                break;
            case 4: //加载更多无数据
                refreshLayout.finishLoadMore();

                break;
            // Type 6 is handled like a first-page failure: the list is cleared and the retry
            // listener is offered.
            case 6:
                refreshLayout.finishRefresh();
                adapter.setNewData(null);
                statusView.showError(retryClickListener);
                break;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvClose:
            case  R.id.view_empty:
                dismiss();
                break;
            case R.id.relation:
                // Sends the adapter's getSelectedBeans result rather than selectedList directly.
                selectListener.onSelect(adapter.getSelectedBeans());
                dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.activity_relation_bussiness;
    }

    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        // Leaves pageNum unchanged, because after each success it already points at the next page.
        loadList(pageNum);
    }
    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }
    public interface OnSelectListener {
        void onSelect(List<BusinessListBean.DataBean.ListBean> selectList);
    }
    private void loadList(int pageIndex) {
        // The first argument is fixed at 4 and the page size at 20 for every request.
        presenter.requestBusinessList(4, pageIndex, 20);
    }


    public void setSelectList(List<BusinessListBean.DataBean.ListBean> list) {
        // A null list leaves the earlier selection as it was. Clearing and refilling keeps the
        // same list object instead of replacing it.
        if (list != null) {
            selectedList.clear();
            selectedList.addAll(list);
        }
    }
}
