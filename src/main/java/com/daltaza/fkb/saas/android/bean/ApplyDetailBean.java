/*
 * Models a reply describing a form built from configurable components, with cost, tax, currency
 * and payee details. The outer bean carries a status code, a referer, a tip type and a DataBean.
 * The DataBean holds form-level metadata plus an ordered list of DtComponentListBean entries, one
 * per field, and each entry nests its own option lists, an OtherpropJsonObjectBean of behaviour
 * flags, cost rows, amount-breakdown columns and detail rows. The classes only hold data: the
 * getters with logic turn nulls into empty strings or fresh empty lists, read text flags such as
 * "true" as booleans, and read int flags as true only at 1. Every nested class declares
 * Serializable, and its transient fields are skipped by Java serialization.
 */
package com.daltaza.fkb.saas.android.bean;

import app.gson.GsonExclude;
import app.ui.listener.BankMenuItem;

import android.text.TextUtils;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import com.approvalflow.viewholder.bean.ApproveReadBean;
import com.daltaza.fkb.saas.android.dt.logic.BaseLogic;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Outer envelope of the reply, adding code, data, referer and tipType to whatever BaseBean holds.
 * code is a String, so status checks against it are text comparisons, not numeric ones.
 */
public class ApplyDetailBean extends BaseBean {

    private String code;
    /**
     * Stays null when the reply carries no data object, and getData() passes that null straight
     * through, so callers must check it before walking into the form.
     */
    private DataBean data;
    private String referer;
    private String tipType;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getReferer() {
        return referer;
    }

    public String getTipType() {
        return tipType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public void setTipType(String tipType) {
        this.tipType = tipType;
    }

    /**
     * Form-level payload: identifiers (id, templateId, companyid, orderUUId), creation time, name,
     * fee classification, the component list that lays out the form, people lists with their
     * counts, and trip, history and subsidy objects. Almost every accessor returns or stores its
     * field unchanged. Only getFeeDetailList, isTripReimbursement and toString compute anything.
     */
    public static class DataBean implements Serializable {
        /** Invoice type the template switches to (the self-paid cost form's ticket type). */
        private int switchInvoiceType;

        public int getSwitchInvoiceType() {
            return switchInvoiceType;
        }

        public void setSwitchInvoiceType(int switchInvoiceType) {
            this.switchInvoiceType = switchInvoiceType;
        }

        /** Whether the saved form may be copied (1) or not; picks the form's right-bar action. */
        private int canCopy;

        /**
         * canCopy has a getter but no setter, so only the incoming data, or reflection, can fill
         * it. A DataBean built in code always reads 0 here.
         */
        public int getCanCopy() {
            return canCopy;
        }


        /**
         * checkIscCode and checkIscMsg are stored side by side as given. Nothing in this class
         * checks the message against the code, so a caller that branches on the code must read the
         * text separately.
         */
        private int checkIscCode;
        private String checkIscMsg;
        /**
         * The field is spelled companyid while its accessors say CompanyId. Code that binds by
         * field name will look for companyid, not companyId, and the same split applies to
         * createtime and getCreateTime.
         */
        private int companyid;
        /**
         * templateId is a long while id is an int, so the two cannot be swapped without a cast,
         * and a template id above Integer.MAX_VALUE only fits here.
         */
        private long templateId;
        private int id;
        private long createtime;
        private String name;
        /**
         * May be null after binding. Read it through getFeeDetailList(), which never returns null,
         * rather than touching the field.
         */
        private List<CostTypeBean.DataBean.OrgdicListBean> feeDetailList;
        private String versionApp;
        private int feeType;
        private String orderUUId;
        private String feeTypeDesc;
        /**
         * Stored and returned as the same reference, so a caller that edits the list from
         * getUserList() changes this bean's list directly.
         */
        private List<ActType> userList;
        /**
         * Components in the order the data lists them. The getter hands back the stored list
         * itself or null, so edits made through it change this bean, and a null check is needed
         * before iterating.
         */
        private List<DtComponentListBean> dtComponentList;
        /**
         * Declared as the concrete ArrayList, so setFlowInformantHisInfo accepts only an
         * ArrayList. The accessors use the name FlowInformantHisInfo rather than the field's own
         * name.
         */
        private ArrayList<ApproveReadBean> flowInformantHisList;//抄送人
        /**
         * informantCount and readCount are Strings, not numbers. Any arithmetic or comparison
         * needs parsing by the caller, and either can be null when absent.
         */
        private String informantCount;//抄送人个数
        private String readCount;//已读人个数
        /**
         * Plain int read by no logic in this class. Its meaning is left to the caller, and 0 is
         * what an absent value becomes.
         */
        private int isRelation;
        private List<RuleInfoList> ruleInfoList;
        private String feeDetailName;
        private int showTab;
        /**
         * A primitive boolean, so an absent value reads as false, and nothing here can tell
         * "absent" from "explicitly false".
         */
        private boolean canEditCostInfo;
        private ApplyListBean.DataBean.ResultBean bizTripInfoVo; //出差申请单业务相关信息
        private ReimburseListBean.DataBean.ResultBean histReimbursementListVo; //历史差旅报销单列表对象
        private List<OrgSettingSubsidyVoBean> orgSettingSubsidyVoList;//补助列表对象
        /**
         * Kept as text. Nothing in this class parses it into a number, so callers must handle null
         * and non-numeric text.
         */
        private String defaultTax;
        /**
         * The only field any DataBean method inspects. isTripReimbursement() compares it with one
         * fixed value.
         */
        private int reimType;//报销单类型
        private int subsidyComputeWay;//补助算法信息

        /**
         * When the field is null this returns a new empty ArrayList and does not store it. On a
         * bean without a list, each call gets a different empty list, and anything added to it is
         * lost. Call setFeeDetailList to attach a list that persists. When the field is set, the
         * stored list itself is returned, and changes through it stick.
         */
        public List<CostTypeBean.DataBean.OrgdicListBean> getFeeDetailList() {
            if (feeDetailList == null) {
                return new ArrayList<>();
            }
            return feeDetailList;
        }

        public ApplyListBean.DataBean.ResultBean getBizTripInfoVo() {
            return bizTripInfoVo;
        }

        public int getCheckIscCode() {
            return checkIscCode;
        }

        public String getCheckIscMsg() {
            return checkIscMsg;
        }

        public int getCompanyId() {
            return companyid;
        }

        public long getCreateTime() {
            return createtime;
        }

        public String getDefaultTax() {
            return defaultTax;
        }

        /**
         * dragSort is declared further down with initializer 0, the same as the int default. A
         * forward reference to it from a method is legal Java, since field order only matters for
         * initializers.
         */
        public int getDragSort() {
            return dragSort;
        }

        public List<DtComponentListBean> getDtComponentList() {
            return dtComponentList;
        }

        public String getFeeDetailName() {
            return feeDetailName;
        }

        public int getFeeType() {
            return feeType;
        }

        public String getFeeTypeDesc() {
            return feeTypeDesc;
        }

        public ArrayList<ApproveReadBean> getFlowInformantHisInfo() {
            return flowInformantHisList;
        }

        public ReimburseListBean.DataBean.ResultBean getHistReimbursementListVo() {
            return histReimbursementListVo;
        }

        public int getId() {
            return id;
        }

        public String getInformantCount() {
            return informantCount;
        }

        public int getIsRelation() {
            return isRelation;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns openTag, which like dragSort starts at 0 until a setter or the incoming data
         * changes it.
         */
        public int getOpenTag() {
            return openTag;
        }

        public String getOrderUUId() {
            return orderUUId;
        }

        public List<OrgSettingSubsidyVoBean> getOrgSettingSubsidyVoList() {
            return orgSettingSubsidyVoList;
        }

        public String getReadCount() {
            return readCount;
        }

        public int getReimType() {
            return reimType;
        }

        public List<RuleInfoList> getRuleInfoList() {
            return ruleInfoList;
        }

        public int getShowTab() {
            return showTab;
        }

        public int getSubsidyComputeWay() {
            return subsidyComputeWay;
        }

        public long getTemplateId() {
            return templateId;
        }

        public List<ActType> getUserList() {
            return userList;
        }

        public String getVersionApp() {
            return versionApp;
        }

        public boolean isCanEditCostInfo() {
            return canEditCostInfo;
        }

        /**
         * 是否为差旅报销单
         */
        public boolean isTripReimbursement() {
            // Exact match on 8 only. 0, which reimType holds when unset, and every other value
            // give false.
            return reimType == 8;
        }

        public void setBizTripInfoVo(ApplyListBean.DataBean.ResultBean bizTripInfoVo) {
            this.bizTripInfoVo = bizTripInfoVo;
        }

        public void setCanEditCostInfo(boolean canEditCostInfo) {
            this.canEditCostInfo = canEditCostInfo;
        }

        public void setCheckIscCode(int checkIscCode) {
            this.checkIscCode = checkIscCode;
        }

        public void setCheckIscMsg(String checkIscMsg) {
            this.checkIscMsg = checkIscMsg;
        }

        public void setCompanyId(int companyid) {
            this.companyid = companyid;
        }

        public void setCreateTime(long createtime) {
            this.createtime = createtime;
        }

        public void setDefaultTax(String defaultTax) {
            this.defaultTax = defaultTax;
        }

        /**
         * Stores the value with no range check, so negative or duplicate sort positions are
         * accepted as given.
         */
        public void setDragSort(int dragSort) {
            this.dragSort = dragSort;
        }

        public void setDtComponentList(List<DtComponentListBean> dtComponentList) {
            this.dtComponentList = dtComponentList;
        }

        public void setFeeDetailList(List<CostTypeBean.DataBean.OrgdicListBean> feeDetailList) {
            this.feeDetailList = feeDetailList;
        }

        public void setFeeDetailName(String feeDetailName) {
            this.feeDetailName = feeDetailName;
        }

        public void setFeeType(int feeType) {
            this.feeType = feeType;
        }

        public void setFeeTypeDesc(String feeTypeDesc) {
            this.feeTypeDesc = feeTypeDesc;
        }

        /**
         * Takes ArrayList rather than List, matching the field's declared type. Callers holding
         * another List implementation must copy it into an ArrayList first.
         */
        public void setFlowInformantHisInfo(ArrayList<ApproveReadBean> flowInformantHisList) {
            this.flowInformantHisList = flowInformantHisList;
        }

        public void setHistReimbursementListVo(ReimburseListBean.DataBean.ResultBean histReimbursementListVo) {
            this.histReimbursementListVo = histReimbursementListVo;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInformantCount(String informantCount) {
            this.informantCount = informantCount;
        }

        public void setIsRelation(int isRelation) {
            this.isRelation = isRelation;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOpenTag(int openTag) {
            this.openTag = openTag;
        }

        public void setOrderUUId(String orderUUId) {
            this.orderUUId = orderUUId;
        }

        public void setOrgSettingSubsidyVoList(List<OrgSettingSubsidyVoBean> orgSettingSubsidyVoList) {
            this.orgSettingSubsidyVoList = orgSettingSubsidyVoList;
        }

        public void setReadCount(String readCount) {
            this.readCount = readCount;
        }

        public void setReimType(int reimType) {
            this.reimType = reimType;
        }

        public void setRuleInfoList(List<RuleInfoList> ruleInfoList) {
            this.ruleInfoList = ruleInfoList;
        }

        public void setShowTab(int showTab) {
            this.showTab = showTab;
        }

        public void setSubsidyComputeWay(int subsidyComputeWay) {
            this.subsidyComputeWay = subsidyComputeWay;
        }

        public void setTemplateId(long templateId) {
            this.templateId = templateId;
        }

        public void setUserList(List<ActType> userList) {
            this.userList = userList;
        }

        public void setVersionApp(String versionApp) {
            this.versionApp = versionApp;
        }

        /**
         * Both carry an explicit 0 that equals Java's default. The getters therefore read 0 until
         * setOpenTag, setDragSort or the incoming data supplies another value.
         */
        private int openTag = 0;
        private int dragSort = 0;

        /**
         * Prints only companyid, id, createtime, name and the component and rule lists, leaving
         * out every other DataBean field. The lists print through their elements' own toString, so
         * each component adds its long dump and each rule its label and ruleInfo.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "companyId=" + companyid +
                    ", id=" + id +
                    ", createTime=" + createtime +
                    ", name='" + name + '\'' +
                    ", dtComponentList=" + dtComponentList +
                    ", ruleInfoList=" + ruleInfoList +
                    '}';
        }

        public static class DtComponentListBean implements Serializable {

            /**
             * An int, so 0 stands both for "absent" and for a real zero. Nothing here enforces the
             * limit against value.
             */
            private int maxlen;
            private String placeholder;
            /**
             * Kept as text though getStyle() exposes it as an int. See getStyle for how null and
             * non-numeric text are handled.
             */
            private String style;
            private int id;
            private int componentid;
            private String data;
            private String value;
            private String label;
            private String type;
            private long createtime;
            /**
             * Raw text flag. getRequired() reads it case-insensitively, unlike the three
             * ...Required flags below.
             */
            private String required;
            private int companyId;
            private String dateformat;
            /**
             * Raw text kept next to optionsJsonObject. This class never parses one into the other,
             * so the two only agree if the code that fills them keeps them in step.
             */
            private String options;
            /**
             * Raw text kept next to otherpropJsonObject, with the same rule as options: nothing
             * here converts or syncs them.
             */
            private String otherprop;
            /**
             * Boxed Boolean starting at true. isReasonapply() also treats null as true, so only an
             * explicit false turns it off.
             */
            private Boolean reasonapply = true;
            private boolean otherCity;
            private String showList;
            private int isBase;
            private int columnType;
            private List<OtherCostTypeDTOListBean> otherCostTypeDTOList;
            private List<OtherComponentsBean> otherComponents;
            /**
             * Boxed with no default, so getReApproval() returns null when the data omits it.
             * Unboxing that result straight into an int throws NullPointerException.
             */
            private Integer reApproval;
            /**
             * Starts true, so a component built in code, or one whose data leaves the field out,
             * counts as modifiable until told otherwise.
             */
            private boolean canModify = true;
            private boolean fileUpload;
            /**
             * Starts at 1. As a boxed Integer it can still be set to null through its setter, and
             * getHotelOverFlagCanEdit() then returns null.
             */
            private Integer hotelOverFlagCanEdit = 1;
            /**
             * These three text flags are read by exact comparison with "true". "TRUE" or "True"
             * read as false here, unlike required, which getRequired() lowercases first.
             */
            private String moneyTypeRequired;
            private String costAmountRequired;
            private String rateRequired;
            /**
             * Raw int, stored and returned without interpretation. 0 when absent.
             */
            private int manualModification;
            @GsonExclude
            private List<PicBean> picBeans;//图片
            @GsonExclude
            private String cardReplacementReason;
            @GsonExclude
            private String cardReplacementDate;
            /**
             * Rows of amount-breakdown columns. Each AdvanceLower carries its own display flags,
             * so two rows can show different columns.
             */
            private List<AdvanceLower> advanceLowerList;
            /**
             * Choices for this component. OptionsJsonObjectBean items also serve menu and
             * selection code through their BaseSelectBean and BankMenuItem overrides.
             */
            private List<OptionsJsonObjectBean> optionsJsonObject;
            /**
             * A second option list of the same element type, kept fully apart from
             * optionsJsonObject. Filling one never touches the other.
             */
            private List<OptionsJsonObjectBean> moneyTypeOptionsJsonObject;
            private List<OtherpropJsonObjectBean> otherpropJsonObject;
            /**
             * Cost rows. Amounts that pass through EveryCostListBean.setAmount are rounded to two
             * decimals, and everything else is stored as given.
             */
            private List<EveryCostListBean> everyCostList;
            private List<BusinessFeeAmountBean> purchaseCostList;
            /**
             * Plain int with no lookup here. Resolving it to another component is left to the
             * caller.
             */
            private int pid;
            private String ruleInfo;
            private int hasContainSafeTrain;
            /**
             * A list of rows, each row itself a list of detail entries, so
             * detailList.get(r).get(c) addresses one entry. Either level may be null or empty, as
             * the data allows.
             */
            private List<List<BusinessDetailBean.DataBean.IndividDtComponent4AppListBean.DetailListBean>> detailList;
            private String currencyCompany;
            private String currencyType;
            /**
             * Marked transient, so Java serialization leaves it out, and a deserialized copy reads
             * 0 here whatever the original held.
             */
            @GsonExclude
            private transient int belongToType;
            /**
             * The field begins with is, but its accessors drop the prefix:
             * isShowOutgoingApproval() and setShowOutgoingApproval(). Name-based binding sees the
             * field name with the prefix.
             */
            private boolean isShowOutgoingApproval;
            /**
             * Despite the is prefix this is a String, and setIsDefault takes it as aDefault.
             * Compare it as text, and expect null when absent.
             */
            private String isDefault;
            private String scopeBusiness;
            private String selectTravelType;
            /**
             * Starts as the empty string rather than null, so getHasCanClockInReim() returns
             * non-null unless the data or the setter supplies null.
             */
            private String hasCanClockInReim = "";

            private String bankId;
            private String bankJointSign;
            private String bankName;
            private String bankUserName;
            /**
             * Transient, so the bean can be Java-serialized without BaseLogic being Serializable.
             * After deserialization it is null, and setLogic must be called again before
             * getLogic() is relied on.
             */
            @GsonExclude
            private transient BaseLogic logic;
            private String cardNo;
            private String erpAccount;
            private String supplierCode;
            private String supplierName;
            private String payeeType;
            /**
             * Setter and getter are setPersonSupplier and isPersonSupplier, without the field's is
             * prefix doubled.
             */
            private boolean isPersonSupplier;
            private String enrollId;
            private String code;
            @GsonExclude
            private String reason;
            @GsonExclude
            private List<SelfFeeListBean> shareFeeList; // 费用均摊明细集合
            @GsonExclude
            private FileSortRelationBean fileSortBeans;
            /**
             * startDate and endDate are longs defaulting to 0. Nothing here checks that endDate is
             * not before startDate.
             */
            @GsonExclude
            private long startDate;
            @GsonExclude
            private long endDate;
            @GsonExclude
            private boolean isEntrustConstruction;
            private String createEnrollId;//创建人id
            /**
             * Stored as a primitive int while its accessors use Integer. getCostInfoModify() never
             * returns null (it boxes the int, giving 0 when unset), and setCostInfoModify(null)
             * throws NullPointerException on unboxing.
             */
            private int costInfoModify;
            private String name;

            /**
             * null or "" give false. Otherwise the text is lowercased in the device's default
             * locale and must then equal "true" exactly. "TRUE" and "True" give true, while "
             * true", "1" and "yes" give false.
             */
            public boolean getRequired() {
                if(TextUtils.isEmpty(required)){
                    return false;
                }
                return  "true".equals(required.toLowerCase(Locale.getDefault()));
            }

            /**
             * null gives 0 and "2" gives 2, "-1" gives -1. Any other text that is not a plain
             * integer, including "" and "2.0", makes Integer.parseInt throw NumberFormatException
             * out of this getter, so callers reading unchecked data should expect it.
             */
            public int getStyle() {
                if (style != null) {
                    return Integer.parseInt(style);
                }
                return 0;
            }


            /**
             * Maps null to true before unboxing, so this never throws even after
             * setReasonapply(null).
             */
            public boolean isReasonapply() {
                if (reasonapply == null) {
                    return true;
                }
                return reasonapply;
            }

            /**
             * Needed because the class also declares constructors with arguments, which would
             * otherwise remove the default one. As with every constructor, the field initialisers
             * run, setting reasonapply, canModify, hotelOverFlagCanEdit and hasCanClockInReim.
             */
            public DtComponentListBean() {

            }

            /**
             * Builds a plain component from id, value and label. The order here is value then
             * label, the reverse of the option-list constructor below. A literal null as the third
             * argument does not compile, because it fits both overloads. Every other field keeps
             * its initialiser or Java default.
             */
            public DtComponentListBean(int componentid, String value, String label) {
                this.componentid = componentid;
                this.value = value;
                this.label = label;
            }

            /**
             * Builds a choice component from id, label and its option list. value stays null,
             * which getValue() reports as "".
             */
            public DtComponentListBean(int componentid, String label, List<OptionsJsonObjectBean> optionsJsonObject) {
                this.componentid = componentid;
                this.label = label;
                this.optionsJsonObject = optionsJsonObject;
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

            /**
             * Reads the transient field, so on a deserialized copy this is 0 until setBelongToType
             * is called again.
             */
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
             * Field is spelled componentid while the accessors say ComponentId. Name-based binding
             * uses the lowercase spelling.
             */
            public int getComponentId() {
                return componentid;
            }

            /**
             * Exact, case-sensitive match, so null, "", "TRUE" and "yes" all give false.
             */
            public boolean getCostAmountRequired() {
                return "true".equals(costAmountRequired);
            }

            /**
             * Boxes the primitive field, so the result is never null, and 0 stands for "absent".
             */
            public Integer getCostInfoModify() {
                return costInfoModify;
            }

            public String getCreateEnrollId() {
                return createEnrollId;
            }

            /**
             * Named getCreatetime here but getCreateTime in DataBean. Code reading both must use
             * the spelling of each class.
             */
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
             * null reads as "", so callers cannot tell a missing data string from an empty one.
             * setData(null) still stores null, and toString prints it as data='null'.
             */
            public String getData() {
                return data==null? "":data;
            }

            /**
             * Replaces every "-" with "/": "yyyy-MM-dd" becomes "yyyy/MM/dd" and "yyyy-MM-dd
             * HH:mm" becomes "yyyy/MM/dd HH:mm". A null format stays null here, unlike
             * OtherpropJsonObjectBean.getDateformat(), which falls back to "yyyy/MM/dd".
             * replaceAll takes a regular expression, and "-" matches only the literal hyphen.
             */
            public String getDateformat() {
                return dateformat != null ? dateformat.replaceAll("-", "/") : null;
            }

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
             * null reads as "", so callers can concatenate or compare without a null check. The
             * stored field stays null.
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
             * Same exact "true" comparison as getCostAmountRequired.
             */
            public boolean getMoneyTypeRequired() {
                return "true".equals(moneyTypeRequired);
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
             * null reads as "", ready to hand to a hint or label without a null check.
             */
            public String getPlaceholder() {
                return placeholder == null ? "" : placeholder;
            }

            public List<BusinessFeeAmountBean> getPurchaseCostList() {
                return purchaseCostList;
            }

            /**
             * Same exact "true" comparison as the other two ...Required getters.
             */
            public boolean getRateRequired() {
                return "true".equals(rateRequired);
            }

            /**
             * May return null, since the field is a boxed Integer without default.
             */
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
             * Both null and "" give "", so callers always get a non-null string to compare.
             */
            public String getType() {
                return TextUtils.isEmpty(type) ? "" : type;
            }

            /**
             * null reads as "". As with getData, a missing value and an empty one look the same to
             * callers.
             */
            public String getValue() {
                return value == null ? "" : value;
            }

            /**
             * True by default from the field initialiser, so only an explicit false from the data
             * or setCanModify(false) turns it off.
             */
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

            public void setCanModify(boolean canModify){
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

            public void setComponentId(int componentid) {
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
             * Writes the field isEntrustConstruction. The pair is named setEntrustConstruction and
             * isEntrustConstruction.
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

            /**
             * Stores the text as given, with no normalising of case or spaces.
             */
            public void setIsDefault(String aDefault) {
                isDefault = aDefault;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            /**
             * Must be called again after any Java deserialization, since logic is transient.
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
             * Accepts null, which isReasonapply() then reads as true.
             */
            public void setReasonapply(Boolean reasonapply) {
                this.reasonapply = reasonapply;
            }

            /**
             * Stores raw text. getRequired() interprets it later, so no value is rejected here.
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
             * Stores the text unchecked. A non-numeric value only fails later, when getStyle()
             * parses it.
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
             * Prints raw fields, not getter results, so a null label shows as label='null'
             * although getLabel() returns "", and style shows as text. Lists print through their
             * elements' toString, and EveryCostListBean declares none, so its rows appear as class
             * name and hash. The fields left out include logic, belongToType, shareFeeList,
             * fileSortBeans, name, code, enrollId, erpAccount, payeeType and costInfoModify.
             */
            @Override
            public String toString() {
                return "DtComponentListBean{" +
                        "maxlen=" + maxlen +
                        ", placeholder='" + placeholder + '\'' +
                        ", style='" + style + '\'' +
                        ", id=" + id +
                        ", componentid=" + componentid +
                        ", data='" + data + '\'' +
                        ", value='" + value + '\'' +
                        ", label='" + label + '\'' +
                        ", type='" + type + '\'' +
                        ", createtime=" + createtime +
                        ", required='" + required + '\'' +
                        ", companyId=" + companyId +
                        ", dateformat='" + dateformat + '\'' +
                        ", options='" + options + '\'' +
                        ", otherprop='" + otherprop + '\'' +
                        ", reasonapply=" + reasonapply +
                        ", otherCity=" + otherCity +
                        ", showList='" + showList + '\'' +
                        ", isBase=" + isBase +
                        ", columnType=" + columnType +
                        ", otherCostTypeDTOList=" + otherCostTypeDTOList +
                        ", otherComponents=" + otherComponents +
                        ", reApproval=" + reApproval +
                        ", canModify=" + canModify +
                        ", fileUpload=" + fileUpload +
                        ", hotelOverFlagCanEdit=" + hotelOverFlagCanEdit +
                        ", moneyTypeRequired='" + moneyTypeRequired + '\'' +
                        ", costAmountRequired='" + costAmountRequired + '\'' +
                        ", rateRequired='" + rateRequired + '\'' +
                        ", manualModification=" + manualModification +
                        ", picBeans=" + picBeans +
                        ", cardReplacementReason='" + cardReplacementReason + '\'' +
                        ", cardReplacementDate='" + cardReplacementDate + '\'' +
                        ", startDate=" + startDate +
                        ", endDate=" + endDate +
                        ", reason='" + reason + '\'' +
                        ", isEntrustConstruction=" + isEntrustConstruction +
                        ", optionsJsonObject=" + optionsJsonObject +
                        ", moneyTypeOptionsJsonObject=" + moneyTypeOptionsJsonObject +
                        ", otherpropJsonObject=" + otherpropJsonObject +
                        ", everyCostList=" + everyCostList +
                        ", purchaseCostList=" + purchaseCostList +
                        ", ruleInfo='" + ruleInfo + '\'' +
                        ", pid=" + pid +
                        ", advanceLowerList=" + advanceLowerList +
                        ", detailList=" + detailList +
                        ", currencyCompany='" + currencyCompany + '\'' +
                        ", currencyType='" + currencyType + '\'' +
                        ", scopeBusiness='" + scopeBusiness + '\'' +
                        ", bankId='" + bankId + '\'' +
                        ", bankJointSign='" + bankJointSign + '\'' +
                        ", bankName='" + bankName + '\'' +
                        ", bankUserName='" + bankUserName + '\'' +
                        ", cardNo='" + cardNo + '\'' +
                        ", supplierCode='" + supplierCode + '\'' +
                        ", supplierName='" + supplierName + '\'' +
                        '}';
            }

            /**
             * One selectable choice, where label is the text shown and value the text kept. It
             * plugs into menu and selection code through BaseSelectBean and BankMenuItem. Each of
             * its overrides answers from label or value or returns a fixed constant. wbsTypeList
             * lets a choice carry further choices of its own type.
             */
            public static class OptionsJsonObjectBean  extends BaseSelectBean implements Serializable, BankMenuItem {

                private String label;
                private String value;

                private String costName;
                private String explain;
                /**
                 * Starts false and is separate from selected, which starts true. The two flags are
                 * never synced by this class.
                 */
                private boolean isChecked;//是否选中
                /**
                 * Starts false. Only the data or setOption changes it.
                 */
                private boolean isOption = false;
                private boolean showList;
                /**
                 * Boxed and starting at true. canSelect() treats null as true, so only an explicit
                 * false disables the choice.
                 */
                private Boolean canHighLight = true;
                /**
                 * Boxed and starting at true. getSelected() can return null if the data or
                 * setSelected supplies null.
                 */
                private Boolean selected = true;
                private String hasCanClockInReim = "";

                /**
                 * Choices of the same type nested under this one. Read it through
                 * getWbsTypeList(), which never returns null.
                 */
                private List<OptionsJsonObjectBean> wbsTypeList;

                /**
                 * Needed because other constructors exist. Field initialisers still set
                 * canHighLight and selected to true and hasCanClockInReim to "".
                 */
                public OptionsJsonObjectBean() {
                }

                /**
                 * Returns a new empty list when the field is null without storing it, so additions
                 * to that list are lost. Use setWbsTypeList to attach a list that persists.
                 */
                public List<OptionsJsonObjectBean> getWbsTypeList() {
                    if (wbsTypeList == null) {
                        return new ArrayList<>();
                    }
                    return wbsTypeList;
                }

                public OptionsJsonObjectBean(String label, String value) {
                    this.label = label;
                    this.value = value;
                    canHighLight = true;
                }

                /**
                 * Leaves costName, wbsTypeList and the flags at their initial values, so
                 * canHighLight and selected stay true.
                 */
                public OptionsJsonObjectBean(String label, String value, String explain) {
                    this.label = label;
                    this.value = value;
                    this.explain = explain;
                }

                /**
                 * Null and true both allow selection. Only Boolean.FALSE returns false.
                 */
                @Override
                public boolean canSelect() {
                    return canHighLight == null || canHighLight;
                }

                /**
                 * getContent() and getShowContent() both return label, so a null label reaches the
                 * menu as null rather than "".
                 */
                @Override
                public String getContent() {
                    return label;
                }

                /**
                 * Returns the raw value, which may be null.
                 */
                @Override
                public String getContentValue() {
                    return value;
                }

                public String getCostName() {
                    return costName;
                }

                public String getExplain() {
                    return explain;
                }

                public String getHasCanClockInReim() {
                    return hasCanClockInReim;
                }

                /**
                 * Always 0, so every option of this type reports the same item type to whatever
                 * groups menu items by it.
                 */
                @Override
                public int getItemType() {
                    return 0;
                }

                public String getLabel() {
                    return label;
                }

                public Boolean getSelected() {
                    return selected;
                }

                @Override
                public String getShowContent() {
                    return label;
                }

                /**
                 * A fixed "", so no second line of text is offered for any option.
                 */
                @Override
                public String getSubContent() {
                    return "";
                }

                public String getValue() {
                    return value;
                }

                /**
                 * Unboxes canHighLight without a null check, so call it only when the field holds
                 * a value. canSelect() is the null-tolerant reader.
                 */
                public boolean isCanHighLight() {
                    return canHighLight;
                }

                public boolean isChecked() {
                    return isChecked;
                }

                /**
                 * Returns "" rather than null. The String return type comes from the overridden
                 * method.
                 */
                @Override
                public String isDefault() {
                    return "";
                }

                public boolean isOption() {
                    return isOption;
                }

                public boolean isShowList() {
                    return showList;
                }

                /**
                 * Takes a primitive, so this setter cannot put canHighLight back to null. Only
                 * incoming data can.
                 */
                public void setCanHighLight(boolean canHighLight) {
                    this.canHighLight = canHighLight;
                }

                public void setChecked(boolean checked) {
                    isChecked = checked;
                }

                public void setCostName(String costName) {
                    this.costName = costName;
                }

                public void setExplain(String explain) {
                    this.explain = explain;
                }

                public void setHasCanClockInReim(String hasCanClockInReim) {
                    this.hasCanClockInReim = hasCanClockInReim;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public void setOption(boolean option) {
                    isOption = option;
                }

                public void setSelected(Boolean selected) {
                    this.selected = selected;
                }

                public void setShowList(boolean showList) {
                    this.showList = showList;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public void setWbsTypeList(List<OptionsJsonObjectBean> wbsTypeList) {
                    this.wbsTypeList = wbsTypeList;
                }

                /**
                 * A fixed false for every option, whatever isChecked or selected hold.
                 */
                @Override
                public boolean showSelected() {
                    return false;
                }

                /**
                 * Prints only label and value, so two options differing only in flags or nested
                 * lists print the same.
                 */
                @Override
                public String toString() {
                    return "OptionsJsonObjectBean{" +
                            "label='" + label + '\'' +
                            ", value='" + value + '\'' +
                            '}';
                }
            }

            /**
             * One cost line with a cost name, costCriterion, an amount, day and person counts, and
             * int flags (isSelect, isAdd, chooseDay, choosePerson) that this class stores but
             * never reads. It declares no toString.
             */
            public static class EveryCostListBean implements Serializable {

                private String costName;

                private double costCriterion;

                private double amount;

                private String costInfo;

                /**
                 * A long here, while DtComponentListBean and AdvanceLower hold component ids as
                 * ints, so matching a row to its component widens the int.
                 */
                private long componentId;

                private int company;

                private int days;

                private int persons;

                /**
                 * Text rather than a boolean, and no getter here interprets it. The caller decides
                 * how to read it.
                 */
                private String canEdit;

                private long id;

                private int isSelect;

                private int choosePerson;

                private int chooseDay;

                private int isAdd;

                /**
                 * Rounds to two decimals with HALF_UP on the printed form of the double, so
                 * 2.675 becomes 2.68. 3.14159 becomes 3.14, and 2.5 stays 2.5. A NaN or
                 * infinite amount makes the BigDecimal constructor throw NumberFormatException. Only values passed
                 * through this setter are rounded; costCriterion here and the amount in
                 * OrgSettingSubsidyVoBean are kept exactly as given.
                 */
                public void setAmount(double amount) {
                    // Double.toString feeds the decimal text to BigDecimal, so rounding works on
                    // the digits as printed. new BigDecimal(2.675) would see 2.67499… and round to
                    // 2.67. HALF_UP rounds away from zero, so -2.675 becomes -2.68.
                    this.amount = new BigDecimal(Double.toString(amount)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                }

                /**
                 * Returns two-decimal values only for amounts that went through setAmount.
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

                public int getIsSelect() {
                    return isSelect;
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

                public void setIsSelect(int isSelect) {
                    this.isSelect = isSelect;
                }

                public void setPersons(int persons) {
                    this.persons = persons;
                }
            }

            /**
             * Describes the columns of an amount breakdown. For each of rmbAmount, exchangeRate,
             * advance, taxRate, taxAmount, exclude and costDate it holds a caption (the ...Name
             * field), a value kept as text and an int display flag, whose getter is true only at
             * 1. It also carries cost type, cost detail and WBS names with their codes, plus
             * whetherAdd.
             */
            public static class AdvanceLower implements Serializable {

                private int id;
                private int componentId;
                private String rmbAmountName;
                private int rmbAmountDisplay;
                private String exchangeRateName;
                private String exchangeRate;
                private int exchangeRateDisplay;
                private String advanceName;
                private String advance;
                private int advanceDisplay;
                private String taxRateName;
                private String taxRate;
                private int taxRateDisplay;
                private String taxAmountName;
                private String taxAmount;
                private int taxAmountDisplay;
                private String excludeName;
                private String exclude;
                private int excludeDisplay;
                private String costDateName;
                private int costDateDisplay;
                private String costDate;
                private String rmbAmount;
                private boolean whetherAdd;
                private String costType;
                private String costTypeCode;
                private String costDetailed;
                private String costDetailedCode;
                private String wbsName;
                private String wbsCode;

                public String getAdvance() {
                    return advance;
                }

                /**
                 * 1 gives true, and 0, 2 or any other int gives false. The setter takes the raw
                 * int, so reading back through this getter loses values other than 0 and 1. The
                 * same rule holds for all seven display getters.
                 */
                public boolean getAdvanceDisplay() {
                    return advanceDisplay == 1;
                }

                public String getAdvanceName() {
                    return advanceName;
                }

                public int getComponentId() {
                    return componentId;
                }

                public String getCostDate() {
                    return costDate;
                }

                /**
                 * Same rule: only costDateDisplay == 1 shows the column.
                 */
                public boolean getCostDateDisplay() {
                    return costDateDisplay == 1;
                }

                public String getCostDateName() {
                    return costDateName;
                }

                public String getCostDetailed() {
                    return costDetailed;
                }

                public String getCostDetailedCode() {
                    return costDetailedCode;
                }

                public String getCostType() {
                    return costType;
                }

                public String getCostTypeCode() {
                    return costTypeCode;
                }

                public String getExchangeRate() {
                    return exchangeRate;
                }

                /**
                 * Same rule: only exchangeRateDisplay == 1 gives true.
                 */
                public boolean getExchangeRateDisplay() {
                    return exchangeRateDisplay == 1;
                }

                public String getExchangeRateName() {
                    return exchangeRateName;
                }

                public String getExclude() {
                    return exclude;
                }

                /**
                 * Same rule: only excludeDisplay == 1 gives true.
                 */
                public boolean getExcludeDisplay() {
                    return excludeDisplay == 1;
                }

                public String getExcludeName() {
                    return excludeName;
                }

                public int getId() {
                    return id;
                }

                public String getRmbAmount() {
                    return rmbAmount;
                }

                /**
                 * Same rule: only rmbAmountDisplay == 1 gives true.
                 */
                public boolean getRmbAmountDisplay() {
                    return rmbAmountDisplay == 1;
                }

                public String getRmbAmountName() {
                    return rmbAmountName;
                }

                public String getTaxAmount() {
                    return taxAmount;
                }

                /**
                 * Same rule: only taxAmountDisplay == 1 gives true.
                 */
                public boolean getTaxAmountDisplay() {
                    return taxAmountDisplay == 1;
                }

                public String getTaxAmountName() {
                    return taxAmountName;
                }

                public String getTaxRate() {
                    return taxRate;
                }

                /**
                 * Same rule: only taxRateDisplay == 1 gives true.
                 */
                public boolean getTaxRateDisplay() {
                    return taxRateDisplay == 1;
                }

                public String getTaxRateName() {
                    return taxRateName;
                }

                public String getWbsCode() {
                    return wbsCode;
                }

                public String getWbsName() {
                    return wbsName;
                }

                /**
                 * A plain boolean stored as is, unlike the int display flags, and false when
                 * absent.
                 */
                public boolean getWhetherAdd() {
                    return whetherAdd;
                }

                public void setAdvance(String advance) {
                    this.advance = advance;
                }

                public void setAdvanceDisplay(int advanceDisplay) {
                    this.advanceDisplay = advanceDisplay;
                }

                public void setAdvanceName(String advanceName) {
                    this.advanceName = advanceName;
                }

                public void setComponentId(int componentId) {
                    this.componentId = componentId;
                }

                public void setCostDate(String costDate) {
                    this.costDate = costDate;
                }

                public void setCostDateDisplay(int costDateDisplay) {
                    this.costDateDisplay = costDateDisplay;
                }

                public void setCostDateName(String costDateName) {
                    this.costDateName = costDateName;
                }

                public void setCostDetailed(String costDetailed) {
                    this.costDetailed = costDetailed;
                }

                public void setCostDetailedCode(String costDetailedCode) {
                    this.costDetailedCode = costDetailedCode;
                }

                public void setCostType(String costType) {
                    this.costType = costType;
                }

                public void setCostTypeCode(String costTypeCode) {
                    this.costTypeCode = costTypeCode;
                }

                public void setExchangeRate(String exchangeRate) {
                    this.exchangeRate = exchangeRate;
                }

                public void setExchangeRateDisplay(int exchangeRateDisplay) {
                    this.exchangeRateDisplay = exchangeRateDisplay;
                }

                public void setExchangeRateName(String exchangeRateName) {
                    this.exchangeRateName = exchangeRateName;
                }

                public void setExclude(String exclude) {
                    this.exclude = exclude;
                }

                public void setExcludeDisplay(int excludeDisplay) {
                    this.excludeDisplay = excludeDisplay;
                }

                public void setExcludeName(String excludeName) {
                    this.excludeName = excludeName;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setRmbAmount(String rmbAmount) {
                    this.rmbAmount = rmbAmount;
                }

                public void setRmbAmountDisplay(int rmbAmountDisplay) {
                    this.rmbAmountDisplay = rmbAmountDisplay;
                }

                public void setRmbAmountName(String rmbAmountName) {
                    this.rmbAmountName = rmbAmountName;
                }

                public void setTaxAmount(String taxAmount) {
                    this.taxAmount = taxAmount;
                }

                public void setTaxAmountDisplay(int taxAmountDisplay) {
                    this.taxAmountDisplay = taxAmountDisplay;
                }

                public void setTaxAmountName(String taxAmountName) {
                    this.taxAmountName = taxAmountName;
                }

                public void setTaxRate(String taxRate) {
                    this.taxRate = taxRate;
                }

                public void setTaxRateDisplay(int taxRateDisplay) {
                    this.taxRateDisplay = taxRateDisplay;
                }

                public void setTaxRateName(String taxRateName) {
                    this.taxRateName = taxRateName;
                }

                public void setWbsCode(String wbsCode) {
                    this.wbsCode = wbsCode;
                }

                public void setWbsName(String wbsName) {
                    this.wbsName = wbsName;
                }

                public void setWhetherAdd(boolean whetherAdd) {
                    this.whetherAdd = whetherAdd;
                }

                /**
                 * Prints id, componentId and the seven caption, flag and value groups. whetherAdd,
                 * the cost type and detail fields and the WBS pair are left out, and flags print
                 * as their raw ints.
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
             * Behaviour settings for one component. They cover input limits (maxlen, maxchoose,
             * inputtype, dateformat, date options), editing permissions, automatic calculation
             * switches, attachment rules and travel type rules. Flags come in several shapes:
             * plain booleans, ints read as true only at 1, ints returned raw, one text flag
             * compared with "true", and one boxed Boolean read as true when null. Check which
             * shape a field has before reading or adding a getter.
             */
            public static class OtherpropJsonObjectBean implements Serializable {
                /** Hint shown with an attachment upload, as the server sends it. */
                private String uploadPrompt;

                public String getUploadPrompt() {
                    return uploadPrompt;
                }

                public void setUploadPrompt(String uploadPrompt) {
                    this.uploadPrompt = uploadPrompt;
                }

                /**
                 * Plain int with no check here. 0 when absent, and enforcing it is left to the
                 * caller.
                 */
                private int maxchoose;
                /**
                 * canTransferVAT and canTransferVATMsg have getters but no setters, so only the
                 * incoming data fills them, and code-built beans read 0 and null.
                 */
                private int canTransferVAT;
                private String canTransferVATMsg;

                public int getCanTransferVAT() {
                    return canTransferVAT;
                }

                public String getCanTransferVATMsg() {
                    return canTransferVATMsg;
                }

                private String inputtype;
                private String placeholder;
                private String bizAlias;
                private boolean strongcontrol;
                private String label;
                private String type;
                /**
                 * A primitive boolean here, while DtComponentListBean keeps its required flag as
                 * text. Do not mix the two readers.
                 */
                private boolean required;
                private String value;
                /**
                 * Text flag read by getIsbeforenow() with an exact, case-sensitive "true"
                 * comparison.
                 */
                private String isbeforenow;
                /**
                 * Raw format text. getDateformat() swaps hyphens for slashes and supplies a
                 * default when it is null.
                 */
                private String dateformat;
                private boolean canEdit;
                private int maxlen;
                private String data;

                /**
                 * OptionsBean items, a plainer label/value type than the OptionsJsonObjectBean
                 * lists on the component.
                 */
                private List<OptionsBean> options;

                /**
                 * isautocal, autoCalculate and autoCompute are three separate flags with no link
                 * between them in this class. Setting one leaves the others as they were.
                 */
                private boolean isautocal;
                private List<DateOptionsBean> dateOptionsBean; //日期范围的值
                private List<TravelTypeRules> travelTypeRules;
                private String title;
                private boolean needChangeDesc;
                private boolean relatedInvoiceType;
                private boolean expenseDescription;
                private List<TripFileClassifications> tripFileClassifications;//附件管理的分类集合
                private boolean wbsAmountInput;
                private boolean autoCalculate;//金额自动计算
                private boolean isZero;
                private boolean onlinePreview;//是否开启了在线预览
                private ShareRuleBean shareItem;

                private boolean capitalAmount;//是否开启了大写组件
                private int showTitle;
                /**
                 * Text despite its reader being named isModify(). Compare it as a string, and
                 * expect null when absent.
                 */
                private String modify;//组件修改权限
                private String dicId;
                private boolean operatName;
                private boolean operatDept;
                private boolean isNeedSort;
                private int amountOutMovementFlag;

                /**
                 * Boxed with no initialiser. null, which it holds until the data or
                 * setAllowEditDept sets it, reads as true in isAllowEditDept(). Only an explicit
                 * false gives false.
                 */
                private Boolean allowEditDept;//部门是否可修改
                private int hasRefundAndChangeDesc;
                /**
                 * Boxed Long, so getEffectiveTime() returns null when the data omits it. Unboxing
                 * that into a long throws NullPointerException.
                 */
                private Long effectiveTime; //生效日期时间戳

                private int hasAttachNumAutoCount;
                private int hasReimReasonsBringIn;
                private int exchangeRateEdit;
                private boolean hasAttachmentClassification;
                private int eagreeCarFlag;
                /**
                 * Text rather than a number, so callers must parse it and handle null.
                 */
                private String days;//天数
                private boolean autoOpreateName;
                private boolean allowAddJourney;   // 允许新增行程
                private boolean autoCompute;
                private boolean travelTime;
                private String canBeEdit;
                /**
                 * Read it through getBringInValueOptions(), which swaps null for an empty list.
                 */
                private List<ReimburseReasonBean> bringInValueOptions;
                private boolean allowAddFee;
                private boolean allowOpreateAddFee;
                private boolean addFlag;
                private boolean allowBeforeDate;
                private boolean allowEdit;
                private int chooseType;
                private int hasApproverModified;
                /**
                 * Both start at 1, so their getters return true unless the data sends another
                 * value. Any value other than 1, such as 0 or 2, gives false.
                 */
                private int canSelectBefore = 1;
                private int canSelectAfter = 1;

                public boolean isAutoCompute() {
                    return autoCompute;
                }

                public void setAutoCompute(boolean autoCompute) {
                    this.autoCompute = autoCompute;
                }

                public List<ReimburseReasonBean> getBringInValueOptions() {
                    // A null field yields a new empty list that is not stored, so additions to it
                    // are lost. Use setBringInValueOptions to keep a list.
                    return bringInValueOptions == null ? new ArrayList<>() : bringInValueOptions;
                }

                public boolean isAllowEditDept() {
                    // null and true both give true. Only a stored false gives false.
                    return allowEditDept == null || allowEditDept;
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
                 * Converts the int to a boolean at read time: 1 is true, and everything else,
                 * including 0, is false.
                 */
                public boolean getCanSelectAfter() {
                    return canSelectAfter == 1;
                }

                public boolean getCanSelectBefore() {
                    return canSelectBefore == 1;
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

                public String getDateformat() {
                    // Falls back to "yyyy/MM/dd" when no format is set. Otherwise "yyyy-MM-dd"
                    // becomes "yyyy/MM/dd", the same hyphen-to-slash swap as the component's
                    // getter.
                    return dateformat != null ? dateformat.replaceAll("-", "/") : "yyyy/MM/dd";
                }

                public String getDays() {
                    return days;
                }

                public String getDicId() {
                    // null reads as "", so callers can compare ids without a null check.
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

                public boolean getIsbeforenow() {
                    // Exact, case-sensitive match: "true" gives true, and "TRUE", null or "1" give
                    // false.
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

                public String getValue() {
                    // null reads as "".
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

                public boolean isHasApproverModified() {
                    // The field is an int and this getter returns true only for 1.
                    // setHasApproverModified takes the raw int.
                    return hasApproverModified == 1;
                }

                public boolean isHasAttachNumAutoCount() {
                    // Two getters read hasAttachNumAutoCount: getHasAttachNumAutoCount() returns
                    // the raw int, and this one returns true only for 1.
                    return hasAttachNumAutoCount == 1;
                }

                public boolean isHasAttachmentClassification() {
                    return hasAttachmentClassification;
                }

                public boolean isHasRefundAndChangeDesc() {
                    // As with the attachment count, getHasRefundAndChangeDesc() gives the raw int
                    // and this getter gives true only for 1.
                    return hasRefundAndChangeDesc == 1;
                }

                public boolean isIsautocal() {
                    return isautocal;
                }

                public String isModify() {
                    // Returns the raw text, null when absent, despite the is prefix.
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
                 * Takes a primitive, so this setter cannot restore the null state. Once it is
                 * called, isAllowEditDept() returns exactly the value passed.
                 */
                public void setAllowEditDept(boolean allowEditDept) {
                    this.allowEditDept = allowEditDept;
                }

                /**
                 * The Boolean argument is unboxed into a primitive field, so passing null throws
                 * NullPointerException. Pass true or false.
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
                 * Stores the raw int. getCanSelectAfter() reads it as true only at 1.
                 */
                public void setCanSelectAfter(int canSelectAfter) {
                    this.canSelectAfter = canSelectAfter;
                }

                /**
                 * Stores the raw int. getCanSelectBefore() reads it as true only at 1.
                 */
                public void setCanSelectBefore(int canSelectBefore) {
                    this.canSelectBefore = canSelectBefore;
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
                 * Prints raw fields, so dateformat shows with its hyphens and allowEditDept may
                 * show null. It leaves out, among others, uploadPrompt, canTransferVAT, shareItem,
                 * tripFileClassifications, effectiveTime, days, bringInValueOptions,
                 * hasApproverModified and autoCompute. travelTypeRules prints as class names and
                 * hashes, since TravelTypeRules declares no toString.
                 */
                @Override
                public String toString() {
                    return "OtherpropJsonObjectBean{" +
                            "maxchoose=" + maxchoose +
                            ", inputtype='" + inputtype + '\'' +
                            ", placeholder='" + placeholder + '\'' +
                            ", bizAlias='" + bizAlias + '\'' +
                            ", strongcontrol=" + strongcontrol +
                            ", label='" + label + '\'' +
                            ", type='" + type + '\'' +
                            ", required=" + required +
                            ", value='" + value + '\'' +
                            ", options=" + options +
                            ", isbeforenow='" + isbeforenow + '\'' +
                            ", dateformat='" + dateformat + '\'' +
                            ", canEdit=" + canEdit +
                            ", maxlen=" + maxlen +
                            ", data='" + data + '\'' +
                            ", isautocal=" + isautocal +
                            ", dateOptionsBean=" + dateOptionsBean +
                            ", travelTypeRules=" + travelTypeRules +
                            ", title='" + title + '\'' +
                            ", needChangeDesc=" + needChangeDesc +
                            ", relatedInvoiceType=" + relatedInvoiceType +
                            ", expenseDescription=" + expenseDescription +
                            ", allowAddFee=" + allowAddFee +
                            ", capitalAmount=" + capitalAmount +
                            ", allowBeforeDate=" + allowBeforeDate +
                            ", autoCalculate=" + autoCalculate +
                            ", isZero=" + isZero +
                            ", onlinePreview=" + onlinePreview +
                            ", exchangeRateEdit=" + exchangeRateEdit +
                            ", canBeEdit='" + canBeEdit + '\'' +
                            ", allowEdit=" + allowEdit +
                            ", autoOpreateName=" + autoOpreateName +
                            ", allowAddJourney=" + allowAddJourney +
                            ", allowEditDept=" + allowEditDept +
                            ", allowOpreateAddFee=" + allowOpreateAddFee +
                            ", wbsAmountInput=" + wbsAmountInput +
                            ", showTitle=" + showTitle +
                            ", modify='" + modify + '\'' +
                            ", dicId='" + dicId + '\'' +
                            ", operatName=" + operatName +
                            ", operatDept=" + operatDept +
                            ", isNeedSort=" + isNeedSort +
                            ", canSelectBefore=" + canSelectBefore +
                            ", canSelectAfter=" + canSelectAfter +
                            ", chooseType=" + chooseType +
                            '}';
                }

                /**
                 * A rule tied to one option through optionName and value. It carries a prompt
                 * text, required and isOnlyFile flags, an attachment-classification switch and its
                 * own classification list. It declares no toString.
                 */
                public static class TravelTypeRules implements Serializable {
                    private boolean hasAttachmentClassification;
                    private String optionName;
                    private String value;
                    private String promptContent;
                    private boolean isOnlyFile;
                    private boolean required;
                    private List<TripFileClassifications> tripFileClassifications;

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
                     * null reads as "", so rules can be matched against option values without a
                     * null check.
                     */
                    public String getValue() {
                        return value == null ? "" : value;
                    }

                    public boolean isHasAttachmentClassification() {
                        return hasAttachmentClassification;
                    }

                    /**
                     * The field is isOnlyFile, and the pair is isOnlyFile() and setOnlyFile().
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
                 * Plain label/value pair. Unlike OptionsJsonObjectBean it has no selection state
                 * and implements no menu contract. Both getters may return null.
                 */
                public static class OptionsBean implements Serializable {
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

                    @Override
                    public String toString() {
                        return "OptionsBean{" +
                                "label='" + label + '\'' +
                                ", value='" + value + '\'' +
                                '}';
                    }
                }
            }
        }

        /**
         * An entry keyed by subsidyFeeCode that carries an amount and an errMsg side by side.
         * Neither is checked against the other here, so a caller must read both.
         */
        public static class OrgSettingSubsidyVoBean implements Serializable {

            private String subsidyFeeCode;
            private double amount;
            private String errMsg;

            public double getAmount() {
                return amount;
            }

            public String getErrMsg() {
                return errMsg;
            }

            public String getSubsidyFeeCode() {
                return subsidyFeeCode;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public void setErrMsg(String errMsg) {
                this.errMsg = errMsg;
            }

            public void setSubsidyFeeCode(String subsidyFeeCode) {
                this.subsidyFeeCode = subsidyFeeCode;
            }
        }

        /**
         * A label/ruleInfo pair, printed through the toString below when DataBean.toString() runs.
         * DtComponentListBean keeps its own single ruleInfo String, separate from this list.
         */
        public static class RuleInfoList implements Serializable {
            private String label;
            private String ruleInfo;

            public String getLabel() {
                return label;
            }

            public String getRuleInfo() {
                return ruleInfo;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setRuleInfo(String ruleInfo) {
                this.ruleInfo = ruleInfo;
            }

            @Override
            public String toString() {
                return "RuleInfoList{" +
                        "label='" + label + '\'' +
                        ", ruleInfo='" + ruleInfo + '\'' +
                        '}';
            }
        }
    }
}
