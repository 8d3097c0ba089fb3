/*
 * Models a two-level keyword tree over BaseBean. DataBean has a name, a dataType and a list of
 * ListBeanX groups, and each group holds its own list of ListBean entries. Both levels carry a
 * select flag, so selection can be held per group and per entry. Nothing here links the two flags,
 * so keeping them consistent falls to the code that sets them. Each level prints its children
 * through toString.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

/**
 * @explain 酒店热词
 */
public class HotelSearchDetailsKeyWordDTBean extends BaseBean {
    private static final long serialVersionUID = -681290295912270992L;

    public DataBean data;

    public static class DataBean {
        public String name;
        public String dataType;

        public List<ListBeanX> list;

        public static class ListBeanX {
            public String code;
            public String name;
            /**
             * An int at this level, while ListBean.type is a String, so the two cannot be compared
             * without a conversion.
             */
            public int type;
            public boolean select;
            public List<ListBean> list;

            public static class ListBean {
                public String type;
                public String code;
                public String name;
                public boolean select;
                /**
                 * Stored, not derived; nothing here fills it from the enclosing ListBeanX's name.
                 */
                public String parentName;

                @Override
                public String toString() {
                    return "ListBean{" +
                            "type='" + type + '\'' +
                            ", code='" + code + '\'' +
                            ", name='" + name + '\'' +
                            ", select=" + select +
                            ", parentName='" + parentName + '\'' +
                            '}';
                }
            }

            @Override
            public String toString() {
                return "ListBeanX{" +
                        "code='" + code + '\'' +
                        ", name='" + name + '\'' +
                        ", type=" + type +
                        ", select=" + select +
                        ", list=" + list +
                        '}';
            }
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "name='" + name + '\'' +
                    ", dataType='" + dataType + '\'' +
                    ", list=" + list +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "HotelSearchDetailsKeyWordDTBean{" +
                "data=" + data +
                '}';
    }
}
