/*
 * Renders a vehicle application form from a template. setTemplate clears the rows, attaches an
 * interaction logic object to each component according to its componentId, then adds the
 * components and refreshes the list. Each row's view type is its component's style, which selects
 * one of five holder layouts. Holders then bind the components, carrying the logic attached before
 * they were added.
 */
package com.daltaza.fkb.saas.android.adapter.didi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.DiDiTemplateBean;
import com.daltaza.fkb.saas.android.dt.logic.CitySelectLogic;
import com.daltaza.fkb.saas.android.dt.logic.DiDiDateClickLogic;
import com.daltaza.fkb.saas.android.dt.logic.MultipleOptionsSelectLogic;
import com.daltaza.fkb.saas.android.dt.logic.OptionsSelectLogic;

import app.trip.holder.ApplyComponentViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.expense.holder.ApplyTableHolder;
import app.expense.holder.ComponentLogicHolder;
import app.expense.holder.CostAllocationStyle3ViewHolder;
import app.expense.holder.TextInputViewHolder;
import app.expense.holder.TextRowHolder;

public class VehicleApplicationAdapter extends RecyclerView.Adapter<ApplyComponentViewHolder> {
    /**
     * Replaced as a whole by setTemplate. Every row comes from the template body.
     */
    List<ApplyDetailBean.DataBean.DtComponentListBean> components = new ArrayList<>();
    private final LayoutInflater inflater;
    /**
     * Kept only so getTemplate can return the bean last passed to setTemplate.
     */
    private DiDiTemplateBean.DataBean template;

    public VehicleApplicationAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Mutates the beans in place before they are added, so each holder finds its logic when
     * binding. Example: componentId 1 with dateRule 1 gets no new logic, while componentId 1 with
     * any other dateRule gets OptionsSelectLogic. Ids outside 1 and 3 to 7 are left as they are.
     */
    private void setComponentLogic(List<ApplyDetailBean.DataBean.DtComponentListBean> list, int dateRule) {
        for (ApplyDetailBean.DataBean.DtComponentListBean item : list) {
            int type;
            type = item.getComponentId();
            switch (type) {
                case 6:
                    // Every logic object is built with the inflater's context.
                    item.setLogic(new MultipleOptionsSelectLogic(inflater.getContext()));
                    break;
                case 4:
                case 5:
                    item.setLogic(new CitySelectLogic(inflater.getContext()));
                    break;
                case 3://时间
                    item.setLogic(new DiDiDateClickLogic(inflater.getContext()));
                    break;
                case 1:
                    if (dateRule != 1) {
                        item.setLogic(new OptionsSelectLogic(inflater.getContext()));
                    }
                    break;
                case 7:
                    item.setLogic(new OptionsSelectLogic(inflater.getContext()));
                    break;
            }
        }
    }

    @Override
    public void onBindViewHolder(ApplyComponentViewHolder holder, int position) {
        holder.bindComponent(components.get(position));

    }

    @Override
    public ApplyComponentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        ApplyComponentViewHolder holder = null;
        // The view type here is the component's style, not its componentId. Styles 2 and 5 share a
        // layout but use different holders.
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.dt_select_layout, parent, false);
                holder = new ComponentLogicHolder(view);
                break;
            case 2:
                view = inflater.inflate(R.layout.dt_non_interactive_layout, parent, false);
                holder = new ApplyTableHolder(view);
                break;
            case 3:
                view = inflater.inflate(R.layout.dt_allocation_layout, parent, false);
                CostAllocationStyle3ViewHolder allocationHolder = new CostAllocationStyle3ViewHolder(view);
                // The allocation holder is switched to mode 2 before it is returned.
                allocationHolder.setMode(2);
                holder = allocationHolder;
                break;
            case 4:
                view = inflater.inflate(R.layout.dt_reason_layout, parent, false);
                holder = new TextInputViewHolder(view);
                break;
            case 5:
                view = inflater.inflate(R.layout.dt_non_interactive_layout, parent, false);
                holder = new TextRowHolder(view);
                break;
        }
        return holder;
    }

    /**
     * Order matters: the old rows are cleared, logic is attached to the new components, and then
     * they are added and shown.
     */
    public void setTemplate(DiDiTemplateBean.DataBean bean, int dateRule) {
        template = bean;
        components.clear();
        setComponentLogic(bean.getBody().getDtComponentList(), dateRule);
        components.addAll(bean.getBody().getDtComponentList());
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return components.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Comes from style, which is independent of the componentId used to choose the logic.
        return components.get(position).getStyle();
    }

    public DiDiTemplateBean.DataBean getTemplate() {
        return template;
    }
}
