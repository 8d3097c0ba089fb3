/*
 * Response wrapper whose data carries a single boolean flag.
 */
package com.evtevia.tmc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class WantHotelOrderInvoiceBean extends BaseBean {

    private static final long serialVersionUID = -3466501560211409308L;

    public DataBean data;

    @Override
    public String toString() {
        return "WantHotelOrderInvoiceBean{" +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so constructing one by hand needs an enclosing instance, as in
     * outer.new DataBean().
     */
    public class DataBean {

        public boolean flag;

        @Override
        public String toString() {
            return "DataBean{" +
                    "flag='" + flag + '\'' +
                    '}';
        }
    }
}
