/*
 * Rule that decides whether one template's value passes validation.
 */
package com.jalbevia.trip.reimbursement.adapter.core.datahelper;

import com.jalbevia.trip.reimbursement.bean.Template;

public interface ICheckData {
    boolean isCheck(int position, Template template, IDataCache IDataCache, String key);
}
