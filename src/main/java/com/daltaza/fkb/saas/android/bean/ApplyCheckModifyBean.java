/*
 * Response whose payload holds a single updateDate long. Because it is a primitive, an unset value
 * reads as 0 rather than null.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ApplyCheckModifyBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private long updateDate;

        public long getUpdateDate() {
            return updateDate;
        }

    }
}
