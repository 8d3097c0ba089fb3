/*
 * Holds one form-field entry: a component id, an expression, two value strings, an id, a base flag
 * and an int position. Every field is mutable, and no setter checks or converts its input.
 * toString writes out all seven fields for logging.
 */
package com.daltaza.fkb.saas.android.bean;

public class FromBody {
    private String componentId;
    private String expression;
    /**
     * value and valueData are two separate strings, and this bean never keeps them in step, so any
     * code that sets one must set the other itself.
     */
    private String value;
    private String valueData;
    private String id;
    private String baseFlag;
    /**
     * Stays 0 until it is set. Nothing here checks it against other entries for duplicates or
     * gaps.
     */
    private int position;

    public String getBaseFlag() {
        return baseFlag;
    }

    public String getComponentId() {
        return componentId;
    }

    public String getExpression() {
        return expression;
    }

    public String getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public String getValue() {
        return value;
    }

    public String getValueData() {
        return valueData;
    }

    public void setBaseFlag(String baseFlag) {
        this.baseFlag = baseFlag;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueData(String valueData) {
        this.valueData = valueData;
    }

    /**
     * Uses Java string concatenation, so a null field is printed as the text null inside the
     * quotes; for example, an unset componentId gives componentId='null' and position prints as 0.
     */
    @Override
    public String toString() {
        return "FromBody{" +
                "componentId='" + componentId + '\'' +
                ", expression='" + expression + '\'' +
                ", value='" + value + '\'' +
                ", valueData='" + valueData + '\'' +
                ", id='" + id + '\'' +
                ", baseFlag='" + baseFlag + '\'' +
                ", position=" + position +
                '}';
    }
}
