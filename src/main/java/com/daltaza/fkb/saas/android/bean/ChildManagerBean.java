/*
 * Wraps a response whose data holds a list of Results records, each pairing a user with a
 * department by name and by id. Callers go getData, then getResult, then each record's getters.
 */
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
        /**
         * Null until set, so callers check it before iterating.
         */
        private List<Results> result;

        public List<Results> getResult() {
            return result;
        }

        public static class Results implements Serializable {
            private String userName;
            private String deptName;
            /**
             * The int ids read 0 when never set, so a 0 cannot be told apart from a missing id.
             */
            private int deptId;
            private int userId;
            private int id;

            public String getUserName() {
                return userName;
            }

            public String getDeptName() {
                return deptName;
            }

            public int getDeptId() {
                return deptId;
            }

            public int getUserId() {
                return userId;
            }

            public int getId() {
                return id;
            }

        }
    }
}
