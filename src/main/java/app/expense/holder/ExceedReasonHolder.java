/*
 * Shows a component's selected content and, when the component's value is the string 6, an extra
 * reason field whose edits are written into the bound component. The content follows that
 * component's LiveData in the activity-scoped ApplyViewModel, and each bind removes the previous
 * observer first. Taps on the content go to the component's logic handler. The reason field's
 * watcher is added once in the constructor, so it writes into whichever component was bound last.
 */
package app.expense.holder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import app.trip.holder.ApplyComponentViewHolder;

import applyform.ApplyViewModel;

/**
 * 超标原因
 *
 */

public class ExceedReasonHolder extends ApplyComponentViewHolder implements View.OnClickListener, TextWatcher {
    private final TextView contentView;
    private final TextView amountCountView;
    private final TextView headerView;
    /**
     * Fetched once in the constructor, so the context must be a BaseActivity.
     */
    ApplyViewModel viewModel;
    private final View exceedLayout;
    //泄标准原因
    private final EditText standardEdit;
    /**
     * Target of both reason edits and taps; replaced on each bind.
     */
    private ApplyDetailBean.DataBean.DtComponentListBean component;
    private LiveData<ApplyDetailBean.DataBean.DtComponentListBean> componentData;
    private Observer<ApplyDetailBean.DataBean.DtComponentListBean> componentObserver;

    public ExceedReasonHolder(View itemView) {
        super(itemView);
        headerView = itemView.findViewById(R.id.table_header);
        contentView = itemView.findViewById(R.id.table_content);
        viewModel = new ViewModelProvider((BaseActivity) itemView.getContext()).get(ApplyViewModel.class);
        contentView.setOnClickListener(this);
        exceedLayout = itemView.findViewById(R.id.exceedingLayout);
        standardEdit = itemView.findViewById(R.id.exceedingStandard);
        standardEdit.addTextChangedListener(this);
        amountCountView = itemView.findViewById(R.id.amountText);
    }

    @Override
    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean component) {
        this.component = component;
        headerView.setText(component.getLabel());
        contentView.setHint(this.component.getPlaceholder());
        // The observer uses the activity lifecycle and stays registered until the holder is
        // rebound or that activity is destroyed.
        if (componentData != null) {
            componentData.removeObserver(componentObserver);
        }
        componentData = viewModel.getComponent(this.component.getComponentId());
        componentData.observe((BaseActivity) itemView.getContext(), componentObserver = new Observer<ApplyDetailBean.DataBean.DtComponentListBean>() {
            @Override
            public void onChanged(ApplyDetailBean.DataBean.DtComponentListBean bean) {
                contentView.setText(bean.getData());
                // A value of 6 shows the reason layout with the stored reason. Any other value
                // hides it and clears the reason on the updated bean and in the field. Setting the
                // field's text fires afterTextChanged, which writes that text into the bound
                // component's reason and refreshes the counter.
                if ("6".equals(bean.getValue())) {
                    exceedLayout.setVisibility(View.VISIBLE);
                    standardEdit.setText(bean.getReason());
                } else {
                    exceedLayout.setVisibility(View.GONE);
                    bean.setReason(null);
                    standardEdit.setText(null);
                }
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // With no logic attached, the tap is only tracked.
        if (component.getLogic() != null) {
            component.getLogic().onComponentSelected(component);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        component.setReason(s.toString());
        // Example: a 15-character reason shows 15/200.
        amountCountView.setText(s.length()+"/200");
    }
}
