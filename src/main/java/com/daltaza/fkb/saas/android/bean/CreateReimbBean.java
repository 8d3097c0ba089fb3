/*
 * Wraps the result of creating a reimbursement. Its data is a CreateReimbData object read through
 * getData, and the class declares Serializable itself.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CreateReimbBean extends BaseBean implements Serializable {
    private CreateReimbData data;

    public CreateReimbData getData() {
        return data;
    }

    public static class DataBean implements Serializable {

    }
}
