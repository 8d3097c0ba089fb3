/*
 * A multi-level menu reply. data holds a list of ItemBean entries, and each entry can hold its own
 * child list, so levels nest to any depth. Fields are public, and the toString methods print every
 * field down the tree. HotelBaseModel builds a bare ItemBean with only name, code and type to make
 * one entry the sole search condition.
 */
package com.android.sgcc.hotel.bean.multilevel;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class MultipleLevelMenuPositionBean extends BaseBean {

    /**
     * A fixed serialVersionUID keeps serialized forms readable across compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 4862205573844200650L;
    public DataBean data;

    @Override
    public String toString() {
        return "MultipleLevelMenuPositionBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {
        public List<ItemBean> list;

        @Override
        public String toString() {
            return "DataBean{" +
                    "list=" + list +
                    '}';
        }

        /**
         * One menu entry; every field other than the list is a plain value, most of them strings.
         */
        public static class ItemBean {

            public String name;
            public String code;
            public String level;
            public String type;
            public String selectType;
            public String dataType;
            public String parentName;
            /**
             * A primitive, so it reads false unless set.
             */
            public boolean select;
            public String form;
            public String flag;
            /**
             * Primitive doubles, so an entry without coordinates reads 0.0 for lon and lat rather
             * than null.
             */
            public double lon;
            public double lat;
            public String all;
            /**
             * Child entries of the same type, which makes the menu a tree; null at a leaf.
             */
            public List<ItemBean> list;

            @Override
            public String toString() {
                // Recurses through list via List.toString, so the printed length grows with the
                // whole subtree.
                return "ItemBean{" +
                        "name='" + name + '\'' +
                        ", code='" + code + '\'' +
                        ", level='" + level + '\'' +
                        ", type='" + type + '\'' +
                        ", selectType='" + selectType + '\'' +
                        ", dataType='" + dataType + '\'' +
                        ", parentName='" + parentName + '\'' +
                        ", select=" + select +
                        ", form='" + form + '\'' +
                        ", flag='" + flag + '\'' +
                        ", lon=" + lon +
                        ", lat=" + lat +
                        ", all='" + all + '\'' +
                        ", list=" + list +
                        '}';
            }
        }
    }
}
