/*
 * Builds a form of reimbursement components, choosing each row's layout and holder from the
 * component's style. addComponents appends components, attaches a logic object to those whose id
 * needs one, and redraws. Binding then hands each component to its holder through bindComponent.
 * getItemViewType returns the style directly, so the style values decide the layouts chosen in
 * onCreateViewHolder.
 */
package com.daltaza.fkb.saas.android.adapter.didi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.dt.logic.CostCenterLogic;
import com.daltaza.fkb.saas.android.dt.logic.FeeTypeLogic;
import com.daltaza.fkb.saas.android.dt.logic.ProfitCentreLogic;

import app.expense.holder.ApplyTableHolder;
import app.expense.holder.ComponentLogicHolder;
import app.expense.holder.DidiReimburseViewHolder;
import app.expense.holder.NumberInputHolder;
import app.expense.holder.TextInputViewHolder;
import app.expense.holder.CostAllocationStyle3ViewHolder;
import app.trip.holder.ApplyComponentViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DIDIReimbursementAdapter extends RecyclerView.Adapter<ApplyComponentViewHolder> {
    private final LayoutInflater inflater;
    /**
     * Grows with each addComponents call; nothing in this adapter removes entries.
     */
    private List<ApplyDetailBean.DataBean.DtComponentListBean> components = new ArrayList<>();

    public DIDIReimbursementAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }


    /**
     * Walks the whole list, so components added earlier get fresh logic objects on every call. Ids
     * 201, 205 and 206 get profit-centre, cost-center and fee-type logic built with the inflater's
     * context. Any other id keeps whatever logic it already has.
     */
    private void assignLogics() {
        for (ApplyDetailBean.DataBean.DtComponentListBean component : components) {
            switch (component.getComponentId()) {
                case 201: {
                    component.setLogic(new ProfitCentreLogic(inflater.getContext()));
                }
                break;
                case 205: {
                    component.setLogic(new CostCenterLogic(inflater.getContext()));
                }
                break;
                case 206: {
                    component.setLogic(new FeeTypeLogic(inflater.getContext()));
                }
                break;
                default:
            }
        }
    }

    @Override
    public ApplyComponentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ApplyComponentViewHolder holder;
        // Keys are component styles. Example: style 3 gives the allocation layout with its holder
        // set to mode 3, style 7 gives a number input, and any unlisted style falls to the normal
        // layout with ComponentLogicHolder.
        switch (viewType) {
            case 2: {
                View view = inflater.inflate(R.layout.dt_create_no_select_layout, parent, false);
                holder = new ApplyTableHolder(view);
            }
            break;
            case 3: {
                View view = inflater.inflate(R.layout.dt_allocation_layout, parent, false);
                CostAllocationStyle3ViewHolder style3ViewHolder = new CostAllocationStyle3ViewHolder(view);
                style3ViewHolder.setMode(3);
                holder = style3ViewHolder;
            }
            break;
            case 4: {
                View view = inflater.inflate(R.layout.dt_create_reason_layout, parent, false);
                holder = new TextInputViewHolder(view);
            }
            break;
            case 7: {
                View view = inflater.inflate(R.layout.dt_create_input_layout, parent, false);
                holder = new NumberInputHolder(view);
            }
            break;
            case 10: {
                View view = inflater.inflate(R.layout.reimburse_payment_parent_layout, parent, false);
                holder = new DidiReimburseViewHolder(view, true);
            }
            break;
            default:
                View view = inflater.inflate(R.layout.dt_create_normal_layout, parent, false);
                holder = new ComponentLogicHolder(view);
        }
        return holder;
    }

    public void addComponents(List<ApplyDetailBean.DataBean.DtComponentListBean> dtComponentList) {
        // Appends rather than replaces. Logic is assigned before the redraw, so holders see it
        // when they bind.
        components.addAll(dtComponentList);
        assignLogics();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return components.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The style value is used as the view type. A style that matches none of the cases in
        // onCreateViewHolder gets the default layout.
        return components.get(position).getStyle();
    }

    @Override
    public void onBindViewHolder(ApplyComponentViewHolder holder, int position) {
        holder.bindComponent(components.get(position));
    }
}
