package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.os.Bundle;
import android.os.Message;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.lnvoiceclip.bean.PicUpBean;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.dialog.BaseDialogFragment;

/**
 * Gets picture results through onDialogResult. handleAttachment applies one PicUpBean to an
 * adapter position and change index. picIndex starts at 1.
 */
public class PicUpAction extends BaseAction<Template> implements BaseDialogFragment.ResultListener {

    @Override
    protected native boolean convert(Template component, int position, int index);

    @Override
    public native void action(Message message);

    int picIndex = 1;

    @Override
    public native void onDialogResult(int requestCode, int resultCode, Bundle data);

    private native void handleAttachment(int adapterPosition, PicUpBean picUpBean, int changeIndex);

}
