/*
 * Lists ComponentOptions in a vertical RecyclerView inside a bottom sheet and reports the tapped
 * option. initView hands the options to the adapter once, so setOptions must be called before the
 * view is built. Both listeners are optional and independent: a tap on an item notifies whichever
 * ones are set, while the confirm button only dismisses.
 */
package com.jalbevia.trip.reimbursement.dialog;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.ComponentOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.reimbursement.MenuAdapter2;

import java.util.List;

import listener.OnItemClickListener;
import listener.OptionSelectListener;
import listener.IndexedSelectListener;

public class SelectMenuDialog extends BaseDialogFragment implements View.OnClickListener, OnItemClickListener {
    private MenuAdapter2 adapter;
    private List<ComponentOptions> options;
    private IndexedSelectListener selectListener;
    private OptionSelectListener optionListener;

    @Override
    protected int getLayoutId() {
        return R.layout.rts_dialog_select_menu_layout;
    }

    @Override
    protected void initView() {
        setGravity(Gravity.BOTTOM);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        View sure=findViewById(R.id.tvSure);
        sure.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false));
        // The adapter is kept in a field because onItemClick reads the tapped option back from
        // adapter.items.
        recyclerView.setAdapter(adapter=new MenuAdapter2(getLayoutInflater()));
        adapter.setOnItemClickListener(this);
        adapter.setNewData(options);
    }

    @Override
    public int getThemeResId() {
        return 0;
    }

    @Override
    public void onItemClick(int position, View view) {
        // The dialog is dismissed before the listeners run. The option is read from the adapter's
        // list at the tapped position.
        dismiss();
        if(optionListener!=null){
            // The plain listener runs first and gets only the option. The indexed listener then
            // gets the same option and its position.
            optionListener.onOptionSelected(adapter.items.get(position));
        }
        if(selectListener!=null){
            selectListener.onOptionSelected(adapter.items.get(position),position);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Confirm dismisses without telling either listener, so no option counts as chosen.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOptions(List<ComponentOptions> options) {
        this.options = options;
    }

    public void setSelectListener(IndexedSelectListener listener){
        this.selectListener=listener;
    }

    public void setOptionListener(
            OptionSelectListener l) {
        optionListener = l;
    }
}
