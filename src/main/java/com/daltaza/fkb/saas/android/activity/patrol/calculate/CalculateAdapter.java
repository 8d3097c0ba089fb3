/*
 * List adapter for summary submit results that returns view type 50001 for every position, so all
 * rows share one view type.
 */
package com.daltaza.fkb.saas.android.activity.patrol.calculate;

import android.content.Context;

import com.daltaza.fkb.saas.android.bean.SummarySubmitListResult;
import com.daltaza.fkb.saas.android.core.BaseAdapter;

import java.util.List;

public class CalculateAdapter extends BaseAdapter<SummarySubmitListResult> {
    public CalculateAdapter(Context context) {
        super(context);
    }

    @Override
    public int convertItemViewType(int position, List<SummarySubmitListResult> data) {
        return 50001;
    }
}
