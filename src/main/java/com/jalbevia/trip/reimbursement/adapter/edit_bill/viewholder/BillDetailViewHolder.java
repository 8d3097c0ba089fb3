/*
 * Form holder for a repeatable detail section, whose value is a list of sub-forms; each sub-form
 * is a list of Templates with matching FromBodies. initData takes the first sub-form as the blank
 * pattern. addDetail deep-copies that pattern, clears its values, appends it, and pushes the whole
 * list to the adapter and back into the template. toggleDetail expands or collapses the nested
 * list.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_bill.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.adapter.edit_bill.KBillDetailViewAdapter;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.view.CustomRecyclerView;

import app.attachment.FormValidator;

import listener.PositionListener;

import java.util.List;

import app.util2.JsonUtils;

public class BillDetailViewHolder extends BaseViewHolder<Template> implements PositionListener {
    Template template;
    private TextView titleView;
    private CustomRecyclerView detailList;
    private LinearLayout container;
    private KBillDetailViewAdapter detailAdapter;

    /**
     * The outer index is the sub-form and the inner index the field; detailFromBodies is kept
     * parallel to detailTemplates.
     */
    private List<List<Template>> detailTemplates;
    private List<List<FromBody>> detailFromBodies;

    /**
     * The pattern taken from index 0 of each list in initData; every added sub-form is copied from
     * it.
     */
    private List<Template> templates;
    private List<FromBody> fromBodies;
    private int count;


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_detail_info_holder;
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void bindData(final Template template, final int position) {

    }

    /**
     * 切换详情展示
     */
    private void toggleDetail(ImageView view, View v) {
        // Visibility is read before it changes, so the branch acts on the state before the click;
        // e.g. VISIBLE leads to GONE with the expand icon.
        int visibility = detailList.getVisibility();
        detailList.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        if (visibility == View.VISIBLE) {
            detailList.setVisibility(View.GONE);
            view.setImageResource(R.drawable.rts_icon_zhankai);
        } else {
            detailList.setVisibility(View.VISIBLE);
            view.setImageResource(R.drawable.rts_icon_shouqi);
        }
    }


    /**
     * 添加详情表单
     */
    private void addDetail(View v) {
        // The JSON round trip yields separate objects, so a new sub-form shares no instances with
        // the pattern.
        List<Template> newTemplates = JsonUtils.fromJsonList(JsonUtils.toJson3(templates), Template.class);
        List<FromBody> newFromBodies = JsonUtils.fromJsonList(JsonUtils.toJson3(fromBodies), FromBody.class);
        // If the copy fails to parse, nothing is appended, but the adapter and the template are
        // still refreshed with the current list.
        if (newFromBodies != null) {
            for (int i = 0; i < newFromBodies.size(); i++) {
                FromBody body = newFromBodies.get(i);
                // Both value fields are cleared so the new sub-form starts empty instead of
                // inheriting the first sub-form's answers.
                body.setValue("");
                body.setValueData("");
            }
            // Syncs the fresh templates with their cleared bodies before they join the lists.
            FormValidator.syncFromBodies(newTemplates, newFromBodies);
            detailTemplates.add(newTemplates);
            detailFromBodies.add(newFromBodies);
        }
        // The adapter and the template receive the same list object, so later changes to it reach
        // both.
        detailAdapter.setNewData(detailTemplates);
        template.setDetails(detailTemplates);
    }


    /**
     * Both lists must hold at least one sub-form, because get(0) throws on an empty list.
     */
    private void initData(List<List<Template>> detailTemplates, List<List<FromBody>> detailFromBodies) {
        this.detailTemplates = detailTemplates;
        this.detailFromBodies = detailFromBodies;
        templates = detailTemplates.get(0);
        fromBodies = detailFromBodies.get(0);
    }

    @Override
    public void onPositionChanged(int position) {

    }

}
