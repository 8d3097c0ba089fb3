/*
 * Bottom-aligned, full-width dialog listing card type names in a RecyclerView that it builds in
 * code. The constructor creates the adapter, so setCardTypes and setItemBinder work right after
 * construction. setCardTypes turns beans into name strings for the adapter, and taps on rows go to
 * the ItemBinder given to setItemBinder.
 */
package com.jalbevia.trip.train.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.bean.CardTypeListBean;
import com.jalbevia.trip.train.vh.TrainListMenuAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.invoice.ItemBinder;

public class TrainSelectListMenu extends Dialog implements View.OnClickListener {

    private Context context;
    private TrainListMenuAdapter adapter;

    /**
     * Told the view and position of the card type tapped.
     */
    public void setItemBinder(ItemBinder itemBinder) {
        // The adapter is made in the constructor, so this may be called at any time after it.
        adapter.setSelectListener(itemBinder);
    }

    public void setCardTypes(List<CardTypeListBean> typeBeans) {
        // The list is cleared first, so a null argument leaves the menu empty instead of keeping
        // the old names.
        adapter.clear();
        if (null != typeBeans) {
            ArrayList<String> cardTypeNames = new ArrayList<>();
            for (CardTypeListBean bean : typeBeans) {
                // Only names reach the adapter, so a listener gets a position that indexes into
                // the caller's own typeBeans list.
                cardTypeNames.add(bean.getCardName());
            }
            adapter.setItems(cardTypeNames);
        }
    }

    public TrainSelectListMenu(Context context) {
        this(context, R.style.bottom_menu);
    }

    public TrainSelectListMenu(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    /**
     * Puts the card type list at the bottom of the window, full width.
     */
    private void initView() {
        // Content is set before the window is laid out.
        setContentView(createView(context));
        if (getWindow() != null) {
            getWindow().setGravity(android.view.Gravity.BOTTOM);
            getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private View createView(Context context) {
        androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(context);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(context));
        adapter = new TrainListMenuAdapter(context);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Any click routed here dismisses the dialog and then tracks the click.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
