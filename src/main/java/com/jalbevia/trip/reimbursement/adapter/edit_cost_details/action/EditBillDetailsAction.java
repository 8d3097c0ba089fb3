package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.os.Bundle;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.dialog.BaseDialogFragment;
import com.jalbevia.trip.reimbursement.dialog.PhotoSelectDialog;

import app.attachment.AttachmentPermissionHelper;
import app.invoice2.InvoiceNavigator;

public class EditBillDetailsAction extends BaseAction implements BaseDialogFragment.ResultListener {
    /**
     * Offers the invoice sources in the photo sheet: the album, the camera, a file, the invoice
     * folder. What is picked comes back to the cost editor, which opens the invoice editor.
     */
    @Override
    public void action(Message message) {
        PhotoSelectDialog dialog = PhotoSelectDialog.newInstance();
        Bundle bundle = new Bundle();
        bundle.putInt("tag", requestCode);
        bundle.putString("type", "1");
        dialog.setResultListener(this);
        dialog.showDialog((FragmentActivity) getContext(), bundle, "EditBillDetailsAction");
    }

    /**
     * Request code for this action, 5 by default. onResult's parameter of the same name
     * hides this field inside that method.
     */
    int requestCode = 5;

    @Override
    public void onResult(int requestCode, int resultCode, Bundle data) {
        FragmentActivity activity = (FragmentActivity) getContext();
        if (resultCode == R.id.tvPhoto) {
            AttachmentPermissionHelper.requestGallery(activity, 9);
        } else if (resultCode == R.id.tvCamera) {
            AttachmentPermissionHelper.openCamera(activity);
        } else if (resultCode == R.id.tvFile) {
            AttachmentPermissionHelper.requestPickFiles(activity, 9);
        } else if (resultCode == R.id.tvBillFileLayout) {
            InvoiceNavigator.startInvoiceFolderList(activity);
        }
    }
}
