/*
 * Callers supply the journey list and an ItemBinder before the popup is shown. onCreate builds a
 * vertical RecyclerView, hands the current list to JourneySelectAdapter and wraps the caller's
 * binder so the adapter's item callbacks reach it. The cancel view only closes the popup.
 */
package com.daltaza.fkb.saas.android.window;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.JourneySelectAdapter;
import app.roundcorner.DensityUtils;
import app.window.api.ItemBinder;

import com.jalbevia.trip.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.daltaza.fkb.saas.android.bean.TripReimbursementBean;
import com.daltaza.fkb.saas.android.view.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing journeys of a trip reimbursement. Picking one forwards it to itemListener,
 * then calls dismiss().
 */
public class SelectJourneyPopView extends BottomPopupView implements View.OnClickListener {
    /**
     * Starts as an empty list, so creating the popup without setList shows no rows.
     */
    private List<TripReimbursementBean.DataBean.ReimTravel4AppListBean.ReimTravelDtoListBean> journeys = new ArrayList<>();
    /**
     * Null until setOnItemClickListener2 is called.
     */
    private ItemBinder<TripReimbursementBean.DataBean.ReimTravel4AppListBean.ReimTravelDtoListBean> itemListener = null;

    public SelectJourneyPopView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.psj_cancel_view).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.psj_recycler_view);
        LinearLayoutManager verticalLayout = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(verticalLayout);
        // Converts 10 dp of spacing between rows to pixels for the current screen density.
        recyclerView.addItemDecoration(new SpacingItemDecoration((int) DensityUtils.dpToPx(getContext(), 10.0F)));
        JourneySelectAdapter adapter = new JourneySelectAdapter();
        // The adapter receives the list when onCreate() runs. Call setList before that, because later
        // calls only replace the field.
        adapter.setJourneys(journeys);
        adapter.setListener(new ItemBinder<TripReimbursementBean.DataBean.ReimTravel4AppListBean.ReimTravelDtoListBean>() {
            @Override
            public void bind(View view, int position, TripReimbursementBean.DataBean.ReimTravel4AppListBean.ReimTravelDtoListBean model) {
                // setOnItemClickListener2 must have been called before any item is clicked. The
                // listener runs before dismiss().
                itemListener.bind(view, position, model);
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        // Only the cancel view is registered with this listener, so other ids are ignored.
        if (view.getId() == R.id.psj_cancel_view) {
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popview_select_journey;
    }

    public void setList(List<TripReimbursementBean.DataBean.ReimTravel4AppListBean.ReimTravelDtoListBean> originjourneys) {
        journeys = originjourneys;
    }

    /**
     * Only stores the binder. The wrapper built in onCreate reads this field when a row is tapped,
     * so it may be set after onCreate as well.
     */
    public void setOnItemClickListener2(ItemBinder<TripReimbursementBean.DataBean.ReimTravel4AppListBean.ReimTravelDtoListBean> itemListener) {
        this.itemListener = itemListener;
    }
}
