/*
 * Lets the user pick one labor-fee payout sheet from a paged, searchable list, then fetches the
 * people on that sheet and hands them back to the caller as JSON. List pages are requested through
 * AdvancePayModel with the current page index, load mode, keyword, reimbursement id and user id.
 * Every response comes back through onSuccess, which first sends status handling to ListViewManager
 * and then either renders the page or, for a person list, builds the result. Refresh, load-more
 * and search only change pageIndex, loadMode and searchKeyword before calling doWork. The commit
 * button stays disabled until the adapter reports a selection, and a successful person load ends
 * the screen with RESULT_OK.
 */
package com.jalbevia.trip.reimbursement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.reimbursement.LaborListAdapter;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.quanotec.net.basemoudel.view.StatusView;

import app.attachment.ListViewManager;
import app.reimburse.ReimburseSession;
import listener.ResultListener;
import rts.UserPrefs;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.BankCard;
import com.jalbevia.trip.reimbursement.bean.IndividLaborWagePersonImage;
import com.jalbevia.trip.reimbursement.bean.LaborList;
import com.jalbevia.trip.reimbursement.bean.LaborListBean;
import com.jalbevia.trip.reimbursement.bean.LaborListData;
import com.jalbevia.trip.reimbursement.bean.LaborPerson;
import com.jalbevia.trip.reimbursement.bean.LaborPersonListBean;
import com.jalbevia.trip.reimbursement.bean.LaborPersonReimImageVo;
import com.jalbevia.trip.reimbursement.bean.LaborWagePersonEnclosur;
import com.jalbevia.trip.reimbursement.bean.PageView;
import com.jalbevia.trip.reimbursement.remote.AdvancePayModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util2.JsonUtils;
import util.KeyboardUtils2;
import app.util2.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import app.dialog.LoadingDialogHelper;

import app.util.Logger;

import toast.ToastUtils2;

/**
 * 选择劳务费发放明细表界面
 * 1:选中表
 * 2：调接口获取 明细表下面的人员
 * 3：选中人员，封装成 bankCardListJson 返回过去
 */
public class ServicePersonnelChooseActivity extends BaseActivity implements ResultListener,
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, TextView.OnEditorActionListener,
        com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener, LaborListAdapter.OnSelectListener {


    /**
     * Holds the last page response. onSuccess advances its pageIndex when more pages exist, and
     * load-more reads that value back, so load-more does nothing until a first page has arrived.
     */
    private LaborListData listData;
    private LaborListAdapter selectAdapter;
    private ListViewManager<LaborList> listPresenter;
    private View.OnClickListener retryClickListener;
    private AdvancePayModel payModel;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Page to request next. Refresh, search and close-search reset it to the first page, and
     * load-more takes it from listData.
     */
    int pageIndex = ListViewManager.firstPage;
    /**
     * Passed to the model and echoed back as the response tag. It is 1 for first load, refresh and
     * search and 2 for load-more, and it is the tag that ListViewManager.onDataLoaded and
     * showStatus receive.
     */
    int loadMode = 1;
    private Button commitButton;
    private EditText searchEdit;
    /**
     * Sent with every list request, where empty means no filter. It changes only on an IME search
     * action or when search is closed.
     */
    private String searchKeyword = "";
    /**
     * Keeps this empty default when no reimbursement header is cached; otherwise initTitleBar
     * fills it.
     */
    private String reimburseId = "";
    private String userId;

    @Override
    protected void initStatusBar() {
        StatusBarHelper.setup(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rts_activity_service_personnel_choose;
    }

    @Override
    public void initData() {
        // The model must exist and have this activity as its callback before the first request,
        // since all results arrive through onSuccess and onFailure.
        payModel = new AdvancePayModel(this);
        payModel.setResultListener(this);
        LoadingDialogHelper.showLoading(this);
        // First load uses the default page index and load mode 1, and the request carries
        // reimburseId and userId as initTitleBar last stored them.
        doWork(pageIndex, loadMode);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.rvRecyclerView);//RecyclerView
        refreshLayout = findViewById(R.id.srlSmartRefreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);//设置加载
        refreshLayout.setOnRefreshListener(this);//设置刷新
        selectAdapter = new LaborListAdapter(LayoutInflater.from(this));
        selectAdapter.setOnSelectListener(this);
        initTitleBar();
        listPresenter = ListViewManager.newInstance();
        searchEdit = findViewById(R.id.edSearch);
        searchEdit.setOnEditorActionListener(this);
        commitButton = findViewById(R.id.btCommit);
        // Starts disabled so commit cannot be pressed before the adapter reports a selection
        // through onItemSelected.
        commitButton.setEnabled(false);
        commitButton.setOnClickListener(this::onCommitClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));//RecyclerView 布局方式
        StatusView stateView = findViewById(R.id.svStatusView);
        // ListViewManager receives the list, status view, refresh layout and adapter together so it
        // can render pages and error states in one place; the adapter is then also attached to the
        // RecyclerView directly.
        listPresenter.initWithAdapter(recyclerView, this,
                stateView, refreshLayout, selectAdapter);//初始化
        recyclerView.setAdapter(selectAdapter);
    }

    private void doWork(int pageIndex, int loadMode) {
        // Each request builds a fresh PageView from the given index, while the keyword and ids are
        // read from the fields at call time.
        PageView pageView = new PageView(pageIndex, 10, 1);
        payModel.loadLaborList(loadMode, reimburseId, userId, searchKeyword, pageView);
    }

    @Override
    public void initListeners() {
        retryClickListener = this::onRetryClick;
    }

    private void initTitleBar() {
        ReimburseSession formCache = ReimburseSession.getInstance();
        // The header can be absent, in which case reimburseId keeps its empty default.
        if (formCache.getReimber() != null) {//获取报销单头暂存
            reimburseId = formCache.getReimber().getReimburseId();//报销单
        }
        //获取用户ID
        userId = UserPrefs.getInstance(this).getUserId() + "";
        TextView tvBack = findViewById(R.id.left_title);
        tvBack.setOnClickListener(this::onBackClick);
        TextView tvTitle = findViewById(R.id.title_bar);
        tvTitle.setText("选择劳务费发放明细表");
        RelativeLayout rlTitle = findViewById(R.id.rl_title_view);
        LinearLayout llSearch = findViewById(R.id.ll_title_SearchView);
        ImageView ivSearch = findViewById(R.id.right_bar_image);
        ivSearch.setVisibility(View.VISIBLE);
        ivSearch.setImageResource(R.drawable.trs_ic_navogation_search_icon);
        TextView tvCloseSearch = findViewById(R.id.tvCancelButton);
        // Open and close both receive the title row and the search row so they can swap visibility
        // between the two.
        tvCloseSearch.setOnClickListener(v -> onCloseSearch(rlTitle, llSearch, v));
        ivSearch.setOnClickListener(v -> onOpenSearch(rlTitle, llSearch, v));
    }

    @Override
    public void onFailure(int loadMode, Object response) {
        // Only BaseBean responses carry a status code; any other payload leaves the loading dialog
        // and list state untouched here.
        if (response instanceof BaseBean) {
            if (response != null) {
                BaseBean baseBean = (BaseBean) response;
                int statueCode = baseBean.getStatusCode();
                // Loading is dismissed on every status, success or error, before the list helper
                // decides what to show; the retry listener lets its error view request the same
                // page again.
                LoadingDialogHelper.dismissWithDelay(0L);
                if (listPresenter != null) {
                    listPresenter.showStatus(loadMode, statueCode,
                            retryClickListener);
                }
            }
        }
    }

    @Override
    public void onSuccess(Object o, int tag) {
        // Status handling runs first for every payload, so the loading dialog and error views are
        // updated before any data is used.
        onFailure(tag, o);
        if (o instanceof LaborListBean) {
            LaborListBean listBean = (LaborListBean) o;
            listData = listBean.getData();
            if (listData != null) {
                List<LaborList> list = listData.getList();
                listPresenter.onDataLoaded(list, tag, 1);//渲染列表
                // Example: a response for page 1 that has a next page stores pageIndex 2 in
                // listData, and onLoadMore then requests page 2 with load mode 2. On the last page the
                // refresh layout gets setEnableLoadMore(false) instead, until onRefresh or a search enables it again.
                if (listData.isNextPage()) {
                    listData.setPageIndex(listData.getPageIndex() + 1);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        } else if (o instanceof LaborPersonListBean) {
            LaborPersonListBean listBean = (LaborPersonListBean) o;
            List<LaborPerson> list = listBean.getData().getList();
            // A null or empty person list keeps the user on this screen with a toast instead of
            // returning an empty result.
            if (list != null && list.size() > 0) {
                // Enclosures must be filled before the person list is serialised so that the
                // returned JSON includes them.
                fillEnclosures(list);
                String bankCardsJson = bankCardsToJson(toBankCards(list));
                String laborPersonJson = JsonUtils.toJson3(list);
                Logger.error("laborPersonListJson===" + laborPersonJson);
                returnSelection(bankCardsJson, laborPersonJson);
            } else {
                ToastUtils2.show("劳务费发放明细表的人员数量为0，不允许关联报销");
            }
        }
    }

    private void returnSelection(String bankCardsJson, String laborPersonJson) {
        // The launching intent is reused as the result, so any extras it arrived with are returned
        // alongside the two JSON strings.
        Intent intent = getIntent();
        intent.putExtra("bankCardListJson", bankCardsJson);
        intent.putExtra("laborPersonListJson", laborPersonJson);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 劳务费发放明细表返回的人员，封装成收款人列表
     */
    private List<BankCard> toBankCards(List<LaborPerson> laborList) {
        // Builds one payee per person, in the same order. Supplier-only fields stay blank, the
        // person code becomes the id, the reimbursement amount is the pre-tax amount and the
        // payment amount is the after-tax amount. For example, a person with pre-tax 1000 and
        // taxes 100 gives a card with reimbursement "1000" and tax 100.
        List<BankCard> bankCards = new ArrayList<>();
        for (int i = 0; i < laborList.size(); i++) {
            LaborPerson laborPerson = laborList.get(i);
            BankCard bankCard = new BankCard();
            bankCard.setSupplierName("");
            bankCard.setCode("");
            bankCard.setErpAccount("");
            bankCard.setName(laborPerson.getAccountName());
            bankCard.setPersonSupplier(false);
            bankCard.setId(laborPerson.getPersonCode());
            bankCard.setType(laborPerson.getType() + "");
            bankCard.setBankAccount(laborPerson.getBankCardNum());
            bankCard.setBankLink(laborPerson.getBankLink());
            bankCard.setBankAccountName(laborPerson.getAccountName());
            bankCard.setBankName(laborPerson.getDepositBank());
            bankCard.setTaxAmount(laborPerson.getTaxes() + "");
            bankCard.setReimbAmount(laborPerson.getPreTaxAmount() + "");
            bankCard.setPaymentAmount(laborPerson.getAfterTaxAmount());//税后金额
            bankCard.setTaxAmount(laborPerson.getTaxes());
            bankCards.add(bankCard);
        }
        return bankCards;
    }

    private String bankCardsToJson(List<BankCard> bankCards) {
        // Null or empty input yields an empty string rather than a JSON array.
        if (bankCards != null && bankCards.size() > 0) {
            return JsonUtils.toJson3(bankCards);
        }
        return "";
    }

    //点击重试按钮
    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        // Retries with the page index and load mode currently held in the fields.
        LoadingDialogHelper.showLoading(this);
        doWork(pageIndex, loadMode);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Pull-to-refresh and close-search both land here: back to the first page with load mode
        // 1. Enabling load more on the refresh layout reverses the disabling set once the last page
        // was reached.
        pageIndex = ListViewManager.firstPage;
        loadMode = 1;
        this.refreshLayout.setEnableLoadMore(true);
        doWork(pageIndex, loadMode);
    }

    @SensorsDataInstrumented
    private void onCloseSearch(RelativeLayout rlTitle, LinearLayout llSearch, View view) {
        // Clearing both the text and searchKeyword before calling onRefresh makes the reload an
        // unfiltered first page.
        KeyboardUtils2.hideSoftInput(this);
        rlTitle.setVisibility(View.VISIBLE);
        llSearch.setVisibility(View.GONE);
        searchEdit.setText("");
        searchKeyword = "";
        onRefresh(refreshLayout);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private static void onOpenSearch(RelativeLayout rlTitle, LinearLayout llSearch, View view) {
        // Only swaps the title row for the search row; no request is made until the IME search
        // action.
        rlTitle.setVisibility(View.GONE);
        llSearch.setVisibility(View.VISIBLE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action starts a query. Returning true consumes it, while other
        // actions return false and keep their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils2.hideSoftInput(this);
            loadMode = 1;
            refreshLayout.setEnableLoadMore(true);
            LoadingDialogHelper.showLoading(this);
            // A new keyword always starts again at page 1 with load mode 1.
            pageIndex = 1;
            searchKeyword = v.getText().toString();
            doWork(pageIndex, loadMode);
            Logger.error(" doWork(pageIndex,tag)");
            return true;
        }
        return false;
    }

    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Nothing is loaded until a list response has been stored, because the next page index
        // comes from listData as onSuccess advanced it.
        if (listData != null) {//点击加载更多
            pageIndex = listData.getPageIndex();
            loadMode = 2;
            doWork(pageIndex, loadMode);
        }
    }

    @Override
    public void onSelected() {
        // Nothing in this class disables the button again, so one selection keeps commit available
        // for the rest of the screen.
        commitButton.setEnabled(true);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCommitClick(View view) {
        // The selected sheet's getXmlOrderNo value keys the person request. With no selection
        // nothing is requested; otherwise the result arrives in onSuccess as a LaborPersonListBean
        // tagged with the current loadMode.
        LaborList list = selectAdapter.getSelectedItem();
        if (list != null) {
            LoadingDialogHelper.showLoading(this);
            payModel.loadLaborPersons(loadMode, list.getXmlOrderNo());//根据订单号，请求收款人信息--》服务费
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void fillEnclosures(List<LaborPerson> list) {
        // For each person, every image of every image VO is flattened into that person's enclosure
        // list, which is created when null. Entries are appended, so any enclosures the person
        // already had are kept.
        if (list == null || list.size() <= 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            LaborPerson person = list.get(i);
            List<LaborPersonReimImageVo> imageVoList = person.getLaborPersonReimImageVoList();
            List<LaborWagePersonEnclosur> enclosurList = person.getLaborWagePersonEnclosures();
            if (enclosurList == null) {
                enclosurList = new ArrayList<>();
                person.setLaborWagePersonEnclosures(enclosurList);
            }
            if (imageVoList != null && imageVoList.size() > 0) {
                for (LaborPersonReimImageVo personReimImageVo : imageVoList) {
                    List<IndividLaborWagePersonImage> imageList = personReimImageVo.getIndividLaborWagePersonImageList();
                    if (imageList != null && imageList.size() > 0) {
                        for (IndividLaborWagePersonImage image : imageList) {
                            LaborWagePersonEnclosur enclosur = new LaborWagePersonEnclosur();
                            enclosur.setPersonCode(image.getPersonCode());
                            enclosur.setPaymentId(image.getPaymentId());
                            enclosur.setRelationType(image.getRelationType());
                            enclosur.setImageUrl(image.getImageUrl());
                            enclosur.setInnerImageUrl(image.getInnerImageUrl());
                            enclosur.setInnerPcFlag(image.isInnerAdd());
                            enclosur.setFileInfoId(image.getImageId());
                            // File size is stored as text, so a size of 2048 becomes "2048".
                            enclosur.setFileSize(image.getSize() + "");
                            enclosur.setTransferInner(image.getTransferInner());
                            enclosur.setFileName(image.getImageName());
                            enclosurList.add(enclosur);
                        }
                    }
                }
            }
        }
    }
}
