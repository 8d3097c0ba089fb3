/*
 * Option listener holding the ChooseMenuSelectAction that created it. Its onOptionSelected is
 * native, so what a chosen ComponentOptions does to the action is not visible in Java.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import com.jalbevia.trip.reimbursement.bean.ComponentOptions;

import listener.OptionSelectListener;

class ComponentOptionsListener implements OptionSelectListener {
    final ChooseMenuSelectAction action;

    ComponentOptionsListener(ChooseMenuSelectAction action) {
        this.action = action;
    }

    @Override
    public native void onOptionSelected(ComponentOptions options);
}
