/*
 * Wraps a response that can carry the invoice-type switch payload under either data or result. The
 * two fields are independent and either may be null, so callers decide which one to read.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class DiscernibleDetailBean extends BaseBean {

    private BizCostInfoSwitchInvoiceTypeVo data;
    private BizCostInfoSwitchInvoiceTypeVo result;

    public BizCostInfoSwitchInvoiceTypeVo getData() {
        return data;
    }

    public BizCostInfoSwitchInvoiceTypeVo getResult() {
        return result;
    }

    public void setData(BizCostInfoSwitchInvoiceTypeVo data) {
        this.data = data;
    }

    public void setResult(BizCostInfoSwitchInvoiceTypeVo result) {
        this.result = result;
    }
}
