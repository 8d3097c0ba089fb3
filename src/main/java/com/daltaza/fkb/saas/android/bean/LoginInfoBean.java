/*
 * Login response. BaseBean supplies the status code and message, and DataBean carries the session
 * result: user id, token, its own code and msg, the user subject type and a list of
 * SelectCompanyData entries. Both classes override toString to give a text form of their contents.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class LoginInfoBean extends BaseBean {

    /**
     * Builds the text from the inherited getStatusCode and getMsg and from data, whose own
     * toString supplies the nested part; a null data prints as null.
     */
    @Override
    public String toString() {
        return "LoginInfoBean{" +
                "statusCode=" + getStatusCode() +
                "\', msg=" + getMsg() +
                "\', data=" + data +
                '}';
    }

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean's code and msg are separate from the outer BaseBean's status code and message, so a
     * caller may need to check both levels.
     */
    public static class DataBean {

        private int userId;
        private String token;
        private String code;
        private String msg;
        private String userSubjectType;
        /**
         * Explicitly null, so getData returns null until setData is called.
         */
        private List<SelectCompanyData> data =null;

        public String getCode() {
            return code;
        }

        public List<SelectCompanyData> getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }

        public String getToken() {
            return token;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserSubjectType() {
            return userSubjectType;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setData(List<SelectCompanyData> data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserSubjectType(String userSubjectType) {
            this.userSubjectType = userSubjectType;
        }

        /**
         * Prints userId, token, code and msg only; userSubjectType and the company list are left
         * out.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "userId=" + userId +
                    ", token='" + token + '\'' +
                    ", code='" + code + '\'' +
                    ", msg='" + msg + '\'' +
                    '}';
        }
    }

}
