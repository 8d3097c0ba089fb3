/*
 * Fills a list in a dialog with one row per rule entry, and each row shows the entry's label, a
 * full-width colon and its rule text. setRuleInfoList swaps in a new list and triggers a redraw.
 * getView inflates item_reimburse_dialog_text once per recycled row and stores its two TextViews
 * in a holder set as the view's tag, so later binds skip findViewById.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import java.util.ArrayList;
import java.util.List;

public class ReimburseDialogAdapter extends BaseAdapter {

    private final Context context;

    /**
     * Starts as an empty list so the counts work before any data arrives; setRuleInfoList replaces
     * it by reference rather than copying it.
     */
    private List<ApplyDetailBean.DataBean.RuleInfoList> ruleInfoList;

    public ReimburseDialogAdapter(Context context) {
        this.context = context;
        if (ruleInfoList==null) {
            ruleInfoList =new ArrayList<>();
        }
    }

    /**
     * Null is accepted here; getCount and getItem then report an empty list.
     */
    public void setRuleInfoList(List<ApplyDetailBean.DataBean.RuleInfoList> ruleInfoList) {
        this.ruleInfoList = ruleInfoList;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReimburseDialogViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with a null parent, so the item root's layout params are not resolved
            // against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_reimburse_dialog_text, null);
            viewHolder = new ReimburseDialogViewHolder();
            viewHolder.labelView = (TextView) convertView.findViewById(R.id.label);
            viewHolder.ruleInfoView = (TextView) convertView.findViewById(R.id.ruleInfo);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ReimburseDialogViewHolder) convertView.getTag();
        }
        // Position comes from the list and is always below getCount, so the lookup stays in range.
        viewHolder.labelView.setText(ruleInfoList.get(position).getLabel()+"：");
        viewHolder.ruleInfoView.setText(ruleInfoList.get(position).getRuleInfo());
        return convertView;
    }

    @Override
    public int getCount() {
    	return ruleInfoList == null ? 0 : ruleInfoList.size();
    }

    @Override
    public Object getItem(int position) {
    	return ruleInfoList == null ? null : ruleInfoList.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable across data changes.
        return i;
    }
    class ReimburseDialogViewHolder {
        TextView labelView;
        TextView ruleInfoView;
    }
}
