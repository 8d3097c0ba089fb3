package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.lnvoiceclip.bean.PicUpBean;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.dialog.BaseDialogFragment;
import com.jalbevia.trip.reimbursement.dialog.PhotoSelectDialog;

import app.attachment.AttachmentPermissionHelper;
import app.reimbursement.navigation.PicUpManagerProxy;

/**
 * Gets picture results through onResult. handleAttachment applies one PicUpBean to an
 * adapter position and change index. picIndex starts at 1.
 */
public class PicUpAction extends BaseAction<Template> implements BaseDialogFragment.ResultListener {

    @Override
    protected boolean convert(Template component, int position, int index) {
        return component != null && component.getComponentId() == position;
    }

    /**
     * With a picture in obj, arg2 says what befalls it (1 deleted, 2 sent again) in the row at
     * arg1; without one, the photo sheet offers the sources of a new attachment, of which the
     * row holds arg2 already.
     */
    @Override
    public void action(Message message) {
        if (message.obj instanceof PicUpBean) {
            handleAttachment(message.arg1, (PicUpBean) message.obj, message.arg2);
            return;
        }
        picIndex = message.arg2 + 1;
        PhotoSelectDialog dialog = PhotoSelectDialog.newInstance();
        Bundle bundle = new Bundle();
        bundle.putInt("tag", picIndex);
        dialog.setResultListener(this);
        dialog.showDialog((FragmentActivity) getContext(), bundle, "PicUpAction");
    }

    int picIndex = 1;

    /**
     * The pick comes back to the cost editor, which uploads it into the ungrouped list "-1".
     */
    @Override
    public void onResult(int requestCode, int resultCode, Bundle data) {
        FragmentActivity activity = (FragmentActivity) getContext();
        Template template = getActionIdBindData(getActionId());
        int limit = template != null && template.getOptionsLimit() > 0 ? template.getOptionsLimit() : 9;
        int canAdd = Math.max(1, Math.min(5, limit - requestCode + 1));
        if (resultCode == R.id.tvPhoto) {
            AttachmentPermissionHelper.requestGalleryWithName(activity, canAdd, "-1");
        } else if (resultCode == R.id.tvCamera) {
            Intent intent = new Intent();
            intent.putExtra("groupName", "-1");
            AttachmentPermissionHelper.openCameraWithIntent(activity, intent);
        } else if (resultCode == R.id.tvFile) {
            AttachmentPermissionHelper.requestPickFilesWithGroup(activity, 1, "-1");
        }
    }

    private void handleAttachment(int adapterPosition, PicUpBean picUpBean, int changeIndex) {
        if (changeIndex == 1) {
            PicUpManagerProxy.getInstance().getOrCreateList(picUpBean.getGroupName() == null ? "-1" : picUpBean.getGroupName()).remove(picUpBean);
            notifyItemChanged(adapterPosition);
        } else if (changeIndex == 2) {
            picUpBean.setStatus(0);
            notifyDataRequestObject(picUpBean, 2);
            notifyItemChanged(adapterPosition);
        }
    }
}
