/*
 * Gathers address screen data in one data part: a city list, home and office lists of
 * DidiAddressBean, a hint text and a search flag. Each is read through a getter with no setter.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DidiAddressAllBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<DidiCityBean> cityList;
        private List<DidiAddressBean> homeAddressList;
        private String hint;
        private List<DidiAddressBean> officeAddressList;
        /**
         * Reads false when never set.
         */
        private boolean showSearch;

        public List<DidiCityBean> getCityList() {
            return cityList;
        }

        public List<DidiAddressBean> getHomeAddressList() {
            return homeAddressList;
        }

        public String getHint() {
            return hint;
        }

        public List<DidiAddressBean> getOfficeAddressList() {
            return officeAddressList;
        }

        public boolean isShowSearch() {
            return showSearch;
        }

    }
}
