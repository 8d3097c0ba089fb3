/*
 * List page response. A BaseBean carries a result object whose list holds one summary row per
 * application. Every row field is a String, times included, so callers get text and parse it
 * themselves if needed.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ExceedingStandardListBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String reasonName;
            private String applicantName;
            private String arrivalCityName;
            private String applicationTime;
            private String travelTime;
            /**
             * Audit state arrives three ways: a display string, a raw state value and a colour
             * value. All are strings and none is checked against the others here.
             */
            private String auditStateStr;
            /**
             * This field has the same name as obOrderNo in ExceedingStandardApplyBean.
             */
            private String obOrderNo;
            private String auditState;
            private String auditStateColor;

            public String getReasonName() {
                return reasonName;
            }

            public String getApplicantName() {
                return applicantName;
            }

            public String getArrivalCityName() {
                return arrivalCityName;
            }

            public String getApplicationTime() {
                return applicationTime;
            }

            public String getTravelTime() {
                return travelTime;
            }

            public String getAuditStateStr() {
                return auditStateStr;
            }

            public String getObOrderNo() {
                return obOrderNo;
            }

            public String getAuditState() {
                return auditState;
            }

            public String getAuditStateColor() {
                return auditStateColor;
            }

        }
    }
}
