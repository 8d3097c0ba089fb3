/*
 * Binds payee entries into rows that show only the user name. Each row's tap goes to
 * OtherPayerClickListener, which forwards the bound position and row view to the listener held in
 * this adapter's package-private field.
 */
package com.jalbevia.trip.reimbursement.adapter.choose_payee;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.R;
import com.daltaza.fkb.saas.android.bean.PayeeListBean;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

import listener.OnItemClickListener;

public class ChooseOtherPayerAdapter extends BaseListAdapter<PayeeListBean.DataBean.ListBean> {

    Context context;
    /**
     * No setter exists in this class. The field is package-private and OtherPayerClickListener
     * reads it when a row is tapped, so code in this package must assign it before any tap.
     */
    OnItemClickListener listener;

    public ChooseOtherPayerAdapter(Context context) {
        super(LayoutInflater.from(context));
        this.context = context;
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.rts_item_other_payer;
    }

    @Override
    public void bindItem(ItemViewHolder holder, PayeeListBean.DataBean.ListBean listBean, int p) {
        TextView tvPayer = holder.getView(R.id.rts_tv_payer_other_name);
        tvPayer.setText(listBean.getUserName());
        View convertView = holder.getConvertView();
        OtherPayerClickListener otherPayerClickListener = new OtherPayerClickListener(this, p, convertView);
        convertView.setOnClickListener(otherPayerClickListener);
    }
}
