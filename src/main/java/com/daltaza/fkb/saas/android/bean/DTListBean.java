/*
 * Describes one form component: its id, label, placeholder, edit and required settings, maximum
 * length, entered value, selectable options and an extra data string. Two getters translate raw
 * fields: getData turns null into an empty string, and getRequired turns the stored text into a
 * boolean.
 */
package com.daltaza.fkb.saas.android.bean;

import java.util.List;

/**
 *  componentid: 组件id
 *  label: 标签显示内容
 *  placeholder: 占位内容
 *  canModify: 能不能修改
 *  required: 是否必填
 *  maxlen: 最大长度
 *  value: 已填内容
 */
public class DTListBean {

    private long componentid;
    private String label;
    private String placeholder;
    private boolean canModify;
    /**
     * Stored as text while getRequired returns a boolean, so the setter and the getter differ in
     * type.
     */
    private String required;
    private int maxlen;
    private String value;
    private List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> optionsJsonObject;//可选项
    private String data;

    public long getComponentid() {
        return componentid;
    }

    public String getData() {
        // Yields an empty string in place of null, so callers can use string methods on the result
        // without a null check. An explicitly empty value looks the same as an unset one.
        return data==null?"":data;
    }

    public String getLabel() {
        return label;
    }

    public int getMaxlen() {
        return maxlen;
    }

    public List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> getOptionsJsonObject() {
        return optionsJsonObject;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public boolean getRequired() {
        // True only for the exact lowercase string "true"; null, "TRUE", "1" or "yes" all give
        // false. Calling equals on the literal keeps a null field from throwing.
        return "true".equals(required);
    }

    public String getValue() {
        return value;
    }

    public boolean isCanModify() {
        return canModify;
    }

    public void setCanModify(boolean canModify) {
        this.canModify = canModify;
    }

    public void setComponentid(long componentid) {
        this.componentid = componentid;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMaxlen(int maxlen) {
        this.maxlen = maxlen;
    }

    public void setOptionsJsonObject(List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> optionsJsonObject) {
        this.optionsJsonObject = optionsJsonObject;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
