/*
 * Carries a versioned list of CityMapBean records plus a restDayVersion string under data, on top
 * of BaseBean. The toString methods nest: the outer one prints data through
 * CityExpandBeanData.toString, which prints version and list.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import com.daltaza.fkb.saas.android.greendao.CityMapBean;

import java.util.List;

public class CityExpandBean extends BaseBean {

    private CityExpandBeanData data;

    public CityExpandBeanData getData() {
        return data;
    }

    public void setData(CityExpandBeanData data) {
        this.data = data;
    }

    public static class CityExpandBeanData {

        private int version;
        private List<CityMapBean> list;
        private String restDayVersion;

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public List<CityMapBean> getList() {
            return list;
        }

        public void setList(List<CityMapBean> list) {
            this.list = list;
        }

        public String getRestDayVersion() {
            return restDayVersion;
        }

        public void setRestDayVersion(String restDayVersion) {
            this.restDayVersion = restDayVersion;
        }

        @Override
        public String toString() {
            // restDayVersion is left out of this text. The list prints through List.toString, and
            // so through each CityMapBean's own toString.
            return "CityExpandBeanData{" +
                    "version=" + version +
                    ", list=" + list +
                    '}';
        }
    }

    @Override
    public String toString() {
        // A null data prints as "CityExpandBean{data=null}", since string concatenation turns null
        // into "null".
        return "CityExpandBean{" +
                "data=" + data +
                '}';
    }
}
