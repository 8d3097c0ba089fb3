/*
 * Feeds one menu list whose rows can come from six kinds of source data: plain strings, common
 * items, options, other-property options, act types or cost items. Each setter first clears all
 * six lists, so only one is filled at a time. getItemCount and onBindViewHolder find that list by
 * testing which one is not empty. Rows take their text from the chosen list, and act-type rows
 * also carry whether they may be selected. Click handling comes from the ItemBinder given to each
 * holder at creation.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ActType;
import com.daltaza.fkb.saas.android.bean.ApplicantCostBean;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import java.util.ArrayList;
import java.util.List;

import app.invoice.ItemBinder;
import app.viewholder.MenuItemHolder;

public class ListMenuAdapter extends RecyclerView.Adapter<MenuItemHolder> {

    private final LayoutInflater inflater;
    private final List<String> stringItems = new ArrayList<>();

    private final List<ActType> actTypes = new ArrayList<>();

    private final List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean.OptionsBean> otherPropOptions = new ArrayList<>();

    private final List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> optionItems = new ArrayList<>();
    private final List<ApplyCommonBean.DataBean.ListBean> commonItems = new ArrayList<>();
    private final List<ApplicantCostBean.DataBean.ListBean> costItems = new ArrayList<>();
    private ItemBinder listener;

    public ListMenuAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void clear(){
        stringItems.clear();
        optionItems.clear();
        otherPropOptions.clear();
        commonItems.clear();
        costItems.clear();
        actTypes.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Lists are tried in order, each only when the ones before are empty: strings, then common
        // items, then options, other-property options, act types and cost items; if all are empty
        // the count is 0.
        int count = stringItems.size();
        int commonCount = commonItems.size();
        int optionCount = optionItems.size();
        if (count <=0){
            count = commonCount > 0 ? commonCount : optionCount;
        }
        if (count == 0){
            count = otherPropOptions.size();
        }
        if (count == 0){
            count = actTypes.size();
        }
        if (count == 0){
            count = costItems.size();
        }
        return count;
    }

    public void setCostList(List<ApplicantCostBean.DataBean.ListBean> list){
        // clear() notifies on its own, so the list is refreshed once when emptied and again when
        // filled; the same holds for every setter.
        clear();
        costItems.addAll(list);
        notifyDataSetChanged();
    }

    public void setOptionList(List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> list){
        clear();
        optionItems.addAll(list);
        notifyDataSetChanged();
    }

    public void setStringList(List<String> list){
        clear();
        stringItems.addAll(list);
        notifyDataSetChanged();
    }

    public void setCommonList(List<ApplyCommonBean.DataBean.ListBean> list){
        clear();
        commonItems.addAll(list);
        notifyDataSetChanged();
    }

    public void setOtherPropList(List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean.OptionsBean> list) {
        clear();
        otherPropOptions.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MenuItemHolder holder, int position) {
        String text;
        if (!stringItems.isEmpty()){
            text = stringItems.get(position);
        }else if (!commonItems.isEmpty()){
            text = commonItems.get(position).getName();
        }else if (!optionItems.isEmpty()){
            // An option with an explain shows it in parentheses after the label, so label A with
            // explain B gives A(B); without an explain only the label shows.
            if (!TextUtils.isEmpty(optionItems.get(position).getExplain())) {
                text = optionItems.get(position).getLabel() + "(" + optionItems.get(position).getExplain() + ")";
            } else {
                text = optionItems.get(position).getLabel();
            }
        }else if (!otherPropOptions.isEmpty()){
            text = otherPropOptions.get(position).getLabel();
        } else if(!costItems.isEmpty()){
            text = costItems.get(position).getName();
        }
        else {
            // Reached only when the first five lists are empty, so act types are the source,
            // matching the count getItemCount returns in that case.
            text = actTypes.get(position).getUserName();
        }
        if (!actTypes.isEmpty()){
            // Act-type rows pass their isCanSelect flag so the holder receives each row's
            // selectable state.
            holder.bindWithEnabled(position, text,actTypes.get(position).isCanSelect());
        }
        else {
            holder.bind(position, text);
        }
    }

    @NonNull
    @Override
    public MenuItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_select_menu_layout, parent, false);
        MenuItemHolder holder = new MenuItemHolder(view);
        // Without a listener set before creation, rows get no click handler and do not gain one
        // later.
        if (listener != null) {
            holder.setOnItemClickListener(listener);
        }
        return holder;
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }

    public void setActTypeList(List<ActType> list){
        clear();
        actTypes.addAll(list);
        notifyDataSetChanged();
    }

}
