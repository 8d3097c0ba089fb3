package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class UserLoginBean extends BaseBean {
    private DataBean dataBean;

    public DataBean getDataBean() {
        return dataBean;
    }

    public static class DataBean implements Serializable {
        private String token;
        private String userId;
        private String mobile;
        private String code;
        private String msg;

        public String getToken() {
            return token;
        }

        public String getUserId() {
            return userId;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

    }
}
