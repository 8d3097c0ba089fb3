/*
 * VAT option action for a Template row. bindOptions stamps a list of ComponentOptions with where
 * they belong before they are offered.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.os.Message;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.bean.ComponentOptions;
import com.jalbevia.trip.reimbursement.bean.Template;

import java.util.List;

public class VatSelectAction extends BaseAction<Template> {
    @Override
    public native void action(Message message);

    private native void showVatOptions(Template template);

    private native int getSelectedPosition(Template template);

    /**
     * Sets the same position and the row's componentId on every option, so each option carries
     * both; an empty list changes nothing.
     */
    private void bindOptions(Template template, int poistion, List<ComponentOptions> arrayList) {
        for (ComponentOptions chooseOption : arrayList) {
            chooseOption.setPostiton(poistion);
            chooseOption.setComponentId(template.getComponentId());
        }
    }

}
