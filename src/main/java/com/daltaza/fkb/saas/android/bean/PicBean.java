/*
 * Holds one picture entry for display and upload: a remote address, the local file path and its
 * compressed copy, an upload status, a list position, and attachment metadata such as
 * classification, file type and a required flag. getUrl chooses between two remote address fields.
 * Several getters turn null into a fixed default so callers can use the result directly.
 * fileInfoId is reachable under two pairs of accessors, getFileInfoId and getUpId/setUpId, which
 * read and write the same field.
 */
package com.daltaza.fkb.saas.android.bean;

import android.text.TextUtils;

import java.io.Serializable;

import app.gson.GsonExclude;

/**
 * 用于本地显示和上传图片的bean
 */
public class PicBean implements Serializable {

    private String url;
    /**
     * The fields from here through tag carry the GsonExclude annotation, unlike url and the fields
     * from id onward; they hold path, status, compression, position, delete and tag values.
     */
    @GsonExclude
    private String path;
    @GsonExclude
    private int status;
    @GsonExclude
    private String compressPath;
    @GsonExclude
    private int parentPos;
    /**
     * 是否可以删除。默认可以删除。
     */
    @GsonExclude
    private boolean canDelete = true;
    @GsonExclude
    private int tag;
    private String id;
    private String fileInfoId;
    private String fileName;
    private String promptContent;
    private String reference;
    private int fileType;
    private int classificationId;
    private boolean required;//是否必填
    private String classificationName;
    private String imageUrl;

    /**
     * 获得访问的地址。有 imageUrl 时返回 imageUrl，否则返回 url
     */
    public String getUrl() {
        // TextUtils.isEmpty treats both null and "" as empty, so an imageUrl of "" falls back to
        // url; e.g. imageUrl "a.jpg" with url "b.jpg" gives "a.jpg", and imageUrl null gives
        // "b.jpg".
        if (!TextUtils.isEmpty(imageUrl)) {
            return imageUrl;
        }
        return url;
    }

    public String getAscription() {
        // The reference field is exposed under the name ascription; a null reference reads as "0",
        // while an empty string is returned unchanged.
        return reference == null ? "0" : reference;
    }

    public int getClassificationId() {
        return classificationId;
    }

    public String getClassificationName() {
        return classificationName;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getFileInfoId() {
        return fileInfoId;
    }

    public String getFileName() {
        // Null becomes "" so callers can concatenate or measure the name without a null check.
        return fileName == null ? "" : fileName;
    }

    public int getFileType() {
        return fileType;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getParentPos() {
        return parentPos;
    }

    public String getPath() {
        // Same null-to-empty rule as getFileName; compressPath has no such default and can return
        // null.
        return path == null ? "" : path;
    }

    public String getPromptContent() {
        return promptContent;
    }

    public int getStatus() {
        return status;
    }

    public int getTag() {
        return tag;
    }

    /**
     * Alias of getFileInfoId: both return the same field, and setUpId writes it.
     */
    public String getUpId() {
        return fileInfoId;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    /**
     * Despite the is prefix this is a setter; it writes the same required flag that isRequired
     * reads.
     */
    public void isRequire(boolean isRequired) {
        this.required = isRequired;
    }

    public boolean isRequired() {
        return required;
    }

    public void setAscription(String ascription) {
        this.reference = ascription;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public void setClassificationId(int classificationId) {
        this.classificationId = classificationId;
    }

    public void setClassificationName(String classificationName) {
        this.classificationName = classificationName;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setParentPos(int parentPos) {
        this.parentPos = parentPos;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPromptContent(String promptContent) {
        this.promptContent = promptContent;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setUpId(String upId) {
        this.fileInfoId = upId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so a null path shows as null here even though getPath returns "";
        // fileInfoId is labelled upId.
        return "PicBean{" +
                "url='" + url + '\'' +
                ", path='" + path + '\'' +
                ", id=" + id +
                ", status=" + status +
                ", compressPath='" + compressPath + '\'' +
                ", upId='" + fileInfoId + '\'' +
                ", canDelete=" + canDelete +
                ", parentPos=" + parentPos +
                '}';
    }
}
