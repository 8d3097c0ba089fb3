/*
 * Multi-type adapter over Template items in which each row's view type comes from its template's
 * style.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details;

import android.content.Context;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAdapter;
import com.jalbevia.trip.reimbursement.bean.Template;

import java.util.List;

public class EditCostDetailsAdapter extends BaseAdapter<Template> {
    public EditCostDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    protected int convertItemViewType(int position, List<Template> data) {
        Template item = data.get(position);
        return item != null ? item.getStyle() : super.convertItemViewType(position, data);
    }
}
