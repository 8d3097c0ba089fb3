/*
 * Tracks one picture in an upload list: its local and compressed paths, the server url, upload id,
 * progress and status, plus display flags such as canDelete. Progress is stored as a float
 * fraction but read back as display text. getUrl/setUrl and getImageUrl/setImageUrl share the
 * single imageUrl field.
 */
package com.jalbevia.trip.lnvoiceclip.bean;

import app.util2.DecimalUtils;

public class PicUpBean {

    private int itemType = 1;//默认是1

    private String imageUrl;
    private String path;
    private int id;
    /**
     * Starts at 0 until the caller sets an upload status.
     */
    private int status = 0;

    private String compressPath;
    private int upId;
    private float progress;
    private int type;
    private String fileName;
    private String groupName;
    /**
     * Pictures can be deleted by default; callers clear this to lock an item.
     */
    private boolean canDelete = true;

    /**
     * Returns the fixed uploading text while DecimalUtils.isZero reports zero. Otherwise it
     * multiplies the fraction by 100 and truncates toward zero through intValue, so 0.456 gives
     * 45.6 and then "45%", and 1.0 gives "100%". Values are not clamped, so 1.5 would give "150%".
     */
    public String getProgress() {
        if (DecimalUtils.isZero(progress)) {
            return "正在上传";
        }
        return Float.valueOf(progress * 100).intValue() + "%";
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getItemType() {
        return itemType;
    }

    public String getPath() {
        return path;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getUpId() {
        return upId;
    }

    /**
     * Alias of getImageUrl, reading the same imageUrl field.
     */
    public String getUrl() {
        return imageUrl;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Takes the raw fraction; the matching getter returns a String, so the two do not form a
     * standard bean property pair.
     */
    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpId(int upId) {
        this.upId = upId;
    }

    /**
     * Writes imageUrl, so it overwrites whatever setImageUrl stored.
     */
    public void setUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    private boolean innerPcFlag;

    public boolean isInnerPcFlag() {
        return innerPcFlag;
    }

    public void setInnerPcFlag(boolean innerPcFlag) {
        this.innerPcFlag = innerPcFlag;
    }

    /**
     * Debug text that leaves out groupName and innerPcFlag.
     */
    @Override
    public String toString() {
        return "PicUpBean{" +
                "itemType=" + itemType +
                ", imageUrl='" + imageUrl + '\'' +
                ", path='" + path + '\'' +
                ", id=" + id +
                ", status=" + status +
                ", compressPath='" + compressPath + '\'' +
                ", upId=" + upId +
                ", progress=" + progress +
                ", type=" + type +
                ", fileName='" + fileName + '\'' +
                ", canDelete=" + canDelete +
                '}';
    }
}
