/*
 * Holds a two-level list under data. Each ListBeanX has a code, a name, a select flag, an int type
 * and its own list of ListBean children, whose type is a String instead. Both select flags default
 * to false, and lists stay null until assigned.
 */
package com.evtevia.tmc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class HotelSearchDetailsKeyWordDTBean extends BaseBean {

    private static final long serialVersionUID = -681290295912270992L;
    public DataBean data;

    public static class DataBean {
        public String dataType;
        public String name;
        public List<ListBeanX> list;

        public static class ListBeanX {
            public String code;
            public String name;
            public boolean select;
            public int type;
            public List<ListBean> list;

            public static class ListBean {
                public String code;
                public String name;
                public boolean select;
                public String type;
            }
        }
    }
}
