/*
 * Process-wide, lazily created holder for the state of one reimbursement being edited. It keeps
 * the create response, which many getters read through, the chosen fee type as a ListBean, and
 * lists of cost bills, bill items, loan items and form items. It also keeps amounts, texts and
 * screen flags. List getters hand out the held lists themselves, so callers that change them
 * change the shared state. Add and replace methods match entries by id. clearSession drops only
 * the create response and media, and every other value lives on until it is set again.
 */
package app.reimburse;

import com.jalbevia.trip.reimbursement.bean.ApplicationFormBean;
import com.jalbevia.trip.reimbursement.bean.BillItemData;
import com.jalbevia.trip.reimbursement.bean.CostBillBean;
import com.jalbevia.trip.reimbursement.bean.ListBean;
import com.jalbevia.trip.reimbursement.bean.LoanBillBean;
import com.jalbevia.trip.lnvoiceclip.bean.PicUpBean;
import com.jalbevia.trip.reimbursement.bean.RTSCreateBean;
import com.jalbevia.trip.reimbursement.bean.Reimber;
import com.jalbevia.trip.reimbursement.bean.ReimbursementDetailsBean;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.luck.picture.lib.entity.LocalMedia;

import app.attachment.FormValidator;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtils2;

import app.util2.NumberUtils;

public class ReimburseSession {

    /**
     * Created by the first getInstance; peekInstance returns it without creating it, so it gives
     * null before then.
     */
    private static ReimburseSession instance;
    private String selectedId = "";
    private boolean enabled, checked;
    private int status;
    private String bankName = "";
    private String profitCenter = "";
    private String costCenter;
    private String orderNo;
    private String reimbNo;
    private boolean needRefresh;
    private String tag;
    private String reason;
    /**
     * picUps can be replaced, even by null, through setPicUps. The other four lists are never
     * reassigned, only cleared and refilled, so references from their getters stay current.
     */
    private List<PicUpBean> picUps = new ArrayList<>();
    private List<CostBillBean> costBills = new ArrayList<>();
    private List<BillItemData> billItems = new ArrayList<>();
    private List<LoanBillBean.DataDTO.ListDTO> loanItems = new ArrayList<>();
    private List<ApplicationFormBean.Data.DataItem> formItems = new ArrayList<>();
    private double ratio;
    private boolean loading = false;
    private ListBean listBean;
    private RTSCreateBean rtsCreate;
    /**
     * Starts at 0.0, but resetAmounts sets it to null, so getAmount can return null.
     */
    Double amount = 0.0;
    String remarkText = "";
    String errorText = "";
    private String pendingKey;
    private boolean editable = false;
    private ReimbursementDetailsBean.DataBean detailData;
    private Reimber reimber;
    Double maxAmount;
    private String extraInfo;
    List<LocalMedia> mediaList;

    private ReimburseSession() {
    }

    public static ReimburseSession getInstance() {
        if (instance == null) {
            instance = new ReimburseSession();
        }
        return instance;
    }

    public String getListName() {
        // Needs listBean to exist, which it does after setListName, setListCode, setListPrimaryKey
        // or setFeeType with a non-null bean.
        return listBean.getName();
    }

    public void setListName(String str) {
        // Creates the bean on demand, so name, code and primary key can be set in any order on one
        // shared ListBean.
        if (listBean == null) {
            listBean = new ListBean();
        }
        listBean.setName(str);
    }

    public String totalPayments() {
        double sum = 0.0;
        for (CostBillBean item : costBills) {
            sum += item.getPayments();
        }
        // Sums getPayments over all cost bills and passes the total through NumberUtils.round2; an
        // empty list sums to zero.
        return String.valueOf(NumberUtils.round2(sum));
    }

    public String getListCode() {
        return listBean.getCode();
    }

    public int getReimbId() {
        // Gives 0 when no create response, or one without data, is held.
        if (rtsCreate != null && rtsCreate.getData() != null) {
            return rtsCreate.getData().getId();
        }
        return 0;
    }

    /**
     * The created reimbursement's data, or null before one is created.
     */
    public RTSCreateBean.DataBean getRtsCreate() {
        return rtsCreate == null ? null : rtsCreate.getData();
    }

    public void setCreateResult(RTSCreateBean createResult) {
        // Writes the same field as setCreateBean; either one replaces the response that all
        // create-data getters read.
        this.rtsCreate = createResult;
    }

    public String getReimbNumber() {
        if (rtsCreate != null && rtsCreate.getData() != null) {
            return rtsCreate.getData().getReimbNo();
        }
        return "";
    }

    public void removeBillItem(String str) {
        // Matches with equals on each held id, so every held bill item needs a non-null id here.
        for (int j = 0; j < billItems.size(); j++) {
            if (billItems.get(j).getId().equals(str)) {
                billItems.remove(j);
            }
        }
    }

    public void removeCostBill(String str) {
        for (int j = 0; j < costBills.size(); j++) {
            // Items with null ids are passed over; the remaining count is logged afterwards.
            if (costBills.get(j).getId() != null && costBills.get(j).getId().equals(str)) {
                costBills.remove(j);
            }
        }
        LogUtils2.logError(costBills.size() + "---------------------------刪除后的個數");
    }

    public void setFormItems(ArrayList<ApplicationFormBean.Data.DataItem> items) {
        // Refills the existing list instead of replacing it, so references from getFormItems stay
        // current. items must not be null.
        formItems.clear();
        formItems.addAll(items);
    }

    /**
     * Null or empty input adds nothing; items for which hasBillItem returns true are not added.
     */
    public void addBillItems(List<BillItemData> items) {
        if (items != null && items.size() > 0) {
            for (int j = 0; j < items.size(); j++) {
                BillItemData item = items.get(j);
                // Each added item is seen by later hasBillItem checks, so repeats within items are
                // also dropped.
                if (!hasBillItem(item)) {
                    billItems.add(item);
                }
            }
        }
    }

    public void setCostBills(List<CostBillBean> cb) {
        // The list is cleared before the null check, so null input leaves it empty.
        costBills.clear();
        if (cb == null) {
            return;
        }
        costBills.addAll(cb);
    }

    public void clearFormItems() {
        if (formItems != null && formItems.size() > 0) {
            formItems.clear();
        }
    }

    public void clearSession() {
        // Only the create response and picked media are dropped; bills, items, fee type and flags
        // are kept.
        rtsCreate = null;
        mediaList = null;
    }

    public void resetAmounts() {
        amount = null;
        remarkText = "";
        errorText = "";
    }

    public void clearLoanItems() {
        if (loanItems != null && loanItems.size() > 0) {
            loanItems.clear();
        }
    }

    public String totalInvoiceAmount() {
        double sum = 0.0;
        // Same rounding as totalPayments, applied to invoice amounts.
        for (CostBillBean item : costBills) {
            sum += item.getInvoiceAmount();
        }
        return String.valueOf(NumberUtils.round2(sum));
    }

    public int getMaxOptions() {
        // The limit comes from the create response's template with component id 120006, found
        // through FormValidator.getTemplateOrEmpty. Without that template, or when its
        // optionsLimit is not positive, 99 is used.
        if (rtsCreate != null && rtsCreate.getData() != null && rtsCreate.getData().getTemplateDate() != null && rtsCreate.getData().getTemplateDate().size() > 0) {
            Template item = FormValidator.getTemplateOrEmpty(rtsCreate.getData().getTemplateDate(), 120006);
            if (item != null && item.getOptionsLimit() > 0) {
                return item.getOptionsLimit();
            }
        }
        return 99;
    }

    public void setLoanItems(List<LoanBillBean.DataDTO.ListDTO> lists) {
        loanItems.clear();
        loanItems.addAll(lists);
        // lists must not be null; each copied loan item is logged.
        for (LoanBillBean.DataDTO.ListDTO dto : loanItems) {
            LogUtils2.logDebugWithTag("value", dto.toString());
        }
    }

    public int totalEnclosureCount() {
        int total = 0;
        // Sums enclosure counts over all cost bills; an empty list gives 0.
        if (costBills != null && costBills.size() > 0) {
            for (CostBillBean item : costBills) {
                total += item.getEnclosureCount();
            }
        }
        return total;
    }

    public String getFirstCostTypeCode2() {
        if (rtsCreate != null && rtsCreate.getData() != null) {
            // Falls back to an empty string, whereas getProfitCenter2 and getFirstCostTypeName2
            // need create data to be present.
            return rtsCreate.getData().getFirstCostTypeCode();
        }
        return "";
    }

    public void setListCode(String str) {
        if (listBean == null) {
            listBean = new ListBean();
        }
        listBean.setCode(str);
    }

    public void setListPrimaryKey(String str) {
        if (listBean == null) {
            listBean = new ListBean();
        }
        listBean.setPrimaryKey(str);
    }

    public static ReimburseSession peekInstance() {
        return instance;
    }

    public int getStatus() {
        return status;
    }

    public void setMaxAmount(Double d) {
        maxAmount = d;
    }

    public String getSelectedId() {
        return selectedId;
    }

    public native void D0(CostBillBean item, String str);

    public List<PicUpBean> getPicUps() {
        return picUps;
    }

    /**
     * Puts item in the place of the bill item whose id is str; nothing changes when none has it.
     */
    public void updateBillItem(BillItemData item, String str) {
        for (int j = 0; j < billItems.size(); j++) {
            // Only the first bill item with a matching id is replaced.
            if (billItems.get(j).getId() != null && billItems.get(j).getId().equals(str)) {
                billItems.set(j, item);
                return;
            }
        }
    }

    public String getProfitCenter2() {
        // Needs rtsCreate and its data to be set; there is no fallback here.
        return rtsCreate.getData().getProfitCenter();
    }

    public String getCostCenter() {
        return costCenter;
    }

    public ReimbursementDetailsBean.DataBean getDetails() {
        return detailData;
    }

    public Reimber getReimber() {
        return reimber;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    /**
     * The fee type stored by setFeeType or the list setters; null before either ran.
     */
    public ListBean getSelectedCostType() {
        return listBean;
    }

    public String getRemarkText() {
        return remarkText;
    }

    public Double getAmount() {
        return amount;
    }

    /**
     * True when a bill item with the same id is already held.
     */
    public boolean hasBillItem(BillItemData item) {
        for (BillItemData held : billItems) {
            // Held items with null ids never match, even when the given item's id is also null.
            if (held.getId() != null && held.getId().equals(item.getId())) {
                return true;
            }
        }
        return false;
    }

    public native ListBean Q();

    public boolean isLoading() {
        return loading;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Adds one bill item unless one with the same id is already held.
     */
    public void addBillItem(BillItemData item) {
        if (item != null && !hasBillItem(item)) {
            billItems.add(item);
        }
    }

    public void setBankName(String str) {
        this.bankName = str;
    }

    /**
     * A new cost (z true) is appended; a saved one takes the place of the cost bill whose id is
     * str, and is appended when none has it.
     */
    public void addCostBill(CostBillBean item, String str, boolean z) {
        if (!z) {
            for (int j = 0; j < costBills.size(); j++) {
                if (costBills.get(j).getId() != null && costBills.get(j).getId().equals(str)) {
                    costBills.set(j, item);
                    return;
                }
            }
        }
        costBills.add(item);
    }

    public void setCreateBean(RTSCreateBean rTSCreateBean) {
        this.rtsCreate = rTSCreateBean;
    }

    /**
     * The number of the reimbursement the form screen has open.
     */
    public void setReimbNo(String reimbNo) {
        this.reimbNo = reimbNo;
    }

    public String getReimbNo() {
        return reimbNo;
    }

    /**
     * Whether the detail screen opened for the current record must reload it.
     */
    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setDetails(ReimbursementDetailsBean.DataBean dataBean) {
        this.detailData = dataBean;
    }

    public void setReason(String str) {
        this.reason = str;
    }

    public boolean isCostBillsFull() {
        // Full once the count reaches getMaxOptions: with a limit of 3, three bills make it full,
        // and with no limit set the cap is 99.
        return costBills != null && costBills.size() > 0 && costBills.size() >= getMaxOptions();
    }

    /**
     * The whole create response stored by setCreateBean, or null before one is stored.
     */
    public RTSCreateBean getCreateBean() {
        return rtsCreate;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setStatus(int i) {
        status = i;
    }

    /**
     * The created reimbursement's data, which carries its company id; null before one is created.
     */
    public RTSCreateBean.DataBean getCompany() {
        return getRtsCreate();
    }

    public void setLoading(boolean z) {
        loading = z;
    }

    public void setSelectedId(String str) {
        this.selectedId = str;
    }

    public void setErrorText(String str) {
        errorText = str;
    }

    public void setPendingKey(String str) {
        pendingKey = str;
    }

    public String getReason() {
        return reason;
    }

    public List<ApplicationFormBean.Data.DataItem> getFormItems() {
        return formItems;
    }

    public void setPicUps(List<PicUpBean> list) {
        picUps = list;
    }

    public void setEditable(boolean z) {
        editable = z;
    }

    public void setCostCenter(String str) {
        this.costCenter = str;
    }

    public List<BillItemData> getBillItems() {
        return billItems;
    }

    public void setReimber(Reimber reimber) {
        this.reimber = reimber;
    }

    public String getFirstCostTypeName2() {
        return rtsCreate.getData().getFirstCostTypeName();
    }

    public void setEnabled(boolean z) {
        enabled = z;
    }

    public void setOrderNo(String str) {
        this.orderNo = str;
    }

    public List<CostBillBean> getCostBills() {
        return costBills;
    }

    public void setRatio(double d) {
        ratio = d;
    }

    public String getBankName() {
        return bankName;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setTag(String str) {
        this.tag = str;
    }

    public void setExtraInfo(String str) {
        this.extraInfo = str;
    }

    public String getPendingKey() {
        return pendingKey;
    }

    public double getRatio() {
        return ratio;
    }

    public void setFeeType(ListBean listBean) {
        // Replaces the whole bean, dropping a name, code or primary key set earlier through the
        // list setters; null clears the fee type.
        this.listBean = listBean;
    }

    public List<LoanBillBean.DataDTO.ListDTO> getLoanItems() {
        return loanItems;
    }

    public void setRemarkText(String str) {
        remarkText = str;
    }

    public void setChecked(boolean z) {
        checked = z;
    }

    public String getTag() {
        return tag;
    }

    public void setAmount(Double d) {
        amount = d;
    }
}
