/*
 * Response carrying the dynamic filter conditions for the hotel list, as a list of
 * HotelDynamicBean from another package.
 */
package com.evtevia.tmc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.io.Serializable;
import com.android.sgcc.hotel.bean.HotelDynamicBean;

import java.util.List;

public class HotelListDynamicConditionBean extends BaseBean {


    /**
     * The outer bean and DataBean each declare their own serialVersionUID.
     */
    private static final long serialVersionUID = 7440394862198293458L;
    public DataBean data;

    @Override
    public String toString() {
        return "HotelListDynamicConditionBean{" +
                "" +
                ", data=" + data +
                '}';
    }

    public static class DataBean implements Serializable {

        private static final long serialVersionUID = -6376859594973140525L;
        /**
         * Its element type comes from another package; the list stays null if absent.
         */
        public List<HotelDynamicBean> list;

        @Override
        public String toString() {
            return "DataBean{" +
                    "list=" + list +
                    '}';
        }
    }
}
