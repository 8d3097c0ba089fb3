/*
 * Shows fee types from FeeTypeRemote in a three-column grid that always ends with an add entry,
 * and lets the user narrow the list by name. Loading starts once the view is inflated, and again
 * whenever an EventBus Message with what 131073 arrives on the main thread. A type 8 reply fills
 * allItems and the adapter. Tapping an ordinary item remembers it and requests its fee detail, and
 * a type 7 reply stores the create result, reimbursement number and chosen item in
 * ReimburseSession, then opens the cost details screen with request code 4100. Tapping the add
 * entry or the add button opens fee collection instead.
 */
package valrovex;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.fragment.BaseFragment;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.fee_type.FeeTypeCollectAdapter;
import com.jalbevia.trip.reimbursement.bean.ListBean;
import com.jalbevia.trip.reimbursement.bean.RTSCreateBean;
import com.jalbevia.trip.reimbursement.bean.SecondFeeTypeSearchBean;
import com.jalbevia.trip.reimbursement.remote.FeeTypeRemote;

import app.cost.CostCategoryItem;
import app.loading.LoadingDialogHelper;
import app.reimburse.ReimburseSession;
import app.reimbursement.navigation.MessageSender;
import app.reimbursement.navigation.ReimbursementNavigator;
import app.util2.AppUtils;
import callback.ActivityInitializer;
import listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class FirstFeeTypeFragment extends BaseFragment implements ActivityInitializer, OnItemClickListener, View.OnClickListener {

    private RecyclerView recyclerView;
    private FeeTypeCollectAdapter adapter;
    /**
     * Backing list for filtering, cleared and refilled in place. Right after a load the adapter is
     * given allItems itself, and this list holds a copy.
     */
    List<ListBean> displayedItems = new ArrayList<>();
    private FeeTypeRemote remoteModel;

    //搜索
    EditText searchInput;
    //搜索关键字
    String keyword;
    //所有费用类型
    List<ListBean> allItems;
    /**
     * Mirrors the last value passed to updateEmptyState, so initView starts with the empty layout
     * until a non-empty list loads.
     */
    boolean hasItems = false;
    View contentLayout;
    View emptyLayout;
    View addButton;
    RTSCreateBean createResult;
    private ReimburseSession billManager;
    /**
     * Set on each grid tap and read when a type 7 reply arrives; while it is null, that reply is
     * stored but nothing is opened.
     */
    ListBean selectedItem;


    /**
     * Shows the loading dialog; the type 8 branch of onSuccess or onFailure dismisses it.
     */
    private void reloadFeeTypes() {
        LoadingDialogHelper.show(requireContext());
        remoteModel.queryFeeTypes();
    }

    private void queryFeeDetail(ListBean firstCost) {

        LoadingDialogHelper.show(this.requireContext());
        // Passes the item's first cost name and code together with its own name and code.
        remoteModel.fetchFeeDetail(firstCost.getFirstCostName(), firstCost.getFirstCostCode(), firstCost.getName(), firstCost.getCode());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(Message msg) {

        // Other message codes are ignored.
        if (msg.what == 131073) {

            reloadFeeTypes();
        }

    }

    @Override
    public void onViewInflated() {
        super.onViewInflated();
        // remoteModel is created here, so reloadFeeTypes and queryFeeDetail must not run before
        // the view is inflated.
        remoteModel = new FeeTypeRemote(getHostActivity(), this);
        reloadFeeTypes();
    }

    /**
     * Rebuilds displayedItems from allItems. An empty keyword copies everything; otherwise only
     * entries whose non-empty name contains the keyword as a case-sensitive substring are kept.
     * For example, "Taxi" keeps "Taxi fare" but not "taxi fare". Before the first load allItems is
     * null and nothing changes.
     */
    private void filterFeeTypes() {

        if (allItems == null || allItems.size() == 0)
            return;
        //数据清空，再重新添加
        displayedItems.clear();
        if (TextUtils.isEmpty(keyword)) {
            displayedItems.addAll(allItems);
            adapter.setData(displayedItems);
            return;
        }
        for (ListBean firstCost : allItems) {
            if (!TextUtils.isEmpty(firstCost.getName()) && firstCost.getName().contains(keyword)) {
                displayedItems.add(firstCost);
            }
        }
        adapter.setData(displayedItems);
    }


    private void updateEmptyState(boolean hasData) {
        hasItems = hasData;
        contentLayout.setVisibility(hasData ? View.VISIBLE : View.GONE);
        emptyLayout.setVisibility(hasData ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rts_fragment_frist_fee_type;
    }

    @Override
    public void initData() {


    }

    @Override
    public void initView(View rootView, Bundle bundle) {
        MessageSender.publishObject(this);
        searchInput = rootView.findViewById(R.id.rts_ev_search);
        recyclerView = rootView.findViewById(R.id.rvRecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getHostActivity(), 3));
        adapter = new FeeTypeCollectAdapter(getHostActivity());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        contentLayout = rootView.findViewById(R.id.ll_content);
        emptyLayout = rootView.findViewById(R.id.empty_collect);
        addButton = rootView.findViewById(R.id.tv_add);
        // Runs after both layouts are found, since it sets their visibility.
        updateEmptyState(hasItems);

    }

    @Override
    public void onItemClick(int position, View view) {
        selectedItem = adapter.getItem(position);
        // isAdd marks the entry appended at the end of the list in onSuccess.
        if (!selectedItem.isAdd()) {
            //查询费用明细类型
            queryFeeDetail(selectedItem);
        } else {
            ReimbursementNavigator.startChooseFeeCollect(getHostActivity());
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add) {
            ReimbursementNavigator.startChooseFeeCollect(getHostActivity());
        }
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onSuccess(Object obj, int type) {

        if (type == 8) {
            hideLoading();
            //拿到所有数据
            allItems = ((SecondFeeTypeSearchBean) obj).getData().getList();
            // The empty check runs before the add entry is appended, so an empty reply shows the
            // empty layout even though the grid then holds the add entry. A null list is replaced
            // so that the entry can still be added.
            updateEmptyState(allItems != null && allItems.size() > 0);
            if (allItems == null) {
                allItems = new ArrayList<>();
            }
            ListBean add = new ListBean();
            add.setAdd(true);
            allItems.add(add);
            adapter.setData(allItems);
            displayedItems.clear();
            // A copy, so that a later filter can clear displayedItems without emptying allItems.
            displayedItems.addAll(allItems);
        } else if (type == 7) {
            hideLoading();
            createResult = (RTSCreateBean) obj;
            billManager = ReimburseSession.getInstance();
            billManager.setCreateResult(createResult);
            //设置单号
            if (createResult.getData() != null)
                billManager.setCostCenter(createResult.getData().getReimbNo());
            // Without a tapped item the session keeps the create result, but the method returns
            // before anything is opened.
            if (selectedItem == null) {
                return;
            }
            ReimburseSession.getInstance().setFeeType(selectedItem);
            new CostCategoryItem();
            ReimbursementNavigator.startEditCostDetails1Import(getHostActivity(), 4100, true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MessageSender.publishSticky(this);
    }

    @Override
    public void bindListeners() {
        addButton.setOnClickListener(this);
        // 按下键盘回车键
        searchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Filtering runs only when Enter is released. Returning false lets the EditText
                // handle the key as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    keyword = searchInput.getText().toString().trim();
                    AppUtils.hideSoftInput(getHostActivity());
                    filterFeeTypes();
                }
                return false;
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box resets the keyword but does not filter again; the grid changes
                // only at the next Enter.
                if (s.length() == 0) {
                    keyword = "";
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }



    private void hideLoading() {
        LoadingDialogHelper.dismissAfter(0);
    }

    /**
     * Any failure only dismisses the loading dialog, and the grid keeps its previous contents.
     */
    @Override
    public void onFailure(int oldStatus, int newStatus) {
        hideLoading();
    }

}
