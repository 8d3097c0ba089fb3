/*
 * Describes one category of trip attachment through its name, a required flag, a prompt text, an
 * id and an int maxlen. It is Serializable, so it can be written with standard Java serialization.
 */
package com.daltaza.fkb.saas.android.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 出差附件类型
 *
 */
public class TripFileClassifications implements Serializable {
    private String classificationName;
    /**
     * Primitive fields default to false and 0 when they are never set.
     */
    private boolean required;
    private String promptContent;
    private int id;
    private int maxlen;

    /**
     * Returns "" when the name is null or empty, so callers never receive null here; the other
     * getters return raw values, and promptContent may be null.
     */
    public String getClassificationName() {
        return TextUtils.isEmpty(classificationName) ? "" : classificationName;
    }

    public boolean isRequired() {
        return required;
    }

    public String getPromptContent() {
        return promptContent;
    }

    public int getId() {
        return id;
    }

    public int getMaxlen() {
        return maxlen;
    }

    public void setClassificationName(String classificationName) {
        this.classificationName = classificationName;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setPromptContent(String promptContent) {
        this.promptContent = promptContent;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaxlen(int maxlen) {
        this.maxlen = maxlen;
    }
}
