package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ChildManagerBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String result;

        public String getResult() {
            return result;
        }

        public static class Results implements Serializable {
            private String userName;
            private String deptName;
            private String deptId;
            private String userId;
            private String id;

            public String getUserName() {
                return userName;
            }

            public String getDeptName() {
                return deptName;
            }

            public String getDeptId() {
                return deptId;
            }

            public String getUserId() {
                return userId;
            }

            public String getId() {
                return id;
            }

        }
    }
}
