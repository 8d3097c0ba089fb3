/*
 * BaseBean response whose data object holds a list of people, each with a user name, a mobile
 * number and an int id. Every level has getters only, so callers step from data to list to each
 * entry. Any level reads null when its field was absent.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class EmployeeManger extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String userName;
            private String mobile;
            /**
             * The id is a primitive, so a missing value reads as 0 rather than null.
             */
            private int id;

            public String getUserName() {
                return userName;
            }

            public String getMobile() {
                return mobile;
            }

            public int getId() {
                return id;
            }


        }
    }
}
