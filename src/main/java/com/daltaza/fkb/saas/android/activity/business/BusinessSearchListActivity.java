/*
 * Shows a paged, pull-to-refresh list of business bills that can be narrowed by bill status, by
 * date range and by a typed keyword. Every filter or search change funnels into onRefresh, which
 * goes back to page 1 and asks BusinessSearchPresenter for bills using the shared fields
 * billStatusValue, keyword, dateValue, pageNo and pageSize. onLoadMore asks for the next page with
 * the same fields. Replies come back through onSuccess2 and onFailure2, whose method code decides
 * whether the list is replaced, appended, emptied or shown as an error. The views are looked up in
 * initView, so initListener and initData depend on it having run first.
 */
package com.daltaza.fkb.saas.android.activity.business;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.view.StatusView;

import app.callback.ResultListener;

import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.daltaza.fkb.saas.android.adapter.business.BusinessListAdapter;
import com.daltaza.fkb.saas.android.bean.BusinessListBean;
import com.daltaza.fkb.saas.android.bean.PopupListBean;
import com.daltaza.fkb.saas.android.view.ClearEditText;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;
import com.daltaza.fkb.saas.android.window.ListPopupView;

import app.dialog.LoadingDialogHelper;

import app.captcha.BusinessSearchWatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;


import com.lxj.xpopup.interfaces.XPopupCallback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import request.BusinessSearchPresenter;

import util.KeyboardUtils2;
import app.util2.StatusBarHelper;

public class BusinessSearchListActivity extends BaseActivity implements View.OnClickListener, ResultListener, OnRefreshLoadMoreListener, TextView.OnEditorActionListener {

    private FrameLayout billStatusFrame;
    private TextView billStatusText;

    private FrameLayout dateFrame;
    private TextView dateText;

    private SwipeRecyclerView recyclerView;
    private StatusView statusView;
    private SmartRefreshLayout refreshLayout;

    private BusinessListAdapter adapter;

    private BusinessSearchPresenter presenter;

    /**
     * Date-range filter value sent with every request; it starts empty, which matches the value of
     * the 全部 option.
     */
    private String dateValue = "";

    /**
     * Search keyword; it stays null until the first search action sets it, so the initial load
     * sends null.
     */
    public String keyword;

    /**
     * Next page to request. onRefresh resets it to 1 and each successful load with method 1 or 2
     * adds one, so after a refresh and its first page it is 2 and onLoadMore asks for page 2.
     */
    private int pageNo=1, pageSize=10;//分页

    /**
     * Both popups are built on the first tap of their filter and reused on later taps.
     */
    private ListPopupView billStatusPopup;
    private ListPopupView datePopup;

    /**
     * Bill-status filter value; initData sets it from business_tag and the status popup changes it
     * later.
     */
    private String billStatusValue;

    /**
     * Indicator line under the status filter; it is visible only while the status popup is open.
     */
    private View billStatusLine;

    /**
     * Indicator line under the date filter; it is visible only while the date popup is open.
     */
    private View commitDateLine;

    private int businessTag;
    private ClearEditText searchEdit;

    /**
     * Option order must match popup positions, because onDateRangeSelected reads the label by
     * position from a freshly built copy of this list.
     */
    private List<PopupListBean> buildDateRangeOptions() {
        List<PopupListBean> dateRangeList = new ArrayList<>();
        dateRangeList.add(new PopupListBean("全部", ""));
        dateRangeList.add(new PopupListBean("近一周", "1"));
        dateRangeList.add(new PopupListBean("近半个月", "2"));
        dateRangeList.add(new PopupListBean("近一个月", "3"));
        dateRangeList.add(new PopupListBean("近三个月", "4"));
        dateRangeList.add(new PopupListBean("近半年", "5"));
        return dateRangeList;
    }

    /**
     * Each status value is its index plus one (全部 at index 0 is "1"), which initData relies on
     * when it turns business_tag into billStatusValue.
     */
    private List<PopupListBean> buildStatusOptions() {
        List<PopupListBean> statusList = new ArrayList<>();
        statusList.add(new PopupListBean("全部", "1"));
        statusList.add(new PopupListBean("未提交", "2"));
        statusList.add(new PopupListBean("审批中", "3"));
        statusList.add(new PopupListBean("已通过", "4"));
        statusList.add(new PopupListBean("已拒回", "5"));
        return statusList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bussiness_search_list;
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        billStatusFrame.setOnClickListener(this);
        dateFrame.setOnClickListener(this);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setup(this);
    }

    /**
     * Bounds are set here because setCompoundDrawables draws with the drawable's existing bounds,
     * and without them the arrow icon would have no size. requireNonNull makes a missing resource
     * fail at once with a NullPointerException.
     */
    public Drawable loadDrawable(int drawableIdRes) {
        Drawable drawable = ContextCompat.getDrawable(this, drawableIdRes);
        Objects.requireNonNull(drawable);
        drawable.setBounds(
                0,
                0,
                drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * Negative positions are ignored. Otherwise the label comes from the option list and the value
     * from the chosen bean, and the list reloads from page 1. For example, position 2 gives the
     * label 近半个月 and dateValue "2".
     */
    private void onDateRangeSelected(PopupListBean popupListBean, int position) {
        if (position < 0) return;

        dateText.setText(buildDateRangeOptions().get(position).getName());
        dateValue = popupListBean.getValue();
        onRefresh(this.refreshLayout);
    }

    /**
     * Same flow as the date handler, applied to the status filter; for example, position 3 sets
     * the label 已通过 and billStatusValue "4".
     */
    private void onBillStatusSelected(PopupListBean popupListBean, int position) {
        billStatusValue = popupListBean.getValue();
        billStatusText.setText(buildStatusOptions().get(position).getName());
        onRefresh(this.refreshLayout);
    }

    /**
     * onVisibleLine is the tapped filter's own indicator and onDismissLine is the other filter's
     * indicator. Opening one popup therefore hides the other filter's line, closing it hides both,
     * and the arrow icon swaps between the two drawables.
     */
    private BasePopupView createPopup(View anchor, ListPopupView listPopupView, TextView labelTextView, View onVisibleLine, View onDismissLine) {
        return new XPopup.Builder(this)
                .atView(anchor)
                .dismissOnTouchOutside(true)
                .setPopupCallback(new XPopupCallback() {
                    // popup shown: mark its own filter line and turn the arrow up
                    @Override
                    public void onShow(BasePopupView popupView) {
                        onVisibleLine.setVisibility(View.VISIBLE);
                        onDismissLine.setVisibility(View.GONE);
                        Drawable up = loadDrawable(R.drawable.sgcc_icon_slider_searchbar_shaixuan_arrow2);
                        labelTextView.setCompoundDrawables(null, null, up, null);
                    }

                    // popup closed: hide both lines and turn the arrow down
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        onVisibleLine.setVisibility(View.GONE);
                        onDismissLine.setVisibility(View.GONE);
                        Drawable down = loadDrawable(R.drawable.sgcc_icon_slider_searchbar_shaixuan_arrow1);
                        labelTextView.setCompoundDrawables(null, null, down, null);
                    }
                })
                .asCustom(listPopupView);
    }

    /**
     * The popup, its options and its select listener are created only on the first call, so the
     * anchor matters only then.
     */
    private void showDateRangePopup(View anchor) {
        if (datePopup == null) {
            ListPopupView listPopupView = new ListPopupView(this);
            listPopupView.setListViewSelectListener(this::onDateRangeSelected);
            listPopupView.setData(buildDateRangeOptions());
            datePopup = (ListPopupView) createPopup(anchor, listPopupView, dateText, commitDateLine, billStatusLine);
        }
        datePopup.show();
    }

    private void showBillStatusPopup(View anchor) {
        if (billStatusPopup == null) {
            ListPopupView listPopupView = new ListPopupView(this);
            listPopupView.setListViewSelectListener(this::onBillStatusSelected);
            listPopupView.setData(buildStatusOptions());
            billStatusPopup = (ListPopupView) createPopup(anchor, listPopupView, billStatusText, billStatusLine, commitDateLine);
        }
        billStatusPopup.show();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the two filter frames and the back button are registered here. Every click, matched
        // or not, is reported to the analytics helper after the switch.
        switch (v.getId()) {
            case R.id.frame_bill_status:
                showBillStatusPopup(v);
                break;
            case R.id.frame_date:
                showDateRangePopup(v);
                break;
            case R.id.back:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void initData() {
        // business_tag picks the initial status option by index and must be 0 to 4, or get throws.
        // For example, tag 2 gives billStatusValue "3" and the label 审批中.
        businessTag = getIntent().getIntExtra("business_tag", 0);
        billStatusValue = (businessTag + 1) + "";
        billStatusText.setText(buildStatusOptions().get(businessTag).getName());
        // The presenter is created only here, so onRefresh, onLoadMore and the search action must
        // not run before initData.
        presenter = new BusinessSearchPresenter(this, this);
        presenter.loadBills(billStatusValue, keyword, dateValue,
                pageNo, pageSize);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        billStatusFrame = (FrameLayout) findViewById(R.id.frame_bill_status);
        billStatusText = (TextView) findViewById(R.id.text_bill_status);
        dateFrame = (FrameLayout) findViewById(R.id.frame_date);
        dateText = (TextView) findViewById(R.id.time_date);
        billStatusLine = findViewById(R.id.vLineBillState);
        commitDateLine = findViewById(R.id.vLineCommitData);
        recyclerView = (SwipeRecyclerView) findViewById(R.id.recyclerView);
        statusView = (StatusView) findViewById(R.id.status_view);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.sgcc_shape_radius10_00000000));
        recyclerView.setLayoutManager(manager);
        adapter = new BusinessListAdapter(this);
        recyclerView.setAdapter(adapter);

        searchEdit = (ClearEditText) findViewById(R.id.et_search);
        searchEdit.setOnEditorActionListener(this);
        new BusinessSearchWatcher().bind(searchEdit, this);
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Any filter or search change ends here. The page counter goes back to 1 and the first
        // page is requested with the current filter fields.
        pageNo = 1;
        refreshLayout.setNoMoreData(false);
        presenter.loadBills(billStatusValue, keyword, dateValue,
                pageNo, pageSize);
    }

    @Override
    public void onSuccess2(Object object, int method) {
        // Method 1 replaces the list and shows the content, and method 2 appends a page; both
        // advance pageNo. Method 3 shows the empty-state message, and method 4 only updates the
        // refresh layout. For methods 1 and 2 the reply is cast to BusinessListBean.
        refreshLayout.finishRefresh();
        if (method == 1) {
            adapter.replaceItems(((BusinessListBean) object).getData().getList());
            statusView.showContent();
            pageNo++;
        } else if (method == 2) {
            adapter.addItems(((BusinessListBean) object).getData().getList());
            refreshLayout.finishLoadMore();
            pageNo++;
        } else if (method == 3) {
            refreshLayout.finishRefresh();
            statusView.showEmpty("您还没有此类单据");
        } else if (method == 4) {
            refreshLayout.finishLoadMore();
            refreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void onFailure2(int method) {
        // The loading dialog is closed for every code. Methods 1, 3 and 6 clear the adapter, and 3
        // also shows the empty message. Method 6 shows an error view whose click reruns onRefresh.
        // Methods 2 and 4 only update the refresh layout, and other codes do nothing more.
        LoadingDialogHelper.dismissWithDelay(0);
        if (method == 1) {
            adapter.clearItems();
            refreshLayout.finishRefresh();
        } else if (method == 2) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else if (method == 3) {
            adapter.clearItems();
            refreshLayout.finishRefresh();
            statusView.showEmpty("您还没有此类单据");
            refreshLayout.finishLoadMore();
        } else if (method == 4) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else if (method == 6) {
            refreshLayout.finishRefresh();
            adapter.clearItems();
            statusView.showPageLose(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    onRefresh(refreshLayout);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests pageNo as the last successful load left it, with the same filters. Nothing
        // changes pageNo here, so after a failed page the next load-more asks for the same page
        // again.
        presenter.loadBills(billStatusValue, keyword, dateValue,
                pageNo, pageSize);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled: the trimmed text becomes the keyword, the
        // list reloads from page 1 and the keyboard is hidden. Returning true consumes the action,
        // and other actions return false so the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyword = v.getText().toString().trim();
            onRefresh(refreshLayout);
            KeyboardUtils2.hideSoftInput(BusinessSearchListActivity.this);
            return true;
        }
        return false;
    }

}
