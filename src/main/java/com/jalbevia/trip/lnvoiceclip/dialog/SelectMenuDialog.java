/*
 * Bottom menu dialog that lists ComponentOptions in a vertical RecyclerView through
 * OptionsAdapter. Options must be handed in with setOptions before the view is built, because
 * initView passes them to the adapter once. A tap on an item closes the dialog and then notifies
 * the select listener with the option and the indexed listener with the option and its position;
 * the sure button only closes.
 */
package com.jalbevia.trip.lnvoiceclip.dialog;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.lnvoiceclip.R;
import com.jalbevia.trip.lnvoiceclip.bean.ComponentOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.flight.invoice.OptionsAdapter;
import listener.AdapterItemClickListener;
import listener.IndexedSelectListener;
import listener.OptionSelectListener;

public class SelectMenuDialog extends BaseDialogFragment implements View.OnClickListener, AdapterItemClickListener {

    private OptionsAdapter adapter;
    private List<ComponentOptions> options;
    private OptionSelectListener selectListener;
    private IndexedSelectListener itemListener;

    @Override
    protected void initView() {
        // Called here because the dialog window exists by the time the view is created, so the
        // bottom gravity takes effect.
        setGravity(Gravity.BOTTOM);
        RecyclerView recyclerView = findView(R.id.recyclerView);
        findView(R.id.tvSure).setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new OptionsAdapter(getLayoutInflater());
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
        // This passes the options list as set before the view was built; calling setOptions later
        // does not refresh the adapter.
        adapter.setNewData(options);
    }

    @Override
    public void onItemClick(int position, View view) {
        // The dialog is dismissed before the listeners run, so they see it already closing; each
        // listener that is set gets the item at the tapped position in the adapter's data.
        dismiss();
        if (selectListener != null) {
            selectListener.onOptionSelected(adapter.data.get(position));
        }
        if (itemListener != null) {
            itemListener.onOptionSelected(adapter.data.get(position), position);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The sure button only closes the menu; no listener is told of a choice.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOptions(List<ComponentOptions> options) {
        this.options = options;
    }

    public void setSelectListener(OptionSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lc_dialog_select_menu_layout;
    }

    @Override
    public int getThemeStyle() {
        return 0;
    }
}
