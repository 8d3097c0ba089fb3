/*
 * Shows a car-use trip application under approval. It sets the flow type and the title, then binds
 * the whole data bean to a DetailAdapter on the inherited recycler view.
 */
package com.daltaza.fkb.saas.android.activity.approval;

import android.widget.TextView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.adapter.didi.DetailAdapter;
import com.daltaza.fkb.saas.android.bean.ApproveDetailBean;

import app.config.FlowType;
import toast.ToastUtils2;

public class DidiApplyDetailActivity extends ApproveBaseActivity {
    @Override
    protected void renderDetail(ApproveDetailBean bean) {
        approveType = FlowType.DIDI_APPLY.getCode();
        //标题
        TextView title = (TextView) findViewById(R.id.title_bar);
        title.setText("用车出差申请单审批");

        ApproveDetailBean.DataBean data = bean.getData();
        // When the response has no data, the screen shows an error toast and closes instead of
        // showing an empty list.
        if (data == null) {
            ToastUtils2.show("数据异常");
            finish();
            return;
        }
        DetailAdapter adapter = new DetailAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.bindApproveDetail(data);
    }
}
