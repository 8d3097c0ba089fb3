/*
 * Pairs a BusinessTravelBean.DataDTO with a list of ApplyDetailBean component beans, exposing both
 * only through plain getters and setters. Because the class is Serializable, Java serialization
 * also writes both referenced objects. It throws NotSerializableException if either of their types
 * is not Serializable.
 */
package com.daltaza.fkb.saas.android.bean;

import java.io.Serializable;
import java.util.List;

public class OtherComponentsBean implements Serializable {

    private BusinessTravelBean.DataDTO  cityTravelStandardInfo ;
    private List<ApplyDetailBean.DataBean.DtComponentListBean> childList ;

    public List<ApplyDetailBean.DataBean.DtComponentListBean> getChildList() {
        return childList;
    }

    public BusinessTravelBean.DataDTO   getCityTravelStandardInfo() {
        return cityTravelStandardInfo;
    }

    public void setChildList(List<ApplyDetailBean.DataBean.DtComponentListBean>  childList) {
        this.childList = childList;
    }

    public void setCityTravelStandardInfo( BusinessTravelBean.DataDTO  cityTravelStandardInfo) {
        this.cityTravelStandardInfo = cityTravelStandardInfo;
    }

}
