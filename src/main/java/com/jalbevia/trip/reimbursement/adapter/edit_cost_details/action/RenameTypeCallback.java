/*
 * Receives the chosen SequenceOption for each placeholder key from SelectRenameTypeDialog and
 * finishes the rename through its RenameSequenceHelper.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import com.jalbevia.trip.reimbursement.bean.SequenceOption;
import com.jalbevia.trip.reimbursement.dialog.SelectRenameTypeDialog;

import java.util.Map;

class RenameTypeCallback implements SelectRenameTypeDialog.OnSelectListener {
    final RenameSequenceHelper helper;

    @Override
    public void onSelect(Map<String, SequenceOption> map) {
        // Replace each placeholder key with the chosen option's value
        for (Map.Entry<String, SequenceOption> entry : map.entrySet()) {
            // Every occurrence of each key is replaced, in map iteration order: text "A-{d}" with
            // key "{d}" chosen as "HR" becomes "A-HR". A null renameText or option value throws
            // NullPointerException.
            helper.renameText = helper.renameText.replace(entry.getKey(), entry.getValue().getValue());
        }
        // The same text goes to exactly one target: the helper's e if a type "11" field was found,
        // otherwise the action's k.
        if (helper.renameField != null) {
            helper.e(helper.renameText);
        } else {
            helper.action.k(helper.renameText);
        }
    }

    RenameTypeCallback(RenameSequenceHelper helper) {
        this.helper = helper;
    }
}
