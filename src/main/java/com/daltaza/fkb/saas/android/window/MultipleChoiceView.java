/*
 * Shows a bottom sheet of options where the user can pick several, with a live count of picked
 * items in the title. The adapter holds the selection. Row taps come back through bindView, which
 * toggles that row and rewrites the count. Options and any preselection are passed in through
 * setData and setSelectBean. The positive button hands the adapter's current selection to the
 * listener set with setListener.
 */
package com.daltaza.fkb.saas.android.window;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.MultipleChoiceAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.BaseSelectBean;

import app.invoice.ItemBinder;

import java.util.List;

import app.util.ScreenUtils;

import app.callback3.SelectListCallback;

public class MultipleChoiceView extends BottomPopupView implements View.OnClickListener,ItemBinder {

    private TextView titleView;
    /**
     * Field initializers run after super(context) returns, so getContext() already yields the
     * popup's context here. The constructor then registers this view as the adapter's row
     * callback.
     */
    private MultipleChoiceAdapter adapter =new MultipleChoiceAdapter(getContext());
    private SelectListCallback selectListener;

    public MultipleChoiceView(Context context) {
        super(context);
        adapter.setListener(this);
    }

    private void initViews() {
        findViewById(R.id.cancelTV).setOnClickListener(this);
        findViewById(R.id.positiveTV).setOnClickListener(this);
        RecyclerView recyclerView=(RecyclerView)findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        titleView =(TextView)findViewById(R.id.titleTV);
        // Shows the count of any preselection when the layout is first built; two items passed to
        // setSelectBean before showing give a title formatted with "2".
        titleView.setText(String.format(getContext().getString(R.string.label_hint_select_count),""+adapter.getSelected().size()));
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
    }
    @Override
    public void bindView(View view, int position) {
        // Uses titleView, so it relies on onCreate having run initViews before any row is tapped.
        adapter.toggleSelection(position);
        titleView.setText(String.format(getContext().getString(R.string.label_hint_select_count),""+adapter.getSelected().size()));
    }
    @SuppressLint("NonConstantResourceId")
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancelTV:
                dismiss();
                break;
            case R.id.positiveTV:
                // Unlike cancel, confirming does not dismiss the popup here; it only reports the
                // selection.
                if (selectListener!=null)
                    selectListener.onSelectListReady(adapter.getSelected());
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.multiple_choice_layout;
    }
    @Override
    protected int getMaxHeight() {
        // Caps the sheet 60dp short of the real screen height. On a 2400px screen where 60dp
        // converts to 180px, the cap is 2220px.
        return ScreenUtils.getRealScreenHeight(getContext())-ScreenUtils.dpToPx(getContext(),60);
    }
    public void setData(List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> list) {
        adapter.addOptions(list);
    }

    public void setListener(SelectListCallback selectListener) {
        this.selectListener=selectListener;
    }

    public void setSelectBean(List<BaseSelectBean> selectBean) {
        adapter.setSelected(selectBean);
    }
}
