/*
 * Wraps a contacts response whose data lists entries with userCode, name, phone and a select flag.
 * Both nested classes implement Serializable with fixed ids, and HotelBasicInfoBean reuses one
 * entry as contactsUserInfo.
 */
package com.android.sgcc.hotel.bean;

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
            public String userCode;
            public String name;
            public String phone;
            public boolean select;
        }
    }
}
