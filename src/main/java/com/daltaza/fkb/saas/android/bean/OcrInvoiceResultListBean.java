/*
 * A serializable data bean describing one configurable form component: its labels, flags, option
 * lists, bank card details, cost rows and extra-property settings. Most fields are plain state set
 * through setters or filled in field by field. Getters do the only processing: they turn text or
 * 0/1 flags into booleans, swap null for defaults such as "" or true, and rewrite date patterns.
 * Nested static classes hold option entries that double as menu items, per-row amount/rate display
 * settings, cost entries whose amount is rounded on set, and extra-property settings with travel
 * rules and label/value options. The transient logic reference must be set again on any copy
 * restored by Java serialization.
 */
package com.daltaza.fkb.saas.android.bean;

import android.text.TextUtils;

import com.daltaza.fkb.saas.android.dt.logic.BaseLogic;

import app.ui.listener.BankMenuItem;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.gson.GsonExclude;

public class OcrInvoiceResultListBean implements Serializable {
    /**
     * Kept as text and read through getRequired, which accepts "true" in any letter case; null,
     * empty or any other text counts as not required.
     */
    private String required;
    private List<OptionsJsonObjectBean> moneyTypeOptionsJsonObject;
    private boolean fileUpload;//是否可以上传文件
    private List<BusinessFeeAmountBean> purchaseCostList;
    /**
     * The accessors for this field are named isEntrustConstruction and setEntrustConstruction, so
     * frameworks that derive property names from accessors see "entrustConstruction", not the
     * field name.
     */
    @GsonExclude
    private boolean isEntrustConstruction;
    /**
     * Plain identifier string; no getter in this class rewrites or checks it.
     */
    private String code;
    private int hasContainSafeTrain;/***是否包含安责险 1是 0 否*/
    private String name;
    /**
     * Held as text and parsed to an int on every getStyle call, so it must contain an integer such
     * as "3" or be null.
     */
    private String style;
    /**
     * A list of lists of detail rows. The getter and setter hand over the same list reference, so
     * callers that change the returned list change this bean.
     */
    private List<List<BusinessDetailBean.DataBean.IndividDtComponent4AppListBean.DetailListBean>> detailList;
    private int columnType;
    private long createtime;
    /**
     * Accessors are isPersonSupplier and setPersonSupplier; the setter assigns through the field
     * name because its parameter is named personSupplier.
     */
    private boolean isPersonSupplier;
    private String supplierCode;
    /**
     * Boxed so that it can be absent; isReasonapply reads null as true, so only an explicit false
     * turns this off.
     */
    private Boolean reasonapply = true;
    /**
     * Accessors are isShowOutgoingApproval and setShowOutgoingApproval, without a second "is".
     */
    private boolean isShowOutgoingApproval;
    /**
     * Text flag compared by getMoneyTypeRequired against lowercase "true" exactly, so "TRUE" or
     * "True" reads as false here, unlike the case-insensitive getRequired.
     */
    private String moneyTypeRequired;
    private int id;
    private int companyId;
    /**
     * Exposed through two getters, getComponentId and getComponentid, which return this same
     * value; setComponentid is the only setter.
     */
    private long componentid;
    private String createEnrollId;
    /**
     * Stored as given; getDateformat returns it with every hyphen turned into a slash, and null
     * stays null.
     */
    private String dateformat;
    private String placeholder;
    private String ruleInfo;
    @GsonExclude
    private FileSortRelationBean fileSortBeans;
    /**
     * Integer flag returned as is by getIsBase; no conversion to boolean is done in this class.
     */
    private int isBase;
    private List<AdvanceLower> advanceLowerList;
    @GsonExclude
    private List<PicBean> picBeans;
    private String isDefault;
    private List<OtherCostTypeDTOListBean> otherCostTypeDTOList;
    private String label;
    private List<OptionsJsonObjectBean> optionsJsonObject;
    /**
     * Read by getCostAmountRequired with an exact, case-sensitive match against "true".
     */
    private String costAmountRequired;
    private String enrollId;
    private int pid;
    /**
     * 页面部件值
     */
    private String data;
    /**
     * Zero when never set, because it is a primitive int.
     */
    private int maxlen;
    /**
     * Boxed, so getReApproval can return null when no value was set; callers must check before
     * unboxing.
     */
    private Integer reApproval;
    private List<EveryCostListBean> everyCostList;
    /**
     * Being transient, Java serialization skips it and a restored copy holds 0 until
     * setBelongToType runs again.
     */
    @GsonExclude
    private transient int belongToType;//标准标识：1 差旅 2会议 3外出 4通用
    private String payeeType; //收款人类型

    private String supplierName;
    private String hasCanClockInReim = "";//报销时关联此组件  1-是 0-否（为空时为否）

    /**
     * Bank card fields from here on are stored as raw strings; this class neither validates nor
     * formats them.
     */
    private String bankId;
    private String bankJointSign;
    private String bankName;
    private String bankUserName;
    private String cardNo;
    /**
     * Kept as a string, unlike startDate and endDate below, which are numeric longs.
     */
    @GsonExclude
    private String cardReplacementDate;//换卡日期 (字符串)
    @GsonExclude
    private long endDate;
    @GsonExclude
    private String cardReplacementReason;//换卡原因
    @GsonExclude
    private long startDate;

    private String otherprop;
    /**
     * The raw otherprop text and this list are separate fields; nothing in this class keeps them
     * consistent, so code that replaces one must update the other itself.
     */
    private List<OtherpropJsonObjectBean> otherpropJsonObject;
    private List<OtherComponentsBean> otherComponents;
    /**
     * Starts as true, so a component counts as modifiable unless something sets false.
     */
    private boolean canModify=true;
    private String currencyCompany;
    private String currencyType;

    private String selectTravelType;//差别组件选择值（Options接口返回）

    @GsonExclude
    private List<SelfFeeListBean> shareFeeList;//分摊费用集合

    /**
     * Plain boolean, false unless set.
     */
    private boolean otherCity;

    private  int manualModification;//机票金额命中问题单，是否可手动输入金额（单据创建时）
    private  String showList;//机票问题单命中判读字段
    /**
     * Stored as a primitive int although its accessors use Integer: getCostInfoModify never
     * returns null, and setCostInfoModify(null) throws NullPointerException when unboxing.
     */
    private  int  costInfoModify;
    /**
     * Boxed with a starting value of 1, so it is null only if set to null explicitly.
     */
    private Integer hotelOverFlagCanEdit=1;//酒店超标原因是否能编辑

    private String erpAccount;
    private String scopeBusiness;
    @GsonExclude
    private String reason; //添加的组件理由
    private String type;
    private String rateRequired;
    /**
     * Options as raw text; optionsJsonObject holds a separate list of option beans and the two are
     * not linked by any code here.
     */
    private String options;
    /**
     * Read through getValue, which turns null into an empty string.
     */
    private String value;

    @GsonExclude
    private transient BaseLogic logic;

    /**
     * Lower-cases the text with the default locale and compares it with "true". Example: "TRUE"
     * and "true" give true; "yes", "", and null give false, the empty check also avoiding a call
     * on null.
     */
    public boolean getRequired() {
        return !TextUtils.isEmpty(required) && "true".equals(required.toLowerCase(Locale.getDefault()));
    }

    /**
     * Null gives 0; "2" gives 2. Text that is not an integer, including "" or " 2", makes
     * Integer.parseInt throw NumberFormatException.
     */
    public int getStyle() {
        int styles = 0;
        if (style != null) {
            styles = Integer.parseInt(style);
        }
        return styles;
    }

    /**
     * Maps a missing value to true, so an absent flag means the reason applies.
     */
    public boolean isReasonapply() {
        if (reasonapply == null) {
            return true;
        }
        return reasonapply;
    }

    public List<AdvanceLower> getAdvanceLowerList() {
        return advanceLowerList;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankJointSign() {
        return bankJointSign;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankUserName() {
        return bankUserName;
    }

    public int getBelongToType() {
        return belongToType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardReplacementDate() {
        return cardReplacementDate;
    }

    public String getCardReplacementReason() {
        return cardReplacementReason;
    }

    public String getCode() {
        return code;
    }

    public int getColumnType() {
        return columnType;
    }

    public int getCompanyId() {
        return companyId;
    }

    /**
     * Returns the same field as getComponentid below; both names exist side by side.
     */
    public long getComponentId() {
        return componentid;
    }

    public long getComponentid() {
        return componentid;
    }

    /**
     * Case-sensitive: only the exact text "true" gives true; null gives false without error
     * because equals is called on the literal.
     */
    public boolean getCostAmountRequired() {
        return "true".equals(costAmountRequired) ? true : false;
    }

    public Integer getCostInfoModify() {
        return costInfoModify;
    }

    public String getCreateEnrollId() {
        return createEnrollId;
    }

    public long getCreatetime() {
        return createtime;
    }

    public String getCurrencyCompany() {
        return currencyCompany;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    /**
     * Never returns null: an unset value reads as "", so callers can call string methods on the
     * result directly.
     */
    public String getData() {
        return data == null ? "" : data;
    }

    /**
     * Uses replaceAll with a single hyphen pattern, so "yyyy-MM-dd" becomes "yyyy/MM/dd"; a null
     * pattern returns null rather than a default.
     */
    public String getDateformat() {
        return dateformat != null ? dateformat.replaceAll("-", "/") : null;
    }

    /**
     * Returns the stored reference, which may be null.
     */
    public List<List<BusinessDetailBean.DataBean.IndividDtComponent4AppListBean.DetailListBean>> getDetailList() {
        return detailList;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getEnrollId() {
        return enrollId;
    }

    public String getErpAccount() {
        return erpAccount;
    }

    public List<EveryCostListBean> getEveryCostList() {
        return everyCostList;
    }

    public FileSortRelationBean getFileSortBeans() {
        return fileSortBeans;
    }

    public String getHasCanClockInReim() {
        return hasCanClockInReim;
    }

    public int getHasContainSafeTrain() {
        return hasContainSafeTrain;
    }

    public Integer getHotelOverFlagCanEdit() {
        return hotelOverFlagCanEdit;
    }

    public int getId() {
        return id;
    }

    public int getIsBase() {
        return isBase;
    }

    public String getIsDefault() {
        return isDefault;
    }

    /**
     * Null reads as an empty string; a stored empty string is returned unchanged.
     */
    public String getLabel() {
        return label == null ? "" : label;
    }

    public BaseLogic getLogic() {
        return logic;
    }

    public int getManualModification() {
        return manualModification;
    }

    public int getMaxlen() {
        return maxlen;
    }

    public List<OptionsJsonObjectBean> getMoneyTypeOptionsJsonObject() {
        return moneyTypeOptionsJsonObject;
    }

    /**
     * Same exact "true" match as getCostAmountRequired; "True" gives false.
     */
    public boolean getMoneyTypeRequired() {
        return "true".equals(moneyTypeRequired) ? true : false;
    }

    public String getName() {
        return name;
    }

    public String getOptions() {
        return options;
    }

    public List<OptionsJsonObjectBean> getOptionsJsonObject() {
        return optionsJsonObject;
    }

    public List<OtherComponentsBean> getOtherComponents() {
        return otherComponents;
    }

    public List<OtherCostTypeDTOListBean> getOtherCostTypeDTOList() {
        return otherCostTypeDTOList;
    }

    public String getOtherprop() {
        return otherprop;
    }

    public List<OtherpropJsonObjectBean> getOtherpropJsonObject() {
        return otherpropJsonObject;
    }

    public String getPayeeType() {
        return payeeType;
    }

    public List<PicBean> getPicBeans() {
        return picBeans;
    }

    public int getPid() {
        return pid;
    }

    /**
     * Null becomes an empty string so it can be shown as hint text without a null check.
     */
    public String getPlaceholder() {
        if (placeholder == null) {
            return "";
        }
        return placeholder;
    }

    public List<BusinessFeeAmountBean> getPurchaseCostList() {
        return purchaseCostList;
    }

    /**
     * Exact, case-sensitive comparison with "true"; null or other text gives false.
     */
    public boolean getRateRequired() {
        return "true".equals(rateRequired) ? true : false;
    }

    public Integer getReApproval() {
        return reApproval;
    }

    public String getReason() {
        return reason;
    }

    public String getRuleInfo() {
        return ruleInfo;
    }

    public String getScopeBusiness() {
        return scopeBusiness;
    }

    public String getSelectTravelType() {
        return selectTravelType;
    }

    public List<SelfFeeListBean> getShareFeeList() {
        return shareFeeList;
    }

    public String getShowList() {
        return showList;
    }

    public long getStartDate() {
        return startDate;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either reads as "".
     */
    public String getType() {
        return TextUtils.isEmpty(type) ? "" : type;
    }

    /**
     * Null reads as ""; unlike getType, a stored empty string is returned as it is.
     */
    public String getValue() {
        return value == null ? "" : value;
    }

    public boolean isCanModify() {
        return canModify;
    }

    public boolean isEntrustConstruction() {
        return isEntrustConstruction;
    }

    public boolean isFileUpload() {
        return fileUpload;
    }

    public boolean isOtherCity() {
        return otherCity;
    }

    public boolean isPersonSupplier() {
        return isPersonSupplier;
    }

    public boolean isShowOutgoingApproval() {
        return isShowOutgoingApproval;
    }

    public void setAdvanceLowerList(List<AdvanceLower> advanceLowerList) {
        this.advanceLowerList = advanceLowerList;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankJointSign(String bankJointSign) {
        this.bankJointSign = bankJointSign;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankUserName(String bankUserName) {
        this.bankUserName = bankUserName;
    }

    public void setBelongToType(int belongToType) {
        this.belongToType = belongToType;
    }

    public void setCanModify(boolean canModify) {
        this.canModify = canModify;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardReplacementDate(String cardReplacementDate) {
        this.cardReplacementDate = cardReplacementDate;
    }

    public void setCardReplacementReason(String cardReplacementReason) {
        this.cardReplacementReason = cardReplacementReason;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setColumnType(int columnType) {
        this.columnType = columnType;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    /**
     * The single setter behind both getComponentId and getComponentid.
     */
    public void setComponentid(long componentid) {
        this.componentid = componentid;
    }

    public void setCostAmountRequired(String costAmountRequired) {
        this.costAmountRequired = costAmountRequired;
    }

    public void setCostInfoModify(Integer costInfoModify) {
        this.costInfoModify = costInfoModify;
    }

    public void setCreateEnrollId(String createEnrollId) {
        this.createEnrollId = createEnrollId;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public void setCurrencyCompany(String currencyCompany) {
        this.currencyCompany = currencyCompany;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    /**
     * Stores null as given; the mapping to "" happens only in getData.
     */
    public void setData(String data) {
        this.data = data;
    }

    public void setDateformat(String dateformat) {
        this.dateformat = dateformat;
    }

    public void setDetailList(List<List<BusinessDetailBean.DataBean.IndividDtComponent4AppListBean.DetailListBean>> detailList) {
        this.detailList = detailList;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setEnrollId(String enrollId) {
        this.enrollId = enrollId;
    }

    /**
     * Assigns without "this." because the parameter name differs from the field name.
     */
    public void setEntrustConstruction(boolean entrustConstruction) {
        isEntrustConstruction = entrustConstruction;
    }

    public void setErpAccount(String erpAccount) {
        this.erpAccount = erpAccount;
    }

    public void setEveryCostList(List<EveryCostListBean> everyCostList) {
        this.everyCostList = everyCostList;
    }

    public void setFileSortBeans(FileSortRelationBean fileSortBeans) {
        this.fileSortBeans = fileSortBeans;
    }

    public void setFileUpload(boolean fileUpload) {
        this.fileUpload = fileUpload;
    }

    public void setHasCanClockInReim(String hasCanClockInReim) {
        this.hasCanClockInReim = hasCanClockInReim;
    }

    public void setHasContainSafeTrain(int hasContainSafeTrain) {
        this.hasContainSafeTrain = hasContainSafeTrain;
    }

    public void setHotelOverFlagCanEdit(Integer hotelOverFlagCanEdit) {
        this.hotelOverFlagCanEdit = hotelOverFlagCanEdit;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsBase(int isBase) {
        this.isBase = isBase;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Needed after a bean is restored from Java serialization, since the transient field comes
     * back null.
     */
    public void setLogic(BaseLogic logic) {
        this.logic = logic;
    }

    public void setManualModification(int manualModification) {
        this.manualModification = manualModification;
    }

    public void setMaxlen(int maxlen) {
        this.maxlen = maxlen;
    }

    public void setMoneyTypeOptionsJsonObject(List<OptionsJsonObjectBean> moneyTypeOptionsJsonObject) {
        this.moneyTypeOptionsJsonObject = moneyTypeOptionsJsonObject;
    }

    public void setMoneyTypeRequired(String moneyTypeRequired) {
        this.moneyTypeRequired = moneyTypeRequired;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public void setOptionsJsonObject(List<OptionsJsonObjectBean> optionsJsonObject) {
        this.optionsJsonObject = optionsJsonObject;
    }

    public void setOtherCity(boolean otherCity) {
        this.otherCity = otherCity;
    }

    public void setOtherComponents(List<OtherComponentsBean> otherComponents) {
        this.otherComponents = otherComponents;
    }

    public void setOtherCostTypeDTOList(List<OtherCostTypeDTOListBean> otherCostTypeDTOList) {
        this.otherCostTypeDTOList = otherCostTypeDTOList;
    }

    public void setOtherprop(String otherprop) {
        this.otherprop = otherprop;
    }

    public void setOtherpropJsonObject(List<OtherpropJsonObjectBean> otherpropJsonObject) {
        this.otherpropJsonObject = otherpropJsonObject;
    }

    public void setPayeeType(String payeeType) {
        this.payeeType = payeeType;
    }

    public void setPersonSupplier(boolean personSupplier) {
        isPersonSupplier = personSupplier;
    }

    public void setPicBeans(List<PicBean> picBeans) {
        this.picBeans = picBeans;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public void setPurchaseCostList(List<BusinessFeeAmountBean> purchaseCostList) {
        this.purchaseCostList = purchaseCostList;
    }

    public void setRateRequired(String rateRequired) {
        this.rateRequired = rateRequired;
    }

    public void setReApproval(Integer reApproval) {
        this.reApproval = reApproval;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Accepts null, which isReasonapply later reads as true.
     */
    public void setReasonapply(Boolean reasonapply) {
        this.reasonapply = reasonapply;
    }

    /**
     * Takes the raw text; the case-insensitive interpretation happens only in getRequired.
     */
    public void setRequired(String required) {
        this.required = required;
    }

    public void setRuleInfo(String ruleInfo) {
        this.ruleInfo = ruleInfo;
    }

    public void setScopeBusiness(String scopeBusiness) {
        this.scopeBusiness = scopeBusiness;
    }

    public void setSelectTravelType(String selectTravelType) {
        this.selectTravelType = selectTravelType;
    }

    public void setShareFeeList(List<SelfFeeListBean> shareFeeList) {
        this.shareFeeList = shareFeeList;
    }

    public void setShowList(String showList) {
        this.showList = showList;
    }

    public void setShowOutgoingApproval(boolean showOutgoingApproval) {
        isShowOutgoingApproval = showOutgoingApproval;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    /**
     * Should hold integer text or null, since getStyle parses it with Integer.parseInt.
     */
    public void setStyle(String style) {
        this.style = style;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * An option entry with label and value that also serves as a menu item: the overrides below
     * give fixed answers for selection display, item type and default marker, and map label and
     * value onto the content getters.
     */
    public static class OptionsJsonObjectBean extends BaseSelectBean implements Serializable,BankMenuItem {
        /**
         * Leaves every field at its declared start value: selected true, canHighLight true,
         * isOption false, hasCanClockInReim "" and the rest null or false.
         */
        public OptionsJsonObjectBean() {
        }

        /**
         * Sets label, value and explanation; the other fields keep their declared start values.
         */
        public OptionsJsonObjectBean(String label, String value, String explain) {
            this.label = label;
            this.value = value;
            this.explain = explain;
        }

        /**
         * Leaves explain null, so getExplain returns null for entries built this way.
         */
        public OptionsJsonObjectBean(String label, String value) {
            this.label = label;
            this.value = value;
        }

        private String label;
        private String value;

        private String explain;//说明
        private boolean isChecked;
        private boolean showList;
        private List<OptionsJsonObjectBean> wbsTypeList;
        private String  costName;
        private boolean isOption = false;//是否是其他选项
        /**
         * Boxed and starting as true, so getSelected can return null only after setSelected(null).
         */
        private Boolean selected = true;

        /**
         * Always false here, so this entry never asks to show a selected marker through this
         * method, whatever isChecked holds.
         */
        @Override
        public boolean showSelected() {
            return false;
        }

        /**
         * Every option reports item type 0.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        /**
         * Returns "" for every entry; the default marker comes from no field of this class.
         */
        @Override
        public String isDefault() {
            return "";
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public boolean isShowList() {
            return showList;
        }

        /**
         * When the field is null it returns a fresh empty list that is not stored, so items added
         * to that result are lost; call setWbsTypeList to keep them.
         */
        public List<OptionsJsonObjectBean> getWbsTypeList() {

            return wbsTypeList == null ? new ArrayList<>() : wbsTypeList;
        }

        public void setWbsTypeList(List<OptionsJsonObjectBean> wbsTypeList) {
            this.wbsTypeList = wbsTypeList;
        }

        public String getCostName() {
            return costName;
        }

        public void setCostName(String costName) {
            this.costName = costName;
        }

        public boolean isOption() {
            return isOption;
        }

        public void setOption(boolean option) {
            isOption = option;
        }

        public void setShowList(boolean showList) {
            this.showList = showList;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        /**
         * Shows only label and value; the other fields are left out of the text.
         */
        @Override
        public String toString() {
            return "OptionsJsonObjectBean{" +
                    "label='" + label + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }

        private String hasCanClockInReim = "";//报销时关联此组件  1-是 0-否（为空时为否）

        public String getHasCanClockInReim() {
            return hasCanClockInReim;
        }

        public void setHasCanClockInReim(String hasCanClockInReim) {
            this.hasCanClockInReim = hasCanClockInReim;
        }

        /**
         * Selectable when canHighLight is null or true, so only an explicit false blocks
         * selection.
         */
        @Override
        public boolean canSelect() {
            return canHighLight == null || canHighLight;
        }

        /**
         * Takes a primitive boolean, so this setter can never make the field null.
         */
        public void setCanHighLight(boolean canHighLight) {
            this.canHighLight = canHighLight;
        }

        /**
         * Unboxes the field; it starts as true and setCanHighLight cannot store null.
         */
        public boolean isCanHighLight() {
            return canHighLight;
        }

        /**
         * Declared below the methods that use it; its start value of true is set when the object
         * is built, whatever the position in the class.
         */
        private Boolean canHighLight = true;//是否可以第一项高亮（true可以）

        public Boolean getSelected() {
            return selected;
        }

        public void setSelected(Boolean selected) {
            this.selected = selected;
        }

        /**
         * Both getContent and getShowContent return the label, while getContentValue returns the
         * value.
         */
        @Override
        public String getContent() {
            return label;
        }

        /**
         * No secondary text for options: always "".
         */
        @Override
        public String getSubContent() {
            return "";
        }

        @Override
        public String getShowContent() {
            return label;
        }

        @Override
        public String getContentValue() {
            return value;
        }
    }

    /**
     * Per-row settings for amount-like columns. Each of seven columns has a value, a name and a
     * display flag stored as int, which the getters turn into booleans; WBS, cost type and cost
     * detail entries carry a value and a name or code only.
     */
    public static class AdvanceLower implements Serializable{
        private int id;                 //id
        private int componentId;        //组件id
        private String rmbAmount;       //报销金额
        private String rmbAmountName;   //报销金额标识
        /**
         * Display flags are stored as ints; each matching getter returns true only when the value
         * is exactly 1, so 0, 2 or -1 all mean hidden.
         */
        private int rmbAmountDisplay;   //报销金额是否可见

        private String exchangeRate;       //汇率
        private String exchangeRateName;   //汇率标识
        private int exchangeRateDisplay;   //汇率是否可见

        private String advance;       //预支
        private String advanceName;   //预支标识
        private int advanceDisplay;   //预支是否可见

        private String taxRate;       //税率
        private String taxRateName;   //税率标识
        private int taxRateDisplay;   //税率是否可见

        private String taxAmount;       //税额
        private String taxAmountName;   //税额标识
        private int taxAmountDisplay;   //税额是否可见

        private String exclude;       //不含
        private String excludeName;   //不含标识
        private int excludeDisplay;   //不含是否可见

        private String costDate;       //费用日期
        private String costDateName;   //费用日期标识
        private int costDateDisplay;   //费用日期是否可见

        private String wbsCode;       //WBS
        private String wbsName;   //WBS标识

        private String costType;       //费用类型
        private String costTypeCode;   //费用类型编号

        private String costDetailed;       //费用明细
        private String costDetailedCode;   //费用明细编号
        /**
         * Plain boolean returned by getWhetherAdd; false when not set.
         */
        private boolean whetherAdd;//是否可以新增

        public String getRmbAmount() {
            return rmbAmount;
        }

        public String getRmbAmountName() {
            return rmbAmountName;
        }

        /**
         * Example: a stored 1 gives true; a stored 0 or an unset field gives false. The other
         * display getters follow the same rule.
         */
        public boolean getRmbAmountDisplay() {
            return rmbAmountDisplay==1;
        }

        public String getExchangeRate() {
            return exchangeRate;
        }

        public String getExchangeRateName() {
            return exchangeRateName;
        }

        public boolean getExchangeRateDisplay() {
            return exchangeRateDisplay==1;
        }

        public String getAdvance() {
            return advance;
        }

        public String getAdvanceName() {
            return advanceName;
        }

        public boolean getAdvanceDisplay() {
            return advanceDisplay==1;
        }

        public String getTaxRate() {
            return taxRate;
        }

        public String getTaxRateName() {
            return taxRateName;
        }

        public boolean getTaxRateDisplay() {
            return taxRateDisplay==1;
        }

        public String getTaxAmount() {
            return taxAmount;
        }

        public String getTaxAmountName() {
            return taxAmountName;
        }

        public boolean getTaxAmountDisplay() {
            return taxAmountDisplay==1;
        }

        public String getExclude() {
            return exclude;
        }

        public String getExcludeName() {
            return excludeName;
        }

        public boolean getExcludeDisplay() {
            return excludeDisplay==1;
        }

        public String getCostDate() {
            return costDate;
        }

        public String getCostDateName() {
            return costDateName;
        }

        public boolean getCostDateDisplay() {
            return costDateDisplay==1;
        }

        public int getId() {
            return id;
        }

        public int getComponentId() {
            return componentId;
        }

        public String getWbsCode() {
            return wbsCode;
        }

        public String getWbsName() {
            return wbsName;
        }

        public String getCostType() {
            return costType;
        }

        public String getCostTypeCode() {
            return costTypeCode;
        }

        public String getCostDetailed() {
            return costDetailed;
        }

        public String getCostDetailedCode() {
            return costDetailedCode;
        }

        public boolean getWhetherAdd() {
            return whetherAdd;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setComponentId(int componentId) {
            this.componentId = componentId;
        }

        public void setRmbAmount(String rmbAmount) {
            this.rmbAmount = rmbAmount;
        }

        public void setRmbAmountName(String rmbAmountName) {
            this.rmbAmountName = rmbAmountName;
        }

        /**
         * Takes the raw int; the conversion to boolean happens only in the getter.
         */
        public void setRmbAmountDisplay(int rmbAmountDisplay) {
            this.rmbAmountDisplay = rmbAmountDisplay;
        }

        public void setExchangeRate(String exchangeRate) {
            this.exchangeRate = exchangeRate;
        }

        public void setExchangeRateName(String exchangeRateName) {
            this.exchangeRateName = exchangeRateName;
        }

        public void setExchangeRateDisplay(int exchangeRateDisplay) {
            this.exchangeRateDisplay = exchangeRateDisplay;
        }

        public void setAdvance(String advance) {
            this.advance = advance;
        }

        public void setAdvanceName(String advanceName) {
            this.advanceName = advanceName;
        }

        public void setAdvanceDisplay(int advanceDisplay) {
            this.advanceDisplay = advanceDisplay;
        }

        public void setTaxRate(String taxRate) {
            this.taxRate = taxRate;
        }

        public void setTaxRateName(String taxRateName) {
            this.taxRateName = taxRateName;
        }

        public void setTaxRateDisplay(int taxRateDisplay) {
            this.taxRateDisplay = taxRateDisplay;
        }

        public void setTaxAmount(String taxAmount) {
            this.taxAmount = taxAmount;
        }

        public void setTaxAmountName(String taxAmountName) {
            this.taxAmountName = taxAmountName;
        }

        public void setTaxAmountDisplay(int taxAmountDisplay) {
            this.taxAmountDisplay = taxAmountDisplay;
        }

        public void setExclude(String exclude) {
            this.exclude = exclude;
        }

        public void setExcludeName(String excludeName) {
            this.excludeName = excludeName;
        }

        public void setExcludeDisplay(int excludeDisplay) {
            this.excludeDisplay = excludeDisplay;
        }

        public void setCostDate(String costDate) {
            this.costDate = costDate;
        }

        public void setCostDateName(String costDateName) {
            this.costDateName = costDateName;
        }

        public void setCostDateDisplay(int costDateDisplay) {
            this.costDateDisplay = costDateDisplay;
        }

        public void setWbsCode(String wbsCode) {
            this.wbsCode = wbsCode;
        }

        public void setWbsName(String wbsName) {
            this.wbsName = wbsName;
        }

        public void setCostType(String costType) {
            this.costType = costType;
        }

        public void setCostTypeCode(String costTypeCode) {
            this.costTypeCode = costTypeCode;
        }

        public void setCostDetailed(String costDetailed) {
            this.costDetailed = costDetailed;
        }

        public void setCostDetailedCode(String costDetailedCode) {
            this.costDetailedCode = costDetailedCode;
        }

        public void setWhetherAdd(boolean whetherAdd) {
            this.whetherAdd = whetherAdd;
        }

        /**
         * Lists id, componentId and the seven value/name/display groups; WBS, cost type, cost
         * detail and whetherAdd are not included.
         */
        @Override
        public String toString() {
            return "AdvanceLower{" +
                    "id=" + id +
                    ", componentId=" + componentId +
                    ", rmbAmountName='" + rmbAmountName + '\'' +
                    ", rmbAmountDisplay=" + rmbAmountDisplay +
                    ", exchangeRateName='" + exchangeRateName + '\'' +
                    ", exchangeRate='" + exchangeRate + '\'' +
                    ", exchangeRateDisplay=" + exchangeRateDisplay +
                    ", advanceName='" + advanceName + '\'' +
                    ", advanceDisplay=" + advanceDisplay +
                    ", taxRateName='" + taxRateName + '\'' +
                    ", taxRate='" + taxRate + '\'' +
                    ", taxRateDisplay=" + taxRateDisplay +
                    ", taxAmountName='" + taxAmountName + '\'' +
                    ", taxAmountDisplay=" + taxAmountDisplay +
                    ", excludeName='" + excludeName + '\'' +
                    ", excludeDisplay=" + excludeDisplay +
                    ", costDateName='" + costDateName + '\'' +
                    ", costDateDisplay=" + costDateDisplay +
                    ", rmbAmount='" + rmbAmount + '\'' +
                    ", advance='" + advance + '\'' +
                    ", taxAmount='" + taxAmount + '\'' +
                    ", exclude='" + exclude + '\'' +
                    ", costDate='" + costDate + '\'' +
                    '}';
        }
    }

    /**
     * A cost entry with counts of days and persons, a criterion and an amount; the only logic is
     * in setAmount, which rounds the amount to two decimals.
     */
    public static class EveryCostListBean implements Serializable{

        private long id;
        private String costName;
        private String costInfo;

        /**
         * Edit permission held as text; no getter here converts it to a boolean.
         */
        private String canEdit;
        private int company;
        private long componentId;
        /**
         * Only amounts passed through setAmount are rounded; code that writes this field directly,
         * such as reflection-based deserialization, stores the value unchanged.
         */
        private double amount;
        private int chooseDay;
        private int choosePerson;
        private double costCriterion;
        private int days;
        private int persons;
        private int isAdd;
        private int isSelect;//1选中 0未选

        public void setAmount(double amount) {
            // Rounds to two decimals with HALF_UP on the short decimal text, so 0.125 becomes 0.13
            // and 2.675 becomes 2.68. A NaN or infinite amount makes the BigDecimal constructor
            // throw NumberFormatException.
            this.amount = new BigDecimal(Double.toString(amount)).setScale(2, RoundingMode.HALF_UP).doubleValue();

        }

        /**
         * Returns the stored double, already rounded to two decimals when it came through
         * setAmount.
         */
        public double getAmount() {
            return amount;
        }

        public String getCanEdit() {
            return canEdit;
        }

        public int getChooseDay() {
            return chooseDay;
        }

        public int getChoosePerson() {
            return choosePerson;
        }

        public int getCompany() {
            return company;
        }

        public long getComponentId() {
            return componentId;
        }

        public double getCostCriterion() {
            return costCriterion;
        }

        public String getCostInfo() {
            return costInfo;
        }

        public String getCostName() {
            return costName;
        }

        public int getDays() {
            return days;
        }

        public long getId() {
            return id;
        }

        public int getIsAdd() {
            return isAdd;
        }

        /**
         * Raw int returned as stored; callers compare it themselves.
         */
        public int getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(int isSelect) {
            this.isSelect = isSelect;
        }

        public int getPersons() {
            return persons;
        }

        public void setCanEdit(String canEdit) {
            this.canEdit = canEdit;
        }

        public void setChooseDay(int chooseDay) {
            this.chooseDay = chooseDay;
        }

        public void setChoosePerson(int choosePerson) {
            this.choosePerson = choosePerson;
        }

        public void setCompany(int company) {
            this.company = company;
        }

        public void setComponentId(long componentId) {
            this.componentId = componentId;
        }

        public void setCostCriterion(double costCriterion) {
            this.costCriterion = costCriterion;
        }

        public void setCostInfo(String costInfo) {
            this.costInfo = costInfo;
        }

        public void setCostName(String costName) {
            this.costName = costName;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIsAdd(int isAdd) {
            this.isAdd = isAdd;
        }

        public void setPersons(int persons) {
            this.persons = persons;
        }

    }

    /**
     * Extra settings for a component: labels and hints, many boolean or 0/1 switches, date rules,
     * options, travel rules and a share rule. Getters supply defaults: null lists become empty
     * lists, a missing date pattern becomes "yyyy/MM/dd", and some int switches read as booleans
     * only when equal to 1.
     */
    public static class OtherpropJsonObjectBean implements Serializable {
        private String bizAlias;
        private String type;
        private String label;//标题
        private String title;//提示
        private boolean required;//是否必填（true必填）
        private String inputtype;
        private boolean hasAttachmentClassification;//是否显示文件分类
        private String uploadPrompt;//上传提示（文件分类）
        private String dicId;//文件分类ID
        /**
         * Text value read back through isModify, which returns the string rather than a boolean.
         */
        private String modify;
        /**
         * Int flag returned as is by getShowTitle.
         */
        private  int showTitle;
        private String value;

        //自定义类型选择分组
        private List<DateOptionsBean> dateOptionsBean;

        /**
         * Accessors are isNeedSort and setNeedSort.
         */
        private boolean isNeedSort;

        //strongcontrol - 强管控标识
        private boolean strongcontrol;
        //远程查看
        private boolean onlinePreview;

        //当前时间+之前可以选择时间
        private String isbeforenow;
        //exchangeRateEdit - 是否可以编辑汇率 0否  1是
        private int exchangeRateEdit;
        /**
         * Both selection-window flags start at 1, so earlier and later dates are allowed until a
         * setter stores another value.
         */
        private int canSelectBefore=1;
        private int canSelectAfter=1;
        /**
         * Boxed timestamp that stays null when no effective time was given.
         */
        private Long effectiveTime;//生效日期  时间戳

        private List<OptionsBean>  options;
        private String data;

        private boolean travelTime;
        private boolean wbsAmountInput;
        private boolean capitalAmount; //大写金额
        private int amountOutMovementFlag;

        private String canBeEdit;
        private String dateformat;
        private List<ReimburseReasonBean>  bringInValueOptions;//差额带入至报销明细下拉参考项
        private List<TripFileClassifications> tripFileClassifications;
        private List<TravelTypeRules> travelTypeRules;
        private String placeholder;

        private int maxlen;
        private int maxchoose;
        /**
         * Typed as ArrayList rather than List, so setFormatCheck accepts only ArrayList instances.
         */
        private ArrayList<Integer> formatCheck;
        /**
         * Held as text, not parsed to a number anywhere in this class.
         */
        private String days;
        private int chooseType;
        /**
         * Accessors are isZero and setZero.
         */
        private boolean isZero;
        private boolean isautocal;
        private int eagreeCarFlag; //eagreeCarFlag - 是否可以选择网约车 0否  1是
        private boolean autoCompute;
        private boolean autoCalculate;
        /**
         * Read through isHasApproverModified, which is true only for 1.
         */
        private int hasApproverModified;
        private boolean allowEdit;
        private boolean relatedInvoiceType;
        private boolean needChangeDesc;//是否需要补充调整说明
        private boolean expenseDescription;
        private boolean operatName;
        private boolean operatDept;
        private boolean autoOpreateName;

        private  int hasReimReasonsBringIn;//差额带入至报销明细--1是

        //是否可以添加行程
        private boolean allowAddJourney;

        private boolean addFlag;//是否为初始文件(类型)不可删除
        /**
         * Exposed both raw through getHasAttachNumAutoCount and as a boolean through
         * isHasAttachNumAutoCount, which is true only for 1.
         */
        private  int hasAttachNumAutoCount;

        //是否需要变更说明
        private int hasRefundAndChangeDesc;

        private boolean allowBeforeDate;
        private boolean allowOpreateAddFee;
        private boolean allowAddFee;

        /**
         * Boxed so it can be absent; isAllowEditDept reads null as true.
         */
        private Boolean allowEditDept;
        private boolean canEdit;

        /**
         * Int flag with a companion message in canTransferVATMsg; both are returned as stored.
         */
        private int canTransferVAT;
        private String canTransferVATMsg;

        private ShareRuleBean shareItem;

        /**
         * When the list is null it returns a new empty list without storing it, so additions to
         * that result are lost.
         */
        public List<ReimburseReasonBean> getBringInValueOptions() {

            return bringInValueOptions==null?new ArrayList<>():bringInValueOptions;
        }

        /**
         * A missing value allows department editing; only an explicit false forbids it.
         */
        public boolean isAllowEditDept() {
            return allowEditDept==null?true:allowEditDept;
        }

        public int getAmountOutMovementFlag() {
            return amountOutMovementFlag;
        }

        public String getBizAlias() {
            return bizAlias;
        }

        public String getCanBeEdit() {
            return canBeEdit;
        }

        /**
         * True only when the stored int is 1, so a value set to 0 or 2 forbids later dates;
         * getCanSelectBefore follows the same rule for earlier dates.
         */
        public boolean getCanSelectAfter() {
            return canSelectAfter==1;
        }

        public boolean getCanSelectBefore() {
            return canSelectBefore==1;
        }

        public int getCanTransferVAT() {
            return canTransferVAT;
        }

        public String getCanTransferVATMsg() {
            return canTransferVATMsg;
        }

        public int getChooseType() {
            return chooseType;
        }

        public String getData() {
            return data;
        }

        public List<DateOptionsBean> getDateOptionsBean() {
            return dateOptionsBean;
        }

        /**
         * Replaces hyphens with slashes and falls back to "yyyy/MM/dd" when no pattern is stored,
         * unlike the outer getDateformat, which returns null.
         */
        public String getDateformat() {
            return dateformat!=null?dateformat.replaceAll("-","/"):"yyyy/MM/dd";
        }

        public String getDays() {
            return days;
        }

        /**
         * Null reads as "".
         */
        public String getDicId() {
            return dicId == null ? "" : dicId;
        }

        public int getEagreeCarFlag() {
            return eagreeCarFlag;
        }

        public Long getEffectiveTime() {
            return effectiveTime;
        }

        public int getExchangeRateEdit() {
            return exchangeRateEdit;
        }

        public ArrayList<Integer> getFormatCheck() {
            return formatCheck;
        }

        public int getHasAttachNumAutoCount() {
            return hasAttachNumAutoCount;
        }

        public int getHasRefundAndChangeDesc() {
            return hasRefundAndChangeDesc;
        }

        public int getHasReimReasonsBringIn() {
            return hasReimReasonsBringIn;
        }

        public String getInputtype() {
            return inputtype;
        }

        /**
         * Exact, case-sensitive match: only "true" gives true.
         */
        public boolean getIsbeforenow() {
            return "true".equals(isbeforenow);
        }

        public String getLabel() {
            return label;
        }

        public int getMaxchoose() {
            return maxchoose;
        }

        public int getMaxlen() {
            return maxlen;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public String getPlaceholder() {
            return placeholder;
        }

        public ShareRuleBean getShareItem() {
            return shareItem;
        }

        public int getShowTitle() {
            return showTitle;
        }

        public String getTitle() {
            return title;
        }

        public List<TravelTypeRules> getTravelTypeRules() {
            return travelTypeRules;
        }

        public List<TripFileClassifications> getTripFileClassifications() {
            return tripFileClassifications;
        }

        public String getType() {
            return type;
        }

        public String getUploadPrompt() {
            return uploadPrompt;
        }

        /**
         * Null becomes ""; other text is returned as stored.
         */
        public String getValue() {
            return value == null ? "" : value;
        }

        public boolean isAddFlag() {
            return addFlag;
        }

        public boolean isAllowAddFee() {
            return allowAddFee;
        }

        public boolean isAllowAddJourney() {
            return allowAddJourney;
        }

        public boolean isAllowBeforeDate() {
            return allowBeforeDate;
        }

        public boolean isAllowEdit() {
            return allowEdit;
        }

        public boolean isAllowOpreateAddFee() {
            return allowOpreateAddFee;
        }

        public boolean isAutoCalculate() {
            return autoCalculate;
        }

        public boolean isAutoCompute() {
            return autoCompute;
        }

        public boolean isAutoOpreateName() {
            return autoOpreateName;
        }

        public boolean isCanEdit() {
            return canEdit;
        }

        public boolean isCapitalAmount() {
            return capitalAmount;
        }

        public boolean isExpenseDescription() {
            return expenseDescription;
        }

        /**
         * Converts the stored int to a boolean that is true only for 1.
         */
        public boolean isHasApproverModified() {
            return hasApproverModified==1;
        }

        /**
         * Boolean view of the same field that getHasAttachNumAutoCount returns raw.
         */
        public boolean isHasAttachNumAutoCount() {
            return hasAttachNumAutoCount==1;
        }

        public boolean isHasAttachmentClassification() {
            return hasAttachmentClassification;
        }

        /**
         * True only when the stored int is 1; getHasRefundAndChangeDesc gives the raw value.
         */
        public boolean isHasRefundAndChangeDesc() {
            return hasRefundAndChangeDesc==1;
        }

        public boolean isIsautocal() {
            return isautocal;
        }

        /**
         * Despite its name, returns the stored string, which may be null.
         */
        public String isModify() {
            return modify;
        }

        public boolean isNeedChangeDesc() {
            return needChangeDesc;
        }

        public boolean isNeedSort() {
            return isNeedSort;
        }

        public boolean isOnlinePreview() {
            return onlinePreview;
        }

        public boolean isOperatDept() {
            return operatDept;
        }

        public boolean isOperatName() {
            return operatName;
        }

        public boolean isRelatedInvoiceType() {
            return relatedInvoiceType;
        }

        public boolean isRequired() {
            return required;
        }

        public boolean isStrongcontrol() {
            return strongcontrol;
        }

        public boolean isTravelTime() {
            return travelTime;
        }

        public boolean isWbsAmountInput() {
            return wbsAmountInput;
        }

        public boolean isZero() {
            return isZero;
        }

        public void setAddFlag(boolean addFlag) {
            this.addFlag = addFlag;
        }

        public void setAllowAddFee(boolean allowAddFee) {
            this.allowAddFee = allowAddFee;
        }

        public void setAllowAddJourney(boolean allowAddJourney) {
            this.allowAddJourney = allowAddJourney;
        }

        public void setAllowBeforeDate(boolean allowBeforeDate) {
            this.allowBeforeDate = allowBeforeDate;
        }

        public void setAllowEdit(boolean allowEdit) {
            this.allowEdit = allowEdit;
        }

        /**
         * Takes a primitive boolean, so after this call the field is never null and
         * isAllowEditDept returns exactly what was passed.
         */
        public void setAllowEditDept(boolean allowEditDept) {
            this.allowEditDept = allowEditDept;
        }

        /**
         * Takes a boxed Boolean but stores into a primitive field, so passing null throws
         * NullPointerException on unboxing.
         */
        public void setAllowOpreateAddFee(Boolean allowOpreateAddFee) {
            this.allowOpreateAddFee = allowOpreateAddFee;
        }

        public void setAmountOutMovementFlag(int amountOutMovementFlag) {
            this.amountOutMovementFlag = amountOutMovementFlag;
        }

        public void setAutoCalculate(boolean autoCalculate) {
            this.autoCalculate = autoCalculate;
        }

        public void setAutoCompute(boolean autoCompute) {
            this.autoCompute = autoCompute;
        }

        public void setAutoOpreateName(boolean autoOpreateName) {
            this.autoOpreateName = autoOpreateName;
        }

        public void setBizAlias(String bizAlias) {
            this.bizAlias = bizAlias;
        }

        public void setBringInValueOptions(List<ReimburseReasonBean> bringInValueOptions) {
            this.bringInValueOptions = bringInValueOptions;
        }

        public void setCanBeEdit(String canBeEdit) {
            this.canBeEdit = canBeEdit;
        }

        public void setCanEdit(boolean canEdit) {
            this.canEdit = canEdit;
        }

        /**
         * Any value other than 1 turns the flag off, because the getter checks for exactly 1.
         */
        public void setCanSelectAfter(int canSelectAfter) {
            this.canSelectAfter = canSelectAfter;
        }

        public void setCanSelectBefore(int canSelectBefore) {
            this.canSelectBefore = canSelectBefore;
        }

        public void setCanTransferVAT(int canTransferVAT) {
            this.canTransferVAT = canTransferVAT;
        }

        public void setCanTransferVATMsg(String canTransferVATMsg) {
            this.canTransferVATMsg = canTransferVATMsg;
        }

        public void setCapitalAmount(boolean capitalAmount) {
            this.capitalAmount = capitalAmount;
        }

        public void setChooseType(int chooseType) {
            this.chooseType = chooseType;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setDateOptionsBean(List<DateOptionsBean> dateOptionsBean) {
            this.dateOptionsBean = dateOptionsBean;
        }

        /**
         * Stores the pattern as given; conversion and the default happen in getDateformat.
         */
        public void setDateformat(String dateformat) {
            this.dateformat = dateformat;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public void setDicId(String dicId) {
            this.dicId = dicId;
        }

        public void setEagreeCarFlag(int eagreeCarFlag) {
            this.eagreeCarFlag = eagreeCarFlag;
        }

        public void setEffectiveTime(Long effectiveTime) {
            this.effectiveTime = effectiveTime;
        }

        public void setExchangeRateEdit(int exchangeRateEdit) {
            this.exchangeRateEdit = exchangeRateEdit;
        }

        public void setExpenseDescription(boolean expenseDescription) {
            this.expenseDescription = expenseDescription;
        }

        public void setFormatCheck(ArrayList<Integer> formatCheck) {
            this.formatCheck = formatCheck;
        }

        public void setHasApproverModified(int hasApproverModified) {
            this.hasApproverModified = hasApproverModified;
        }

        public void setHasAttachNumAutoCount(int hasAttachNumAutoCount) {
            this.hasAttachNumAutoCount = hasAttachNumAutoCount;
        }

        public void setHasAttachmentClassification(boolean hasAttachmentClassification) {
            this.hasAttachmentClassification = hasAttachmentClassification;
        }

        public void setHasRefundAndChangeDesc(int hasRefundAndChangeDesc) {
            this.hasRefundAndChangeDesc = hasRefundAndChangeDesc;
        }

        public void setHasReimReasonsBringIn(int hasReimReasonsBringIn) {
            this.hasReimReasonsBringIn = hasReimReasonsBringIn;
        }

        public void setInputtype(String inputtype) {
            this.inputtype = inputtype;
        }

        public void setIsautocal(boolean isautocal) {
            this.isautocal = isautocal;
        }

        /**
         * Stores the text; getIsbeforenow then matches it against "true".
         */
        public void setIsbeforenow(String isbeforenow) {
            this.isbeforenow = isbeforenow;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setMaxchoose(int maxchoose) {
            this.maxchoose = maxchoose;
        }

        public void setMaxlen(int maxlen) {
            this.maxlen = maxlen;
        }

        public void setModify(String modify) {
            this.modify = modify;
        }

        public void setNeedChangeDesc(boolean needChangeDesc) {
            this.needChangeDesc = needChangeDesc;
        }

        public void setNeedSort(boolean needSort) {
            isNeedSort = needSort;
        }

        public void setOnlinePreview(boolean onlinePreview) {
            this.onlinePreview = onlinePreview;
        }

        public void setOperatDept(boolean operatDept) {
            this.operatDept = operatDept;
        }

        public void setOperatName(boolean operatName) {
            this.operatName = operatName;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        public void setPlaceholder(String placeholder) {
            this.placeholder = placeholder;
        }

        public void setRelatedInvoiceType(boolean relatedInvoiceType) {
            this.relatedInvoiceType = relatedInvoiceType;
        }

        public void setRequired(boolean required) {
            this.required = required;
        }

        public void setShareItem(ShareRuleBean shareItem) {
            this.shareItem = shareItem;
        }

        public void setShowTitle(int showTitle) {
            this.showTitle = showTitle;
        }

        public void setStrongcontrol(boolean strongcontrol) {
            this.strongcontrol = strongcontrol;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTravelTime(boolean travelTime) {
            this.travelTime = travelTime;
        }

        public void setTravelTypeRules(List<TravelTypeRules> travelTypeRules) {
            this.travelTypeRules = travelTypeRules;
        }

        public void setTripFileClassifications(List<TripFileClassifications> tripFileClassifications) {
            this.tripFileClassifications = tripFileClassifications;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUploadPrompt(String uploadPrompt) {
            this.uploadPrompt = uploadPrompt;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setWbsAmountInput(boolean wbsAmountInput) {
            this.wbsAmountInput = wbsAmountInput;
        }

        public void setZero(boolean zero) {
            isZero = zero;
        }

        /**
         * A rule attached to one travel type option: its name, prompt text, whether it is
         * required, whether files are classified or only files are allowed, and its own file
         * classification list.
         */
        public static class TravelTypeRules implements Serializable{
            private String optionName;
            private String promptContent;
            private boolean required;
            private List<TripFileClassifications> tripFileClassifications;
            private String value; //选项value
            private boolean hasAttachmentClassification;
            private boolean isOnlyFile;


            public String getOptionName() {
                return optionName;
            }

            public String getPromptContent() {
                return promptContent;
            }

            public List<TripFileClassifications> getTripFileClassifications() {
                return tripFileClassifications;
            }

            /**
             * Null reads as "", so comparisons against an option value need no null check.
             */
            public String getValue() {
                return value == null ? "" : value;
            }

            public boolean isHasAttachmentClassification() {
                return hasAttachmentClassification;
            }

            /**
             * Accessors are isOnlyFile and setOnlyFile.
             */
            public boolean isOnlyFile() {
                return isOnlyFile;
            }

            public boolean isRequired() {
                return required;
            }

            public void setHasAttachmentClassification(boolean hasAttachmentClassification) {
                this.hasAttachmentClassification = hasAttachmentClassification;
            }

            public void setOnlyFile(boolean onlyFile) {
                isOnlyFile = onlyFile;
            }

            public void setOptionName(String optionName) {
                this.optionName = optionName;
            }

            public void setPromptContent(String promptContent) {
                this.promptContent = promptContent;
            }

            public void setRequired(boolean required) {
                this.required = required;
            }

            public void setTripFileClassifications(List<TripFileClassifications> tripFileClassifications) {
                this.tripFileClassifications = tripFileClassifications;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * A plain label/value pair for options; unlike getValue in the classes above, these
         * getters return null as stored.
         */
        public static class OptionsBean implements Serializable{
            private String label;
            private String value;

            public String getLabel() {
                return label;
            }

            public String getValue() {
                return value;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

}
