/*
 * Response wrapper whose data is a CancelPolicy table, printed through CancelPolicy's own
 * toString.
 */
package com.evtevia.tmc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class HotelCancelPolicyBean extends BaseBean {

    public CancelPolicy data;

    @Override
    public String toString() {
        return "HotelCancelPolicyBean{" +
                "data=" + data +
                '}';
    }
}
