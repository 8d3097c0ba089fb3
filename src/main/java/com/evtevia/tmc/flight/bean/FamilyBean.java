/*
 * Holds a response whose family members sit in data.list. ListBean carries no fields, and the
 * classes only read their fields, never set them.
 */
package com.evtevia.tmc.flight.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FamilyBean implements Serializable {
    private ListBean list;
    private DataBean data;

    public ListBean getList() {
        return list;
    }

    public DataBean getData() {
        return data;
    }

    public static class ListBean implements Serializable {

    }

    /** The family members of the booking user. */
    public static class DataBean implements Serializable {
        /**
         * Stays null when nothing fills it; no empty default is set.
         */
        private List<FamilyInfoBean> list;

        public List<FamilyInfoBean> getList() {
            return list;
        }
    }
}
