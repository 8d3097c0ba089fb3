/*
 * Response for a hotel's photo gallery, nested in two levels: named groups, each with a picture
 * name, a total count and a list of pictures that have big and small URLs.
 */
package com.evtevia.tmc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class HotelDetailsImglistBean extends BaseBean {

    public DataBean data;

    @Override
    public String toString() {
        return "HotelDetailsImglistBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {

        /**
         * Null when the response has no groups.
         */
        public List<ListBeanX> list;

        @Override
        public String toString() {
            return "DataBean{" +
                    "" +
                    ", list=" + list +
                    '}';
        }

        public static class ListBeanX {

            public String pictureName;
            /**
             * A count held as a string; it is not checked against the group's list size.
             */
            public String totalNum;
            public List<ListBean> list;

            @Override
            public String toString() {
                return "ListBeanX{" +
                        "pictureName='" + pictureName + '\'' +
                        ", totalNum=" + totalNum +
                        ", list=" + list +
                        '}';
            }

            /**
             * One picture at two sizes, both given as URL strings.
             */
            public static class ListBean {

                public String bigPictureUrl;
                public String smallPictureUrl;

                @Override
                public String toString() {
                    return "ListBean{" +
                            "bigPicture='" + bigPictureUrl + '\'' +
                            ", smallPicture='" + smallPictureUrl + '\'' +
                            '}';
                }
            }
        }
    }
}
