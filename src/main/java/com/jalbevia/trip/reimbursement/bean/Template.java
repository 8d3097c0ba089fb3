/*
 * One form component as described by a template. It holds ids (id, componentId, templateId),
 * display text (label, placeholder, date format), option lists, edit and required flags, a runtime
 * FromBody, a ValueBean, attached bills and linked costs, nested detail rows, approval progress
 * and check results. Most members store or return a field, and a few derive values. getOtherProp
 * parses the otherprop string into an OtherPropFileBean. getComponentValue reads the value of the
 * FromBody. getCheckComponentId and getModifyComponentId both return componentId. getValue and
 * getValueBean read the same value field. The class is Serializable with a fixed serialVersionUID.
 */
package com.jalbevia.trip.reimbursement.bean;

import com.approvalflow.viewholder.bean.NodeHisListBean;
import com.jalbevia.trip.lnvoiceclip.bean.OtherpropBean;

import java.io.Serializable;
import java.util.List;

public class Template implements Serializable {
    /**
     * Input type of a decimal number field (number class with the decimal flag).
     */
    public static final int INPUT_TYPE_NUMBER_DECIMAL = android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL;

    /**
     * Fixed so that serialized Templates still load after compatible changes to the class.
     * Changing this number makes previously serialized instances fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -2095916884810199532L;

    private List<NodeHisListBean> nodeHisListBeans;//审批进度的数据
    private List<SystemCheckListBean> systemCheckListBeans;//校验信息提示，根据type去分别显示不同的数据类型

    /**
     * Defaults to -1, which is not 0, so by the rule above a new Template is not collapsed until
     * the flag is set to 0.
     */
    private int autoFlag = -1; //是否进行收起（当为 0 的时候，进行收起，否则不进行收起）
    private String invoiceDetailBlongId;
    private String invoiceDetailFlag;
    /**
     * Three separate ints: id, componentId and templateId. componentId is the one also returned by
     * the check and modify id getters.
     */
    private int id;
    private int componentId;
    /**
     * Read and written as isHintEdit and setHintEdit. Starts false.
     */
    private boolean isHintEdit = false;
    /**
     * Defaults to 0. This class stores the length limit but does not apply it.
     */
    private int maxlen;

    private String content = "";//组件参数转换后json
    private String label = "";
    private String placeholder = "";//跳转控件提示
    private String dateformat = "";
    private String componentOptions;//各类控件分类标识
    private String thirdPartyCode = "";
    /**
     * Starts null, so callers must check it before iterating the options.
     */
    private List<ComponentOptions> optionsJsonObject = null;//各类控件自定义选项
    private int templateId;//控件模板ID
    private boolean required;
    /**
     * Only setInit changes this flag. Nothing here makes the deep copy.
     */
    private boolean isInit = false;//是否已经初始化了深拷贝对象
    /**
     * Starts true, so a new Template counts as editable until setEdit(false) is called.
     */
    private boolean isEdit = true;
    private OtherpropBean otherpropJsonObject;//各类控件自定义属性
    private int position;//富文本排序
    /**
     * Public as well as having accessors, so direct writes to the field bypass setOptionsLimit.
     */
    public int optionsLimit = 0;//各类控件上限
    private int style = 0;//控件不同样式分类标识
    private int showType;// 对应（ValueBean）value  0:设置value对应得字段；1：设置label对应得字段 //eg:showType==1,设置对应得LinkageControl中的label，否则不进。
    /**
     * Starts null. getComponentValue returns null in that case instead of throwing.
     */
    private FromBody fromBody = null;//各种组件运行时参数
    /**
     * Shared by getValue/setValue and getValueBean/setValueBean, so a write through either pair is
     * seen by both getters.
     */
    private ValueBean value;
    private List<CostBillBean> costInfoList;// 费用关联报销单
    /**
     * Public list of rows, each row itself a list of Templates, so detail components nest one
     * level inside this one.
     */
    public List<List<Template>> details;//费用附件
    private List<BillRecord> billList = null;//费用附件参数
    private boolean showView = true;//是否展示富文本
    /**
     * Raw string that getOtherProp parses. The parsed result is not stored back in any field.
     */
    private String otherprop;//管控参数
    /**
     * Per the comment, 1 marks a basic item and 0 does not. It defaults to 0 when unset.
     */
    private int baseFlag;// 是否基础信息项 1：是/0/否

    public int getAutoFlag() {
        return autoFlag;
    }

    public void setAutoFlag(int autoFlag) {
        this.autoFlag = autoFlag;
    }

    public List<NodeHisListBean> getNodeHisListBeans() {
        return nodeHisListBeans;
    }

    public void setNodeHisListBeans(List<NodeHisListBean> nodeHisListBeans) {
        this.nodeHisListBeans = nodeHisListBeans;
    }

    public List<SystemCheckListBean> getSystemCheckListBeans() {
        return systemCheckListBeans;
    }

    public void setSystemCheckListBeans(List<SystemCheckListBean> systemCheckListBeans) {
        this.systemCheckListBeans = systemCheckListBeans;
    }

    public int getMaxlen() {
        return maxlen;
    }

    public void setMaxlen(int maxlen) {
        this.maxlen = maxlen;
    }

    public boolean isInit() {
        return isInit;
    }

    public void setInit(boolean init) {
        isInit = init;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isHintEdit() {
        return isHintEdit;
    }

    public void setHintEdit(boolean hintEdit) {
        isHintEdit = hintEdit;
    }

    public String getInvoiceDetailBlongId() {
        return invoiceDetailBlongId;
    }

    public void setInvoiceDetailBlongId(String invoiceDetailBlongId) {
        this.invoiceDetailBlongId = invoiceDetailBlongId;
    }

    public String getInvoiceDetailFlag() {
        return invoiceDetailFlag;
    }

    public void setInvoiceDetailFlag(String invoiceDetailFlag) {
        this.invoiceDetailFlag = invoiceDetailFlag;
    }

    public OtherpropBean getOtherpropJsonObject() {
        return otherpropJsonObject;
    }

    public void setOtherpropJsonObject(OtherpropBean otherpropJsonObject) {
        this.otherpropJsonObject = otherpropJsonObject;
    }

    /**
     * Kept as one String and exposed read-only through getSubComponents.
     */
    private String subComponents;//子控件（收款人行的各列）

    public String getSubComponents() {
        return subComponents;
    }

    /** otherprop read as a row's settings (a default value, whether tax shows); null without any. */
    public OtherPropFileBean getOtherProp() {
        // Returns null without parsing when otherprop is null or empty. Otherwise each call parses
        // the current string again, so a later setOtherprop is picked up on the next call.
        return otherprop == null || otherprop.isEmpty() ? null : app.util2.JsonUtils.fromJson3(otherprop, OtherPropFileBean.class);
    }

    public String getOtherprop() {
        return otherprop;
    }

    public void setOtherprop(String otherprop) {
        this.otherprop = otherprop;
    }

    public int getBaseFlag() {
        return baseFlag;
    }

    public void setBaseFlag(int baseFlag) {
        this.baseFlag = baseFlag;
    }

    /**
     * Same field as getValue. Both names return the one ValueBean.
     */
    public ValueBean getValueBean() {
        return value;
    }

    public void setValueBean(ValueBean valueBean) {
        this.value = valueBean;
    }

    public List<CostBillBean> getCostInfoList() {
        return costInfoList;
    }

    public void setCostInfoList(List<CostBillBean> costInfoList) {
        this.costInfoList = costInfoList;
    }

    public List<List<Template>> getDetails() {
        return details;
    }

    public void setDetails(List<List<Template>> details) {
        this.details = details;
    }

    public List<BillRecord> getBillList() {
        return billList;
    }

    public void setBillList(List<BillRecord> billList) {
        this.billList = billList;
    }

    public boolean isShowView() {
        return showView;
    }

    public void setShowView(boolean showView) {
        this.showView = showView;
    }

    public String getDateformat() {
        return dateformat;
    }

    public void setDateformat(String dateformat) {
        this.dateformat = dateformat;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The value entered for this component (its form body's value), or null without a body.
     */
    public String getComponentValue() {
        // Reads through the current fromBody on each call, so it follows any later setFromBody.
        return fromBody == null ? null : fromBody.getValue();
    }

    /**
     * Check and modify handlers are registered under the component id.
     */
    public int getCheckComponentId() {
        return componentId;
    }

    /**
     * Returns the same componentId as getCheckComponentId and getComponentId, so changing
     * componentId moves all three together.
     */
    public int getModifyComponentId() {
        return componentId;
    }

    public FromBody getFromBody() {
        return fromBody;
    }

    public void setFromBody(FromBody fromBody) {
        this.fromBody = fromBody;
    }


    public int getOptionsLimit() {
        return optionsLimit;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setOptionsLimit(int optionsLimit) {
        this.optionsLimit = optionsLimit;
    }

    public List<ComponentOptions> getOptionsJsonObject() {
        return optionsJsonObject;
    }

    public void setOptionsJsonObject(List<ComponentOptions> optionsJsonObject) {
        this.optionsJsonObject = optionsJsonObject;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getComponentOptions() {
        return componentOptions;
    }

    public void setComponentOptions(String componentOptions) {
        this.componentOptions = componentOptions;
    }

    public String getThirdPartyCode() {
        return thirdPartyCode;
    }

    public void setThirdPartyCode(String thirdPartyCode) {
        this.thirdPartyCode = thirdPartyCode;
    }

    public int getComponentId() {
        return componentId;
    }

    public void setComponentId(int componentId) {
        this.componentId = componentId;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Returns the same required field as isRequired.
     */
    public boolean getRequired() {
        return required;
    }

    /**
     * Static access to the fixed serialization id. The value does not depend on any instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }


    @Override
    public String toString() {
        // Prints only id, componentId, placeholder, componentOptions, thirdPartyCode and
        // templateId. Two templates that differ only in label, content or value print the same.
        return "Template{" +
                "id=" + id +
                ", componentId=" + componentId +
                ", placeholder='" + placeholder + '\'' +
                ", componentOptions='" + componentOptions + '\'' +
                ", thirdPartyCode='" + thirdPartyCode + '\'' +
                ", templateId=" + templateId +
                '}';
    }

}
