/*
 * A Template row holder with no fields; its layout id, view setup and binding are all declared
 * native.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.bean.Template;

public class EmptyHolder extends BaseViewHolder<Template> {

    @Override
    protected native int getItemLayoutId();

    @Override
    protected native void initView();

    @Override
    protected native void bindData(Template data, int position);
}
