/*
 * Shows an editable list of form components as a RecyclerView, one row per component plus an
 * optional last row of system checks, and keeps amount fields in step with an AmountStore.
 * getItemViewType maps each component id to a view type, sometimes using its costInfoModify flag
 * or otherprop settings; onCreateViewHolder turns that type into a holder, and onBindViewHolder
 * binds the component with a visibility flag from isComponentVisible. Visibility combines three
 * JSON rule arrays set from outside, a taxHidden flag taken from component 10051, and per-id
 * checked flags that count only while the mode allows editing. The amount methods write results
 * straight into each component's value and data. Most then redraw the whole list; a few leave the
 * redraw to the caller.
 */
package com.daltaza.fkb.saas.android.adapter.reimburse;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.SelfFeeListBean;
import com.daltaza.fkb.saas.android.bean.SystemCheckListBean;

import app.base.BaseViewHolder2;
import listener.OnItemClickListener;
import reimburse.supplement.head.SystemItemViewHolder;
import app.common.MoneyFormatter;
import app.util2.JsonUtils;
import app.holder2.LabeledRowViewHolder;
import app.json.CollectionExtKt;
import app.json.DateFormatExtKt;
import app.json.JsonArrays;
import app.json.JsonObjects;
import emptyholder.EmptyItemViewHolder;
import app.config2.AmountStore;
import app.util.DateUtils;
import app.util.Logger;
import app.holder2.AttachmentViewHolder;
import app.holder2.ComponentEditHolder;
import app.holder2.DtEditViewHolder;
import app.holder2.DtNormalViewHolder;
import app.holder2.TrafficPicViewHolder;
import app.holder2.ReasonInputHolder;
import app.apply.holder.FeeShareDetailHolder;
import app.holder2.TableTextViewHolder;
import app.viewholder2.TaxRateViewHolder;
import app.holder2.AmountViewHolder;
import app.holder2.ValueRowViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddSelfOrderAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

    /**
     * Created once from the constructor's context and reused for every row layout.
     */
    private final LayoutInflater inflater;
    /**
     * Handed to each holder only when it is created, so a listener set after rows exist reaches
     * new holders only.
     */
    private OnItemClickListener listener;
    /**
     * The adapter's own list. setDataBean replaces its contents and getList exposes it live, so
     * outside edits show up on the next redraw.
     */
    private final List<ApplyDetailBean.DataBean.DtComponentListBean> components = new ArrayList<>();
    /**
     * Keyed by component id, and setAllChecked fills it for six ids only. A false entry hides the
     * component and a true entry keeps the computed visibility. The map is ignored while canEdit
     * is false.
     */
    private final Map<Integer, Boolean> componentChecked = new HashMap<>();
    /**
     * False for modes 5 and 7, see setMode.
     */
    private boolean canEdit = true;
    /**
     * Mode 1 makes getItemViewType also parse the date of component 10003.
     */
    private int mode;
    /**
     * Bound in the extra row after the last component. That row exists only when this list is
     * non-empty.
     */
    private List<SystemCheckListBean> systemChecks;
    /**
     * Read only when a picture holder is created, so it must be set before the first layout to
     * take effect.
     */
    private int pictureLimit;
    /**
     * Rule arrays of objects with "componentid" and "operator", read through getOperatorState
     * during visibility checks.
     */
    private JSONArray returnArray;
    private JSONArray invoiceTypeArray;
    private JSONArray taxDeductibleArray;
    /**
     * Hides nothing by itself; when true, isComponentVisible treats the tax-deductible rules as
     * absent.
     */
    private boolean taxHidden;

    public AddSelfOrderAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    // 1 = "show", 2 = any other operator, 3 = no rule for this component
    private int getOperatorState(JSONArray other, int componentId) {
        if (other == null) return 3;
        for (int i = 0; i < other.length(); i++) {
            JSONObject json = JsonArrays.getObjectAt(other, i);
            // "componentid" is read as a string and parsed to an int. Only the first rule for a
            // component counts, because the method returns on the first match.
            int cid = Integer.parseInt(JsonObjects.getString(json, "componentid"));
            if (componentId == cid) {
                String x = JsonObjects.getString(json, "operator");
                return "show".equals(x) ? 1 : 2;
            }
        }
        return 3;
    }

    /**
     * Only a non-"show" rule for component 10051 in the invoice-type array forces taxHidden on. A
     * "show" rule and a missing rule both fall back to checking the component's own value.
     */
    private void applyInvoiceVisibility(List<ApplyDetailBean.DataBean.DtComponentListBean> cs) {
        int v = getOperatorState(this.invoiceTypeArray, 10051);
        if (v == 1) {
            checkTaxHidden(cs);
        } else if (v == 2) {
            this.taxHidden = true;
        } else {
            checkTaxHidden(cs);
        }
    }

    /**
     * taxHidden ends up false only when cs holds a component 10051 with a non-empty value. A null
     * or empty list, a missing 10051 or an empty value all hide the tax rules. Only the first
     * 10051 is examined.
     */
    private void checkTaxHidden(List<ApplyDetailBean.DataBean.DtComponentListBean> cs) {
        if (cs == null || cs.isEmpty()) {
            this.taxHidden = true;
            return;
        }
        String value = null;
        boolean found = false;
        for (ApplyDetailBean.DataBean.DtComponentListBean c : cs) {
            if (c.getComponentId() == 10051) {
                value = c.getValue();
                found = true;
                break;
            }
        }
        this.taxHidden = found ? TextUtils.isEmpty(value) : true;
    }

    /**
     * Unchecking first empties the store, so amounts derived from the hidden fields are dropped;
     * checking leaves the store as it is. The flags feed isComponentVisible, which is why every
     * row is redrawn.
     */
    public void setAllChecked(boolean checked, AmountStore amountStore) {
        if (!checked) {
            amountStore.clear();
        }
        for (ApplyDetailBean.DataBean.DtComponentListBean c : components) {
            switch (c.getComponentId()) {
                case 10013:
                case 10014:
                case 10017:
                case 10020:
                case 10021:
                case 10022:
                    componentChecked.put(c.getComponentId(), checked);
                    break;
                default:
                    break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only the first component with id 12 or 10011 is considered, because the loop breaks after it
     * whether or not it was updated. Its otherprop must be a JSON array whose first object has a
     * boolean "isautocal". Bad JSON or a missing key is logged and leaves the value unchanged.
     */
    public void fillAutoCalc(String value) {
        for (ApplyDetailBean.DataBean.DtComponentListBean c : components) {
            if (c.getComponentId() != 12 &&
                    c.getComponentId() != 10011) continue;
            String otherprop = c.getOtherprop();
            try {
                JSONArray jsonArray = new JSONArray(otherprop);
                JSONObject json = jsonArray.getJSONObject(0);
                boolean autocal = json.getBoolean("isautocal");
                if (autocal) {
                    c.setValue(value);
                    c.setData(value);
                    notifyDataSetChanged();
                }
            } catch (JSONException e) {
                Logger.printStackTrace(e);

            }
            break;
        }
    }

    /**
     * Rules apply in order and each later one overrides: the return rule sets the start value,
     * then invoice type, then tax deductible, then the checked flag. Example: a return rule "hide"
     * gives false, an invoice rule "show" makes it true, and a tax rule with another operator
     * makes it false again. If taxHidden is set, that tax rule is skipped and the result stays
     * true.
     */
    public boolean isComponentVisible(int componentId) {
        int isReturned = getOperatorState(this.returnArray, componentId);
        int invoiceState = getOperatorState(this.invoiceTypeArray, componentId);
        int taxState = getOperatorState(this.taxDeductibleArray, componentId);
        int abroadState = 3;
        if (this.taxHidden) taxState = 3;
        if (canEdit && componentChecked.containsKey(componentId)) {
            abroadState = Boolean.TRUE.equals(componentChecked.get(componentId)) ? 1 : 2;
        }
        Logger.debug("getIsControl=" + componentId + " 是否退票" + isReturned + " 发票类型" + invoiceState + " 可抵税" + taxState + " 2019年之前" + abroadState);
        // Same as isReturned != 2: visible unless the return array has a non-"show" rule for this
        // id.
        boolean visible = isReturned == 1 || isReturned != 2;
        if (invoiceState == 1) visible = true;
        else if (invoiceState == 2) visible = false;
        if (taxState == 1) visible = true;
        else if (taxState == 2) visible = false;
        // A checked flag of true keeps the result, and false hides the component whatever the
        // rules say. No flag, or read-only mode, also keeps the result.
        if (abroadState == 1) {
            return visible;
        } else if (abroadState == 2) {
            return false;
        }
        return visible;
    }

    /**
     * Never returns null. With no match it returns a fresh empty bean that is not in the list, so
     * writes to it are never shown. With duplicate ids the last match wins, because the loop does
     * not break.
     */
    public ApplyDetailBean.DataBean.DtComponentListBean findComponent(int componentId) {
        ApplyDetailBean.DataBean.DtComponentListBean component = new ApplyDetailBean.DataBean.DtComponentListBean();
        for (int i = 0; i < components.size(); i++) {
            ApplyDetailBean.DataBean.DtComponentListBean componentList = components.get(i);
            if (componentId == componentList.getComponentId()) {
                component = componentList;
            }
        }
        return component;
    }

    /**
     * Writes into component 10037 the part of the amount without tax matching the self-paid
     * amount's share of the standard amount. Example: 100, self-paid 30 and standard 60 give
     * 100 * (30 / 60) = 50. When state is false or the standard amount is not positive, the field
     * gets a formatted zero.
     */
    public void refreshAmount(boolean state) {
        AmountStore s = AmountStore.getInstance();
        double selfAmount = 0;
        if (state && s.getStandardAmount() > 0) {
            selfAmount = s.getAmountWithoutTax() * (s.getSelfPaidAmount() / s.getStandardAmount());
        }
        for (ApplyDetailBean.DataBean.DtComponentListBean c : components) {
            switch (c.getComponentId()) {
                case 10037:
                    c.setData(MoneyFormatter.format(selfAmount));
                    c.setValue(MoneyFormatter.format(selfAmount));
                    break;

            }
        }
        notifyDataSetChanged();
    }

    /**
     * Position components.size() is the system-check row that getItemCount adds; every other
     * position binds one component.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, int position) {
        if (position == components.size()) {
            ((SystemItemViewHolder) holder).bindSystemChecks(this.systemChecks);
            return;
        }
        ApplyDetailBean.DataBean.DtComponentListBean c = components.get(position);
        int id = c.getComponentId();
        // These casts rely on getItemViewType mapping 10026 to type 23 (AttachmentViewHolder) and
        // 10029 to type 30 (TrafficPicViewHolder). Changing either mapping makes the cast fail.
        if (position != 0 && id == 10026) {
            ((AttachmentViewHolder) holder).setDividerVisible(true);
        }
        if (position != 0 && id == 10029) {
            ((TrafficPicViewHolder) holder).setPicVisible(true);
        }
        boolean isSelect = isComponentVisible(id);
        // A hidden component loses its entered value in the bean itself, not just on screen. It
        // stays empty if it becomes visible again, and it is empty in getList.
        if (!isSelect) {
            c.setData("");
            c.setValue("");
        }
        // The first row has nothing above it, so its top view is hidden.
        if (holder instanceof DtEditViewHolder) {
            ((DtEditViewHolder) holder).setShowTopView(position != 0);
        }
        holder.bind(c, isSelect);
    }

    /**
     * Types not listed here get an empty placeholder row, such as 5 and 16 from getItemViewType or
     * an unknown component style.
     */
    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseViewHolder2 holder;
        switch (viewType) {
            case 1:
                View vNormal = inflater.inflate(R.layout.dt_create_normal_layout, viewGroup, false);
                holder = new DtNormalViewHolder(vNormal);
                break;
            case 2:
                View vEdit = inflater.inflate(R.layout.dt_create_no_select_layout, viewGroup, false);
                holder = new TableTextViewHolder(vEdit);
                break;
            case 3:
                View vEditSelect = inflater.inflate(R.layout.apply_create_input_layout, viewGroup, false);
                holder = new ComponentEditHolder(vEditSelect);
                // Input rows are never recycled, so each one keeps its own holder.
                holder.setIsRecyclable(false);
                break;
            case 4:
                View vEditType = inflater.inflate(R.layout.dt_create_reason_layout, viewGroup, false);
                holder = new DtEditViewHolder(vEditType);
                break;
            case 7:
                View vComponent = inflater.inflate(R.layout.dt_explain_layout, viewGroup, false);
                holder = new ValueRowViewHolder(vComponent);
                break;
            case 8:
                View vAllowance = inflater.inflate(R.layout.self_fee_share_parent_item, viewGroup, false);
                holder = new FeeShareDetailHolder(vAllowance);
                break;
            case 20:
                View vReason = inflater.inflate(R.layout.system_item_layout, viewGroup, false);
                holder = new SystemItemViewHolder(vReason);
                break;
            case 21:
                View vTaxRate = inflater.inflate(R.layout.apply_tax_rate_layout, viewGroup, false);
                holder = new TaxRateViewHolder(vTaxRate);
                break;
            case 23:
                View v8 = inflater.inflate(R.layout.invoice_recognition_layout, viewGroup, false);
                holder = new AttachmentViewHolder(v8);
                break;
            case 30:
                View v30 = inflater.inflate(R.layout.item_pic_display, viewGroup, false);
                holder = new TrafficPicViewHolder(v30, pictureLimit);
                break;
            case 37:
                View v37 = inflater.inflate(R.layout.apply_create_total_amount_layout, viewGroup, false);
                holder = new AmountViewHolder(v37);
                break;
            case 100:
                View vLine = inflater.inflate(R.layout.self_detail_item, viewGroup, false);
                Context context = viewGroup.getContext();
                // Detail rows get a white background in code on top of their layout.
                vLine.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
                holder = new LabeledRowViewHolder(vLine);
                break;
            case 10049:
                View vReasonDesc = inflater.inflate(R.layout.dt_create_exceeding_standard, viewGroup, false);
                holder = new ReasonInputHolder(vReasonDesc);
                break;
            default:
                View empty = inflater.inflate(R.layout.item_empty_layout, viewGroup, false);
                holder = new EmptyItemViewHolder(empty);
                break;
        }
        // The listener is captured here; see the listener field.
        holder.setListener(listener);
        return holder;
    }

    /**
     * Modes 5 and 7 are read-only. Setting the mode does not redraw, so it takes effect on the
     * next bind.
     */
    public void setMode(int mode) {
        this.mode = mode;
        if (mode == 5 || mode == 7) {
            this.canEdit = false;
        } else {
            this.canEdit = true;
        }
    }

    /**
     * Recomputes taxHidden from cs rather than from the adapter's list, so the caller supplies the
     * components to check.
     */
    public void setInvoiceTypeArray(JSONArray arr, List<ApplyDetailBean.DataBean.DtComponentListBean> cs) {
        this.invoiceTypeArray = arr;
        applyInvoiceVisibility(cs);
        Logger.logDebug("AddSelfOrderAdapter", "invoiceTypeOtherPropArray" + JsonUtils.toJson3(this.invoiceTypeArray) + " 可抵税是否在界面上隐藏" + this.taxHidden);
        notifyDataSetChanged();
    }

    /**
     * Leaves taxHidden alone; return rules affect only the first step of isComponentVisible.
     */
    public void setReturnArray(JSONArray arr) {
        this.returnArray = arr;
        Logger.logDebug("AddSelfOrderAdapter", "isReturnArray" + JsonUtils.toJson3(this.returnArray));
        notifyDataSetChanged();
    }

    /**
     * Both branches end in checkTaxHidden. The one exception is an invoice-type array with a
     * non-"show" rule for 10051, which sets taxHidden to true instead.
     */
    public void setTaxDeductibleArray(JSONArray arr, List<ApplyDetailBean.DataBean.DtComponentListBean> cs) {
        this.taxDeductibleArray = arr;
        Logger.logDebug("AddSelfOrderAdapter", "isTaxDeductible" + JsonUtils.toJson3(arr));
        if (this.invoiceTypeArray == null) {
            checkTaxHidden(cs);
        } else {
            applyInvoiceVisibility(cs);
        }
        notifyDataSetChanged();
    }

    /**
     * Updates the first component with this id and redraws only that row. An unknown id changes
     * nothing.
     */
    public void updateComponentValue(int cid, String data, String value) {
        for (int i = 0; i < components.size(); i++) {
            ApplyDetailBean.DataBean.DtComponentListBean c = components.get(i);
            if (cid == c.getComponentId()) {
                c.setValue(value);
                c.setData(data);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * b is total minus the changed amount, and u is the result of MoneyFormatter.subtract(b,
     * labor). u goes into 10036 and becomes the store's changed amount, and labor goes into 10035.
     * 10037 gets the amount without tax * (u / standard amount); for example 100, u 20 and
     * standard 80 give 25. The store's changed amount changes only when a 10036 component exists.
     */
    public void refreshFeeAmounts(AmountStore s, double labor, boolean state) {
        double b = s.getTotalAmount() - s.getChangedAmount();
        double u = MoneyFormatter.subtract(b, labor);
        // A negative remainder is shown and stored as zero.
        if (u < 0) u = 0;
        double othersAmount = 0;
        double selfAmount = s.getAmountWithoutTax();
        // If state is false, or b or the standard amount is not positive, othersAmount stays zero.
        if (state && b > 0 && s.getStandardAmount() > 0) {
            othersAmount = selfAmount * (u / s.getStandardAmount());
        }
        for (ApplyDetailBean.DataBean.DtComponentListBean c : components) {
            switch (c.getComponentId()) {
                case 10036:
                    s.setChangedAmount(u);
                    c.setValue(MoneyFormatter.format(u));
                    c.setData(MoneyFormatter.format(u));
                    break;
                case 10035:
                    c.setData(MoneyFormatter.format(labor));
                    c.setValue(MoneyFormatter.format(labor));
                    break;
                case 10037:
                    c.setData(MoneyFormatter.format(othersAmount));
                    c.setValue(MoneyFormatter.format(othersAmount));
                    break;
                default:
                    break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Adds one row for the system checks. setSystemChecks does not notify, so the count changes
     * only on the next redraw.
     */
    @Override
    public int getItemCount() {
        int size = components.size();
        if (systemChecks != null && !systemChecks.isEmpty()) {
            size += 1;
        }
        return size;
    }

    /**
     * The returned type picks the holder in onCreateViewHolder, so both switches must stay in
     * step.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == components.size()) {
            return 20;
        }
        ApplyDetailBean.DataBean.DtComponentListBean c = components.get(position);
        int operation = c.getCostInfoModify();
        int style = c.getComponentId();
        int intA;
        switch (style) {
            case 7:
                intA = 5;
                break;
            case 16:
                intA = 16;
                break;
            case 10003:
            case 10004:
            case 10007:
            case 10008:
            case 10009:
            case 10010:
            case 10012:
            case 10013:
            case 10014:
            case 10015:
            case 10016:
            case 10017:
            case 10019:
            case 10020:
            case 10021:
            case 10022:
            case 10023:
            case 10025:
            case 10027:
            case 10028:
            case 10031:
            case 10034:
            case 10036:
            case 10037:
            case 10045:
            case 10046:
            case 10047:
            case 10053:
            case 10054:
            case 10055:
                // costInfoModify 1 shows the component as plain text (type 2). Any other value
                // uses the component's own style as the view type.
                if (1 == operation) {
                    intA = 2;
                } else {
                    intA = c.getStyle();
                }
                break;
            case 10001:
            case 10002:
            case 10024:
                if (1 == operation) {
                    intA = 2;
                } else {
                    // The first otherprop entry decides the row: inputtype "choose" gives a picker
                    // row (type 1). Any other inputtype, or a null or empty list, gives a text input row
                    // (type 3).
                    List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> jsons = c.getOtherpropJsonObject();
                    if (jsons == null || jsons.isEmpty()) {
                        intA = 3;
                    } else {
                        ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean json = jsons.get(0);
                        if ("choose".equals(json.getInputtype())) {
                            intA = 1;
                        } else {
                            intA = 3;
                        }
                    }
                }
                break;
            // Always type 37. In mode 1, when component 10003 has a value, the value is also
            // parsed and passed to DateUtils.setDate, and this repeats every time the row's type
            // is asked for.
            case 10006:
                if (1 == operation) {
                    intA = 37;
                    break;
                }
                if (1 == mode) {
                    ApplyDetailBean.DataBean.DtComponentListBean mApplyDetailBean = CollectionExtKt.findComponentById(components, 10003);
                    if (mApplyDetailBean == null) {
                        intA = 37;
                        break;
                    }
                    String value = mApplyDetailBean.getValue();
                    if (TextUtils.isEmpty(value)) {
                        intA = 37;
                    } else {
                        DateUtils.setDate(DateFormatExtKt.parseOrNow(DateUtils.dateFormat, value));
                        intA = 37;
                    }
                    break;
                }
                intA = 37;
                break;
            case 10026:
                intA = 23;
                break;
            case 10029:
                intA = 30;
                break;
            case 10049:
                intA = 10049;
                break;
            default:
                intA = c.getStyle();
                break;
        }
        return intA;
    }

    /**
     * A null bean or null component list leaves the current rows untouched. Otherwise the rows are
     * replaced by the new components.
     */
    public void setDataBean(ApplyDetailBean.DataBean data) {
        if (data == null || data.getDtComponentList() == null) return;
        if (!components.isEmpty()) {
            components.clear();
        }
        components.addAll(data.getDtComponentList());
        notifyDataSetChanged();
    }

    /**
     * Sets the first component with this id to total minus cb, but only when its first otherprop
     * entry has isautocal true; for example total 500 and cb 120 give 380. The loop redraws once
     * for each component it passes before the match but not after the change itself, so the caller
     * must redraw to show it.
     */
    public void updateAutoCalc(int componentId, double cb, AmountStore s) {
        for (ApplyDetailBean.DataBean.DtComponentListBean c : components) {
            if (c.getComponentId() == componentId) {
                List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> jsons = c.getOtherpropJsonObject();
                if (jsons != null && !jsons.isEmpty()) {
                    boolean b = jsons.get(0).isIsautocal();
                    if (b) {
                        c.setData(MoneyFormatter.format(s.getTotalAmount() - cb));
                        c.setValue(MoneyFormatter.format(s.getTotalAmount() - cb));
                    }
                }
                break;
            } else {
                notifyDataSetChanged();
            }
        }
    }

    public void updateTotalByType(int tickettype, AmountStore s) {
        // only ticket type 18 recalculates the total
        if (18 == tickettype) {
            // Item total, changed amount and amount without tax added up, rounded; for example
            // 113, 0 and 5 give 118. This writes to component 10006 and the store without redrawing.
            double totalTax = MoneyFormatter.round(s.getItemTotal() + s.getChangedAmount() + s.getAmountWithoutTax());
            for (ApplyDetailBean.DataBean.DtComponentListBean c : components) {
                if (c.getComponentId() == 10006) {
                    c.setData(String.valueOf(totalTax));
                    c.setValue(String.valueOf(totalTax));
                    break;
                }
            }
            s.setTotalAmount(totalTax);
        }
    }

    /**
     * labor is total minus the changed amount, rounded, and goes into 10037. w is
     * MoneyFormatter.divide of that difference by ratio + 1, passed with the ratio to
     * MoneyFormatter.multiply, and is saved as the store's amount without tax. d is total minus w,
     * rounded. For example total 120 and changed amount 20 give labor 100.
     */
    public void refreshAllAmounts(AmountStore s, int tickettype) {
        double labor = MoneyFormatter.round(s.getTotalAmount() - s.getChangedAmount());
        double w = MoneyFormatter.multiply(MoneyFormatter.divide(s.getTotalAmount() - s.getChangedAmount(), s.getTaxRatio() + 1.0), s.getTaxRatio());
        s.setAmountWithoutTax(w);
        double d = MoneyFormatter.round(s.getTotalAmount() - w);
        for (ApplyDetailBean.DataBean.DtComponentListBean c : components) {
            if (c.getComponentId() == 10037) {
                c.setValue(MoneyFormatter.format(labor));
                c.setData(MoneyFormatter.format(labor));
            }
            if (c.getComponentId() == 10006) {
                if (18 == tickettype) {
                    double totalTax = MoneyFormatter.round(s.getItemTotal() + s.getChangedAmount() + s.getAmountWithoutTax());
                    c.setValue(String.valueOf(totalTax));
                    c.setData(String.valueOf(totalTax));
                    s.setTotalAmount(totalTax);
                }
            }
            // The writes below apply only to components whose first otherprop entry has isautocal
            // true. 10037 and 10006 above are written regardless.
            List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> jsonList = c.getOtherpropJsonObject();
            if (jsonList == null || jsonList.isEmpty()) continue;
            ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean json = jsonList.get(0);
            if (!json.isIsautocal()) continue;
            if (c.getComponentId() == 10017) {
                // These values use String.valueOf, so they appear as raw doubles such as "13.0"
                // rather than formatted amounts.
                c.setValue(String.valueOf(w));
                c.setData(String.valueOf(w));
            }
            if (c.getComponentId() == 10014) {
                c.setValue(String.valueOf(d));
                c.setData(String.valueOf(d));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Resets the total to "0" and empties fields 10013, 10014, 10017 and 10041. There is no
     * redraw, so the caller must notify.
     */
    public void clearAmounts() {
        for (ApplyDetailBean.DataBean.DtComponentListBean c : components) {
            if (c.getComponentId() == 10006) {
                c.setData(String.valueOf(0));
                c.setValue(String.valueOf(0));
            }
            if (c.getComponentId() == 10013 || c.getComponentId() == 10014 ||
                    c.getComponentId() == 10017 || c.getComponentId() == 10041) {
                c.setValue("");
                c.setData("");
            }
        }
    }

    /**
     * Sets the total to the given tax and clears 10013 to null rather than an empty string. There
     * is no redraw.
     */
    public void resetTaxValues(double tax) {
        for (ApplyDetailBean.DataBean.DtComponentListBean c : components) {
            if (c.getComponentId() == 10006) {
                c.setData(String.valueOf(tax));
                c.setValue(String.valueOf(tax));
            }
            if (c.getComponentId() == 10013) {
                c.setValue(null);
                c.setData(null);
            }
        }
    }

    /**
     * Empties fields 10019 and 10039. For 10050, the share-fee list is emptied and given one blank
     * entry, so the share section still has one row to fill.
     */
    public void clearShareFees() {
        for (int i = 0; i < components.size(); i++) {
            ApplyDetailBean.DataBean.DtComponentListBean c = components.get(i);
            if (c.getComponentId() == 10019 || c.getComponentId() == 10039) {
                c.setValue("");
                c.setData("");
            } else if (c.getComponentId() == 10050) {
                List<SelfFeeListBean> list = c.getShareFeeList();
                list.clear();
                list.add(new SelfFeeListBean());
                c.setValue("");
                c.setData("");
                c.setShareFeeList(list);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Example with item total 113, changed amount 0 and ratio 0.13: amount is 113, taxValue is 113 *
     * 0.13 / 1.13 = 13, the total is 113 and remaining is 100. Ticket type 18 raises the total to
     * 126 and remaining to 113. When taxExempt, the total comes from the store's total and
     * both tax and remaining are 0.
     */
    public void refreshTaxSplit(boolean taxExempt, AmountStore s, int tickettype) {
        double amount = s.getItemTotal();
        double totalWithDeduct = MoneyFormatter.round(s.getChangedAmount() + amount);
        // The amount is stored before the exemption branch, so it holds the changed-plus-items
        // sum even when the shown total is replaced.
        s.setAmount(totalWithDeduct);
        double taxValue = 0;
        double remaining;
        if (taxExempt) {
            totalWithDeduct = s.getTotalAmount();
            remaining = 0;
        } else {
            double d = s.getTaxRatio();
            taxValue = MoneyFormatter.round(amount * d / (d + 1));
            // ticket type 18 adds the tax to the total
            if (18 == tickettype) {
                totalWithDeduct = MoneyFormatter.round(totalWithDeduct + taxValue);
            }
            remaining = MoneyFormatter.round(totalWithDeduct - taxValue);
        }
        for (ApplyDetailBean.DataBean.DtComponentListBean c : components) {
            // The total is always written. 10017 and 10014 are written only when their first
            // otherprop entry has isautocal true.
            if (c.getComponentId() == 10006) {
                c.setValue(String.valueOf(totalWithDeduct));
                c.setData(String.valueOf(totalWithDeduct));
            }
            if (c.getComponentId() == 10017) {
                List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> jsonList = c.getOtherpropJsonObject();
                if (jsonList != null && !jsonList.isEmpty()) {
                    ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean json = jsonList.get(0);
                    boolean isAuto = json.isIsautocal();
                    if (isAuto) {
                        c.setValue(String.valueOf(taxValue));
                        c.setData(String.valueOf(taxValue));
                    }
                }
            }
            if (c.getComponentId() == 10014) {
                List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> jsonList = c.getOtherpropJsonObject();
                if (jsonList == null || jsonList.isEmpty()) continue;
                ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean json = jsonList.get(0);
                boolean isAuto = json.isIsautocal();
                if (isAuto) {
                    c.setValue(String.valueOf(remaining));
                    c.setData(String.valueOf(remaining));
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Read only when picture holders are created.
     */
    public void setPictureLimit(int limit) {
        this.pictureLimit = limit;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the live list, not a copy. Changes made through it bypass the adapter's
     * notifications.
     */
    public List<ApplyDetailBean.DataBean.DtComponentListBean> getList() {
        return components;
    }

    /**
     * Does not redraw, so the trailing row appears or disappears only on the next notify.
     */
    public void setSystemChecks(List<SystemCheckListBean> systemChecks) {
        this.systemChecks = systemChecks;
    }
}
