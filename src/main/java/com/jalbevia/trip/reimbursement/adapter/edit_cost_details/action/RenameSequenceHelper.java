/*
 * State holder and result listener for the bill rename flow. It keeps the BillNameRenameAction,
 * the working rename text and any type "11" field. collectSequenceField turns template fields into
 * option groups. RenameTypeCallback later substitutes chosen values into renameText and sends the
 * result to e if renameField was set, otherwise to the action's k. onSuccess, onFailure and e are
 * native.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import com.jalbevia.trip.reimbursement.bean.EnclosureRenameTemplateField;
import com.jalbevia.trip.reimbursement.bean.SequenceOption;
import com.jalbevia.trip.reimbursement.bean.SequenceOptionByGroup;

import java.util.List;

import app.util2.JsonUtils;

import listener.ResultListener;

class RenameSequenceHelper implements ResultListener {
    /**
     * Read and rewritten in place by RenameTypeCallback as placeholder keys are replaced.
     */
    String renameText;
    final BillNameRenameAction action;
    /**
     * Starts null. A non-null value routes the finished text to e instead of the action's k.
     */
    EnclosureRenameTemplateField renameField;

    RenameSequenceHelper(BillNameRenameAction action) {
        this.action = action;
        renameField = null;
    }

    // Type "5" fields become option groups; a type "11" field is remembered
    private void collectSequenceField(List<EnclosureRenameTemplateField> fields, List<SequenceOptionByGroup> groups, int index) {
        // A field with a null type throws NullPointerException here. The two checks are
        // independent, so a later type "11" field replaces an earlier one.
        EnclosureRenameTemplateField field = fields.get(index);
        if (field.getType().equals("5")) {
            SequenceOptionByGroup group = new SequenceOptionByGroup();
            group.setSequenceName(field.getSequenceName());
            // The field's sequence options are parsed from JSON into a SequenceOption list for the
            // group.
            group.setSequenceOptionList(JsonUtils.fromJsonList(field.getSequenceOptions(), SequenceOption.class));
            groups.add(group);
        }
        if (field.getType().equals("11")) {
            renameField = field;
        }
    }

    /**
     * Native; RenameTypeCallback calls it with the finished text when renameField is set.
     */
    final native void e(String text);

    @Override
    public native void onSuccess(Object data, int position);

    @Override
    public native void onFailure(int position, Object data);
}
