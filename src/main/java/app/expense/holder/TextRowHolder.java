/*
 * Shows a read-only label and value row that follows one component's LiveData in the
 * activity-scoped ApplyViewModel. The header comes straight from the bound bean. The content text
 * and the row's visibility change only through observer updates. Rebinding removes the previous
 * observer before a new one is created for the new component id.
 */
package app.expense.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import app.trip.holder.ApplyComponentViewHolder;

import applyform.ApplyViewModel;

/**
 * 通用表格形式控件
 *
 */

public class TextRowHolder extends ApplyComponentViewHolder {


    private final TextView contentView;

    private final TextView headerView;
    ApplyViewModel viewModel;
    private final View rootView;
    private LiveData<ApplyDetailBean.DataBean.DtComponentListBean> observedComponent;
    private Observer<ApplyDetailBean.DataBean.DtComponentListBean> componentObserver;

    public TextRowHolder(View itemView) {
        super(itemView);
        headerView = itemView.findViewById(R.id.table_header);
        contentView = itemView.findViewById(R.id.table_content);
        // The context must be a BaseActivity; the ViewModel is shared with the other holders in
        // that activity.
        viewModel = new ViewModelProvider((BaseActivity) itemView.getContext()).get(ApplyViewModel.class);
        rootView = itemView.findViewById(R.id.root_view);
    }

    @Override
    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean bean) {
        headerView.setText(bean.getLabel());
        // The observer stays registered until this holder is rebound.
        if (observedComponent != null) {
            observedComponent.removeObserver(componentObserver);
        }
        observedComponent = viewModel.getComponent(bean.getComponentId());
        componentObserver = new Observer<ApplyDetailBean.DataBean.DtComponentListBean>() {
            @Override
            public void onChanged(ApplyDetailBean.DataBean.DtComponentListBean item) {
                // Empty or null data hides the whole root view and leaves the old content text in
                // place. That text is replaced only by the next non-empty update.
                if (TextUtils.isEmpty(item.getData())) {
                    rootView.setVisibility(View.GONE);
                } else {
                    rootView.setVisibility(View.VISIBLE);
                    contentView.setText(item.getData());
                }
            }
        };
        // With the activity as owner, a value already set is delivered once the activity is
        // started, so the row can update during bind.
        observedComponent.observe((BaseActivity) itemView.getContext(), componentObserver);
    }
}
