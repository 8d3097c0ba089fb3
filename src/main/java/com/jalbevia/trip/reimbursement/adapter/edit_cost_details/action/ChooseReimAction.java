/*
 * Lets the user choose a reimbursement party in a PersonnelSelectionWindow and hands the chosen id
 * back to the adapter. Typed search text reloads the list through dataModel. Picking a Reimber
 * keeps its reimburseId and starts a request for it behind a loading dialog. The confirm button
 * passes that id to notifyDataRequestObject with code 300, then closes the window. Request results
 * come back through the ResultListener callbacks, told apart by purpose.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import app.loading.LoadingDialogHelper;
import app.ui.listener.Personnel;
import app.util.LogUtils2;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.bean.MainEntity;
import com.jalbevia.trip.reimbursement.bean.Reimber;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.remote.MainDataModel;
import com.lxj.xpopup.XPopup;
import com.evtevia.ui.window.PersonnelSelectionWindow;

import kotlin.Unit;

import java.util.List;

import listener.ResultListener;

public class ChooseReimAction extends BaseAction<MainEntity> implements ResultListener {

    private PersonnelSelectionWindow selectionWindow;
    private List<Reimber> reimbers;
    private Reimber reimber;
    private XPopup.Builder popupBuilder;

    @Override
    public native void onSuccess(Object data, int purpose);

    @Override
    public native void onFailure(int purpose, Object result);

    private String reimburseId;
    private Template template;

    @Override
    public native void action(Message message);

    private String keyword = "";
    int pageNo = 1;

    private MainDataModel dataModel;


    /**
     * Takes the search text and page number; the keyword and pageNo fields start at empty text and
     * page 1.
     */
    private native void requestReimbers(String keyword, int pageNo);

    /**
     * Each edit reloads the list with the typed text, the current reimber's id and purpose 2, so
     * reimber must be non-null here; the keyword field and pageNo are left as they are, and the
     * Unit return is null.
     */
    private Unit onInputChanged(Editable editable, Integer necessaryFlag) {
        String keyword = editable.toString();
        LogUtils2.logError(keyword + "------");
        dataModel.loadReimberList(keyword, reimber.getReimburseId(), 2);
        return null;
    }

    /**
     * Any Personnel that is not a Reimber is ignored. The loading dialog shows before the request
     * starts, and the id is kept for the later confirm.
     */
    private Unit onReimberSelected(Personnel personnel) {
        if (personnel instanceof Reimber) {
            LoadingDialogHelper.show(getContext());
            reimburseId = ((Reimber) personnel).getReimburseId();
            dataModel.e(11, reimburseId);
        }
        return null;
    }

    /**
     * Only tvSure acts; other action types leave the window open. Confirming before any pick sends
     * a null id, because reimburseId is set only in onReimberSelected.
     */
    private void onPersonnelConfirmed(int purpose, int actionType, Bundle result) {
        if (R.id.tvSure == actionType) {
            notifyDataRequestObject(reimburseId, 300);
            selectionWindow.dismiss();
        }
    }
}
