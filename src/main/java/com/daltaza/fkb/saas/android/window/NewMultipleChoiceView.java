/*
 * Shows a bottom sheet of options with dividers, a caption line and a live count of picked items
 * in the title. The adapter holds the selection. Row taps call bindView, which toggles that row
 * and refreshes the count. The options, the preselection and the caption text are supplied through
 * setters before the popup builds its views. The positive button passes the current selection to
 * the listener without closing the sheet.
 */
package com.daltaza.fkb.saas.android.window;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.NewMultipleChoiceAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.BaseSelectBean;
import com.daltaza.fkb.saas.android.view.ListDividerDecoration;

import app.invoice.ItemBinder;

import java.util.List;

import app.util.ScreenUtils;

import app.callback3.SelectListCallback;

public class NewMultipleChoiceView extends BottomPopupView implements View.OnClickListener,ItemBinder {

    private TextView titleView;
    private TextView labelView;
    /**
     * Initialized after super(context) has run, so getContext() is available. The constructor
     * registers this view as the row callback.
     */
    private NewMultipleChoiceAdapter adapter =new NewMultipleChoiceAdapter(getContext());
    private SelectListCallback selectListener;
    private String label;

    public NewMultipleChoiceView(Context context) {
        super(context);
        adapter.setListener(this);
    }

    private void initViews() {
        findViewById(R.id.cancelTV).setOnClickListener(this);
        findViewById(R.id.positiveTV).setOnClickListener(this);
        RecyclerView recyclerView=(RecyclerView)findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new ListDividerDecoration(getContext(),1));
        labelView = (TextView) findViewById(R.id.labelTv);
        // label is read only once, here, so setLabel has to be called before the popup is created;
        // a later call does not change the shown text.
        labelView.setText(label);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        titleView =(TextView)findViewById(R.id.titleTV);
        // Reflects any selection set through setSelectBean before creation.
        titleView.setText(String.format(getContext().getString(R.string.label_hint_select_count),""+adapter.getSelected().size()));
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
    }

    @Override
    public void bindView(View view, int position) {
        adapter.toggleSelection(position);
        // With three rows checked, tapping a fourth makes getSelected() return four items, so the
        // title is formatted with "4". This relies on titleView having been set by initViews.
        titleView.setText(String.format(getContext().getString(R.string.label_hint_select_count),""+adapter.getSelected().size()));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancelTV:
                dismiss();
                break;
            case R.id.positiveTV:
                // Cancel dismisses the popup, but confirm only reports the selection and leaves
                // the popup open.
                if (selectListener!=null)
                    selectListener.onSelectListReady(adapter.getSelected());
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.new_multiple_choice_layout;
    }
    @Override
    protected int getMaxHeight() {
        // Caps the sheet 60dp below the real screen height. A 2400px screen with 60dp as 180px
        // gives 2220px.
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

    public void setLabel(String label) {
        this.label = label;
    }
}
