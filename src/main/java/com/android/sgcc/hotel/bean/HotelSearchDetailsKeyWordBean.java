/*
 * Wraps a list of keyword entries over BaseBean. Each entry holds a code, a name and a type as
 * strings, with no accessors or toString.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

/**
 * @explain 酒店热词
 */
public class HotelSearchDetailsKeyWordBean extends BaseBean {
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
