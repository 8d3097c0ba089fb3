/*
 * Holds a flat list of matches under data.list, each with code, name, type and typeName strings.
 * Fields are public and uninitialised, so any of them may be null.
 */
package com.evtevia.tmc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class HotelSearchFuzzyMatchingBean extends BaseBean{

    private static final long serialVersionUID = -2884502972449106608L;
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {
            public String code;
            public String name;
            public String type;
            public String typeName;

            @Override
            public String toString() {
                // type is printed without quotes, unlike the other fields.
                return "ListBean{" +
                        "code='" + code + '\'' +
                        ", name='" + name + '\'' +
                        ", typeName='" + typeName + '\'' +
                        ", type=" + type +
                        '}';
            }
        }
    }
}
