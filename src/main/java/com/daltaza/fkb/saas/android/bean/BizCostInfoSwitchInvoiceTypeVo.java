/*
 * Holds the response data for switching a cost record's invoice type. It carries a type string, a
 * flat list of OCR invoice result entries, and a second list whose ListBean entries each wrap
 * their own list of those entries. It has only getters and setters, with no checks, and each list
 * is kept by reference exactly as it was set.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class BizCostInfoSwitchInvoiceTypeVo extends BaseBean {

    private String costInfoInvoiceType;
    private List<OcrInvoiceResultListBean> switchCostComponentList;
    private List<ListBean> switchCostItemComponentList;

    public String getCostInfoInvoiceType() {
        return costInfoInvoiceType;
    }

    public List<OcrInvoiceResultListBean> getSwitchCostComponentList() {
        return switchCostComponentList;
    }

    public List<ListBean> getSwitchCostItemComponentList() {
        return switchCostItemComponentList;
    }

    public void setCostInfoInvoiceType(String costInfoInvoiceType) {
        this.costInfoInvoiceType = costInfoInvoiceType;
    }

    public void setSwitchCostComponentList(List<OcrInvoiceResultListBean> switchCostComponentList) {
        this.switchCostComponentList = switchCostComponentList;
    }

    public void setSwitchCostItemComponentList(List<ListBean> switchCostItemComponentList) {
        this.switchCostItemComponentList = switchCostItemComponentList;
    }

    /**
     * Groups one list of OCR invoice result entries. The accessors are named getList and setList
     * while the field keeps the longer name, so renaming the field affects anything that maps
     * values by field name.
     */
    public static class ListBean {
        private List<OcrInvoiceResultListBean> switchCostItemComponentList;

        public List<OcrInvoiceResultListBean> getList() {
            return switchCostItemComponentList;
        }

        public void setList(List<OcrInvoiceResultListBean> switchCostItemComponentList) {
            this.switchCostItemComponentList = switchCostItemComponentList;
        }
    }
}
