/*
 * Holds one page of hotel search results. The outer bean wraps a DataBean, which carries four
 * paging counters and a list of ListBean hotel entries, and each entry can also hold structured
 * tags as NewTagBean objects. Values that look numeric, such as star and price, are kept as
 * strings. The paging counters and isAgreement are ints. DataBean and ListBean both implement
 * Serializable with a fixed serialVersionUID, and NewTagBean also implements Serializable, so a
 * whole page can go through Java serialization.
 */
package com.evtevia.tmc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class HotelListResponseBean extends BaseBean {

    /**
     * Fixes the serialized class version, so changing this number makes previously serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = 4051054599424886150L;
    public DataBean data;

    @Override
    public String toString() {
        return "HotelListResponseBean{" +
                ", data=" + data +
                '}';
    }

    /**
     * Paging counters and the entries of one page; nothing here computes one counter from another,
     * so each holds exactly what was set.
     */
    public static class DataBean implements Serializable {
        private static final long serialVersionUID = -2090596044767581346L;
        public int pageIndex;
        public int pageSize;
        public int totalSize;
        public int totalPage;
        /**
         * Stays null unless filled in, since no initializer creates it; check before iterating.
         */
        public List<ListBean> list;

        @Override
        public String toString() {
            return "DataBean{" +
                    "pageIndex=" + pageIndex +
                    ", pageSize=" + pageSize +
                    ", totalSize=" + totalSize +
                    ", totalPage=" + totalPage +
                    ", list=" + list +
                    '}';
        }

        /**
         * One hotel in the result list; every field except isAgreement is a string or a list of
         * objects, so parse price or star before doing arithmetic on them.
         */
        public static class ListBean implements Serializable {
            private static final long serialVersionUID = -81318379287515048L;

            public String address;
            public String hotelCode;
            public String hotelName;
            public String star;
            public String price;
            public String description;
            public String hotelImageUrl;
            public String distanceDescription;
            public String tradingArea;
            public String realTimePricing;
            /**
             * Plain string labels, unlike labelListNew, whose items each carry a separate name and
             * type.
             */
            public List<String> labelList;
            /**
             * Private, unlike the fields around it, so other code reaches it only through the
             * accessor pair below.
             */
            private List<NewTagBean> labelListNew;
            /**
             * The only int on the entry; the class gives no meaning to its values.
             */
            public int isAgreement;

            public List<NewTagBean> getLabelListNew() {
                return labelListNew;
            }

            public void setLabelListNew(List<NewTagBean> labelListNew) {
                this.labelListNew = labelListNew;
            }

            @Override
            public String toString() {
                // Prints the main text fields and labelList; realTimePricing and labelListNew do
                // not appear in this output.
                return "ListBean{" +
                        "address='" + address + '\'' +
                        ", hotelCode='" + hotelCode + '\'' +
                        ", hotelName='" + hotelName + '\'' +
                        ", star='" + star + '\'' +
                        ", price=" + price +
                        ", description='" + description + '\'' +
                        ", hotelImageUrl='" + hotelImageUrl + '\'' +
                        ", distanceDescription='" + distanceDescription + '\'' +
                        ", tradingArea='" + tradingArea + '\'' +
                        ", labelList=" + labelList +
                        ", isAgreement=" + isAgreement +
                        '}';
            }

            /**
             * One structured tag. The sample comment shows type arriving as a quoted string, so
             * compare it as text rather than as a number.
             */
            public static class NewTagBean implements Serializable {
                //"type":"1","name":"超夯特价"}
                private String name;

                public String getName() {
                    return name;
                }

                public String getType() {
                    return type;
                }

                private String type;

                public void setName(String name) {
                    this.name = name;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }
    }

}
