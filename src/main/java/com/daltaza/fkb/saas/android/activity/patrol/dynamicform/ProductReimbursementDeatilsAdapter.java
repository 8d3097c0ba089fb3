/*
 * Works like ProductReimbursementAdapter: each row's view type is getStyle of its Template, so the
 * row layout follows the style number stored on each template.
 */
package com.daltaza.fkb.saas.android.activity.patrol.dynamicform;

import android.content.Context;

import com.daltaza.fkb.saas.android.bean.Template;
import com.daltaza.fkb.saas.android.core.BaseAdapter;

import java.util.List;

public class ProductReimbursementDeatilsAdapter extends BaseAdapter<Template> {

    public ProductReimbursementDeatilsAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int convertItemViewType(int position, List<Template> data) {
        return data.get(position).getStyle();
    }
}
