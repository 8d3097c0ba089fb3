/*
 * Shows form templates as RecyclerView rows through BaseAdapter, using each template's style as
 * the row's view type, so calling setStyle on a template changes its row layout.
 */
package com.daltaza.fkb.saas.android.activity.patrol.dynamicform;

import android.content.Context;

import com.daltaza.fkb.saas.android.bean.Template;
import com.daltaza.fkb.saas.android.core.BaseAdapter;

import java.util.List;

public class ProductReimbursementAdapter extends BaseAdapter<Template> {

    public ProductReimbursementAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int convertItemViewType(int position, List<Template> data) {
        return data.get(position).getStyle();
    }
}
