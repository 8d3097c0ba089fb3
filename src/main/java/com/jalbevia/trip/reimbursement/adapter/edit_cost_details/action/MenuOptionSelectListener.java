/*
 * Callback that pairs a MenuSelectAction with one Template row, so a picked ComponentOptions
 * arrives together with the action and row it belongs to. Both are fixed at construction and
 * cannot be reassigned.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import com.jalbevia.trip.reimbursement.bean.ComponentOptions;
import com.jalbevia.trip.reimbursement.bean.Template;

import listener.OptionSelectListener;

class MenuOptionSelectListener implements OptionSelectListener {
    final MenuSelectAction action;
    final Template template;

    MenuOptionSelectListener(MenuSelectAction action, Template template) {
        this.action = action;
        this.template = template;
    }

    @Override
    public native void onOptionSelected(ComponentOptions componentOptions);
}
