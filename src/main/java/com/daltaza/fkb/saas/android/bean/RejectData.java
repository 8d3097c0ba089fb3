/*
 * Carries one Boolean success flag that can be both read and set.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class RejectData implements Serializable {
    /**
     * Wrapper type, so it can be null when unset, and unboxing that null into a boolean throws
     * NullPointerException.
     */
    private Boolean isSuccess;

    public Boolean getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(Boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
