/*
 * Builds the call-car form from a list of components. getItemViewType maps the time components to
 * type 6, which onCreateViewHolder turns into a DateTimeHolder. Every other component maps to type
 * 0, which gets the empty layout. findComponentById lets callers look up a component to read or
 * change. validate checks the required component before the form is used.
 */
package com.daltaza.fkb.saas.android.adapter.didi;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import toast.ToastUtils2;

import app.trip.holder.ApplyComponentViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.expense.holder.DateTimeHolder;
import app.expense.holder.EmptyComponentHolder;
import app.expense.holder.PhoneFieldHolder;

public class DidiCallCarAdapter extends RecyclerView.Adapter<ApplyComponentViewHolder> {

    /**
     * The adapter owns this list; setComponents copies into it.
     */
    private final List<ApplyDetailBean.DataBean.DtComponentListBean> components = new ArrayList<>();

    private final LayoutInflater inflater;

    public DidiCallCarAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemViewType(int position) {
        // components 111, 112, 109 and 113 use the time layout
        return (components.get(position).getComponentId() == 111 || components.get(position).getComponentId() == 112
                || components.get(position).getComponentId() == 109 || components.get(position).getComponentId() == 113) ? 6 : 0;
    }


    /**
     * Linear search that returns the first component with the given id, or null when none matches.
     */
    public ApplyDetailBean.DataBean.DtComponentListBean findComponentById(int componentId) {
        for (ApplyDetailBean.DataBean.DtComponentListBean component : components) {
            if (component.getComponentId() == componentId) {
                return component;
            }
        }
        return null;
    }

    @Override
    public ApplyComponentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ApplyComponentViewHolder holder;
        switch (viewType) {
            case 6:
                View timeView = inflater.inflate(R.layout.didi_call_dt_normal_layout, parent, false);
                holder = new DateTimeHolder(timeView);
                break;
            case 8:
                View phoneView = inflater.inflate(R.layout.didi_call_dt_edit_layout, parent, false);
                holder = new PhoneFieldHolder(phoneView);
                break;
            case 9:
                View promptView = inflater.inflate(R.layout.didi_call_dt_prompt_layout, parent, false);
                holder = new EmptyComponentHolder(promptView);
                break;
            default:
                // Type 0 lands here, so any component that is not a time component gets the empty
                // layout.
                View emptyView = inflater.inflate(R.layout.didi_call_dt_empty_layout, parent, false);
                holder = new EmptyComponentHolder(emptyView);
                break;
        }
        return holder;
    }

    public void setComponents(List<ApplyDetailBean.DataBean.DtComponentListBean> components) {
        // Null or empty input is ignored, so the previous components stay on screen.
        if (components == null || components.size() == 0) return;
        this.components.clear();
        this.components.addAll(components);
        notifyDataSetChanged();
    }

    public boolean validate() {
        // An empty form fails validation without showing any message.
        if (components.size() == 0) return false;
        for (ApplyDetailBean.DataBean.DtComponentListBean componentListBean : components) {
            // Only component 109 is checked. When its data is empty, a toast built from its label
            // is shown and validation stops at that component.
            if (componentListBean.getComponentId() == 109) {
                if (TextUtils.isEmpty(componentListBean.getData())) {
                    ToastUtils2.show("请选择" + componentListBean.getLabel());
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return components.size();
    }

    @Override
    public void onBindViewHolder(ApplyComponentViewHolder holder, int position) {
        holder.bindComponent(components.get(position));
    }
}
