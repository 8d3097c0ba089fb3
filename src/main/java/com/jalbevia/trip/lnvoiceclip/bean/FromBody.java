/*
 * Serializable form field value keyed by componentId, with code, third-party code, value,
 * valueData and flags. It can nest through details, a list of groups of FromBody objects that can
 * hold details of their own.
 */
package com.jalbevia.trip.lnvoiceclip.bean;

import java.io.Serializable;
import java.util.List;

public class FromBody implements Serializable {

    private int componentId;
    /**
     * code, thirdPartyCode, valueData and lastTemp start as "", while value starts null. So
     * getValue can return null but the others return "" until a setter passes null.
     */
    private String code = "";
    private String thirdPartyCode ="";
    private String valueData = "";
    private String value;
    private int id;
    private int baseFlag;
    private String invoiceDetailFlag;

    /**
     * Null until setDetails is called. Each inner list is one group of nested FromBody entries.
     */
    private List<List<FromBody>> details = null;

    /**
     * Protected, so subclasses and this package can use position and lastTemp directly.
     */
    protected int position;
    protected String lastTemp ="";

    public int getBaseFlag() {
        return baseFlag;
    }

    public String getCode() {
        return code;
    }

    public int getComponentId() {
        return componentId;
    }

    public List<List<FromBody>> getDetails() {
        return details;
    }

    public int getId() {
        return id;
    }

    public String getInvoiceDetailFlag() {
        return invoiceDetailFlag;
    }

    public String getLastTemp() {
        return lastTemp;
    }

    public int getPosition() {
        return position;
    }

    public String getThirdPartyCode() {
        return thirdPartyCode;
    }

    public String getValue() {
        return value;
    }

    public String getValueData() {
        return valueData;
    }

    public void setBaseFlag(int baseFlag) {
        this.baseFlag = baseFlag;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setComponentId(int componentId) {
        this.componentId = componentId;
    }

    public void setDetails(List<List<FromBody>> details) {
        this.details = details;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInvoiceDetailFlag(String invoiceDetailFlag) {
        this.invoiceDetailFlag = invoiceDetailFlag;
    }

    public void setLastTemp(String lastTemp) {
        this.lastTemp = lastTemp;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Writes thirdPartyCode exactly like setThirdPartyCode, so the two setters can be used in
     * place of each other.
     */
    public void setThirdPartyCod(String thirdPartyCode) {
        this.thirdPartyCode = thirdPartyCode;
    }

    public void setThirdPartyCode(String thirdPartyCode) {
        this.thirdPartyCode = thirdPartyCode;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueData(String valueData) {
        this.valueData = valueData;
    }

    /**
     * Prints only componentId, thirdPartyCode, valueData, value, id and baseFlag; code,
     * invoiceDetailFlag, details, position and lastTemp are left out.
     */
    @Override
    public String toString() {
        return "FromBody{" +
                "componentId=" + componentId +
                ", thirdPartyCode='" + thirdPartyCode + '\'' +
                ", valueData='" + valueData + '\'' +
                ", value='" + value + '\'' +
                ", id=" + id +
                ", baseFlag=" + baseFlag +
                '}';
    }
}
