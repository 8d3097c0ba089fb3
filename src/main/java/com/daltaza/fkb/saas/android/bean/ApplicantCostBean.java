/*
 * Response with name and code pairs under data.list. tipType and referer strings sit beside data
 * at the top level.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ApplicantCostBean extends BaseBean {
    private DataBean data;
    /**
     * tipType and referer belong to the outer bean, not to DataBean, so a caller reads them from
     * the response object itself.
     */
    private String tipType;
    private String referer;

    public DataBean getData() {
        return data;
    }

    public String getTipType() {
        return tipType;
    }

    public String getReferer() {
        return referer;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String name;
            private String code;

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }

        }
    }
}
