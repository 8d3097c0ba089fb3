package com.jalbevia.trip.reimbursement.adapter.core.datahelper;

import com.jalbevia.trip.reimbursement.bean.Template;

public class DefCheckDate implements ICheckData {

    /**
     * Passes when the value is non-null and its string form differs from ATTACH_RESET. Position,
     * cache and key are unused.
     */
    @Override
    public boolean isCheck(int position, Template template, IDataCache iDataCache, String tag) {
        return template.getComponentValue() != null && !EText.ATTACH_RESET.equals(template.getComponentValue().toString());
    }
}
