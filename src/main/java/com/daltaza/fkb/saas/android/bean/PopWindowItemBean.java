/*
 * Describes one item of a popup menu with an icon resource id, a title, a numeric id and an
 * optional string value.
 */
package com.daltaza.fkb.saas.android.bean;

public class PopWindowItemBean {
    private int resDrawableId;
    private String title;
    private int id;
    private String value;

    /**
     * Title-only items keep resDrawableId and id at 0 and value at null.
     */
    public PopWindowItemBean(String title) {
        this.title = title;
    }

    /**
     * Neither constructor sets value; it stays null until setValue is called.
     */
    public PopWindowItemBean(int resDrawableId, String title, int id) {
        this.resDrawableId = resDrawableId;
        this.title = title;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getResDrawableId() {
        return resDrawableId;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setResDrawableId(int resDrawableId) {
        this.resDrawableId = resDrawableId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
