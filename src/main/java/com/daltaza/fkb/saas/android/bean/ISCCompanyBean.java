/*
 * BaseBean response whose data object wraps a second list, also named data, so entries are reached
 * as getData().getData(). Each entry pairs a code with a short name, and either level reads null
 * when its field was absent.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ISCCompanyBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ISCDataBean> data;

        public List<ISCDataBean> getData() {
            return data;
        }

        public static class ISCDataBean implements Serializable {
            private String code;
            private String shortName;

            public String getCode() {
                return code;
            }

            public String getShortName() {
                return shortName;
            }

        }
    }
}
