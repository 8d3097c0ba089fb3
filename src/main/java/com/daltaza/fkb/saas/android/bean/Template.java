/*
 * Holds the definition of one form component: its ids, label, settings such as required, maxlen,
 * placeholder, style and showType, an expression, options and a nested FromBody value. Values pass
 * only through the getters and setters, except optionsJsonObject, which has package access. Unlike
 * several neighbouring beans it is not Serializable, so a serializable object that keeps a
 * Template in a non-transient field fails to serialize.
 */
package com.daltaza.fkb.saas.android.bean;

import java.util.List;

public class Template {

    private String id;
    /**
     * componentId, style, maxlen, position and showType are ints, so a missing value reads as 0
     * and cannot be told apart from an explicit 0.
     */
    private int componentId;
    private String label;
    /**
     * Explicitly false, matching the boolean default, so an omitted key leaves required false.
     */
    private boolean required = false;
    private int style;
    /**
     * dateformat is plain text; nothing here checks that it is a usable pattern before it is
     * handed on.
     */
    private String dateformat;
    private String placeholder;
    private int maxlen;
    private int position;
    private String templateId;
    private String expression;
    private String baseFlag;
    /**
     * componentOptions stays a raw string beside the typed optionsJsonObject list; no code here
     * converts one into the other, so the two can disagree.
     */
    private String componentOptions;
    private int showType;
    private String otherprop;
    private String ruleDesc;
    private FromBody fromBody;

    /**
     * No access modifier: classes in this package can read and replace the list directly,
     * bypassing the setter. The element type is borrowed from ApplyDetailBean's nested component
     * bean, so changes to that class change what this list holds.
     */
    List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> optionsJsonObject;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getComponentId() {
        return componentId;
    }

    public void setComponentId(int componentId) {
        this.componentId = componentId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getDateformat() {
        return dateformat;
    }

    public void setDateformat(String dateformat) {
        this.dateformat = dateformat;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public int getMaxlen() {
        return maxlen;
    }

    public void setMaxlen(int maxlen) {
        this.maxlen = maxlen;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public String getBaseFlag() {
        return baseFlag;
    }

    public void setBaseFlag(String baseFlag) {
        this.baseFlag = baseFlag;
    }

    public String getComponentOptions() {
        return componentOptions;
    }

    public void setComponentOptions(String componentOptions) {
        this.componentOptions = componentOptions;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getOtherprop() {
        return otherprop;
    }

    public void setOtherprop(String otherprop) {
        this.otherprop = otherprop;
    }

    public List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> getOptionsJsonObject() {
        return optionsJsonObject;
    }

    public void setOptionsJsonObject(List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> optionsJsonObject) {
        this.optionsJsonObject = optionsJsonObject;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    public FromBody getFromBody() {
        return fromBody;
    }

    public void setFromBody(FromBody fromBody) {
        this.fromBody = fromBody;
    }

}
