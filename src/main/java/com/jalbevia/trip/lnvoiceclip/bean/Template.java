/*
 * One class serves two levels. At the bill level it holds the bill id, templateId, style,
 * fromBody, billList, approval history and system check results. At the component level it holds
 * componentId, label, content, value, options, the required, edit and visibility flags, and
 * details, which nests further Templates. Getters return the stored objects directly, except
 * getFromBody, which supplies a fresh FromBody when the field is null. The class is Serializable
 * with a fixed serialVersionUID.
 */
package com.jalbevia.trip.lnvoiceclip.bean;

import com.jalbevia.trip.reimbursement.bean.ValueBean;

import java.io.Serializable;
import java.util.List;

public class Template implements Serializable {
    /**
     * Fixed value, so serialized instances stay readable across builds while the fields stay
     * compatible; changing it makes earlier serialized data fail to load.
     */
    private static final long serialVersionUID = -2095916884810199532L;
    // 单据id
    private int id;

    private int templateId;// 模板id 表单为0

    private int style = 0;// 项目风格样式 表单为0
    private FromBody fromBody = null;// 表单信息
    private List<BillRecord> billList = null;// 单据的集合
    private List<NodeHisListBean> nodeHisListBeans;
    private List<SystemCheckListBean> systemCheckListBeans;

    // 未设置时返回新的空表单信息，不保存
    public FromBody getFromBody() {
        // Copies the field to a local first. When the field is null each call returns a different
        // new FromBody, so edits to it are lost unless passed back through setFromBody, and
        // toString still prints the stored null.
        FromBody fromBody = this.fromBody;
        return fromBody == null ? new FromBody() : fromBody;
    }

    private int showType;// 前端展示样式，0不展示。1整行， 2起始时间 3终止时间

    private int componentId;//	模板组件ID
    private String content = "";//	自定义组件文本内容
    private int maxlen;//	自定义组件限制字数
    private String label = "";//	文本/数字组件内容
    private String placeholder = "";//	提示内容
    /**
     * UI state for an input in progress, false until setHintEdit is called.
     */
    private boolean isHintEdit = false;//是否正处于输入提示的状态
    private boolean required;//	必填，false内容可为空，true内容不能为空
    private String dateformat = "";//	日期格式
    private String thirdPartyCode = "";//	第三方字段
    private List<ComponentOptions> optionsJsonObject = null;//	单选框、多选框、下拉框选项列表

    /**
     * Reachable through two accessor pairs, getValueBean/setValueBean and getValue/setValue, which
     * read and write this same field.
     */
    private ValueBean value;

    public ValueBean getValueBean() {
        return value;
    }

    public void setValueBean(ValueBean value) {
        this.value = value;
    }
    private String componentOptions;//	备用项
    private String invoiceDetailFlag;//	发票组件
    private String invoiceDetailBlongId;//	发票解析项

    /**
     * Components start editable and visible; callers turn these off explicitly.
     */
    private boolean isEdit = true;// 是否可编辑
    private boolean showView = true;// 是否显示这个组件

    /**
     * Public and also wrapped by getOptionsLimit/setOptionsLimit, so direct writes and setter
     * writes land on the same value.
     */
    public int optionsLimit;// 选择的最大数
    /**
     * Defaults to -1, so an unset value differs from both 0 and 1.
     */
    private int autoFlag = -1; // 是否自动回填，1-是

    private String otherprop;// 其他属性向字段 1-组件是否可编辑 0-不可编辑
    /**
     * Public list of lists of Template, so components can nest to any depth; getDetails hands out
     * this live list, and changes through it affect this instance.
     */
    public List<List<Template>> details;// 发票详情项
    private int baseFlag;// 是否基础字段 1-是，可编辑
    private int position;

    /**
     * Static accessor for the serialization id; it reads no instance state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public int getAutoFlag() {
        return autoFlag;
    }

    public int getBaseFlag() {
        return baseFlag;
    }

    public List<BillRecord> getBillList() {
        return billList;
    }

    public int getComponentId() {
        return componentId;
    }

    public String getComponentOptions() {
        return componentOptions;
    }

    public String getContent() {
        return content;
    }

    public String getDateformat() {
        return dateformat;
    }

    public List<List<Template>> getDetails() {
        return details;
    }

    public int getId() {
        return id;
    }

    public String getInvoiceDetailBlongId() {
        return invoiceDetailBlongId;
    }

    public String getInvoiceDetailFlag() {
        return invoiceDetailFlag;
    }

    public String getLabel() {
        return label;
    }

    public int getMaxlen() {
        return maxlen;
    }

    public List<NodeHisListBean> getNodeHisListBeans() {
        return nodeHisListBeans;
    }

    public List<ComponentOptions> getOptionsJsonObject() {
        return optionsJsonObject;
    }

    public int getOptionsLimit() {
        return optionsLimit;
    }

    public String getOtherprop() {

        return otherprop;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Same value as isRequired; both accessors read the same field.
     */
    public boolean getRequired() {
        return required;
    }

    public int getShowType() {
        return showType;
    }

    public int getStyle() {
        return style;
    }

    public List<SystemCheckListBean> getSystemCheckListBeans() {
        return systemCheckListBeans;
    }

    public int getTemplateId() {
        return templateId;
    }

    public String getThirdPartyCode() {
        return thirdPartyCode;
    }

    public ValueBean getValue() {
        return value;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public boolean isHintEdit() {
        return isHintEdit;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isShowView() {
        return showView;
    }

    public void setAutoFlag(int autoFlag) {
        this.autoFlag = autoFlag;
    }

    public void setBaseFlag(int baseFlag) {
        this.baseFlag = baseFlag;
    }

    public void setBillList(List<BillRecord> billList) {
        this.billList = billList;
    }

    public void setComponentId(int componentId) {
        this.componentId = componentId;
    }

    public void setComponentOptions(String componentOptions) {
        this.componentOptions = componentOptions;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDateformat(String dateformat) {
        this.dateformat = dateformat;
    }

    public void setDetails(List<List<Template>> details) {
        this.details = details;
    }

    /**
     * The field is named isEdit while the accessors are isEdit/setEdit, so tools that derive names
     * from the accessors see a property called edit.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setFromBody(FromBody fromBody) {
        this.fromBody = fromBody;
    }

    public void setHintEdit(boolean hintEdit) {
        isHintEdit = hintEdit;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInvoiceDetailBlongId(String invoiceDetailBlongId) {
        this.invoiceDetailBlongId = invoiceDetailBlongId;
    }

    public void setInvoiceDetailFlag(String invoiceDetailFlag) {
        this.invoiceDetailFlag = invoiceDetailFlag;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMaxlen(int maxlen) {
        this.maxlen = maxlen;
    }

    public void setNodeHisListBeans(List<NodeHisListBean> nodeHisListBeans) {
        this.nodeHisListBeans = nodeHisListBeans;
    }

    public void setOptionsJsonObject(List<ComponentOptions> optionsJsonObject) {
        this.optionsJsonObject = optionsJsonObject;
    }

    public void setOptionsLimit(int optionsLimit) {
        this.optionsLimit = optionsLimit;
    }

    public void setOtherprop(String otherprop) {
        this.otherprop = otherprop;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setShowView(boolean showView) {
        this.showView = showView;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setSystemCheckListBeans(List<SystemCheckListBean> systemCheckListBeans) {
        this.systemCheckListBeans = systemCheckListBeans;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public void setThirdPartyCode(String thirdPartyCode) {
        this.thirdPartyCode = thirdPartyCode;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    /**
     * Debug text that prints the stored fromBody (possibly null) rather than getFromBody's
     * fallback. It leaves out isHintEdit, showView, componentOptions, invoiceDetailFlag,
     * invoiceDetailBlongId, otherprop and details.
     */
    @Override
    public String toString() {
        return "Template{" +
                "templateId=" + templateId +
                ", style=" + style +
                ", id=" + id +
                ", fromBody=" + fromBody +
                ", billList=" + billList +
                ", nodeHisListBeans=" + nodeHisListBeans +
                ", systemCheckListBeans=" + systemCheckListBeans +
                ", showType=" + showType +
                ", componentId=" + componentId +
                ", content='" + content + '\'' +
                ", maxlen=" + maxlen +
                ", label='" + label + '\'' +
                ", placeholder='" + placeholder + '\'' +
                ", required=" + required +
                ", dateformat='" + dateformat + '\'' +
                ", thirdPartyCode='" + thirdPartyCode + '\'' +
                ", optionsJsonObject=" + optionsJsonObject +
                ", value=" + value +
                ", isEdit=" + isEdit +
                ", optionsLimit=" + optionsLimit +
                ", autoFlag=" + autoFlag +
                ", baseFlag=" + baseFlag +
                ", position=" + position +
                '}';
    }
}
