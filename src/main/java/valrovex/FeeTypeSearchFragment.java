/*
 * Shows fee types in a three-column grid, filters them by name from a search box, and hands the
 * tapped type back to the host activity before finishing it. onViewInflated shows a loading dialog
 * and starts the request. A type 1 success fills the adapter and keeps the full list in
 * allFeeTypes. filterFeeTypes reads that list each time Enter is released and rebuilds
 * filteredFeeTypes from it. Clearing the box only resets searchKeyword, and the grid is refiltered
 * on the next Enter.
 */
package valrovex;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.loading.LoadingDialogHelper;

import app.reimbursement.navigation.ReimbursementNavigator;

import app.util2.AppUtils;

import callback.ActivityInitializer;

import ui.fragment.BaseFragment;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.fee_type.FirstFeeTypeAdapter;
import com.jalbevia.trip.reimbursement.bean.FirstFeeTypeBean;
import com.jalbevia.trip.reimbursement.remote.FeeTypeRemote;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import listener.OnItemClickListener;

public class FeeTypeSearchFragment
        extends BaseFragment
        implements ActivityInitializer, OnItemClickListener, View.OnClickListener{

    private RecyclerView recyclerView;
    private FirstFeeTypeAdapter feeTypeAdapter;
    private FeeTypeRemote feeTypeModel;
    EditText searchEditText;
    String searchKeyword;
    /**
     * Null until the first successful response, so filtering does nothing before the data arrives.
     */
    List<FirstFeeTypeBean.DataBean.ListBean> allFeeTypes;
    /**
     * One list is reused: it is cleared on each filter and then handed to the adapter again.
     */
    List<FirstFeeTypeBean.DataBean.ListBean> filteredFeeTypes = new ArrayList<>();

    @Override
    public int getLayoutId() {return R.layout.rts_fragment_frist_fee_type;}

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        searchEditText = view.findViewById(R.id.rts_ev_search);
        recyclerView = view.findViewById(R.id.rvRecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getHostActivity(),3));
        feeTypeAdapter = new FirstFeeTypeAdapter(getHostActivity());
        feeTypeAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(feeTypeAdapter);
    }

    @Override
    public void initData() {}

    @Override
    public void bindListeners() {
        searchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int code, KeyEvent event)
            {
                // Reacting only to ACTION_UP filters once per press rather than on both down and
                // up, and returning false still lets the EditText handle the key itself.
                if ((code == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    searchKeyword = searchEditText.getText().toString().trim();
                    AppUtils.hideSoftInput(getHostActivity());
                    filterFeeTypes();
                }
                return false;
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                if (s.length() == 0) {
                    // An emptied box resets the keyword but leaves the grid as it is until Enter
                    // is pressed again.
                    searchKeyword = "";
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
    }

    private void filterFeeTypes() {
        if (allFeeTypes == null || allFeeTypes.size() == 0) {
            return;
        }
        filteredFeeTypes.clear();
        // An empty keyword restores the full list.
        if (TextUtils.isEmpty(searchKeyword)) {
            filteredFeeTypes.addAll(allFeeTypes);
            feeTypeAdapter.setData(filteredFeeTypes);
            return;
        } else {
            for (FirstFeeTypeBean.DataBean.ListBean itemsBean : allFeeTypes) {
                // The match is a case-sensitive substring test, so "Hotel" matches "Hotel fee" but
                // not "hotel fee".
                if (itemsBean.getName().contains(searchKeyword)) {
                    // indexOf compares with equals, so an entry that appears twice in allFeeTypes
                    // is added only once.
                    if (filteredFeeTypes.indexOf(itemsBean) == -1) {
                        filteredFeeTypes.add(itemsBean);
                    }
                }
            }
            feeTypeAdapter.setData(filteredFeeTypes);
        }
    }

    @Override
    public void onViewInflated() {
        super.onViewInflated();
        LoadingDialogHelper.show(requireContext());
        feeTypeModel = new FeeTypeRemote(getHostActivity(), this);
        feeTypeModel.requestFeeTypes();
    }

    @Override
    public void onFailure(int requestCode, int type)
    {
        dismissLoading();
    }

    @Override
    public void onItemClick(int position, View itemView) {
        // After a filter, the adapter holds filteredFeeTypes, so position refers to the filtered
        // list and not to allFeeTypes.
        ReimbursementNavigator.returnFeeType(getHostActivity(),feeTypeAdapter.getItem(position));
        getHostActivity().finish();
    }

    @Override
    public void onSuccess(Object obj, int type) {
        switch (type) {
            case 1:
                dismissLoading();
                // The adapter gets the items appended, and allFeeTypes keeps the list returned by
                // getList for later filtering.
                feeTypeAdapter.appendData((((FirstFeeTypeBean) obj).getData().getList()));
                allFeeTypes = (((FirstFeeTypeBean) obj).getData().getList());
                break;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void dismissLoading(){
        // Passes a zero delay to the loading helper.
        LoadingDialogHelper.dismissAfter(0L);
    }
}
