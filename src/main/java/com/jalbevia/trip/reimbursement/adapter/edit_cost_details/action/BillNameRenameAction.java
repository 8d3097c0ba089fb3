/*
 * Action over Template rows with native action, convert and k. RenameTypeCallback calls k with the
 * finished rename text when the helper found no type "11" field.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.os.Message;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.bean.Template;

public class BillNameRenameAction extends BaseAction<Template> {

    private String newName;
    private Template template;

    @Override
    public native void action(Message msg);

    @Override
    protected native boolean convert(Template data, int position, int condition);

    final native void k(String name);
}
