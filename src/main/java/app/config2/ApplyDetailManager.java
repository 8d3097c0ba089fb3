package app.config2;

import com.daltaza.fkb.saas.android.bean.ActType;
import com.daltaza.fkb.saas.android.bean.CostListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The reimbursement document open in the detail and trip screens: its numbers and type, the
 * reimbursers, the trip and subsidy data passed between screens, the self-paid costs chosen for
 * it and whether it was changed since it was saved.
 */
public class ApplyDetailManager {

    private static final ApplyDetailManager INSTANCE = new ApplyDetailManager();

    private String orderNumber;
    private String tripOrderNo;
    private String reimbursementOrderNo;
    private int reimType;
    private int busType;
    private String relStaffIds;
    private String tripJson;
    private String subsidyJson;
    private String applyConfig;
    private boolean showField = true;
    private boolean specialInvoiceExempt;
    private boolean costSource;
    private boolean changed;
    private final List<ActType> actTypes = new ArrayList<>();
    private ActType actType;
    private final List<CostListBean.DataBean.ResultBean> selectedCosts = new ArrayList<>();

    public static ApplyDetailManager getInstance() {
        return INSTANCE;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getTripOrderNo() {
        return tripOrderNo;
    }

    public void setTripOrderNo(String tripOrderNo) {
        this.tripOrderNo = tripOrderNo;
    }

    public String getReimbursementOrderNo() {
        return reimbursementOrderNo;
    }

    public void setReimbursementOrderNo(String reimbursementOrderNo) {
        this.reimbursementOrderNo = reimbursementOrderNo;
    }

    public int getReimType() {
        return reimType;
    }

    public void setReimType(int reimType) {
        this.reimType = reimType;
    }

    public int getBusType() {
        return busType;
    }

    public void setBusType(int busType) {
        this.busType = busType;
    }

    /** Ids of the staff the reimbursement is linked to, as the JSON array text the queries send. */
    public String getRelStaffIds() {
        return relStaffIds;
    }

    public void setRelStaffIds(String relStaffIds) {
        this.relStaffIds = relStaffIds;
    }

    public String getTripJson() {
        return tripJson;
    }

    /** Keeps the trip a detail row reports (tripNum, orderNo, hasSchedule) for the trip screen. */
    public void reportTrip(String json) {
        this.tripJson = json;
    }

    public String getSubsidyJson() {
        return subsidyJson;
    }

    public void setSubsidyJson(String subsidyJson) {
        this.subsidyJson = subsidyJson;
    }

    public String getApplyConfig() {
        return applyConfig;
    }

    public void setApplyConfig(String applyConfig) {
        this.applyConfig = applyConfig;
    }

    public boolean shouldShowField() {
        return showField;
    }

    public void setShowField(boolean showField) {
        this.showField = showField;
    }

    public boolean isSpecialInvoiceExempt() {
        return specialInvoiceExempt;
    }

    public void setSpecialInvoiceExempt(boolean exempt) {
        this.specialInvoiceExempt = exempt;
    }

    public boolean hasCostSource() {
        return costSource;
    }

    public void setCostSource(boolean costSource) {
        this.costSource = costSource;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public List<ActType> getActTypes() {
        return actTypes;
    }

    /** The reimburser chosen on the trip screen; it is also the default one. */
    public void setActType(ActType type) {
        this.actType = type;
    }

    /** The reimburser set last, else the first of the document's reimbursers. */
    public ActType getDefaultActType() {
        if (actType != null) {
            return actType;
        }
        return actTypes.isEmpty() ? null : actTypes.get(0);
    }

    public void selectCost(CostListBean.DataBean.ResultBean cost) {
        if (cost != null && !selectedCosts.contains(cost)) {
            selectedCosts.add(cost);
        }
    }

    public void onCostDeleted(CostListBean.DataBean.ResultBean cost) {
        selectedCosts.remove(cost);
        changed = true;
    }

    public boolean hasSelectedCost() {
        return !selectedCosts.isEmpty();
    }

    /** The subsidy entry last tapped in a detail list: its business alias and its label. */
    private String bizAlias;
    private String label;

    public String getBizAlias() {
        return bizAlias;
    }

    public void setBizAlias(String bizAlias) {
        this.bizAlias = bizAlias;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
