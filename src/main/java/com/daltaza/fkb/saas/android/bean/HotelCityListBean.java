/*
 * BaseBean response carrying a bare list of HotelCityBean entries in data, with no paging or
 * wrapper object.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class HotelCityListBean extends BaseBean {
    private List<HotelCityBean> data;

    public List<HotelCityBean> getData() {
        return data;
    }
}
