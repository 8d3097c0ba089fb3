/*
 * Holds a list of PopUpData entries plus a uid string. Both start null and are stored and returned
 * by reference.
 */
package com.daltaza.fkb.saas.android.bean;

import java.util.List;

public class ChangeCardListData {
    List<PopUpData> popUpData = null;
    private String uid;

    public List<PopUpData> getPopUpData() {
        return popUpData;
    }

    public String getUid() {
        return uid;
    }

    public void setPopUpData(List<PopUpData> popUpData) {
        this.popUpData = popUpData;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
