/*
 * Drives a paged list screen. It attaches a linear layout manager to a RecyclerView, builds up the
 * item list page by page, and toggles a StatusView between content, empty and error states while
 * closing the SmartRefreshLayout's refresh or load-more animation. The refresh layout, status view
 * and adapter must be set through init, initWithAdapter or setAdapter before showStatus,
 * onDataLoaded or setData are called.
 */
package app.attachment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.view.StatusView;

import app.loading.LoadingDialogHelper;
import app.reimbursement.BaseListAdapter;

import com.jalbevia.trip.reimbursement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ListViewManager<T>{
    /**
     * Static and public, so it is shared by every instance and can be changed from anywhere.
     */
    public static int firstPage = 1;

    private SmartRefreshLayout refreshLayout;
    private BaseListAdapter adapter;
    private RecyclerView recyclerView;
    private StatusView statusView;
    private List<T> items = null;
    /**
     * Both this code and codeError make showStatus show the empty view instead of an error page.
     */
    private int codeNoData = 999;
    private int codeError = 68;

    /**
     * Instances come only from newInstance, which returns a raw-typed manager.
     */
    private ListViewManager() {
        items = new ArrayList<T>();
    }

    public void setLinearLayout(RecyclerView recyclerView, Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Only the status and refresh views are stored here. The adapter must come from setAdapter,
     * and getRecyclerView stays null unless bindViews is used.
     */
    public void init(RecyclerView recyclerView, Context context, StatusView statusView, SmartRefreshLayout refreshLayout) {
        this.statusView = statusView;
        this.refreshLayout = refreshLayout;

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void initWithAdapter(RecyclerView recyclerView, Context context, StatusView statusView, SmartRefreshLayout refreshLayout, BaseListAdapter adapter) {
        this.statusView = statusView;
        this.refreshLayout = refreshLayout;
        this.adapter = adapter;

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * The adapter given here is attached to the view but not kept, so setData and onDataLoaded
     * still need setAdapter.
     */
    public void bindViews(BaseActivity activity, RecyclerView.Adapter adapter) {
        recyclerView = (RecyclerView) activity.findViewById(R.id.rvRecyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        statusView = (StatusView) activity.findViewById(R.id.svStatusView);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Status codes apply only to the first page. Code 3 shows an offline view with the retry
     * listener, 999 or 68 show the empty view, and 2 shows a page-lost view with the listener. Any
     * other code leaves the status view as it is. Later pages only end the load-more animation.
     */
    public void showStatus(int page, int defaultCode, View.OnClickListener listener) {

        LoadingDialogHelper.dismissAfter(0);
        if (page == 1) {
            if (defaultCode == 3) {
                statusView.showNoOffline(listener);
            } else if (defaultCode == codeNoData || defaultCode == codeError) {
                statusView.showEmpty();
            } else if (defaultCode == 2) {
                statusView.showPageLose(listener);
            }


            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore(true);
        }
    }

    /**
     * When page equals currentPage, the list starts over. Otherwise the new items are appended.
     * For example, page 2 with currentPage 1 adds page 2's items to the ones from page 1. An empty
     * result after this shows the empty view.
     */
    public void onDataLoaded(List<T> items, int page, int currentPage) {

        if (page == currentPage) {
            this.items = new ArrayList<T>();
        }

        if (items != null) {
            this.items.addAll(items);
        }

        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }

        if (this.items != null && this.items.size() != 0) {
            statusView.showContent();
            adapter.setNewData(this.items);
        }else{
            statusView.showEmpty();
        }
    }

    /**
     * Replaces the list outright. A null or empty input shows the "no new content" view instead of
     * the empty view.
     */
    public void setData(List<T> items) {

        this.items = new ArrayList<T>();

        if (items != null) {
            this.items.addAll(items);
        } else {
            statusView.showNoNewContent();
            return;
        }


        if (this.items != null && this.items.size() != 0) {
            statusView.showContent();
            adapter.setNewData(this.items);
        } else {
            statusView.showNoNewContent();
        }
    }

    public static ListViewManager newInstance() {
        return new ListViewManager();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(BaseListAdapter adapter) {
        this.adapter = adapter;
    }

    public RecyclerView addDividerDecoration(Context context, RecyclerView recyclerView) {
        ListDividerDecoration decoration = new ListDividerDecoration(context, LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(decoration);
        return recyclerView;
    }
}
