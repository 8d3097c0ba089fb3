/*
 * Pairs two Strings, bitmap and content, set and read through plain accessors; bitmap holds a
 * String, not an image object.
 */
package com.daltaza.fkb.saas.android.bean;

public class SignatureSimpleBean {

    private String bitmap;
    private String content;

    public String getBitmap() {
        return bitmap;
    }

    public String getContent() {
        return content;
    }

    public void setBitmap(String bitmap) {
        this.bitmap = bitmap;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
