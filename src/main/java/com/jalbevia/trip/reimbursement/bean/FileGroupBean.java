/*
 * Holds one attached file's identifying and display details as text, plus one boolean flag;
 * GroupBean and GroupListBean collect these into named groups and an ungrouped list, and each
 * field is only read and written through its own getter and setter.
 */
package com.jalbevia.trip.reimbursement.bean;

public class FileGroupBean {

    private String id;
    private String fileName;
    private String groupName;
    private String fileSize;
    private String imageUrl;
    /**
     * Starts false explicitly, so an instance from the no-argument constructor reports false until
     * setInnerPcFlag changes it.
     */
    private boolean innerPcFlag = false;

    public FileGroupBean() {
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isInnerPcFlag() {
        return innerPcFlag;
    }

    public void setInnerPcFlag(boolean innerPcFlag) {
        this.innerPcFlag = innerPcFlag;
    }

}
