/*
 * BaseBean response whose data wraps a list of PaymentItemBean entries. Unlike OrderPaymentBean,
 * it carries no page count.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class OrderPayListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<PaymentItemBean> list;

        public List<PaymentItemBean> getList() {
            return list;
        }
    }
}
