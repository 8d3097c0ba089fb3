/*
 * Response that wraps a single int setting in data.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class AutomaticApprovalBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** The user's auto-approval setting: isOpen 1 on, 0 off. */
    public static class DataBean implements Serializable {
        /**
         * An int rather than a boolean, so an unset value reads as 0.
         */
        private int isOpen;

        public int getIsOpen() {
            return isOpen;
        }
    }
}
