/*
 * Holds a keyword-suggestion response: data carries a list of groups (ListBeanX), each with a
 * type, level, name, history marker and a nested list of matching places (ListBean) with code,
 * city code and coordinates. The public fields bind by name, so renaming one changes what the
 * response fills. Two places count as equal when their names match, whatever their type, code or
 * coordinates, so sets and list lookups merge entries by display name.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;
import java.util.Objects;

public class HotelKeyWordBean extends BaseBean {
    private static final long serialVersionUID = 4675531402376876667L;
    public DataBean data;

    public static class DataBean {
        public List<ListBeanX> list;

        public static class ListBeanX {
            public String dataType;
            public boolean historyItem;
            public String level;
            public String name;
            public List<ListBean> list;

            public static class ListBean {
                /**
                 * name : 虹桥高铁站
                 * type : ROUTE
                 * code : WQRde8f3c
                 * cityCode : 310100
                 */

                public String name;
                public String type;
                public String code;
                public String cityCode;
                public double longitude;
                public double latitude;

                /**
                 * Equality rests on name alone: two entries with the same name but different codes
                 * or cities are equal, and a null name equals only another null name.
                 */
                @Override
                public boolean equals(Object obj) {
                    if (this == obj) return true;
                    if (obj == null || getClass() != obj.getClass()) return false;
                    ListBean listBean = (ListBean) obj;
                    return Objects.equals(name, listBean.name);
                }

                /**
                 * Hashes name alone so it stays consistent with equals; changing one without the
                 * other breaks HashSet and HashMap lookups.
                 */
                @Override
                public int hashCode() {
                    return Objects.hash(name);
                }

                @Override
                public String toString() {
                    return "ListBean{" +
                            "name='" + name + '\'' +
                            ", type='" + type + '\'' +
                            ", code='" + code + '\'' +
                            ", cityCode='" + cityCode + '\'' +
                            ", longitude=" + longitude +
                            ", latitude=" + latitude +
                            '}';
                }
            }

            /**
             * Leaves out historyItem and level, so a logged group shows only its type, name and
             * places.
             */
            @Override
            public String toString() {
                return "ListBeanX{" +
                        "dataType='" + dataType + '\'' +
                        ", name='" + name + '\'' +
                        ", list=" + list +
                        '}';
            }
        }
    }
}
