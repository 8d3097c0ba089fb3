package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

/**
 * Reply of collecting (or no longer collecting) a hotel: the hotel it concerns.
 */
public class CollectHotelBean extends BaseBean {
    private static final long serialVersionUID = 1L;

    public String hotelCode;
    public String hotelName;
}
