package com.jalbevia.trip.reimbursement.adapter.core.datahelper;

import com.jalbevia.trip.reimbursement.bean.Template;

public class DefCheckDate implements ICheckData {

    /**
     * A template that is not required passes; a required one passes when its value is non-empty
     * and differs from ATTACH_RESET. Position, cache and key are unused.
     */
    @Override
    public boolean isCheck(int position, Template template, IDataCache iDataCache, String tag) {
        if (!template.getRequired()) return true;
        return template.getComponentValue() != null && !EText.ATTACH_RESET.equals(template.getComponentValue().toString());
    }
}
