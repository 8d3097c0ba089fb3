/*
 * Bottom sheet for picking a bank from a list of DisposableBank entries. The list comes from the
 * "data" argument and the preselected bank from "bank"; both go into a single adapter that the
 * search box filters. A tap writes the chosen bank to the arguments under "item", reports the
 * bundle's "tag" to the ResultListener, and dismisses. Apart from the bean and adapter types and
 * the search helper, it follows the bank-card picker step for step.
 */
package com.jalbevia.trip.reimbursement.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.attachment.RoundCornerDecoration;
import listener.OnItemClickListener;
import app.reimbursement.navigation.SearchUtilsKt;
import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.choose_payee.ChooseBankCardOneAdapter;
import com.jalbevia.trip.reimbursement.bean.DisposableBank;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import touch.DensityUtil;

import java.util.List;

public class ChooseDisposableBankDialog extends BaseDialogFragment implements View.OnClickListener, OnItemClickListener, TextWatcher {
    ChooseBankCardOneAdapter adapter;
    List<DisposableBank> bankList;
    private RecyclerView recyclerView;
    private DisposableBank selectedBank;
    private TextView emptyView;
    private EditText searchEditText;
    /**
     * No member here changes it, so the adapter's match mode is always 0.
     */
    private int selectedPosition = 0;

    public ChooseDisposableBankDialog() {
    }

    public void loadArguments() {
        Bundle mArgument = getArguments();
        if (mArgument != null) {
            // Unchecked cast of the serialized list; an absent key leaves bankList null.
            bankList = (List<DisposableBank>) mArgument.getSerializable("data");
            selectedBank = (DisposableBank) mArgument.getSerializable("bank");
        }
    }

    @Override
    protected void initView() {
        // Gravity is applied while the dialog window exists, before onStart sets full width.
        setGravity(Gravity.BOTTOM);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        emptyView = findViewById(R.id.tvEmpty);
        recyclerView = findViewById(R.id.rv_bankList);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        searchEditText = findViewById(R.id.edSearch);
        searchEditText.addTextChangedListener(this);
        RoundCornerDecoration decoration = new RoundCornerDecoration(recyclerView);
        decoration.setRadius(DensityUtil.dp2px(5.0F));
        recyclerView.addItemDecoration(decoration);
        adapter = new ChooseBankCardOneAdapter(requireActivity());
        adapter.setMatchMode(selectedPosition);
        recyclerView.setAdapter(adapter);
        // Arguments are loaded after the adapter is attached, so setNewData replaces an empty
        // list.
        loadArguments();
        adapter.setNewData(bankList);
        adapter.setSelectedCard(selectedBank);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(int position, View view) {
        if (resultListener != null) {
            // While a search is active this index refers to the filtered rows shown, not to
            // bankList.
            DisposableBank disposableBank = adapter.items.get(position);
            Bundle bundle = getArguments();
            if (null != bundle) {
                int tag = bundle.getInt("tag", -1);
                // The chosen bank is written into the arguments bundle itself, so it remains there
                // after the callback; with no arguments the listener is skipped and the dialog
                // still closes.
                bundle.putSerializable("item", disposableBank);
                resultListener.onResult(tag, view.getId(), bundle);
            }
        }
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            close();
        }
        // Every click is tracked, not only cancel.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public static ChooseDisposableBankDialog newInstance() {
        return new ChooseDisposableBankDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rts_dialog_bottom_list;
    }

    @Override
    public int getThemeResId() {
        return 0;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.animationsStyle;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString();
        // A search runs for any non-empty keyword with the adapter disabled; an empty box
        // re-enables the adapter and shows the full bankList again.
        if (keyword.length() > 0) {
            adapter.setEnabled(false);
            SearchUtilsKt.searchDisposableBanks(keyword,adapter,bankList,requireActivity());
        } else {
            adapter.setEnabled(true);
            adapter.setNewData(bankList);
        }
    }
}
