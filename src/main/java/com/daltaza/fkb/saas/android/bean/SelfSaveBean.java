package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SelfSaveBean extends BaseBean {
    private DataBean data;
    private long code;

    public DataBean getData() {
        return data;
    }

    public long getCode() {
        return code;
    }

    public static class DataBean implements Serializable {
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean implements Serializable {

        }
    }
}
