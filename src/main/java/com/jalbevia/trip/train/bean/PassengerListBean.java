package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PassengerListBean extends BaseBean {
    private DataBean data;
    private String parcelableArrayListExtra;

    public DataBean getData() {
        return data;
    }

    public String getParcelableArrayListExtra() {
        return parcelableArrayListExtra;
    }

    public static class DataBean implements Serializable {
        private ListBean list;
        private boolean haveAvailableOperator;

        public ListBean getList() {
            return list;
        }

        public boolean isHaveAvailableOperator() {
            return haveAvailableOperator;
        }

        public static class ListBean implements Serializable {

        }
    }
}
