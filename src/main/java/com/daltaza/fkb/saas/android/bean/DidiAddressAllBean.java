package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DidiAddressAllBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List cityList;
        private List homeAddressList;
        private String hint;
        private List officeAddressList;
        private boolean showSearch;

        public List getCityList() {
            return cityList;
        }

        public List getHomeAddressList() {
            return homeAddressList;
        }

        public String getHint() {
            return hint;
        }

        public List getOfficeAddressList() {
            return officeAddressList;
        }

        public boolean isShowSearch() {
            return showSearch;
        }

    }
}
