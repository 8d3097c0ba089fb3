/*
 * Response whose data is a list of DataBean entries, each with an id, a name and a maxChoose
 * count.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class AllClassifyBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String name;
        private int maxChoose;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getMaxChoose() {
            return maxChoose;
        }

        /**
         * SListBean declares no fields, so an instance carries no data.
         */
        public static class SListBean implements Serializable {

        }
    }
}
