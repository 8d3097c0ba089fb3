/*
 * A BaseBean answer carrying a list of MainEntity under the key data, read through getData; the
 * nested DataBean has no fields.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ChooseDepartmentBean extends BaseBean implements Serializable {
    private List<MainEntity> data;

    public List<MainEntity> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

    }
}
