/*
 * Shows a bottom sheet of activity-type options with a check-all box that selects or clears every
 * option at once. Row taps come back through bindView, which toggles the row and then syncs the
 * box to whether everything is selected. The box's own listener acts only on user presses, so
 * these programmatic updates do not loop back into the adapter. Confirm passes the adapter's
 * selection to the listener and closes the sheet. After layout, the list is shrunk when the
 * content would not fit under the status bar.
 */
package com.daltaza.fkb.saas.android.window;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.MultipleChoiceWithAllAdapter;
import com.daltaza.fkb.saas.android.bean.ActType;
import com.daltaza.fkb.saas.android.view.ListDividerDecoration;

import app.invoice.ItemBinder;

import java.util.List;

import app.util.ScreenUtils;

import app.callback3.ActTypeListCallback;

import app.util2.StatusBarHelper;

public class MultipleChoiceViewWithCheckAll extends BottomPopupView implements View.OnClickListener,ItemBinder {

    private CheckBox checkAllBox;
    private final MultipleChoiceWithAllAdapter adapter =new MultipleChoiceWithAllAdapter(getContext());
    private RecyclerView recyclerView;
    private ActTypeListCallback listener;

    public MultipleChoiceViewWithCheckAll(Context context) {
        super(context);
        adapter.setListener(this);
    }

    private void initViews() {
        findViewById(R.id.cancelTV).setOnClickListener(this);
        checkAllBox =(CheckBox)findViewById(R.id.check);
        findViewById(R.id.confirm).setOnClickListener(this);
        recyclerView=(RecyclerView)findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new ListDividerDecoration(getContext(),1));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        checkAllBox.setOnCheckedChangeListener((c,b)->{
            // setChecked calls from bindView and initViews also fire this listener, but isPressed
            // is false for them, so only a user's tap selects or clears all. The tracking call
            // below still runs on every change.
            if (c.isPressed()){
                if (b){
                    adapter.selectAll();
                }else{
                    adapter.clearSelection();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(c);
        });
        // Sets the starting state from any preselection. With no options and nothing selected, 0
        // equals 0 and the box starts checked.
        checkAllBox.setChecked(adapter.getSelected().size()==adapter.getOptionCount());
        // Needs the popup's context to be an Activity, or the cast throws. For example, a 2400px
        // screen, 64dp as 192px and an 80px status bar give max 2128px.
        int max = ScreenUtils.getRealScreenHeight(getContext())-ScreenUtils.dpToPx(getContext(),64)- StatusBarHelper.getStatusBarHeight((Activity) getContext());

        LinearLayout linear = findViewById(com.evdara.sop.R.id.linear);
        ConstraintLayout constraint = findViewById(R.id.constraint);
        LinearLayout bottom = findViewById(cn.udesk.R.id.bottom);
        // Limit the list height once the content is taller than the available space
        linear.post(()->{
            // Heights are known only after the layout pass, which is why this check is posted
            // rather than run inline.
            if (linear.getHeight()>max){
                ViewGroup.LayoutParams layoutParams=recyclerView.getLayoutParams();
                // The list gets what is left after the header, the bottom bar and a 20dp margin.
                // With max 2128, a 150px header, a 200px bottom bar and 20dp as 60px, that is 2128
                // - 150 - 200 - 60 = 1718px.
                layoutParams.height=max-constraint.getHeight()-bottom.getHeight()-ScreenUtils.dpToPx(getContext(),20);
                recyclerView.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
    }

    @Override
    public void bindView(View view, int position) {
        adapter.toggleSelection(position);
        // Here isAllSelected drives the box, while initViews compares the counts directly.
        checkAllBox.setChecked(adapter.isAllSelected());
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancelTV:
                dismiss();
                break;
            case R.id.confirm:
                // dismiss() runs only after a listener has received the selection. With no listener,
                // confirm does nothing.
                if (listener !=null){
                    listener.onActTypesLoaded(adapter.getSelected());
                    dismiss();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.multiple_choice_check_all_layout;
    }

    public void setData(List<ActType> list) {
        adapter.addOptions(list);
    }

    public void setListener(ActTypeListCallback listener) {
        this.listener = listener;
    }

    public void setSelectBean(List<ActType> bean) {
        // A null list leaves any existing selection as it is, unlike the other choice views, which
        // pass the value straight through.
        if (bean!=null)
            adapter.setSelected(bean);
    }
}
