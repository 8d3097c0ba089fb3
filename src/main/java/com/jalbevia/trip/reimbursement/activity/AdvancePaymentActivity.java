/*
 * Lets the user link one prepayment application to the current expense record, filtered by region
 * type and date range and loaded page by page. initView reads the FromBody from the intent, wires
 * the list through ListViewManager and calls refresh. loadData pulls the reimbursement id and cost
 * codes from the ReimburseSession singleton and asks AdvancePayModel, which answers through
 * onSuccess or onFailure. Filter popups change selectedType or selectedDate and restart from page
 * 1, and scrolling to the end calls onLoadMore. Confirming serialises the chosen Advance into the
 * FromBody and returns it with RESULT_OK.
 */
package com.jalbevia.trip.reimbursement.activity;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.reimbursement.AdvanceSelectListener;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.quanotec.net.basemoudel.view.StatusView;
import listener.ResultListener;
import app.attachment.ListViewManager;
import app.loading.LoadingDialogHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lxj.xpopup.interfaces.SimpleCallback;
import app.reimburse.ReimburseSession;
import app.util2.JsonUtils;
import app.util2.StatusBarHelper;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.AdvancePaymentAdapter;
import com.jalbevia.trip.reimbursement.bean.Advance;
import com.jalbevia.trip.reimbursement.bean.AdvanceBean;
import com.jalbevia.trip.reimbursement.bean.AdvanceData;
import com.jalbevia.trip.reimbursement.bean.ComponentOptions;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.PageView;
import com.jalbevia.trip.reimbursement.bean.Reimber;
import com.jalbevia.trip.reimbursement.remote.AdvancePayModel;
import com.jalbevia.trip.reimbursement.view.ListPopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 关联预付款申请单
 */
public class AdvancePaymentActivity extends BaseActivity implements View.OnClickListener, ResultListener, OnLoadMoreListener, AdvanceSelectListener {
    private StatusView statusView;
    private FrameLayout frameDocumentsType;
    private TextView textDocumentsType;
    private View lineType;
    private FrameLayout frameDate;
    private TextView textDate;
    private View lineDate;
    private TextView confirmView;
    private AdvancePayModel advancePayModel;
    private AdvancePaymentAdapter adapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private View.OnClickListener reloadListener;
    private ListViewManager listHelper;
    /**
     * An empty value means no filter. It is sent as the businessUnitCode argument of loadData.
     */
    private String selectedType = "";
    /**
     * An empty value means no filter, otherwise a code from buildDateOptions. It is sent as the
     * creationTime argument.
     */
    private String selectedDate = "";
    /**
     * The next page to request: refresh resets it to 1 and onSuccess advances it, so onLoadMore
     * can send it as is.
     */
    int pageIndex = 1;
    int loadMode = 1;//1,刷新 2加载更多

    private FromBody fromBody;
    private ListPopupView typePopup;
    private ListPopupView datePopup;
    private TextView hintMessage;
    /**
     * Null until a row is picked; the confirm button does nothing while it is null.
     */
    Advance selectedAdvance;

    /**
     * Sends no request when the session holds no Reimber; otherwise the filters and page go to
     * AdvancePayModel together with three codes read from the session.
     */
    private void loadData(int loadMode, String businessUnitCode, String creationTime, int pageNum) {
        Reimber reimber = ReimburseSession.getInstance().getReimber();
        if (reimber != null) {
            String code1 = ReimburseSession.getInstance().getFirstCostTypeCode2();
            String code2 = ReimburseSession.getInstance().getListCode();
            String code3 = ReimburseSession.getInstance().getSelectedId();
            PageView pageView = new PageView(pageNum, 10, 1);
            advancePayModel.loadAdvancePay(loadMode, reimber.getReimburseId(), businessUnitCode, creationTime, code1, code2, code3, pageView);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.rts_activity_advance_payment;
    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.setStatusBarStyle(AdvancePaymentActivity.this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        int titleBarId = R.id.title_bar;
        TextView title_bar = findViewById(titleBarId);
        title_bar.setText("关联预付款申请单");

        View view_back = findViewById(R.id.back);
        view_back.setOnClickListener(this::onBackClick);
        hintMessage = (TextView) findViewById(R.id.tvHintMessage);
        fromBody = (FromBody) this.getIntent().getSerializableExtra("fromBody");
        String firstCostTypeName2 = ReimburseSession.getInstance().getFirstCostTypeName2();
        String listName = ReimburseSession.getInstance().getListName();
        hintMessage.setText("当前费用记录类型为“" + firstCostTypeName2 + "-" + listName + "”，仅支持关联与费用记录类型一致的预付款单；如需关联其他类型预付款单，请创建对应类型的费用记录。");
        frameDocumentsType = (FrameLayout) findViewById(R.id.frame_documents_type);
        textDocumentsType = (TextView) findViewById(R.id.text_documents_type);
        lineType = findViewById(R.id.vLineType);
        frameDate = (FrameLayout) findViewById(R.id.frame_date);
        textDate = (TextView) findViewById(R.id.text_date);
        lineDate = findViewById(R.id.vLineDate);
        confirmView = (TextView) findViewById(R.id.tvConfirm);
        confirmView.setOnClickListener(this);
        frameDocumentsType.setOnClickListener(this);
        frameDate.setOnClickListener(this);
        listHelper = ListViewManager.newInstance();
        adapter = new AdvancePaymentAdapter(this);
        adapter.setSelectListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.rvRecyclerView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.srlSmartRefreshLayout);
        statusView = (StatusView) this.findViewById(R.id.svStatusView);
        refreshLayout.setEnableRefresh(false);
        listHelper.initWithAdapter(recyclerView, this, statusView, refreshLayout, adapter);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView.setAdapter(adapter);
        advancePayModel = new AdvancePayModel(this);
        advancePayModel.setResultListener(this);
        refresh();
    }

    /**
     * Load more is switched back on because an earlier last-page result in onSuccess turns it off.
     * The current filters are kept and only the page is reset.
     */
    private void refresh() {
        refreshLayout.setEnableLoadMore(true);
        LoadingDialogHelper.show(this);
        pageIndex = 1;
        loadMode = 1;
        loadData(1, selectedType, selectedDate, pageIndex);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        reloadListener = v -> onReloadClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.frame_date) {
            showDatePopup(v);
        } else if (v.getId() == R.id.frame_documents_type) {
            showTypePopup(v);
        } else if (v.getId() == R.id.tvConfirm) {
            // Sets the from flag, then stores the same JSON as both value and valueData. The
            // FromBody goes back under "data" in the launching intent.
            if (selectedAdvance != null) {
                selectedAdvance.setFrom(true);
                String o = JsonUtils.toJson3(selectedAdvance);
                fromBody.setValue(o);
                fromBody.setValueData(o);

                Intent intent = getIntent(); //获取接收意图Intent
                intent.putExtra("data", fromBody);
                setResult(RESULT_OK, intent);
                finish();
            }

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onFailure(int formType, Object object) {
        LoadingDialogHelper.dismiss();
        // The cast requires the model to pass a BaseBean; its status code decides which status
        // view ListViewManager shows, with reloadListener wired to run refresh again.
        BaseBean respond = (BaseBean) object;
        int statusCode = respond.getStatusCode();
        listHelper.showStatus(formType, statusCode, reloadListener);
    }

    @Override
    public void onSuccess(Object object, int formType) {
        LoadingDialogHelper.dismiss();
        if (object instanceof AdvanceBean) {
            AdvanceData data = ((AdvanceBean) object).getData();
            if (data != null) {
                List<Advance> list = data.getList();
                listHelper.onDataLoaded(list, formType, 1);
                //判断当前页
                int tempPage = data.getTotalPage();
                // With totalPage 3, page 1 moves pageIndex to 2 and page 2 moves it to 3. Page 3
                // fails the check, so load more is disabled until the next refresh.
                if (pageIndex < tempPage) {
                    pageIndex++;
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
                refreshLayout.finishLoadMore();
            }

        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Keeps the current filters and asks for the page that onSuccess already advanced to.
        loadMode = 2;
        loadData(2, selectedType, selectedDate, pageIndex);
    }

    @Override
    public void onAdvanceSelected(Advance option) {
        // Enabling the button here is what lets the confirm branch in onClick run; a later pick
        // replaces the earlier one.
        confirmView.setEnabled(true);
        selectedAdvance = option;
    }

    /**
     * 费用承担类类型
     */
    private List<ComponentOptions> buildTypeOptions() {
        // The first entry has an empty value, meaning all types; the other values are sent
        // unchanged as the type filter.
        List<ComponentOptions> options = new ArrayList<>();
        options.add(new ComponentOptions("全部", ""));
        options.add(new ComponentOptions("国内", "国内"));
        options.add(new ComponentOptions("国外", "国外"));
        return options;
    }

    /**
     * Builds an XPopup anchored to the tapped view that closes on an outside touch. Callers cast
     * the result back to ListPopupView, which relies on asCustom returning the popup passed in.
     */
    private BasePopupView createPopup(View anchorView, ListPopupView customPopup, TextView text1, View linke1, View linke2) {
        BasePopupView popupView = new XPopup.Builder(this)
                .atView(anchorView)
                .dismissOnTouchOutside(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                    }
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                    }
                })
                .asCustom(customPopup);
        return popupView;
    }

    /**
     * 时间
     */
    private List<ComponentOptions> buildDateOptions() {
        // The first entry has an empty value for all dates; the codes "1" to "5" follow the order
        // of the labels and are sent as the creationTime filter.
        List<ComponentOptions> dateOptions = new ArrayList<>();
        dateOptions.add(new ComponentOptions("全部", ""));
        dateOptions.add(new ComponentOptions("近一周", "1"));
        dateOptions.add(new ComponentOptions("近半个月", "2"));
        dateOptions.add(new ComponentOptions("近一个月", "3"));
        dateOptions.add(new ComponentOptions("近三个月", "4"));
        dateOptions.add(new ComponentOptions("近半年", "5"));
        return dateOptions;
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onReloadClick(View v) {

        // Reached through reloadListener from the status view after a failed load, and repeats the
        // first-page query with the current filters.
        refresh();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void selectType(ComponentOptions option, int position) {

        // Picking the filter that is already active returns before any reload. For example, with
        // selectedType "" a tap on "全部" sends no request. The list is rebuilt on each call, and it
        // matches the popup because it uses the same order.
        if(selectedType.equals(buildTypeOptions().get(position).getValue())){
            return;
        }
        selectedType = option.getValue();
        textDocumentsType.setText(buildTypeOptions().get(position).getRename());
        refresh();
    }

    private void selectDate(List<ComponentOptions> dateOptions, ComponentOptions option, int position) {
        // Same early return as selectType, but checked against the same list instance that the
        // popup shows.
        if(selectedDate.equals(dateOptions.get(position).getValue())){
            return;
        }
        selectedDate = option.getValue();
        textDate.setText(dateOptions.get(position).getRename());
        refresh();
    }

    private void showTypePopup(View anchorView) {
        // The popup is built on the first tap and reused, so it stays anchored to the view it was
        // first created with.
        if (typePopup == null) {
            ListPopupView popupView = new ListPopupView(this);
            popupView.setListViewSelectListener((option, position) -> selectType(option, position));
            popupView.setData(buildTypeOptions());
            typePopup = (ListPopupView) createPopup(anchorView, popupView, textDocumentsType, lineType, lineDate);
        }
        typePopup.show();

    }

    private void showDatePopup(View anchorView) {
        if (datePopup == null) {
            ListPopupView popupView = new ListPopupView(this);
            List<ComponentOptions> dateOptions = buildDateOptions();
            popupView.setListViewSelectListener((option, position) -> selectDate(dateOptions, option, position));
            popupView.setData(dateOptions);
            datePopup = (ListPopupView) createPopup(anchorView, popupView, textDate, lineDate, lineType);
        }
        datePopup.show();
    }

    /**
     * 加载图标
     */
    public Drawable loadDrawable(int i) {
        Drawable nav_up = ContextCompat.getDrawable(this, i);
        // Bounds are set to the drawable's minimum size, which setCompoundDrawables needs. A
        // resource that yields no drawable throws NullPointerException here.
        Objects.requireNonNull(nav_up).setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        return nav_up;
    }
}
