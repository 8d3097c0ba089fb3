/*
 * Binds each invitation-history record to a row showing its forward time and a nested vertical
 * list of that record's people, drawn by InvitationHistoryItemAdapter. The mode given to the
 * constructor is passed unchanged to every child adapter, so it decides how all person rows format
 * their text.
 */
package com.daltaza.fkb.saas.android.adapter.training_center;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.InvitationHistoryBean;

import java.util.List;

public class InvitationHistoryAdapter extends BaseQuickAdapter<InvitationHistoryBean.DataBean.BodyBean.ResultBean, BaseViewHolder> {
    private InvitationHistoryItemAdapter itemAdapter;
    private int mode;

    public InvitationHistoryAdapter(List<InvitationHistoryBean.DataBean.BodyBean.ResultBean> data, int type) {
        super(R.layout.training_center_invitation_layout, data);
        this.mode = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationHistoryBean.DataBean.BodyBean.ResultBean item) {
        if (item == null) {
            return;
        }

        // An empty forward time leaves tvDate untouched, so a recycled row can keep the date of
        // the record it showed before.
        if (!TextUtils.isEmpty(item.getForwardTime())) {
            helper.setText(R.id.tvDate, item.getForwardTime());
        }
        //联系人列表
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        // A new child adapter is built on every bind; the field only keeps the most recently bound
        // one.
        itemAdapter = new InvitationHistoryItemAdapter(item.getPersonList(), mode);
        recyclerView.setAdapter(itemAdapter);
    }

    public void clearData() {
        setNewData(null);
    }

}
