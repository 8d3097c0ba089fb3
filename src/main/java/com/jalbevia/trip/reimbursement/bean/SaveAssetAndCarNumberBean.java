/*
 * Pairs a cost id String with a list of MainEntity entries. Both start null and are exposed
 * through plain accessors, and the list is returned by reference.
 */
package com.jalbevia.trip.reimbursement.bean;

import java.util.List;

public class SaveAssetAndCarNumberBean {

    private String costId;
    private List<MainEntity> list;

    public String getCostId() {
        return costId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public List<MainEntity> getList() {
        return list;
    }

    public void setList(List<MainEntity> list) {
        this.list = list;
    }

}
