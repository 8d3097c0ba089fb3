/*
 * Response whose data is a list of person entries, each with id, name, erpCode, department id,
 * name and number, post and tel.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TrainingTripBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String name;
        private String erpCode;
        /**
         * deptId and deptNo are ints, so a missing value reads as 0 and any leading zero is lost;
         * dept holds the name as text.
         */
        private int deptId;
        private String dept;
        private int deptNo;
        private String post;
        /**
         * Kept as a String, so leading zeros and symbols survive.
         */
        private String tel;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getErpCode() {
            return erpCode;
        }

        public int getDeptId() {
            return deptId;
        }

        public String getDept() {
            return dept;
        }

        public int getDeptNo() {
            return deptNo;
        }

        public String getPost() {
            return post;
        }

        public String getTel() {
            return tel;
        }
    }
}
