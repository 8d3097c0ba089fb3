/*
 * Bottom-anchored dialog listing SelectCompanyData rows. A tap on a row records its position,
 * confirm hands that position and item to the listener and dismisses, and cancel closes. setItems
 * must run before the dialog's initView, because initView gives the list to the adapter only once.
 * Without a listener or items, confirm leaves the dialog open.
 */
package com.daltaza.fkb.saas.android.view;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.jalbevia.trip.reimbursement.dialog.BaseDialogFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.SelectCompanyData;

import java.util.List;

import listener.OnItemClickListener;

public class BottomSingleChoiceDialog extends BaseDialogFragment implements View.OnClickListener, OnItemClickListener {
    private RecyclerView recyclerView;
    private OnItemSelectedListener listener;
    private List<SelectCompanyData> items;
    /**
     * Starts at 0, so confirming without tapping a row selects the first item; nothing shown here
     * sets it to -1.
     */
    int selectedPosition=0;

    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        if (listener != null && selectedPosition != -1 && items != null && items.size() > 0) {
            listener.onSelected(selectedPosition, items.get(selectedPosition));
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void initView() {
        setGravity(Gravity.BOTTOM);

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tvSure).setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.rv_single_list);
        ((TextView) findViewById(R.id.tvSure)).setOnClickListener(view -> onConfirmClick(view));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter= new BottomSelectCompanyAdapter(getContext());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            // Items are handed to the adapter only here; a later setItems does not refresh the
            // list.
            adapter.setNewData(items);
        }
    }

    BottomSelectCompanyAdapter adapter;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            // Only cancel is handled; confirm goes through onConfirmClick.
            close();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_bottom_single_choice_sure;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.animationsStyle;
    }

    public static BottomSingleChoiceDialog newInstance() {
        return new BottomSingleChoiceDialog();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItems(List<SelectCompanyData> items) {
        this.items = items;
    }

    @Override
    public void onItemClick(int position, View view) {
        // Only records the position; the item is looked up from items when confirm is pressed.
        selectedPosition=position;
    }


    public interface OnItemSelectedListener {
        void onSelected(int position, SelectCompanyData item);
    }
}
