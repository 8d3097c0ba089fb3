/*
 * A two-level fee type browser with keyword search, where the user marks fee types as collected or
 * clears the mark. FeeTypeRemote makes every request and reports back through onSuccess with a
 * result code: 5 for the first level, 3 for the second level of the chosen first-level type, 4 for
 * search hits and 6 for a collect toggle. Loading the first level selects its first entry, which
 * leads to the second-level request; tapping a first-level row does the same for that row. Taps on
 * second-level or search items go to onCollectItemClick, and the toggle's reply is copied onto the
 * lists that hold the same code.
 */
package com.jalbevia.trip.reimbursement.activity;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import callback.ActivityInitializer;
import app.attachment.TitleBarHelper;
import listener.CollectItemClickListener;
import app.loading.LoadingDialogHelper;
import app.util.LogUtils2;
import app.reimbursement.navigation.MessageSender;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.util2.AppUtils;
import app.util2.StatusBarHelper;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.fee_type.ChooseCollectFristFeeAdapter;
import com.jalbevia.trip.reimbursement.adapter.fee_type.ChooseCollectSearchAdapter;
import com.jalbevia.trip.reimbursement.adapter.fee_type.ChooseCollectSeconFeeTypeAdapter;
import com.jalbevia.trip.reimbursement.bean.CollectListBean;
import com.jalbevia.trip.reimbursement.bean.FirstFeeTypeBean;
import com.jalbevia.trip.reimbursement.bean.ListBean;
import com.jalbevia.trip.reimbursement.bean.SecondFeeTypeBean;
import com.jalbevia.trip.reimbursement.bean.SecondFeeTypeSearchBean;
import com.jalbevia.trip.reimbursement.remote.FeeTypeRemote;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import toast.ToastUtils2;

import java.util.List;

import listener.OnItemClickListener;

/**
 * 费用类型收藏-选择费用类型
 */
public class ChooseFeeCollectActivity extends BaseActivity implements View.OnClickListener, ActivityInitializer, OnLoadMoreListener, TextView.OnEditorActionListener, CollectItemClickListener {

    private ChooseCollectFristFeeAdapter firstLevelAdapter;  // 第一级费用类型列表
    private ChooseCollectSeconFeeTypeAdapter secondLevelAdapter;     // 第二级费用类型列表

    private EditText searchEditText;

    private RecyclerView searchRecyclerView;

    private ChooseCollectSearchAdapter searchAdapter;

    private FeeTypeRemote feeTypeModel;//费用类型收藏，包括各级费用类型和搜索逻辑

    private FirstFeeTypeBean.DataBean.ListBean selectedFirstFeeType;  // 选中的第一级费用类型

    private View unSearchLayout;

    /**
     * True while the search grid is shown instead of the two category lists; onCollectResult uses
     * it to decide which lists to update.
     */
    private boolean searching;
    /**
     * Trimmed search text, read again from the field on every editor action, including actions
     * that are not a search.
     */
    private String keyword = "";

    /**
     * Item from the last collect tap; its code and collection mark are copied onto matching items
     * when the toggle reply arrives.
     */
    private CollectListBean selectedCollect;


    /**
     * Sends the search request; the reply comes back as result code 4.
     */
    private void searchFeeTypes() {
        if (keyword == null) {
            return;
        }
        feeTypeModel.searchByKeyword(keyword);
    }

    /**
     * Without a chosen first-level type there is nothing to request; the dialog shown here is
     * closed in onSuccess or onFailure.
     */
    private void loadSecondFeeTypes() {
        if (selectedFirstFeeType == null) {
            return;
        }
        LoadingDialogHelper.show(this);

        feeTypeModel.loadSecondLevel(selectedFirstFeeType.getCode(), selectedFirstFeeType.getName());
    }


    /**
     * Tapping the row that is already selected returns early and sends no repeat request.
     * Otherwise every row is cleared before the tapped one is flagged, which keeps a single
     * selection. For example, tapping row 2 while row 0 is selected clears row 0, selects row 2
     * and loads row 2's second level.
     */
    private void selectFirstFeeType(int position) {
        if (firstLevelAdapter.items.get(position).isSelect()) {
            return;
        }
        for (FirstFeeTypeBean.DataBean.ListBean bean : firstLevelAdapter.items) {
            bean.setSelect(false);
        }
        firstLevelAdapter.items.get(position).setSelect(true);
        selectedFirstFeeType = firstLevelAdapter.items.get(position);
        firstLevelAdapter.notifyDataSetChanged();

        loadSecondFeeTypes();
    }

    //刷新二级列表中的收藏mark
    private void refreshCollectMark() {
        // Nothing to update until a collect tap has happened.
        if (selectedCollect == null) {
            return;
        }
        // Each adapter position is a group whose children hold the items, so the whole group row
        // at position i is redrawn. The search stops at the first code match, so a code listed in
        // two groups is updated only in the first.
        for (int i = 0; i < secondLevelAdapter.getItems().size(); i++) {
            SecondFeeTypeBean.DataBean.ListBeanX child = secondLevelAdapter.getItems().get(i);
            if (child == null || child.getList() == null) {
                continue;
            }
            for (int j = 0; j < child.getList().size(); j++) {
                ListBean bean = child.getList().get(j);
                if (bean.getCode().equals(selectedCollect.getCode())) {
                    bean.setCollectionMark(selectedCollect.isCollectionMark());
                    secondLevelAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * 选择第一级费用
     */
    private void selectFirstLevel(FirstFeeTypeBean.DataBean.ListBean feeType) {
        // Used for the automatic choice after the first level loads; unlike selectFirstFeeType, it
        // does not clear the other rows' flags.
        selectedFirstFeeType = feeType;
        selectedFirstFeeType.setSelect(true);
        loadSecondFeeTypes();
    }

    /**
     * The search grid and the category layout are never shown together, and the flag follows
     * whichever is visible.
     */
    private void setSearchVisible(boolean enable) {
        searching = enable;
        searchRecyclerView.setVisibility(enable ? View.VISIBLE : View.GONE);
        unSearchLayout.setVisibility(enable ? View.GONE : View.VISIBLE);
    }

    /**
     * Null input is ignored; otherwise the dialog stays up until the reply with code 6 or a
     * failure.
     */
    public void collectItem(CollectListBean data) {
        if (data == null) {
            return;
        }
        LoadingDialogHelper.show(this);
        feeTypeModel.toggleCollect(data);
    }

    @Override
    public void onCollectItemClick(int position, View view, Object item) {
        CollectListBean data = (CollectListBean) item;
        // Stored before the null check, so a null item clears the previous tap and onCollectResult
        // then skips the mark update.
        selectedCollect = data;
        if (data == null) {
            return;
        }
        collectItem(data);
    }

    @Override
    public void onSuccess(Object model, int resultCode) {
        LoadingDialogHelper.dismissAfter(0);
        // Result codes come from FeeTypeRemote; a code not listed here only closes the dialog.
        if (resultCode == 5) {  //第一级
            FirstFeeTypeBean entity = (FirstFeeTypeBean) model;
            List<FirstFeeTypeBean.DataBean.ListBean> list = entity.getData().getList();
            firstLevelAdapter.replaceItems(list);
            // An empty first level leaves the second list unloaded.
            if (list != null && list.size() > 0) {
                selectFirstLevel(list.get(0));
            }
        } else if (resultCode == 3) {//第二级
            SecondFeeTypeBean tree = (SecondFeeTypeBean) model;
            SecondFeeTypeBean.DataBean treeData = tree.getData();
            if (treeData == null) {
                return;
            }
            List<SecondFeeTypeBean.DataBean.ListBeanX> beanList = treeData.getList();
            secondLevelAdapter.setData(beanList);
        } else if (resultCode == 4) {  // 搜索
            SecondFeeTypeSearchBean tree = (SecondFeeTypeSearchBean) model;
            List<ListBean> list = tree.getData().getList();
            searchAdapter.setData(list);
            // Results are shown only if the keyword is still non-empty when the reply arrives.
            setSearchVisible(!TextUtils.isEmpty(keyword));
        } else if (resultCode == 6) {  // 收藏和取消
            onCollectResult(resultCode, model);
        }

    }

    /**
     * The toggle's message is shown as a toast, then the mark held by selectedCollect is copied
     * onto matching items.
     */
    private void onCollectResult(int code, Object model) {
        LoadingDialogHelper.dismissAfter(0);
        MessageSender.postClose();
        BaseBean baseBean = (BaseBean) model;
        ToastUtils2.show(baseBean.getMsg());
        if (selectedCollect == null) {
            return;
        }
        // While searching, the search list and the second-level list are both updated, so the
        // category view is already current when the view switches back.
        if (searching) {
            for (int i = 0; i < searchAdapter.items.size(); i++) {
                ListBean bean = searchAdapter.items.get(i);
                if (bean.getCode().equals(selectedCollect.getCode())) {
                    bean.setCollectionMark(selectedCollect.isCollectionMark());
                    searchAdapter.notifyItemChanged(i);
                    break;
                }
            }
            refreshCollectMark();
        } else {
            refreshCollectMark();
        }
    }

    @Override
    public void initData() {
        // The dialog is closed by the first-level reply or by onFailure.
        LoadingDialogHelper.show(this);
        feeTypeModel = new FeeTypeRemote(this, this);
        feeTypeModel.loadFirstLevel();
    }

    @Override
    public void onFailure(int loadmode, int reBack) {
        // Every failure only closes the dialog, and the lists keep what they already show.
        LoadingDialogHelper.dismissAfter(0);
    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.apply(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TitleBarHelper.setTitle(this, getString(R.string.rts_select_fee_type));
        searchEditText = findViewById(R.id.rts_ev_search);
        searchEditText.setOnEditorActionListener(this);
        searchRecyclerView = findViewById(R.id.rv_search);
        unSearchLayout = findViewById(R.id.ll_unSearch);


        // 初始化一级 RecyclerView
        RecyclerView firstRecyclerView = findViewById(R.id.rv_left);
        firstRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        firstLevelAdapter = new ChooseCollectFristFeeAdapter(this);
        firstLevelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                selectFirstFeeType(position);
            }
        });
        firstRecyclerView.setAdapter(firstLevelAdapter);

        // 初始化二级 RecyclerView
        RecyclerView secondRecyclerView = (RecyclerView) findViewById(R.id.rv_right);
        secondRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        secondLevelAdapter = new ChooseCollectSeconFeeTypeAdapter(this);
        secondRecyclerView.setAdapter(secondLevelAdapter);
        secondLevelAdapter.setOnItemClickListener(this);

        // Starts on the category view; the search grid appears only after a non-empty search
        // returns.
        setSearchVisible(false);
        searchAdapter = new ChooseCollectSearchAdapter(this);


        // Search hits are laid out four to a row.
        searchRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        searchRecyclerView.setAdapter(searchAdapter);
        // The search list and the second-level list share this activity as click handler, so
        // collect taps from either view reach onCollectItemClick.
        searchAdapter.setOnItemClickListener(this);


    }

    @Override
    public int getLayoutId() {
        return R.layout.rts_activity_choose_fee_collect;
    }

    @Override
    public void bindListeners() {
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // This activity is not attached as a click listener anywhere in this class, so this only
        // records analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Repeats the search with the current keyword.
        searchFeeTypes();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Read before the action is checked, so any editor action updates keyword.
        keyword = searchEditText.getText().toString().trim();
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            AppUtils.hideSoftInput(this);
            // An empty search returns to the category view and updates the collect marks there; a
            // non-empty one shows the dialog and requests hits.
            if (TextUtils.isEmpty(keyword)) {
                setSearchVisible(false);
                refreshCollectMark();
            } else {
                LoadingDialogHelper.show(this);

                searchFeeTypes();
                LogUtils2.logError(" doSearchWork(pageIndex,tag)");
            }
            handled = true;
        }
        return handled;
    }

}
