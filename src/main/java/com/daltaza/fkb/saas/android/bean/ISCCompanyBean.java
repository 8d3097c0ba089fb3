package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ISCCompanyBean extends BaseBean {
    private DataBean data;
    private boolean empty;

    public DataBean getData() {
        return data;
    }

    public boolean isEmpty() {
        return empty;
    }

    public static class DataBean implements Serializable {
        private DataBean data;
        private int code;
        private String msg;
        private String iscUserId;
        private String orgId;
        private String svUserId;

        public DataBean getData() {
            return data;
        }

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public String getIscUserId() {
            return iscUserId;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getSvUserId() {
            return svUserId;
        }

        public static class ISCDataBean implements Serializable {
            private int code;
            private String shortName;

            public int getCode() {
                return code;
            }

            public String getShortName() {
                return shortName;
            }

        }
    }
}
