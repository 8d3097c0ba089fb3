/*
 * Holds a flat list under data.list whose entries each carry code, name and type strings. There
 * are no accessors or defaults, so data, list and every field may be null.
 */
package com.evtevia.tmc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class HotelSearchDetailsKeyWordBean  extends BaseBean{

    private static final long serialVersionUID = -4306358852137447617L;
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {
            public String code;
            public String name;
            public String type;
        }
    }
}
