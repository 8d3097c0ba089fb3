/*
 * Response for hotel keyword suggestions: groups with a name, a data type and a history flag, each
 * holding entries of name, code and type.
 */
package com.evtevia.tmc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class HotelKeyWordBean extends BaseBean {

    private static final long serialVersionUID = 4675531402376876667L;
    public DataBean data;

    public static class DataBean {

        public List<ListBeanX> list;

        public static class ListBeanX {

            public String name;
            public String dataType;
            /**
             * Public boolean; it defaults to false when absent.
             */
            public boolean his;
            public List<ListBean> list;

            public static class ListBean {
                @Override
                public String toString() {
                    return "ListBean{" +
                            "name='" + name + '\'' +
                            ", code='" + code + '\'' +
                            ", type=" + type +
                            '}';
                }

                /**
                 * Declared after toString, but still ordinary public fields.
                 */
                public String name;
                public String code;
                public String type;
            }
        }
    }
}
