/*
 * Holds a file's id and name, both starting as empty strings, and an innerPcFlag boolean that
 * starts false. Each field has a plain getter and setter.
 */
package com.jalbevia.trip.reimbursement.bean;

public class FileBean  {
    private String id = "";
    private String fileName= "";
    private boolean innerPcFlag = false;

    public String getFileName() {
        return fileName;
    }

    public String getId() {
        return id;
    }

    public boolean isInnerPcFlag() {
        return innerPcFlag;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInnerPcFlag(boolean innerPcFlag) {
        this.innerPcFlag = innerPcFlag;
    }
}
