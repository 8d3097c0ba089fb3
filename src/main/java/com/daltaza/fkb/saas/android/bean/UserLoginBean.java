/*
 * Login response: data holds a token, user id, mobile, an int result code and a message, read
 * through getDataBean rather than getData.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class UserLoginBean extends BaseBean {
    /** The answer's "data" object. */
    private DataBean data;

    public DataBean getDataBean() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String token;
        /**
         * The user id is text here, unlike the numeric ids in other response types of this
         * package.
         */
        private String userId;
        private String mobile;
        /** 1 logged in, 2 no such user, 3 first login. */
        private int code;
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

        /**
         * Returns 0 when the code was absent, since the field is a primitive int.
         */
        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

    }
}
