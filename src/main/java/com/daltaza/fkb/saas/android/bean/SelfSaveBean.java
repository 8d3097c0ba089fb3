/*
 * Response that pairs an int code of its own with a data object whose result is an untyped list.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SelfSaveBean extends BaseBean {
    /**
     * Primitive int, so it reads 0 when the field was absent.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /** The saved items, each in the shape of a cost list item. */
        private List<Object> result;

        /**
         * Elements are plain Objects, so callers must cast or convert each one before use; the
         * list is null when absent.
         */
        public List<Object> getResult() {
            return result;
        }

        public static class ResultBean implements Serializable {

            public void get(int arg0) { /*TODO*/  }

        }
    }
}
