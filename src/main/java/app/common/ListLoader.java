/*
 * Drives a paged list screen: it wires a RecyclerView with a vertical LinearLayoutManager,
 * collects page results into one list, and switches a StatusView between content, empty, offline
 * and page-lost states. Instances come from create(). bindViews supplies the refresh layout and
 * adapter that showStatus and appendPage use. initActivityView looks up the views by fixed ids
 * instead. appendPage pushes the collected list to the adapter, and showStatus ends the refresh or
 * load-more gesture once a request finishes.
 */
package app.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.reimbursement.BaseListAdapter;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.view.StatusView;
import app.loading.LoadingDialogHelper;

import com.jalbevia.trip.lnvoiceclip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ListLoader<T> {

    /**
     * Page number of the first page of a paged list.
     */
    public static final int FIRST_PAGE = 1;

    private RecyclerView recyclerView;
    private StatusView statusView;
    private SmartRefreshLayout refreshLayout;
    private BaseListAdapter adapter;
    /**
     * Holds the rows collected across appendPage calls. It starts as an empty list, so addAll can
     * run before any reset.
     */
    private List<T> data = null;

    /**
     * 显示空页面的响应码
     */
    private int errorCodeA = 999;
    /**
     * showStatus treats either this code or errorCodeA as a result that shows the empty view.
     */
    private int errorCodeB = 68;

    private ListLoader() {
        data = new ArrayList<>();
    }

    private String emptyText;

    /**
     * 绑定状态视图、刷新布局和适配器，并设置线性布局管理器
     */
    public void bindViews(RecyclerView recyclerView, Context context, StatusView statusView, SmartRefreshLayout refreshLayout, BaseListAdapter adapter) {
        // The recyclerView argument only gets a layout manager here and is not stored in the
        // field.
        this.statusView = statusView;
        this.refreshLayout = refreshLayout;
        this.adapter = adapter;

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    public RecyclerView addDivider(Context context, RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        return recyclerView;
    }

    public void initLinearLayout(RecyclerView recyclerView, Context context) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * 通过布局中固定的id初始化列表和状态视图
     */
    public void initActivityView(BaseActivity baseActivity, RecyclerView.Adapter adapter) {
        this.recyclerView = baseActivity.findViewById(R.id.rvRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity);
        recyclerView.setLayoutManager(layoutManager);
        this.statusView = baseActivity.findViewById(R.id.svStatusView);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 显示statusView的状态
     */
    public void showStatus(int page, int code, View.OnClickListener onClickListener) {
        // The loading dialog is dismissed with no delay before the status view changes.
        LoadingDialogHelper.dismissAfter(0L);
        // Only the first page, the same value as FIRST_PAGE, changes the status view. Later pages
        // just end the load-more gesture.
        if (page == 1) {
            // Code 3 shows the offline view and code 2 shows the page-lost view, both with the
            // retry listener. Any other code leaves the view as it is but still ends the refresh.
            if (code == 3) {
                statusView.showNoOffline(onClickListener);
            } else if (code == errorCodeA || code == errorCodeB) {
                if (TextUtils.isEmpty(getEmptyText())) {
                    statusView.showEmpty();
                } else {
                    statusView.showEmpty(getEmptyText());
                }
            } else if (code == 2) {
                statusView.showPageLose(onClickListener);
            }
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore(true);
        }
    }

    /**
     * 根据情况分页处理数据
     */
    public void appendPage(List<T> items, int pageNum, int pageSizes) {
        // The list is replaced with a fresh one only when pageNum equals pageSizes. Otherwise the
        // items are appended to what earlier calls collected.
        if (pageNum == pageSizes) {
            data = new ArrayList<>();
        }
        if (items != null) {
            data.addAll(items);
        }
        // If nothing has been collected, for example on a first call with null or empty items, the
        // empty view is shown, using the custom text when it is set.
        if (data != null && data.size() != 0) {
            statusView.showContent();
            // The same accumulated list instance is handed to the adapter on every call.
            adapter.setNewData(data);
        } else {
            if (TextUtils.isEmpty(getEmptyText())) {
                statusView.showEmpty();
            } else {
                statusView.showEmpty(getEmptyText());
            }
        }
    }

    public static ListLoader create() {
        return new ListLoader();
    }

    public String getEmptyText() {
        // Never returns null, so callers can pass the result straight to TextUtils.isEmpty.
        return emptyText == null ? "" : emptyText;
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }
}
