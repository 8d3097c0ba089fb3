/*
 * Carries a list of FileSortBean groups together with one int upload-type value, as a single
 * serializable object.
 */
package com.daltaza.fkb.saas.android.bean;

import java.io.Serializable;
import java.util.List;

public class FileSortRelationBean implements Serializable {

    private List<FileSortBean> fileSortBeans;

    /**
     * Starts at 0 until it is set. This class defines no named values for it and does not check
     * the range.
     */
    private int fileUpType;

    public List<FileSortBean> getFileSortBeans() {
        return fileSortBeans;
    }

    public int getFileUpType() {
        return fileUpType;
    }

    /**
     * Stores the given list reference as is, and null is accepted.
     */
    public void setFileSortBeans(List<FileSortBean> fileSortBeans) {
        this.fileSortBeans = fileSortBeans;
    }

    public void setFileUpType(int fileUpType) {
        this.fileUpType = fileUpType;
    }
}
