/*
 * Describes one filled-in form field as a Serializable value, with identifying codes and ids, the
 * entered value with companion data, a flag, a position, a temporary value and optional sub-form
 * rows made of more FromBody objects; the accessors only store and return, and toString renders
 * most fields on one line.
 */
package com.jalbevia.trip.reimbursement.bean;

import java.io.Serializable;
import java.util.List;

public class FromBody implements Serializable {
    /**
     * code : string
     * thirdPartyCode : string    IPS第三方编码
     * value : string
     * valueData : string
     * componentId : string
     * id : 1234
     * baseFlag: 1：费用风章
     */

    private String code = "";
    private String thirdPartyCode = "";
    /**
     * Unlike code, thirdPartyCode and valueData, which start as empty strings, value has no
     * initializer, so it stays null until set and toString prints it as null.
     */
    private String value;
    private String valueData = "";
    private int componentId;
    private int id;
    private int baseFlag;
    /**
     * position and lastTemp are protected, so a subclass can read and write them directly as well
     * as through the accessors.
     */
    protected int position;
    // 子表单
    private List<List<FromBody>> details = null;
    protected String lastTemp = "";


    public FromBody() {
    }

    public String getLastTemp() {
        return lastTemp;
    }

    public void setLastTemp(String lastTemp) {
        this.lastTemp = lastTemp;
    }

    /**
     * Each inner list is one sub-form row and each FromBody in it one field of that row; the outer
     * list is null until setDetails, so iterating it needs a null check.
     */
    public List<List<FromBody>> getDetails() {
        return details;
    }

    public void setDetails(List<List<FromBody>> details) {
        this.details = details;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getThirdPartyCode() {
        return thirdPartyCode;
    }

    /**
     * Writes the same thirdPartyCode field as setThirdPartyCode below, so either setter name
     * updates the one value.
     */
    public void setThirdPartyCod(String thirdPartyCod) {
        this.thirdPartyCode = thirdPartyCod;
    }

    public void setThirdPartyCode(String thirdPartyCode) {
        this.thirdPartyCode = thirdPartyCode;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValueData() {
        return valueData;
    }

    public void setValueData(String valueData) {
        this.valueData = valueData;
    }

    public int getComponentId() {
        return componentId;
    }

    public void setComponentId(int componentId) {
        this.componentId = componentId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBaseFlag() {
        return baseFlag;
    }

    public void setBaseFlag(int baseFlag) {
        this.baseFlag = baseFlag;
    }


    /**
     * Leaves out id and details, and prints the third-party code under the label thirdPartyCod.
     */
    @Override
    public String toString() {
        return "FromBody{" +
                "code='" + code + '\'' +
                ", thirdPartyCod='" + thirdPartyCode + '\'' +
                ", value='" + value + '\'' +
                ", valueData='" + valueData + '\'' +
                ", componentId=" + componentId +
                ", position=" + position +
                ", lastTemp=" + lastTemp +
                ", baseFlag=" + baseFlag +
                '}';
    }
}
