/*
 * Response wrapper for the labour-fee amount calculation: the BaseBean fields plus a
 * LaborCostCalculationOfAmountData in data, which is null until set.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

/**
 * 劳务费计算金额
 */
public class LaborCostCalculationOfAmountBean extends BaseBean {
    private LaborCostCalculationOfAmountData data = null;

    public LaborCostCalculationOfAmountData getData() {
        return data;
    }

    public void setData(LaborCostCalculationOfAmountData data) {
        this.data = data;
    }
}
