/*
 * Holds one fee line: cost name, quantity and unit price each come with a value plus Info and
 * Label strings, alongside a subtotal, an id, a component id and an isAdd flag. The class only
 * stores these; subtotal is not computed from quantity and unitPrice, so a caller that changes
 * either must set subtotal itself. It is Serializable, so it can travel as an Intent extra.
 */
package com.daltaza.fkb.saas.android.bean;

import java.io.Serializable;

public class BusinessFeeAmountBean implements Serializable {

    /**
     * All numeric fields are boxed, so each may be null; unboxing getQuantity or getIsAdd into an
     * int throws NullPointerException when the value was never set.
     */
    private Long componentId;
    private String costName;
    private String costNameInfo;
    private String costNameLabel;
    private Long id;
    /**
     * isAdd is an Integer, not a boolean; its values are not defined in this class.
     */
    private Integer isAdd;
    private Integer quantity;
    private String quantityInfo;
    private String quantityLabel;
    /**
     * Subtotal and unit price are strings, so arithmetic needs parsing first and the formatting is
     * whatever was stored.
     */
    private String subtotal;
    private String unitPrice;
    private String unitPriceInfo;
    private String unitPriceLabel;

    public Long getComponentId() {
        return componentId;
    }

    public String getCostName() {
        return costName;
    }

    public String getCostNameInfo() {
        return costNameInfo;
    }

    public String getCostNameLabel() {
        return costNameLabel;
    }

    public Long getId() {
        return id;
    }

    public Integer getIsAdd() {
        return isAdd;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getQuantityInfo() {
        return quantityInfo;
    }

    public String getQuantityLabel() {
        return quantityLabel;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getUnitPriceInfo() {
        return unitPriceInfo;
    }

    public String getUnitPriceLabel() {
        return unitPriceLabel;
    }

    public void setComponentId(Long componentId) {
        this.componentId = componentId;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public void setCostNameInfo(String costNameInfo) {
        this.costNameInfo = costNameInfo;
    }

    public void setCostNameLabel(String costNameLabel) {
        this.costNameLabel = costNameLabel;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsAdd(Integer isAdd) {
        this.isAdd = isAdd;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setQuantityInfo(String quantityInfo) {
        this.quantityInfo = quantityInfo;
    }

    public void setQuantityLabel(String quantityLabel) {
        this.quantityLabel = quantityLabel;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUnitPriceInfo(String unitPriceInfo) {
        this.unitPriceInfo = unitPriceInfo;
    }

    public void setUnitPriceLabel(String unitPriceLabel) {
        this.unitPriceLabel = unitPriceLabel;
    }
}
