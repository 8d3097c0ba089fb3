/*
 * Shows one read-only label and value row of the apply form: the label comes from the bound
 * component, and the value row follows later updates of the component with the same id from the
 * shared view model.
 */
package app.apply.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewHolder3;
import app.form.ApplyFormViewModel;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

public class TableRowViewHolder extends BaseViewHolder3 {
    ApplyFormViewModel viewModel;
    private final TextView headerText;
    private final TextView contentText;
    private final View rootView;
    private LiveData<ApplyDetailBean.DataBean.DtComponentListBean> observedComponent;
    private Observer<ApplyDetailBean.DataBean.DtComponentListBean> componentObserver;
    public TableRowViewHolder(View itemView) {
        super(itemView);
        headerText = itemView.findViewById(R.id.table_header);
        contentText = itemView.findViewById(R.id.table_content);
        // The view model comes from the hosting activity, so it is shared with the form's other
        // holders.
        viewModel =new ViewModelProvider((BaseActivity) itemView.getContext()).get(ApplyFormViewModel.class);
        rootView=itemView.findViewById(R.id.root_view);
    }

    @Override
    public void bind(ApplyDetailBean.DataBean.DtComponentListBean data) {

        headerText.setText(data.getLabel());
        if (observedComponent != null) {
            observedComponent.removeObserver(componentObserver);
        }
        observedComponent = viewModel.getComponent(data.getComponentId());
        componentObserver = new Observer<ApplyDetailBean.DataBean.DtComponentListBean>() {
            @Override
            public void onChanged(ApplyDetailBean.DataBean.DtComponentListBean data) {
                // An empty data string hides the whole row; otherwise the row is shown with that
                // text.
                if(TextUtils.isEmpty(data.getData())){
                    rootView.setVisibility(View.GONE);
                }else{
                    rootView.setVisibility(View.VISIBLE);
                    contentText.setText(data.getData());
                }
            }
        };
        observedComponent.observe((BaseActivity)(itemView.getContext()), componentObserver);

    }
}
