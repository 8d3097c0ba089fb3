/*
 * Wrapper around one int status. It implements Serializable directly instead of extending
 * BaseBean, so it holds only the data field.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class BankStatusBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int status;

        public int getStatus() {
            return status;
        }

    }
}
