/*
 * Response listing saved hotel contacts, each a name and phone plus a selection flag, all
 * Java-serializable.
 */
package com.evtevia.tmc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class HotelContactsBean extends BaseBean {

    private static final long serialVersionUID = 421090199506562399L;

    public DataBean data;

    public static class DataBean implements Serializable {
        private static final long serialVersionUID = -3010851142909541033L;
        public List<ListBean> list;

        public static class ListBean implements Serializable {
            private static final long serialVersionUID = 4296284751028266827L;
            public String name;
            public String phone;
            /**
             * Defaults to false when the server omits it; a UI can toggle it locally.
             */
            public boolean select;
        }
    }

}
