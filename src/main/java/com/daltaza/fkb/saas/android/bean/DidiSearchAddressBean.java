/*
 * Wraps an address search result whose data holds one untyped list, read through getData, then
 * getAddressList.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DidiSearchAddressBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Raw List, so each element needs a cast.
         */
        private List addressList;

        public List getAddressList() {
            return addressList;
        }

    }
}
