/*
 * Holds one row of several kinds in a Serializable value: a fee line with its codes, cost center,
 * amount, nature, department, WBS, project and payment fields; a car row read through getTitle,
 * getSubTitle, getStatus and getOnClickType; and a cost editor row with its heading, values and
 * element lists. The type field separates the two kinds of fee data and defaults to "1". Accessors
 * only store and return, and toString prints the fee-line fields.
 */
package com.jalbevia.trip.reimbursement.bean;

import java.io.Serializable;
import java.util.List;

public class MainEntity implements Serializable {

    // 费用大类
    private String code = "";
    // 费用大类名称
    private String name = "";
    // 费用中心
    private String costCenter = "";
    /**
     * Starts as an empty string and is left out of toString.
     */
    private String carNo = "";
    // 子资产编码
    private String subAssetCode = "";
    // 金额
    private double amount = 0.0f;
    /**
     * flg, shareType and type are protected, so subclasses may set them directly; flg starts
     * false.
     */
    protected boolean flg = false;

    // 费用性质
    private String nature = "";
    // 是否需要分摊
    private boolean natureCanSelect;
    // 临时部门
    private String tempDepartCode = "";
    /**
     * Both department fields start "" and are set independently, so the code and the name can
     * disagree.
     */
    private String tempDepartInfoName = "";
    protected String shareType = "";
    /**
     * Has no getter or setter in this class; it starts at 0 and appears only in toString.
     */
    private int id;
    // 原报销金额
    private String paymentAmount;
    // WBS编码
    private String monomerWbsCode = "";
    private String monomerWbsDesc = "";
    // 项目编码
    private String projectCode = "";
    private String projectDesc = "";
    // 项目经理
    private String managerName = "";
    /**
     * paymentRatio and totalAmount, like paymentAmount, have no initializer, so toString prints
     * null for them until they are set, while the other text fields print as empty.
     */
    private String paymentRatio;
    private String totalAmount;
    // 费用类型1.正常费用数据2.预算数据
    protected String type = "1";

    /**
     * Selection state of the row, false until setSelected(true).
     */
    private boolean isSelected = false;
    /**
     * An int flag that starts at 0; toString prints it under the label budgetItemFlg.
     */
    private int budgetItemFlag;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getBudgetItemFlag() {
        return budgetItemFlag;
    }

    public void setBudgetItemFlag(int budgetItemFlag) {
        this.budgetItemFlag = budgetItemFlag;
    }

    /**
     * The field's 0.0f initializer widens to the double 0.0, so an unset amount reads as 0.0.
     */
    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public boolean isFlg() {
        return flg;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getNature() {
        return nature;
    }

    public boolean isNatureCanSelect() {
        return natureCanSelect;
    }

    public void setNatureCanSelect(boolean natureCanSelect) {
        this.natureCanSelect = natureCanSelect;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setFlg(boolean flg) {
        this.flg = flg;
    }

    public String getPaymentRatio() {
        return paymentRatio;
    }

    public void setPaymentRatio(String paymentRatio) {
        this.paymentRatio = paymentRatio;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getMonomerWbsCode() {
        return monomerWbsCode;
    }

    public void setMonomerWbsCode(String monomerWbsCode) {
        this.monomerWbsCode = monomerWbsCode;
    }

    public String getMonomerWbsDesc() {
        return monomerWbsDesc;
    }

    public void setMonomerWbsDesc(String monomerWbsDesc) {
        this.monomerWbsDesc = monomerWbsDesc;
    }

    public String getProjectDesc() {
        return projectDesc;
    }

    public void setProjectDesc(String projectDesc) {
        this.projectDesc = projectDesc;
    }


    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    // 车辆验证状态（未验证、验证未通过、验证失败、已验证）
    private String status = "";
    // 点选方式：选中一行或逐层选择
    private OnClickType onClickType = OnClickType.CHOOSE;

    /**
     * onClickType has no setter here and starts as CHOOSE, so CHOOSE_LAYER can only come from
     * outside these accessors.
     */
    public enum OnClickType {
        CHOOSE, CHOOSE_LAYER
    }

    /**
     * A car row's title is its plate, its subtitle the name.
     */
    public String getTitle() {
        // Reads carNo directly, so with no car number set it returns the empty string carNo starts
        // as.
        return carNo;
    }

    /**
     * Returns the same name field that setName writes and toString prints, so setting a fee name
     * also changes the car subtitle.
     */
    public String getSubTitle() {
        return name;
    }

    /**
     * status starts "" and has no setter in this class.
     */
    public String getStatus() {
        return status;
    }

    public OnClickType getOnClickType() {
        return onClickType;
    }

    /**
     * A picked car's row in the cost editor: its heading and note, the value given with it and the
     * value the user sets (the nature where it may be chosen), an order number, and the extension
     * elements the row draws.
     */
    private String feeTypeTitle = "";
    private String feeTypeNote = "";
    /**
     * Starts at 0; like feeTypeNote and itemTitle it has only a getter here.
     */
    private int feeTypeID;
    private String itemTitle = "";
    private String itemInitVal = "";
    private String itemRealVal = "";
    /**
     * Has a setter but no getter in this class, and it starts "".
     */
    private String userOrderNo = "";
    /**
     * Both element lists start null and have no setter here, so their getters return null unless
     * they are filled by other means.
     */
    private List<Element> valueElements;
    private List<Element> elements;

    public String getFeeTypeTitle() {
        return feeTypeTitle;
    }

    public String getFeeTypeNote() {
        return feeTypeNote;
    }

    public int getFeeTypeID() {
        return feeTypeID;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getItemInitVal() {
        return itemInitVal;
    }

    /**
     * itemInitVal and itemRealVal each start "" and are written separately, so setting the real
     * value leaves the initial one as it was.
     */
    public void setItemInitVal(String itemInitVal) {
        this.itemInitVal = itemInitVal;
    }

    public String getItemRealVal() {
        return itemRealVal;
    }

    public void setItemRealVal(String itemRealVal) {
        this.itemRealVal = itemRealVal;
    }

    public void setUserOrderNo(String userOrderNo) {
        this.userOrderNo = userOrderNo;
    }

    public List<Element> getValueElements() {
        return valueElements;
    }

    public List<Element> getElements() {
        return elements;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getTempDepartCode() {
        return tempDepartCode;
    }

    public void setTempDepartCode(String tempDepartCode) {
        this.tempDepartCode = tempDepartCode;
    }

    public String getTempDepartInfoName() {
        return tempDepartInfoName;
    }

    public void setTempDepartInfoName(String tempDepartInfoName) {
        this.tempDepartInfoName = tempDepartInfoName;
    }

    public String getCostCenter() {
        return costCenter;
    }

    public void setCostCenter(String costCenter) {
        this.costCenter = costCenter;
    }

    public String getSubAssetCode() {
        return subAssetCode;
    }

    public void setSubAssetCode(String subAssetCode) {
        this.subAssetCode = subAssetCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Leaves out carNo, status, onClickType and every editor-row field, so two car rows can print
     * alike.
     */
    @Override
    public String toString() {
        return "MainEntity{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", costCenter='" + costCenter + '\'' +
                ", subAssetCode='" + subAssetCode + '\'' +
                ", amount=" + amount +
                ", flg=" + flg +
                ", nature='" + nature + '\'' +
                ", natureCanSelect=" + natureCanSelect +
                ", tempDepartCode='" + tempDepartCode + '\'' +
                ", tempDepartInfoName='" + tempDepartInfoName + '\'' +
                ", shareType='" + shareType + '\'' +
                ", id=" + id +
                ", paymentAmount='" + paymentAmount + '\'' +
                ", monomerWbsCode='" + monomerWbsCode + '\'' +
                ", monomerWbsDesc='" + monomerWbsDesc + '\'' +
                ", projectCode='" + projectCode + '\'' +
                ", projectDesc='" + projectDesc + '\'' +
                ", managerName='" + managerName + '\'' +
                ", paymentRatio='" + paymentRatio + '\'' +
                ", totalAmount='" + totalAmount + '\'' +
                ", type='" + type + '\'' +
                ", isSelected=" + isSelected +
                ", budgetItemFlg=" + budgetItemFlag +
                '}';
    }
}
