/*
 * Carries one image as a Base64 string together with its file name and extension. It is
 * Serializable, every field is null until set, and nothing checks that the three agree.
 */
package com.jalbevia.trip.reimbursement.bean;

import java.io.Serializable;

public class BillImageBean implements Serializable {
    private String imgBase64Str;
    private String fileName;
    private String ext;

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getImgBase64Str() {
        return imgBase64Str;
    }

    public void setImgBase64Str(String imgBase64Str) {
        this.imgBase64Str = imgBase64Str;
    }
}
