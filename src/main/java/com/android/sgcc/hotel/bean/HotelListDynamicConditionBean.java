/*
 * Wraps the response for the list's dynamic filter conditions: data holds a list of
 * HotelDynamicBean entries, and DataBean is Serializable with its own serialVersionUID so the
 * condition list can be serialized apart from the outer bean.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 酒店列表动态条件bean
 *
 */
public class HotelListDynamicConditionBean extends BaseBean {

    private static final long serialVersionUID = 7440394862198293458L;
    public DataBean data;

    public static class DataBean implements Serializable {

        private static final long serialVersionUID = -6376859594973140525L;

        /**
         * Null when the response has no list; toString then prints list=null.
         */
        public List<HotelDynamicBean> list;

        @Override
        public String toString() {
            return "DataBean{" +
                    "list=" + list +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "HotelListDynamicConditionBean{" +
                "data=" + data +
                '}';
    }
}
