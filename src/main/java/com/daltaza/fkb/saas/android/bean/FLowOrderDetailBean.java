/*
 * Serializable holder, not a BaseBean, whose data is a list of flow entries. Each entry holds an
 * int flag, a business id string, an int status and an IdBean, which declares no fields of its
 * own.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FLowOrderDetailBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The flag and status are primitives, so missing values read as 0. No meaning for their
         * values is defined here.
         */
        private int approveOrBeapproveFlag;
        private String bussId;
        private int status;
        private IdBean id;

        public int getApproveOrBeapproveFlag() {
            return approveOrBeapproveFlag;
        }

        public String getBussId() {
            return bussId;
        }

        public int getStatus() {
            return status;
        }

        public IdBean getId() {
            return id;
        }

        public void get(int arg0) { /*TODO*/  }

        public static class IdBean implements Serializable {

        }
    }
}
