/*
 * Wraps a response whose data is a CancelPolicy, with its headings and coloured name/value rows.
 */
package com.android.sgcc.hotel.bean;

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
