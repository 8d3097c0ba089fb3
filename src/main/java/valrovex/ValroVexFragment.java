/*
 * Lets the user pick payees and their bank cards from a paged, searchable list, then hands the
 * choice back through the host activity's launching intent. The model reports each page to
 * onSuccess or onFailure, which fill the adapter through ListViewManager and track the next page
 * number. Search, pull-to-refresh, load-more and retry all go through loadPage and share
 * payeeType, searchKeyword and fromBusiness. Tapping a row returns its default card at once, or
 * opens a card dialog whose pick replaces that default. onLegacySetup instead returns every
 * selected payee, merged into the cards already stored in the intent's FromBody and capped by the
 * maxLen extra.
 */
package valrovex;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.quanotec.net.basemoudel.view.StatusView;

import app.attachment.ListViewManager;
import app.loading.LoadingDialogHelper;
import app.util.LogUtils2;
import app.util2.AppUtils;
import app.util2.JsonUtils;
import toast.ToastUtils2;

import ui.fragment.BaseFragment;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.choose_payee.ChooseOtherPayerNewAdapter;
import com.jalbevia.trip.reimbursement.bean.BankCard;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.daltaza.fkb.saas.android.bean.PayeeListBean;
import com.jalbevia.trip.reimbursement.dialog.BaseDialogFragment;
import com.jalbevia.trip.reimbursement.dialog.ChooseBankCardDialog;
import com.jalbevia.trip.reimbursement.dialog.HintMessageCancelDialog;
import com.jalbevia.trip.reimbursement.remote.ChoosePayerModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;


import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import listener.OnItemClickListener;
import listener.ResultListener;

public class ValroVexFragment extends BaseFragment implements ResultListener,
        OnRefreshLoadMoreListener, OnItemClickListener, BaseDialogFragment.ResultListener {
    // Retry action handed to the status view
    private View.OnClickListener itemClickListener;
    /**
     * Read from the valroVexType argument. With 0, cards are matched as "U" cards by userId, and
     * "S" cards count as person suppliers. With any other value, "S" cards are matched by code and
     * userId.
     */
    private int payeeType = 0;
    private RecyclerView recyclerView;
    private ChooseOtherPayerNewAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private StatusView statusView;
    private EditText searchEditText;
    private ListViewManager listHelper;
    ChoosePayerModel model;
    /**
     * Page to request next. It is reset to 1 on search or refresh, and onSuccess sets it to the
     * server's page plus one while more pages exist.
     */
    private int pageIndex = ListViewManager.firstPage;
    /**
     * 1 requests a fresh first page that clears the adapter, and 2 appends the next page.
     * onSuccess uses it to end the matching refresh or load-more animation.
     */
    private int loadType = 1;
    /**
     * Stays null until the first successful load, and onRefresh and onLoadMore do nothing while it
     * is null.
     */
    PayeeListBean.DataBean payeeData;
    /**
     * Null until the user presses Enter in the search box, and set to empty when the box is
     * cleared. Every request sends its current value.
     */
    String searchKeyword;
    /**
     * Taken from the host intent's fromBusiness extra. returnResult uses it to choose between
     * separate extras and the FromBody, and it is also sent with every request.
     */
    private boolean fromBusiness;
    /**
     * Row last tapped in onItemClick. Both returnResult and the bank card dialog's result act on
     * it.
     */
    PayeeListBean.DataBean.ListBean selectedBean;

    //刷新该收款人的银行卡信息
    private boolean updateExistingCard(BankCard bankCard, List<BankCard> existingList) {
        // Finds the first non-null entry in existingList that stands for the same payee card as
        // bankCard, overwrites its fields in place and returns true. It returns false when nothing
        // matches, including for an empty list. With payeeType 0, only two "U" cards with equal
        // userId match; otherwise only two "S" cards with equal code and userId match. A card of
        // the other type therefore never merges, and the caller appends it.
        boolean result = false;
        for (int i = 0; i < existingList.size(); i++) {
            BankCard existingCard = existingList.get(i);
            if (existingCard != null) {
                if (payeeType == 0) {
                    if (existingCard.getType().equals("U") && bankCard.getType().equals("U")
                            && existingCard.getUserId().equals(bankCard.getUserId())) {
                        // userId is not copied because it already matches. Stopping at the first
                        // match means that when the list holds duplicates for one payee, only the
                        // earliest is updated.
                        existingCard.setId(bankCard.getId());
                        existingCard.setType(bankCard.getType());
                        existingCard.setIsDefault(bankCard.getIsDefault());
                        existingCard.setCode(bankCard.getCode());
                        existingCard.setErpAccount(bankCard.getErpAccount());
                        existingCard.setSupplierName(bankCard.getSupplierName());
                        existingCard.setSupplierNo(bankCard.getSupplierNo());
                        existingCard.setName(bankCard.getName());
                        existingCard.setBankLink(bankCard.getBankLink());
                        existingCard.setBankName(bankCard.getBankName());
                        existingCard.setBankAccount(bankCard.getBankAccount());
                        existingCard.setBankAccountName(bankCard.getBankAccountName());
                        existingCard.setPersonSupplier(bankCard.isPersonSupplier());
                        existingCard.setReimbAmount(bankCard.getReimbAmount());
                        existingCard.setPaymentAmount(bankCard.getPaymentAmount());
                        result = true;
                        break;
                    }
                } else {
                    // Code is part of the match here, so unlike the "U" branch it is not copied.
                    if (existingCard.getType().equals("S") && bankCard.getType().equals("S")
                            && existingCard.getCode().equals(bankCard.getCode())
                            && existingCard.getUserId().equals(bankCard.getUserId())) {
                        existingCard.setId(bankCard.getId());
                        existingCard.setType(bankCard.getType());
                        existingCard.setIsDefault(bankCard.getIsDefault());
                        existingCard.setErpAccount(bankCard.getErpAccount());
                        existingCard.setSupplierName(bankCard.getSupplierName());
                        existingCard.setSupplierNo(bankCard.getSupplierNo());
                        existingCard.setName(bankCard.getName());
                        existingCard.setBankLink(bankCard.getBankLink());
                        existingCard.setBankName(bankCard.getBankName());
                        existingCard.setBankAccount(bankCard.getBankAccount());
                        existingCard.setBankAccountName(bankCard.getBankAccountName());
                        existingCard.setPersonSupplier(bankCard.isPersonSupplier());
                        existingCard.setReimbAmount(bankCard.getReimbAmount());
                        existingCard.setPaymentAmount(bankCard.getPaymentAmount());
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Packs the payee type and the isMore flag into the arguments that initView reads back. isMore
     * is passed to the adapter unchanged.
     */
    public static ValroVexFragment newInstance(int curValroVexType, String isMore) {
        ValroVexFragment valroVexFragment = new ValroVexFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("valroVexType", curValroVexType);
        bundle.putString("isMore", isMore);
        valroVexFragment.setArguments(bundle);
        return valroVexFragment;
    }

    private void returnResult(BankCard bankCard) {
        // Stamps the chosen card with the selected payee's code, ERP account and name. It then
        // either writes separate extras (fromBusiness) or stores the name and the card JSON in the
        // FromBody under "data", and finishes with RESULT_OK on the launching intent itself.
        Activity activity = (BaseActivity) getHostActivity();
        if (null == activity) return;
        Intent intent = activity.getIntent();
        bankCard.setCode(selectedBean.getCode());
        bankCard.setErpAccount(selectedBean.getErpAccount());
        bankCard.setName(selectedBean.getName());
        // Only an "S" card under payee type 0 is a person supplier; for example, an "S" card with
        // payeeType 1 gets false.
        if (bankCard.getType().equals("S") && payeeType == 0) {
            bankCard.setPersonSupplier(true);
        } else {
            bankCard.setPersonSupplier(false);
        }
        if (fromBusiness) {
            // These extras come from selectedBean's default card. When called from onItemClick,
            // that is the same object as bankCard.
            BankCard defaultBankCard = selectedBean.getDefaultBankCard();
            intent.putExtra("supplierCode", defaultBankCard.getSupplierNo());
            intent.putExtra("bankUserName", defaultBankCard.getBankAccountName());
            intent.putExtra("bankName", defaultBankCard.getBankName());
            intent.putExtra("bankId", defaultBankCard.getId());
            intent.putExtra("cardNo", defaultBankCard.getBankAccount());
            intent.putExtra("bankJointSign", defaultBankCard.getBankLink());
            intent.putExtra("code", selectedBean.getCode());
            intent.putExtra("erpAccount", selectedBean.getErpAccount());
            intent.putExtra("isDefault", defaultBankCard.getIsDefault());

            boolean isPersonSupplier;
            if (bankCard.getType().equals("S") && payeeType == 0) {
                isPersonSupplier = true;
            } else {
                isPersonSupplier = false;
            }
            intent.putExtra("isPersonSupplier", isPersonSupplier);
            intent.putExtra("name", selectedBean.getName());
            intent.putExtra("supplierName", defaultBankCard.getSupplierName());
            intent.putExtra("payeeType", defaultBankCard.getType());

        } else {
            FromBody fromBody = (FromBody) intent.getSerializableExtra("data");
            // Without a FromBody, no result is set and the activity stays open.
            if (fromBody == null) return;
            fromBody.setValue(selectedBean.getName());
            fromBody.setValueData(JsonUtils.toJson3(bankCard));
            intent.putExtra("data", fromBody);
            LogUtils2.logError("listBean.getName()=" + selectedBean.getName());
            LogUtils2.logError("JsonUtils.toJson3(bankCard)=" + JsonUtils.toJson3(bankCard));

        }
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Retry action for the status view. It repeats a request with the current pageIndex and
     * loadType rather than resetting to page 1.
     */
    private void onSearchClick(View view) {
        LoadingDialogHelper.show(requireContext());
        loadPage(pageIndex, loadType);
    }

    private boolean onSearchKey(View view, int keyCode, KeyEvent event) {
        // Only the release of Enter starts a search, so the key-down does not send a second
        // request. Returning false lets the edit text still handle the key.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            searchKeyword = searchEditText.getText().toString().trim();
            AppUtils.hideSoftInput(getHostActivity());
            LoadingDialogHelper.show(requireContext());
            // Clears the no-more-data state left by the previous query so load-more works again
            // for the new results.
            refreshLayout.setNoMoreData(false);
            pageIndex = 1;
            loadType = 1;
            loadPage(pageIndex, loadType);
        }
        return false;
    }

    private void showBankCardDialog(BaseDialogFragment dialog,
                                    List<BankCard> bankCards, int priority) {
        // Opens a card dialog with the payee's cards, the current default and the tag; the pick
        // comes back to onResult here. The cast needs the runtime list to be Serializable.
        dialog.setResultListener(this);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) bankCards);
        bundle.putSerializable("bank", selectedBean.getDefaultBankCard());
        bundle.putInt("tag", priority);
        dialog.showDialog(getHostActivity(), bundle, "");
    }

    @Override
    public void onPostCreate() {
        // Leaving with selected but unsaved payees asks for confirmation first; with none
        // selected, the host closes at once.
        if (adapter.getSelectedPayees().size() > 0) {
            HintMessageCancelDialog hintMessageCancelDialog = HintMessageCancelDialog.newInstance();
            showExitConfirmDialog(hintMessageCancelDialog, "已选未保存，是否退出？", 0);
        } else getHostActivity().finish();
    }

    public void showExitConfirmDialog(BaseDialogFragment hintMessageCancelDialog, String message, int tag) {
        // Closes the host only when the result code is the confirm button's id; any other result
        // keeps the screen open.
        hintMessageCancelDialog.setResultListener(new BaseDialogFragment.ResultListener() {
            @Override
            public void onResult(int requestCode, int resultCode, Bundle returnedData) {
                if (resultCode == R.id.tvSure) {
                    getHostActivity().finish();
                }
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putInt("tag", tag);
        hintMessageCancelDialog.showDialog(getHostActivity(), bundle, "");
    }

    @Override
    public void onSuccess(Object object, int loadType) {
        // object must be a BaseBean, because onFailure casts it.
        onFailure(loadType, object);
        // Even a successful response passes through onFailure first, so ListViewManager sets the
        // status view from its status code. Each payee's default card then becomes the first card
        // of its bank list; payees without cards are left as they are.
        if (object instanceof PayeeListBean) {
            payeeData = ((PayeeListBean) object).getData();
            List<PayeeListBean.DataBean.ListBean> list = payeeData.getList();
            if (list != null && list.size() > 0) {
                for (PayeeListBean.DataBean.ListBean listBean : list) {
                    if (listBean.getBankList() != null && listBean.getBankList().size() > 0) {
                        BankCard bankCard = listBean.getBankList().get(0);
                        listBean.setDefaultBankCard(bankCard);
                    }
                }
            }

            // A first-page load replaces the rows, while a load-more appends to them.
            if (adapter != null && loadType == 1) {
                adapter.clear();
            }
            listHelper.onDataLoaded(list, loadType, 1);
            if (loadType == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
            // Example: a response for page 1 with a next page sets pageIndex to 2, so the next
            // onLoadMore asks for page 2. Without a next page, load-more is switched off.
            if (payeeData.isNextPage()) {
                refreshLayout.setEnableLoadMore(true);
                pageIndex = payeeData.getPageIndex() + 1;
                payeeData.setPageIndex(payeeData.getPageIndex() + 1);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void initData() {
        // Reads fromBusiness, creates the model with this fragment as its callback, and requests
        // the first page. loadPage relies on the model created here.
        Activity activity = (BaseActivity) getHostActivity();
        if (null == activity) return;
        Intent intent = activity.getIntent();
        fromBusiness = intent.getBooleanExtra("fromBusiness", false);
        model = new ChoosePayerModel(getContext());
        model.setCallback(this);
        LoadingDialogHelper.show(requireContext());
        model.loadPayees(payeeType, pageIndex, searchKeyword,
                1, fromBusiness);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // If valroVexType is missing, payeeType keeps its value of 0.
        payeeType = bundle.getInt("valroVexType", payeeType);
        String isMore = bundle.getString("isMore");
        refreshLayout = view.findViewById(R.id.srlSmartRefreshLayout);
        searchEditText = view.findViewById(R.id.rts_ev_search);
        statusView = view.findViewById(R.id.svStatusView);
        recyclerView = view.findViewById(R.id.rvRecyclerView);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        adapter = new ChooseOtherPayerNewAdapter(getContext());
        adapter.setIsMore(isMore);
        adapter.setMatchMode(payeeType);
        recyclerView.setAdapter(adapter);
        listHelper = ListViewManager.newInstance();
        // ListViewManager drives the recycler, status view and refresh layout together, and
        // onSuccess and onFailure feed results through it.
        listHelper.initWithAdapter(recyclerView, getContext(), statusView, refreshLayout, adapter);
    }

    @Override
    public void onItemClick(int position, View view) {
        // A tap on the more-cards view opens the card dialog; any other tap returns the row's
        // default card and closes the host. A payee without bank cards only gets a toast.
        List<PayeeListBean.DataBean.ListBean> list = adapter.items;
        if (list == null || list.size() == 0) return;
        selectedBean = adapter.items.get(position);
        if (selectedBean.getBankList() == null || selectedBean.getBankList().size() == 0) {
            ToastUtils2.show("暂时无法更换收款账户");
            return;
        }
        if (view.getId() == R.id.rv_find_more_bankcard) {
            showBankCardDialog(ChooseBankCardDialog.newInstance(payeeType),
                    selectedBean.getBankList(), -1);
        } else {
            returnResult(selectedBean.getDefaultBankCard());
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Ignored until a first page has arrived. Requests the pageIndex that onSuccess advanced.
        if (payeeData == null) return;
        loadType = 2;
        loadPage(pageIndex, loadType);
    }

    @Override
    public void onResult(int requestCode, int resultCode, Bundle returnedData) {
        // Makes the card picked in the dialog the selected payee's default, then redraws only that
        // row.
        if (selectedBean == null) return;
        BankCard bankCard = (BankCard) returnedData.getSerializable("item");
        selectedBean.setDefaultBankCard(bankCard);
        adapter.notifyItemChanged(adapter.items.indexOf(selectedBean));
    }

    @Override
    public void bindListeners() {
        // Also passed as the status view's retry action in onFailure.
        itemClickListener = view -> onSearchClick(view);
        // Enter starts a new search from page 1.
        searchEditText.setOnKeyListener((view, keyCode, event) -> onSearchKey(view, keyCode, event));
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box only forgets the keyword. The list is reloaded without it on
                // the next refresh, load-more, retry or Enter.
                if (s.length() == 0) {
                    searchKeyword = "";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onLegacySetup() {
        Activity activity = (BaseActivity) getHostActivity();
        if (null == activity) return;
        Intent intent = activity.getIntent();
        // Caps how many payees the stored result may hold; the cap is 1 if the extra is missing.
        int maxLen = intent.getIntExtra("maxLen", 1);
        // With no adapter, the intent goes back unchanged.
        if (adapter == null) {
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            return;
        }
        List<PayeeListBean.DataBean.ListBean> list = adapter.getSelectedPayees();
        FromBody fromBody = (FromBody) intent.getSerializableExtra("data");
        // Without a FromBody, nothing is returned and the host stays open.
        if (fromBody == null) return;
        List<BankCard> existingList = null;
        if (!TextUtils.isEmpty(fromBody.getValueData())) {
            existingList = JsonUtils.fromJsonList(fromBody.getValueData(), BankCard.class);
        }
        if (list != null && list.size() > 0) {
            List<BankCard> bankCards = new ArrayList<>();
            for (int i = 0; i < list.size(); ++i) {
                PayeeListBean.DataBean.ListBean listBean = list.get(i);
                BankCard bankCard = listBean.getDefaultBankCard();
                // Each selected payee's default card gets the payee's code, ERP account, name and
                // userId, so updateExistingCard can match it by userId and code.
                bankCard.setCode(listBean.getCode());
                bankCard.setErpAccount(listBean.getErpAccount());
                bankCard.setName(listBean.getName());
                bankCard.setUserId(listBean.getUserId());
                if (bankCard.getType().equals("S") && payeeType == 0) {
                    bankCard.setPersonSupplier(true);
                } else {
                    bankCard.setPersonSupplier(false);
                }
                bankCards.add(bankCard);
            }

            // Stored cards that match are updated in place and the rest are appended, so earlier
            // payees are kept. Example: with maxLen 3, two stored cards and two selected payees,
            // one of them matching, the merged list holds 3 names and is accepted. If neither
            // matches, 4 names exceed the cap, a toast shows and nothing is saved.
            if (existingList != null && existingList.size() > 0) {
                List<BankCard> bankCards2 = new ArrayList<>();
                for (int i = 0; i < bankCards.size(); ++i) {
                    BankCard bankCard = bankCards.get(i);
                    boolean result = updateExistingCard(bankCard, existingList);
                    if (!result) {
                        bankCards2.add(bankCard);
                    }
                }
                if (bankCards2.size() > 0) {
                    existingList.addAll(bankCards2);
                }
                List<String> names = new ArrayList<>();
                for (int i = 0; i < existingList.size(); ++i) {
                    BankCard bankCard = existingList.get(i);
                    names.add(bankCard.getName());
                }
                if (names.size() > maxLen) {
                    ToastUtils2.show("收款人数量上限为" + maxLen + "，请调整");
                    return;
                }
                // value holds the payee names and valueData the full card list, both as JSON.
                fromBody.setValue(JsonUtils.toJson3(names));
                fromBody.setValueData(JsonUtils.toJson3(existingList));
            } else {
                List<String> names = new ArrayList<>();
                for (int i = 0; i < bankCards.size(); ++i) {
                    BankCard bankCard = bankCards.get(i);
                    names.add(bankCard.getName());
                }
                if (names.size() > maxLen) {
                    ToastUtils2.show("收款人数量上限为" + maxLen + "，请调整");
                    return;
                }
                fromBody.setValue(JsonUtils.toJson3(names));
                fromBody.setValueData(JsonUtils.toJson3(bankCards));
            }
            intent.putExtra("data", fromBody);
        }
        // When no payee is selected, the original FromBody goes back untouched.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (payeeData == null) return;
        // Resets the no-more-data flag and paging, then reloads page 1 with the current keyword.
        this.refreshLayout.setNoMoreData(false);
        pageIndex = 1;
        loadType = 1;
        loadPage(pageIndex, loadType);
    }

    public void loadPage(int pageIndex, int loadType) {
        // Shared by search, refresh, load-more and retry; results come back through the callback
        // set in initData.
        model.loadPayees(payeeType, pageIndex, searchKeyword, loadType, fromBusiness);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rts_fragment_choose_payee;
    }

    @Override
    public void onFailure(int loadType, Object object) {
        // Casts the payload to BaseBean to read its status code, and passes itemClickListener
        // along as the retry action.
        listHelper.showStatus(loadType, ((BaseBean) object).getStatusCode(), itemClickListener);
    }
}
