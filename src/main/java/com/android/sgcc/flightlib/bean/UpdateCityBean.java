/*
 * Carries one int isUpdate value inside data without interpreting it; data stays null until
 * setData is called.
 */
package com.android.sgcc.flightlib.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class UpdateCityBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int isUpdate;

        public int getIsUpdate() {
            return isUpdate;
        }

        public void setIsUpdate(int isUpdate) {
            this.isUpdate = isUpdate;
        }
    }
}
