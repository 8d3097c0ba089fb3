package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FLowOrderDetailBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String approveOrBeapproveFlag;
        private String bussId;
        private String status;
        private String id;

        public String getApproveOrBeapproveFlag() {
            return approveOrBeapproveFlag;
        }

        public String getBussId() {
            return bussId;
        }

        public String getStatus() {
            return status;
        }

        public String getId() {
            return id;
        }

    }
}
