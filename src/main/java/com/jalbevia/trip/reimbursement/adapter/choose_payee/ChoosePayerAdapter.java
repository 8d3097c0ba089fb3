/*
 * Binds payee entries into rows with a name and a check mark taken from each entry's select flag.
 * A tap on the row's context view runs PayerClickListener, which sets that flag, redraws the row
 * and notifies the item listener.
 */
package com.jalbevia.trip.reimbursement.adapter.choose_payee;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CheckedTextView;

import com.jalbevia.trip.reimbursement.R;
import com.daltaza.fkb.saas.android.bean.PayeeListBean;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

import listener.OnItemClickListener;

public class ChoosePayerAdapter extends BaseListAdapter<PayeeListBean.DataBean.ListBean> {

    /**
     * Package-private with no setter in this class. PayerClickListener reads it when a row is
     * tapped.
     */
    OnItemClickListener listener;

    public ChoosePayerAdapter(Context context) {
        super(LayoutInflater.from(context));
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.rts_item_choose_payer;
    }

    @Override
    public void bindItem(ItemViewHolder holder, PayeeListBean.DataBean.ListBean listBean, int p) {
        holder.setText(R.id.rts_tv_payer_name, listBean.getUserName());
        CheckedTextView ctv = holder.getView(R.id.rts_tv_payer_user);
        ctv.setChecked(listBean.isSelect());

        holder.getView(R.id.context).setOnClickListener(new PayerClickListener(this, listBean, p, ctv));
    }
}
