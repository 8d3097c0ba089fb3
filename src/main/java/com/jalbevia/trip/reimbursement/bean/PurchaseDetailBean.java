/*
 * Response wrapper whose data holds a list of label and value pairs. getData or getList returns
 * null when the answer lacks that part.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PurchaseDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One label and value pair, both read-only.
         */
        public static class ListBean implements Serializable {
            private String label;
            private String value;

            public String getLabel() {
                return label;
            }

            public String getValue() {
                return value;
            }

        }
    }
}
