/*
 * BaseBean response whose data object holds a list of position levels, each with an int id and a
 * level name.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PositionBean extends BaseBean {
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
            /**
             * The id is a primitive that reads 0 when absent, so it cannot mark a missing entry
             * the way null could.
             */
            private int id;
            private String positionLevelName;

            public int getId() {
                return id;
            }

            public String getPositionLevelName() {
                return positionLevelName;
            }

        }
    }
}
