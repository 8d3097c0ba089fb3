/*
 * Rule that updates one template, given the cache and the key it belongs to.
 */
package com.jalbevia.trip.reimbursement.adapter.core.datahelper;

import com.jalbevia.trip.reimbursement.bean.Template;

public interface IModifyData {
    void modifyData(int position, Template template, IDataCache IDataCache, String key);
}
