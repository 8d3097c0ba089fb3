/*
 * Shows a label and value row that leaves clicks to the bound component's logic object. bind fills
 * the label and placeholder, stores component 537's value in UserManager as a temporary value, and
 * observes the component's live data in the shared ApplyFormViewModel. The displayed text
 * therefore follows updates made by the logic or by other rows. Clicks are reported to the
 * SensorsData tracker whether or not a logic is attached.
 */
package app.apply.holder;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.base.BaseViewHolder3;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean;

import app.config2.UserManager;

import app.form.ApplyFormViewModel;

/**
 * 点击时交给组件逻辑处理
 *
 */

public class LogicClickViewHolder extends BaseViewHolder3 implements View.OnClickListener {

    private final TextView headerView;
    private final TextView contentView;
    private DtComponentListBean component;
    ApplyFormViewModel viewModel;

    public LogicClickViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        headerView = itemView.findViewById(R.id.table_header);
        contentView = itemView.findViewById(R.id.table_content);
    }

    @Override
    public void bind(DtComponentListBean componentListBean) {
        component = componentListBean;
        headerView.setText(componentListBean.getLabel());
        contentView.setHint(componentListBean.getPlaceholder());
        contentView.setText(null);
        //保存537组件的值
        if (componentListBean.getComponentId() == 537) {
            // This runs on every bind of component 537 and overwrites the temp value with the
            // bean's value at bind time.
            UserManager.getInstance(itemView.getContext()).setTempValue(componentListBean.getValue());
        }
        viewModel = new ViewModelProvider(((BaseActivity) itemView.getContext())).get(ApplyFormViewModel.class);
        // The text is set only from live data, because bind never copies the bean's data into the
        // view; without live data only the placeholder shows.
        LiveData<ApplyDetailBean.DataBean.DtComponentListBean> dtComponentListBeanLiveData = viewModel.getComponent(componentListBean.getComponentId());
        if (dtComponentListBeanLiveData != null) {
            dtComponentListBeanLiveData.observe((BaseActivity) itemView.getContext(), new Observer<DtComponentListBean>() {
                @Override
                public void onChanged(DtComponentListBean data) {
                    // Comparing ids makes the row ignore a live data value that belongs to a
                    // different component; component here is the bean most recently bound to this
                    // holder.
                    if (component.getComponentId() == data.getComponentId()) {
                        contentView.setText(data.getData());
                    }
                }
            });
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Without a logic object the click only reaches the tracker.
        if (component.getLogic() != null) {
            component.getLogic().onComponentSelected(component);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }
}
