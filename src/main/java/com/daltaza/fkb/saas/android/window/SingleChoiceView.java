/*
 * Bottom popup with a vertical RecyclerView of single-choice rows backed by SingleChoiceAdapter,
 * plus a cancel button that dismisses it. The adapter is built in the constructor, so setData,
 * setDataForDate and setListener can be called before the popup is shown, and the list picks them
 * up when onCreate attaches the adapter. Form options and date options are both handed straight to
 * that adapter.
 */
package com.daltaza.fkb.saas.android.window;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.daltaza.fkb.saas.android.adapter.SingleChoiceAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.DateOptionsBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import listener.OnItemClickListener;

import java.util.List;

public class SingleChoiceView extends BottomPopupView implements View.OnClickListener {

    private SingleChoiceAdapter adapter;

    public SingleChoiceView(Context context) {
        super(context);
        // Creating the adapter here, rather than in onCreate, means it exists before any setter
        // runs.
        adapter = new SingleChoiceAdapter(getContext());
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), 1);
        // No divider is drawn after the last row.
        decoration.setShowLastDivider(false);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
        // Cancel is wired here, so it responds only after onCreate() has run initRecyclerView.
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initRecyclerView();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cancel) {
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.single_choice_layout;
    }

    /**
     * Both data setters only forward to the adapter. This view keeps no data of its own.
     */
    public void setData(List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> datas) {
        adapter.setOptions(datas);
    }

    public void setDataForDate(List<DateOptionsBean.DatesBean> datas) {
        adapter.setDates(datas);
    }

    /**
     * This class calls dismiss() only from cancel, so any closing on selection is left to the
     * listener.
     */
    public void setListener(OnItemClickListener itemClickListener) {
        adapter.setListener(itemClickListener);
    }
}
