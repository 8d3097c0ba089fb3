/*
 * Shows a person's information as label and content pairs, one row per PersonDetail, with
 * BaseListAdapter supplying the list and holders.
 */
package com.daltaza.fkb.saas.android.adapter.business;

import android.content.Context;
import android.view.LayoutInflater;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.PersonDetail;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

public class CheckPersonalInformationAdapter extends BaseListAdapter<PersonDetail> {
    public CheckPersonalInformationAdapter(Context context) {
        super(LayoutInflater.from(context));
    }

    /**
     * Every view type uses this one layout.
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_check_personal_information;
    }

    @Override
    public void bindItem(ItemViewHolder holder, PersonDetail item, int position) {
        holder.setText2(R.id.tvName, item.getLabel());
        holder.setText2(R.id.tvContent,item.getContent());
    }
}
