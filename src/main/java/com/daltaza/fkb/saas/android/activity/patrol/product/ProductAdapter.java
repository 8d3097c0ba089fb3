/*
 * Adapts a list of Reimb beans for display and reports the same view type for every position, so
 * all rows share one layout regardless of their data.
 */
package com.daltaza.fkb.saas.android.activity.patrol.product;

import android.content.Context;

import com.daltaza.fkb.saas.android.bean.Reimb;
import com.daltaza.fkb.saas.android.core.BaseAdapter;

import java.util.List;

/**
 * 生产性报销单列表适配器
 */
public class ProductAdapter extends BaseAdapter<Reimb> {

    public ProductAdapter(Context context) {
        super(context);
    }

    @Override
    public int convertItemViewType(int realPosition, List<Reimb> list) {
        // 生产性报销单使用单一布局
        return 50000;
    }
}
