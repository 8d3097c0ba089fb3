/*
 * An adapter for templates, built on BaseAdapter, where each template's style number becomes its
 * view type.
 */
package com.jalbevia.trip.reimbursement.adapter;

import android.content.Context;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAdapter;
import com.jalbevia.trip.reimbursement.bean.Template;

import java.util.List;

public class RTSCreateReimbursementAdapter extends BaseAdapter<Template> {


    public RTSCreateReimbursementAdapter(Context context) {
        super(context);
    }

    @Override
    protected int convertItemViewType(int type, List<Template> list) {
        // The parameter is used as a list index. Example: type 2 returns the style of the third
        // template.
        return list.get(type).getStyle();
    }


}
