/*
 * Fills a RecyclerView form from a BizCostInfoSwitchInvoiceTypeVo. It shows one row per cost
 * component, then one trailing row holding the item detail list when the first detail entry has a
 * non-empty list. A component's row type comes from its style, except that for a fixed set of
 * component ids a costInfoModify of 1 forces type 2, which inflates dt_create_no_select_layout.
 * The detail row's holder is kept so getItemList can read edited items back, while findComponent
 * and updateComponentValue read and write component rows by id. setParentView and setListener
 * should be called before rows are created, since onCreateViewHolder hands both to the holders.
 */
package com.daltaza.fkb.saas.android.adapter.reimburse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseViewHolder2;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.BizCostInfoSwitchInvoiceTypeVo;
import com.daltaza.fkb.saas.android.bean.OcrInvoiceResultListBean;

import emptyholder.EmptyItemViewHolder;

import app.holder2.InvoiceListHolder;
import app.holder2.OcrInvoiceViewHolder;
import app.holder2.OcrInvoiceEditViewHolder;

import java.util.ArrayList;
import java.util.List;

import listener.OnItemClickListener;

public class AddSelfOcrOrderAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
    private final LayoutInflater inflater;
    private final List<OcrInvoiceResultListBean> components = new ArrayList<>();
    private ViewGroup parentView;
    /**
     * May be null; the detail row exists only when this list's first entry has a non-empty list.
     */
    private List<BizCostInfoSwitchInvoiceTypeVo.ListBean> itemComponents;
    /**
     * Null until the detail row's holder is created.
     */
    private InvoiceListHolder detailHolder;
    private OnItemClickListener listener;

    public AddSelfOcrOrderAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // With 5 components and a first detail entry whose list has 3 entries, the count is 6;
        // with an empty or null detail list it stays 5.
        int itemCount = components.size();
        if (itemComponents != null && !itemComponents.isEmpty() && itemComponents.get(0) != null &&
                itemComponents.get(0).getList() != null && !itemComponents.get(0).getList().isEmpty()) {
            itemCount++;
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // the row after the components holds the item detail list
        if (position == components.size()) {
            if (itemComponents != null && !itemComponents.isEmpty()) {
                // 101 creates the detail list holder; 20 falls to the default empty layout.
                return 101;
            } else {
                return 20;
            }
        }
        OcrInvoiceResultListBean componentBean = components.get(position);
        int costInfoModify = componentBean.getCostInfoModify();
        long componentid = componentBean.getComponentid();
        // these components use view type 2 when costInfoModify is 1
        if (componentid == 11000007L) {
            // Both id branches give the same result: type 2 for costInfoModify 1, otherwise the
            // style. For example, id 11000004 with costInfoModify 0 and style 3 gets the input
            // layout.
            if (1 == costInfoModify) {
                return 2;
            } else {
                return componentBean.getStyle();
            }
        } else if (componentid == 11000023L
                || componentid == 11000001L
                || componentid == 11000002L
                || componentid == 11000003L
                || componentid == 11000011L
                || componentid == 11000004L
                || componentid == 11000009L
                || componentid == 11000010L
                || componentid == 11000006L
                || componentid == 11000005L) {
            if (1 == costInfoModify) {
                return 2;
            } else {
                return componentBean.getStyle();
            }
        } else {
            return componentBean.getStyle();
        }
    }

    public void setSwitchVo(BizCostInfoSwitchInvoiceTypeVo switchVo) {
        // A null argument leaves the data unchanged but still refreshes. The component list must
        // be non-null, while the detail list is stored by reference rather than copied.
        if (switchVo != null) {
            components.clear();
            if (!switchVo.getSwitchCostComponentList().isEmpty()) {
                components.addAll(switchVo.getSwitchCostComponentList());
            }
            itemComponents = switchVo.getSwitchCostItemComponentList();
        }

        notifyDataSetChanged();
    }

    /**
     * Scans every component, so the last match wins. With no match it returns a new blank bean
     * outside the list, never null, and changes to that bean do not reach the form.
     */
    public OcrInvoiceResultListBean findComponent(long componentId) {
        OcrInvoiceResultListBean bean = new OcrInvoiceResultListBean();
        for (int i = 0; i < components.size(); i++) {
            OcrInvoiceResultListBean parent = components.get(i);
            if (componentId == parent.getComponentid()) {
                bean = parent;
            }
        }
        return bean;
    }

    public List<BizCostInfoSwitchInvoiceTypeVo.ListBean> getItemList() {
        if (detailHolder != null) {
            // Reads the items back from the detail holder, or returns an empty list when that row
            // was never created.
            return detailHolder.getInvoiceItems();
        }
        return new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
        if (position == components.size()) {
            // The detail row receives the whole detail list instead of a single component.
            holder.bindData(itemComponents);
            return;
        }
        OcrInvoiceResultListBean resultListBean = components.get(position);
        // Among edit holders, only the first row hides its top line.
        if (holder instanceof OcrInvoiceEditViewHolder) {
            ((OcrInvoiceEditViewHolder) holder).setTopLineVisible(position != 0);
        }
        holder.bind(resultListBean, true);
    }

    @NonNull
    @Override
    public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder2 holder;
        switch (viewType) {
            case 1:
                View normalView = inflater.inflate(R.layout.dt_create_normal_layout, parent, false);
                holder = new OcrInvoiceViewHolder(normalView);
                break;
            case 2:
                View editView = inflater.inflate(R.layout.dt_create_no_select_layout, parent, false);
                holder = new OcrInvoiceViewHolder(editView);
                break;
            case 3:
                View inputView = inflater.inflate(R.layout.self_create_input_layout, parent, false);
                holder = new OcrInvoiceEditViewHolder(inputView);
                // RecyclerView will not reuse input holders for other positions.
                holder.setIsRecyclable(false);
                break;
            case 4:
                View reasonView = inflater.inflate(R.layout.dt_create_reason_layout, parent, false);
                holder = new OcrInvoiceEditViewHolder(reasonView);
                break;
            case 37:
                View totalAmountView = inflater.inflate(R.layout.apply_create_total_amount_layout, parent, false);
                holder = new OcrInvoiceViewHolder(totalAmountView);
                break;
            case 101:
                View itemDetailView = inflater.inflate(R.layout.self_fee_invoice_detail_item, parent, false);
                // Each new detail holder replaces the stored one, so getItemList reads from the
                // latest.
                detailHolder = new InvoiceListHolder(itemDetailView);
                detailHolder.setParentView(parentView);
                holder = detailHolder;
                break;
            default:
                View emView = inflater.inflate(R.layout.item_empty_layout, parent, false);
                holder = new EmptyItemViewHolder(emView);
                break;
        }
        // Every holder gets the listener, which is null if setListener has not run.
        holder.setListener(listener);
        return holder;
    }

    /**
     * Unlike findComponent, this stops at the first match and rebinds only that row; an unknown id
     * changes nothing.
     */
    public void updateComponentValue(long componentId, String data, String value) {
        for (int i = 0; i < components.size(); i++) {
            OcrInvoiceResultListBean bean = components.get(i);
            if (componentId == bean.getComponentid()) {
                bean.setValue(value);
                bean.setData(data);
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setParentView(ViewGroup parentView) {
        this.parentView = parentView;
    }
}
