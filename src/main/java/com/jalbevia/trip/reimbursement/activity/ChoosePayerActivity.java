/*
 * Lets the user pick payees (suppliers with bank accounts) for a reimbursement form field and
 * returns them in the FromBody passed as the "data" extra. Pages of payers are fetched through
 * MainDataModel by keyword and company, and onSuccess gives each payer its first bank account as
 * its default before handing the page to ListViewManager. A row click returns that payer at once
 * through returnSelectedBank, while in multi mode the title-bar button runs confirmSelection,
 * which merges the picks into the cards already stored in the field. A row's bank can be swapped
 * through ChooseDisposableBankDialog, whose choice comes back in onResult. initView must have
 * built the adapter, list helper and refresh layout before any load response arrives.
 */
package com.jalbevia.trip.reimbursement.activity;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.attachment.ListViewManager;
import app.attachment.TitleBarHelper;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.quanotec.net.basemoudel.view.StatusView;
import app.loading.LoadingDialogHelper;
import app.reimburse.ReimburseSession;
import app.util.LogUtils2;
import app.util2.AppUtils;
import app.util2.JsonUtils;
import app.util2.StatusBarHelper;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.ChoosePayerAdapter;
import com.jalbevia.trip.reimbursement.bean.Association;
import com.jalbevia.trip.reimbursement.bean.AssociationListBean;
import com.jalbevia.trip.reimbursement.bean.AssociationListData;
import com.jalbevia.trip.reimbursement.bean.BankCard;
import com.jalbevia.trip.reimbursement.bean.DisposableBank;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.dialog.BaseDialogFragment;
import com.jalbevia.trip.reimbursement.dialog.ChooseDisposableBankDialog;
import com.jalbevia.trip.reimbursement.remote.MainDataModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import listener.OnItemClickListener;
import listener.ResultListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import toast.ToastUtils2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChoosePayerActivity extends BaseActivity implements ResultListener,
        OnLoadMoreListener, TextView.OnEditorActionListener, OnItemClickListener, BaseDialogFragment.ResultListener {

    /**
     * 模型层
     */
    private MainDataModel dataModel;

    /**
     * 列表数据
     */
    private AssociationListData listData;

    /**
     * 搜索文本
     */
    private String keyword = "";

    /**
     * 列表视图
     */
    private RecyclerView recyclerView;

    /**
     * 列表操作类
     */
    private ListViewManager pageHelper;

    /**
     * 刷新视图
     */
    private SmartRefreshLayout refreshLayout;

    /**
     * 列表适配器
     */
    private ChoosePayerAdapter adapter;

    /**
     * 重试点击事件
     */
    private View.OnClickListener retryListener;

    /**
     * 单、多选
     */
    private String selectionMode;

    /**
     * 企业ID
     */
    private String companyId = "";

    /**
     * 当前的项目
     */
    private Association selectedAssociation;

    /**
     * Page requested by the next load or retry; it takes listData's advanced page index on
     * load-more and is reset to 1 on search.
     */
    int currentPage = ListViewManager.firstPage;

    /**
     * 1 for a first or search load, 2 for a load-more; the retry listener reuses it, so a retry
     * repeats the same kind of load that failed.
     */
    int loadTag = 1;

    @Override
    public int getLayoutId() {
        return R.layout.rts_activity_choose_payer_one;
    }

    @Override
    public void initListeners() {
        retryListener = v -> onRetryClick(v);
    }

    /**
     * Finds the first old card matching newCard, copies newCard's listed fields onto it and
     * reports whether one was found. A match needs both cards to be of type "D" and to share a
     * supplier name. Cards of any other type never match, so confirmSelection appends them as new
     * entries. Null entries in oldCards are skipped.
     */
    private boolean updateExistingCard(BankCard newCard, List<BankCard> oldCards) {
        boolean isExist = false;
        for (int i = 0; i < oldCards.size(); i++) {
            BankCard oldBankCard = oldCards.get(i);
            if (oldBankCard != null && oldBankCard.getType().equals("D") && newCard.getType().equals("D")) {
                if (oldBankCard.getSupplierName().equals(newCard.getSupplierName())) {
                    isExist = true;
                    oldBankCard.setId(newCard.getId());
                    oldBankCard.setType(newCard.getType());
                    oldBankCard.setIsDefault(newCard.getIsDefault());
                    oldBankCard.setErpAccount(newCard.getErpAccount());
                    oldBankCard.setSupplierName(newCard.getSupplierName());
                    oldBankCard.setSupplierNo(newCard.getSupplierNo());
                    oldBankCard.setName(newCard.getName());
                    oldBankCard.setBankLink(newCard.getBankLink());
                    oldBankCard.setBankName(newCard.getBankName());
                    oldBankCard.setBankAccount(newCard.getBankAccount());
                    oldBankCard.setBankAccountName(newCard.getBankAccountName());
                    oldBankCard.setPersonSupplier(newCard.isPersonSupplier());
                    oldBankCard.setReimbAmount(newCard.getReimbAmount());
                    oldBankCard.setPaymentAmount(newCard.getPaymentAmount());
                    break;
                }
            }
        }
        return isExist;
    }

    /**
     * Returns one payer. It builds a BankCard from selectedAssociation plus the given bank, then
     * sets the field's value to the supplier name and its valueData to that single card as a JSON
     * object, where confirmSelection stores JSON lists. The result reuses the launching intent, so
     * its other extras go back too. With no "data" extra the method returns and the activity stays
     * open.
     */
    private void returnSelectedBank(DisposableBank bankCard) {
        BankCard bankCard1 = new BankCard();
        Intent intent = getIntent();

        bankCard1.setSupplierName("" + selectedAssociation.getSupplierName());
        bankCard1.setCode("" + selectedAssociation.getSupplierCode());
        bankCard1.setErpAccount(selectedAssociation.getErpAccount());
        bankCard1.setName(selectedAssociation.getSupplierName());
        bankCard1.setPersonSupplier(bankCard.isPersonSupplier());
        bankCard1.setType(bankCard.getType());
        bankCard1.setId(bankCard.getId());
        bankCard1.setBankAccount(bankCard.getAccountNumber());
        bankCard1.setBankLink(bankCard.getBankLink());
        bankCard1.setBankAccountName(bankCard.getAccountName());
        bankCard1.setBankName(bankCard.getAccountBankName());

        FromBody fromBody = (FromBody) intent.getSerializableExtra("data");
        if (fromBody == null)
            return;
        fromBody.setValue(selectedAssociation.getSupplierName());
        fromBody.setValueData(JsonUtils.toJson3(bankCard1));

        intent.putExtra("data", fromBody);

        LogUtils2.logError("listBean.getName()=" + selectedAssociation.getSupplierName());
        LogUtils2.logError("JsonUtils.toJson3(bankCard)=" + JsonUtils.toJson3(bankCard1));

        setResult(RESULT_OK, intent);
        finish();
    }

    @SensorsDataInstrumented
    private void onRetryClick(View v) {
        LoadingDialogHelper.show(this);
        // Repeats the load with the current page and tag, so a failed load-more retries as a
        // load-more.
        loadPayers(currentPage, loadTag);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @SensorsDataInstrumented
    private void onRightBarClick(View view) {
        confirmSelection();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * Sends the payer's bank list, its current default and the tag to the dialog in a Bundle. This
     * activity is the result listener, so the pick arrives in onResult.
     */
    private void showBankDialog(BaseDialogFragment dialog,
                                List<DisposableBank> disposableBankListList, int tag) {
        dialog.setResultListener(this);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) disposableBankListList);
        bundle.putSerializable("bank", selectedAssociation.getDefDisposableBank());
        bundle.putInt("tag", tag);
        dialog.showDialog(this, bundle, "");
    }

    /**
     * Builds the multi-select result. Each selected payer that has a default bank becomes a
     * BankCard. With nothing stored yet, the new cards become the field's content; otherwise they
     * are merged into the stored cards through updateExistingCard. In both cases value becomes a
     * JSON list of names and valueData a JSON list of cards. If the name count exceeds the
     * "maxLen" extra (default 1), a toast is shown and the activity stays open. With no selection
     * the intent goes back unchanged as RESULT_OK.
     */
    public void confirmSelection() {
        Intent intent = getIntent();
        int maxLen = intent.getIntExtra("maxLen", 1);
        if (adapter != null) {
            List<Association> payers = adapter.getSelectedPayers();
            FromBody fromBody = (FromBody) intent.getSerializableExtra("data");
            if (fromBody == null)
                return;

            List<BankCard> oldCards = null;
            if (!(TextUtils.isEmpty(fromBody.getValueData())))
                oldCards = JsonUtils.fromJsonList(fromBody.getValueData(), BankCard.class);

            if (payers != null && payers.size() > 0) {
                List<BankCard> newCards = new ArrayList<>();

                List<String> names = new ArrayList<>();  //name集合

                for (int i = 0; i < payers.size(); i++) {
                    Association listBean = payers.get(i);
                    String name = listBean.getSupplierName();
                    // onSuccess sets the default bank from the first entry of the payer's bank
                    // list; payers without a default bank are skipped.
                    DisposableBank bankCard = listBean.getDefDisposableBank();
                    if (bankCard == null)
                        continue;
                    BankCard bankCard1 = new BankCard();
                    bankCard1.setSupplierName(name);
                    bankCard1.setCode(listBean.getSupplierCode());
                    bankCard1.setErpAccount(listBean.getErpAccount());
                    bankCard1.setName(listBean.getSupplierName());
                    bankCard1.setPersonSupplier(bankCard.isPersonSupplier());
                    bankCard1.setType(bankCard.getType());
                    bankCard1.setId(bankCard.getId());
                    bankCard1.setBankAccount(bankCard.getAccountNumber());
                    bankCard1.setBankLink(bankCard.getBankLink());
                    bankCard1.setBankAccountName(bankCard.getAccountName());
                    bankCard1.setBankName(bankCard.getAccountBankName());
                    newCards.add(bankCard1);
                }

                // Nothing is stored in the field yet, so the new cards alone are counted against
                // the limit and saved.
                if (oldCards == null || oldCards.size() <= 0) {
                    for (int i = 0; i < newCards.size(); i++) {
                        names.add(newCards.get(i).getName());
                    }
                    if (names.size() > maxLen) {
                        ToastUtils2.show("收款人数量上限为" + maxLen + "，请调整");
                        return;
                    }

                    fromBody.setValue(JsonUtils.toJson3(names));
                    fromBody.setValueData(JsonUtils.toJson3(newCards));

                } else {
                    // Merge example: maxLen 3, stored cards A and B, selection B and C, all of
                    // type "D". B is updated in place, C is appended, names become [A, B, C] and
                    // the count of 3 passes. A fourth payer would raise the toast instead.
                    List<BankCard> temp = new ArrayList<>(); //新数据中需要新加入的

                    for (int i = 0; i < newCards.size(); i++) {
                        BankCard newCard = newCards.get(i);
                        boolean isExist = updateExistingCard(newCard, oldCards);
                        if (!isExist)
                            temp.add(newCard);
                    }
                    if (temp.size() > 0) {
                        oldCards.addAll(temp);
                    }
                    for (int i = 0; i < oldCards.size(); i++) {
                        names.add(oldCards.get(i).getName());
                    }
                    if (names.size() > maxLen) {
                        ToastUtils2.show("收款人数量上限为" + maxLen + "，请调整");
                        return;
                    }
                    fromBody.setValue(JsonUtils.toJson3(names));
                    fromBody.setValueData(JsonUtils.toJson3(oldCards));
                }
                // Reached only when the limit check passed; the updated FromBody replaces the
                // "data" extra of the intent returned below.
                intent.putExtra("data", fromBody);
            }
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Handles a page of payers. Each payer with bank accounts gets the first one as its default,
     * then the list goes to ListViewManager with the request id. If the server reports a next
     * page, listData's page index is advanced so onLoadMore asks for it; otherwise, or when no
     * data came back, load-more is switched off.
     */
    @Override
    public void onSuccess(Object data, int id) {
        onFailure(id, data);
        //处理返回成功数据
        if (data instanceof AssociationListBean) {
            AssociationListBean bean = (AssociationListBean) data;
            listData = bean.getData();
            if (listData != null) {
                List<Association> list = listData.getList();
                if (list != null && list.size() > 0) {
                    //在list中找到默认的账户（只用一个）
                    for (int i = 0; i < list.size(); i++) {
                        Association listBean = list.get(i);
                        List<DisposableBank> disposableBankListList = listBean.getDisposableBankListList();
                        if (disposableBankListList != null && disposableBankListList.size() > 0) {
                            listBean.setDefDisposableBank(disposableBankListList.get(0));
                        }


                    }
                }
                pageHelper.onDataLoaded(list, id, 1);
            }

            //设置加载更多
            if (listData != null && listData.isNextPage()) {
                listData.setPageIndex(listData.getPageIndex() + 1);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void initData() {

        FromBody fromBody = (FromBody) getIntent().getSerializableExtra("data");
        dataModel = new MainDataModel(this);
        dataModel.setCallback(this);
        //显示Loading框
        LoadingDialogHelper.show(this);
        loadPayers(currentPage, loadTag);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Multi mode is the extra value "多选", which shows the confirm button. Any other value,
        // including a missing extra, hides it.
        selectionMode = getIntent().getStringExtra("isMore");

        TitleBarHelper.setTitle(this, "请选择收款人");

        TextView right_bar = findViewById(R.id.right_bar);
        right_bar.setText("确定");
        right_bar.setOnClickListener(view -> onRightBarClick(view));

        if ("多选".equals(selectionMode)) {
            right_bar.setVisibility(View.VISIBLE);
        } else {
            right_bar.setVisibility(View.GONE);
        }

        // The company id scopes every payer query made by loadPayers.
        companyId = "" + ReimburseSession.getInstance().getCompany().getCompanyId();

        recyclerView = findViewById(R.id.rvRecyclerView);

        EditText etSearch = findViewById(R.id.etSearch);
        etSearch.setOnEditorActionListener(this);

        StatusView statusView = findViewById(R.id.svStatusView);

        refreshLayout = findViewById(R.id.srlSmartRefreshLayout);
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off, so new data arrives only through search or load-more.
        refreshLayout.setEnableRefresh(false);

        adapter = new ChoosePayerAdapter(this);
        // The adapter gets the same mode as the title bar.
        adapter.setSelectMode(selectionMode);
        adapter.setItemClickListener(this);

        pageHelper = ListViewManager.newInstance();
        pageHelper.initWithAdapter(recyclerView, this, statusView, refreshLayout, adapter);

        recyclerView.setAdapter(adapter);
    }


    /**
     * item点击事件
     *
     * @param groupPosition 点击的第几行
     */
    @Override
    public void onItemClick(int groupPosition, View view) {
        // Kept so that returnSelectedBank and onResult act on the payer whose row was clicked.
        selectedAssociation = adapter.items.get(groupPosition);
        // The more-bank control opens the bank picker instead of returning the payer; payers with
        // no bank accounts cannot switch.
        if (view.getId() == R.id.rv_find_more_bankcard) {
            if (selectedAssociation.getDisposableBankListList() == null || selectedAssociation.getDisposableBankListList().size() == 0) {
                ToastUtils2.show("暂时无法更换收款账户");
                return;
            }
            BaseDialogFragment dialog = ChooseDisposableBankDialog.newInstance();
            showBankDialog(dialog, selectedAssociation.getDisposableBankListList(), -1);
        } else {
            // Any other child click returns this payer immediately, in either mode; a payer
            // without a default bank (no bank accounts) is refused with a toast.
            if (selectedAssociation.getDefDisposableBank() == null) {
                ToastUtils2.show("暂时无法更换收款账户");
                return;
            }
            returnSelectedBank(selectedAssociation.getDefDisposableBank());

        }
    }

    /**
     * Requests the page index that onSuccess advanced. Until a first page has arrived, listData is
     * null and nothing is requested.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshl) {
        if (listData != null) {
            currentPage = listData.getPageIndex();
            loadTag = 2;
            loadPayers(currentPage, 2);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A search starts over: page 1, tag 1, and load-more re-enabled because an earlier last
        // page may have turned it off. The new keyword is stored for this load, later pages and
        // retries.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            AppUtils.hideSoftInput(this);
            loadTag = 1;
            refreshLayout.setEnableLoadMore(true);
            LoadingDialogHelper.show(this);

            keyword = v.getText().toString();

            currentPage = 1;
            loadPayers(1, loadTag);

            LogUtils2.logError(" doWork(pageIndex,tag)");
            return true;
        }
        return false;
    }

    /**
     * Takes the bank picked in the dialog from "item", makes it the default of the payer that
     * opened the dialog and redraws that row, so a later confirm or click returns the new account.
     */
    @Override
    public void onResult(int requestCode, int resultCode, Bundle content) {
        if (selectedAssociation == null)
            return;
        DisposableBank bankCard = (DisposableBank) content.getSerializable("item");
        selectedAssociation.setDefDisposableBank(bankCard);

        adapter.notifyItemChanged(adapter.items.indexOf(selectedAssociation));
    }

    /**
     * Lets ListViewManager show the error status for this request id and status code; its retry
     * reloads the current page.
     */
    @Override
    public void onFailure(int id, Object data) {
        if (data instanceof BaseBean) {
            BaseBean baseBean = (BaseBean) data;
            pageHelper.showStatus(id, baseBean.getStatusCode(), retryListener);
        }
    }

    /**
     * Every payer query uses the stored keyword and companyId with a page size of 20.
     */
    private void loadPayers(int page, int tag) {
        dataModel.loadAssociationList(keyword, page, 20, companyId, tag);
    }

    @Override
    protected void setStatusBar() {
        StatusBarHelper.apply(this);
    }
}
