/*
 * Wraps the passenger list and a flag for whether an available operator exists, as the data part
 * of a BaseBean. Neither field has a setter.
 */
package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.ArrayList;

public class PassengerListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private ArrayList<PassengerBean> list;
        private boolean haveAvailableOperator;

        /**
         * Returns the stored ArrayList itself, or null if it was never filled, so changes made
         * through it change this bean.
         */
        public ArrayList<PassengerBean> getList() {
            return list;
        }

        public boolean isHaveAvailableOperator() {
            return haveAvailableOperator;
        }

    }
}
