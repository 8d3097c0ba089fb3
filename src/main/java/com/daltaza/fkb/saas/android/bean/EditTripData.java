/*
 * Holds the data for editing a trip: the form's component list, which reuses ApplyDetailBean's
 * component type, and the list of EditTripCity entries.
 */
package com.daltaza.fkb.saas.android.bean;

import java.util.List;

public class EditTripData {

    /**
     * Package-private and null until set, so same-package code can read or write them without the
     * accessors.
     */
    List<ApplyDetailBean.DataBean.DtComponentListBean> componentList=null;
    List<EditTripCity> tripCities=null;

    public List<ApplyDetailBean.DataBean.DtComponentListBean> getComponentList() {
        return componentList;
    }

    public List<EditTripCity> getTripCities() {
        return tripCities;
    }

    public void setComponentList(List<ApplyDetailBean.DataBean.DtComponentListBean> componentList) {
        this.componentList = componentList;
    }

    public void setTripCities(List<EditTripCity> tripCities) {
        this.tripCities = tripCities;
    }


}
