/*
 * Response holding one account profile. The outer class extends BaseBean and carries the profile
 * in data. DataBean holds the user's type, status, orgName, department, contact details, name and
 * sex, and all of them are read-only.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class AccountInfo extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String userType;
        private String userStatus;
        private String orgName;
        private String department;
        private String email;
        private String mobile;
        private String userName;
        /**
         * sex is a primitive int, so an unset value reads as 0 rather than null, unlike the String
         * fields beside it.
         */
        private int sex;

        public String getUserType() {
            return userType;
        }

        public String getUserStatus() {
            return userStatus;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getDepartment() {
            return department;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUserName() {
            return userName;
        }

        public int getSex() {
            return sex;
        }

    }
}
