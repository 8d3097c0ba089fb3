/*
 * Groups one TripFileClassifications with the PicBean list that belongs to it. The constructor
 * sets both values, and the setters can replace either one later.
 */
package com.daltaza.fkb.saas.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this bean also writes the classification object and every list element, so
 * it fails with NotSerializableException if any of them is not serializable.
 */
public class FileSortBean implements Serializable {
    //分类实例对象
    private TripFileClassifications tripFileClassifications;
    //图片数据集合
    private List<PicBean> list;

    /**
     * Keeps the caller's list reference without copying it, so later changes the caller makes to
     * that list show up here as well.
     */
    public FileSortBean(TripFileClassifications tripFileClassifications, List<PicBean> list) {
        this.tripFileClassifications = tripFileClassifications;
        this.list = list;
    }

    public List<PicBean> getList() {
        return list;
    }

    public TripFileClassifications getTripFileClassifications() {
        return tripFileClassifications;
    }

    /**
     * Replaces the whole list reference and does not merge it with the previous one.
     */
    public void setList(List<PicBean> list) {
        this.list = list;
    }

    public void setTripFileClassifications(TripFileClassifications tripFileClassifications) {
        this.tripFileClassifications = tripFileClassifications;
    }
}
