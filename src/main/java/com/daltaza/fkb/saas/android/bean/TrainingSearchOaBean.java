/*
 * Response whose data is a list of id/on string pairs, null when absent.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TrainingSearchOaBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Both getters return the raw strings; neither value is parsed or checked.
         */
        private String id;
        private String on;

        public String getId() {
            return id;
        }

        public String getOn() {
            return on;
        }
    }
}
