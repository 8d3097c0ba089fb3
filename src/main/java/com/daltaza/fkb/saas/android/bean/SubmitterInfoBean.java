/*
 * Wraps a DataBean with submitOperateDeptName and submitOperateOrgName, whose getters turn a null
 * field into an empty string while the setters still store null as given.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class SubmitterInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String submitOperateDeptName;
        private String submitOperateOrgName;

        public String getSubmitOperateDeptName() {
            // Returns "" instead of null, so the result can be used as text without a null check.
            return submitOperateDeptName == null ? "" : submitOperateDeptName;
        }

        public void setSubmitOperateDeptName(String submitOperateDeptName) {
            this.submitOperateDeptName = submitOperateDeptName;
        }

        public String getSubmitOperateOrgName() {
            return submitOperateOrgName == null ? "" : submitOperateOrgName;
        }

        public void setSubmitOperateOrgName(String submitOperateOrgName) {
            this.submitOperateOrgName = submitOperateOrgName;
        }
    }
}
