/*
 * Wraps one payment status: data.paymentStatus is an int, and an absent field reads as 0, the same
 * as pending.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

/**
 * 0：待支付；1：支付中；2：支付成功；3：支付失败
 */
public class HotelPayStatusBean extends BaseBean {
    private static final long serialVersionUID = 5213606019577403395L;
    public DataBean data;


    public static class DataBean {
        public int paymentStatus;

    }
}
