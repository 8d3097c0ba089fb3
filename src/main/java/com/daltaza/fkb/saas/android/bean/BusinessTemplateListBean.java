/*
 * Response with id and name entries under data.list, typed by the nested Data.BusinBillListBean.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class BusinessTemplateListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Data declares no fields of its own and only hosts BusinBillListBean, the element type that
     * DataBean's list uses.
     */
    public static class Data implements Serializable {

        public static class BusinBillListBean implements Serializable {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
    public static class DataBean implements Serializable {
        private List<Data.BusinBillListBean> list;

        public List<Data.BusinBillListBean> getList() {
            return list;
        }

        /**
         * ListBean is empty, because the list holds Data.BusinBillListBean, not this type.
         */
        public static class ListBean implements Serializable {

        }
    }
}
