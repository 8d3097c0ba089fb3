/*
 * Holds a list of PersonDetail entries behind a plain getter and setter.
 */
package com.daltaza.fkb.saas.android.bean;

import java.util.List;

public class PersonDetailData {

    List<PersonDetail> detailList = null;

    public List<PersonDetail> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<PersonDetail> detailList) {
        // Keeps the caller's list reference, not a copy.
        this.detailList = detailList;
    }

}
