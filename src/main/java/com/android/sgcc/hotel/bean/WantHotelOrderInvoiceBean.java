/*
 * Reply whose data holds a single boolean flag; toString prints the nested DataBean through its
 * own toString.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class WantHotelOrderInvoiceBean extends BaseBean {

    /**
     * A fixed serialVersionUID keeps serialized forms readable across compatible changes to the
     * class.
     */
    private static final long serialVersionUID = -3466501560211409308L;

    public DataBean data;

    @Override
    public String toString() {
        return "WantHotelOrderInvoiceBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {

        /**
         * Reads false when the reply omits it; data itself is null when the reply has no data.
         */
        public boolean flag;

        @Override
        public String toString() {
            return "DataBean{" +
                    "flag=" + flag +
                    '}';
        }
    }
}
