/*
 * Fallback holder BaseAdapter uses for view types with no registered holder; it inflates
 * fragment_default and binds nothing.
 */
package com.jalbevia.trip.reimbursement.adapter.core;

import com.jalbevia.trip.reimbursement.R;

public class DefaultViewHolder extends BaseViewHolder {


    @Override
    protected int getItemLayoutId() {
        return R.layout.fragment_default;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void bindData(Object bean, int position) {

    }
}
