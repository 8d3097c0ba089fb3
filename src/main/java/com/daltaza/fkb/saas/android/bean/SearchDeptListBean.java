/*
 * Extends BaseBean with a data field holding a list of SearchDept entries; the list starts null
 * and getData returns it unchanged.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class SearchDeptListBean extends BaseBean {

    private List<SearchDept> data = null;

    public List<SearchDept> getData() {
        return data;
    }

    public void setData(List<SearchDept> data) {
        this.data = data;
    }
}
