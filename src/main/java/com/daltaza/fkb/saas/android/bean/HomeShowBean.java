/*
 * Pairs a name and a title with two int ids. All four values are set through the only constructor,
 * and the setters can change them later. There is no no-argument constructor, so any code that
 * creates or rebuilds this object must supply all four values.
 */
package com.daltaza.fkb.saas.android.bean;

public class HomeShowBean {
    private String name;

    /**
     * An int value stored as given; this bean does not check whether it refers to anything valid.
     */
    private int rescouseId;

    private int textviewId;

    private String title;

    /**
     * Stores the four arguments directly, without null checks or validation.
     */
    public HomeShowBean(String name, int rescouseId, int textviewId, String title) {
        this.name = name;
        this.rescouseId = rescouseId;
        this.textviewId = textviewId;
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public int getRescouseId() {
        return rescouseId;
    }

    public int getTextviewId() {
        return textviewId;
    }

    public String getTitle() {
        return title;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRescouseId(int rescouseId) {
        this.rescouseId = rescouseId;
    }

    public void setTextviewId(int textviewId) {
        this.textviewId = textviewId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
