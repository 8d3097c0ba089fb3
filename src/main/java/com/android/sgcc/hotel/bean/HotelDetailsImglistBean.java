/*
 * Models a hotel image gallery in two levels. Its data lists image groups together with a total
 * count, and each group holds image entries with small and large picture URLs, its own count and a
 * group name. None of these classes implements Serializable, and every field is public.
 */
package com.android.sgcc.hotel.bean;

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
         * Null until set; toString then prints "null".
         */
        public List<ListBeanX> list;
        /**
         * 片区的总数
         */
        public int totalNum;

        @Override
        public String toString() {
            return "DataBean{" +
                    "list=" + list +
                    ", totalNum=" + totalNum +
                    '}';
        }

        /**
         * The nested ListBean is scoped inside this class, so outside code refers to it as
         * DataBean.ListBeanX.ListBean.
         */
        public static class ListBeanX {
            public List<ListBean> list;

            /**
             * 片区的图片数量
             */
            public int totalNum;

            /**
             * 片区的名称,若小于三张图片时为空
             */
            public String pictureName;

            @Override
            public String toString() {
                return "ListBeanX{" +
                        "list=" + list +
                        ", totalNum=" + totalNum +
                        ", pictureName='" + pictureName + '\'' +
                        '}';
            }

            /**
             * Holds two URL strings and has no other state.
             */
            public static class ListBean {

                /**
                 * 小图
                 */
                public String smallPictureUrl;
                /**
                 * 大图
                 */
                public String bigPictureUrl;

                @Override
                public String toString() {
                    return "ListBean{" +
                            "smallPictureUrl='" + smallPictureUrl + '\'' +
                            ", bigPictureUrl='" + bigPictureUrl + '\'' +
                            '}';
                }
            }
        }
    }
}
