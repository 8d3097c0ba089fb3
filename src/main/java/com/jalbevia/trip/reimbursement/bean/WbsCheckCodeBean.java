/*
 * Wraps a yes or no existence answer on BaseBean. Its DataBean holds one boolean, read with
 * isExist and written with setExist.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class WbsCheckCodeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Defaults to false, so a DataBean that was never filled reads as not existing. The outer
         * data field is null until set.
         */
        private boolean isExist;

        public boolean isExist() {
            return isExist;
        }

        public void setExist(boolean exist) {
            isExist = exist;
        }
    }
}
