/*
 * Response whose data is a list of name/code options; the nested entry type implements CityItem,
 * so the entries can be handed to code that takes that interface.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.ui.listener.CityItem;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SelectSingleBean extends BaseBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable, CityItem {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

    }
}
