/*
 * BaseBean response whose data object holds a pay order id, price, subject and nonce, all as
 * strings.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class InvoicePayBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String payOrderId;
        private String price;
        private String subject;
        /**
         * The nonce is returned as received. This bean neither makes nor checks it, and price
         * stays text until a caller parses it.
         */
        private String nonce;

        public String getPayOrderId() {
            return payOrderId;
        }

        public String getPrice() {
            return price;
        }

        public String getSubject() {
            return subject;
        }

        public String getNonce() {
            return nonce;
        }

    }
}
