/*
 * Decides whether leaving a screen needs confirmation. confirmExit compares the list's current
 * JSON with an earlier snapshot, then either finishes the activity or shows the unsaved-changes
 * dialog through showDialog.
 */
package app.reimbursement.navigation;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.attachment.MainEntityListUtils;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.MainEntity;
import com.jalbevia.trip.reimbursement.dialog.BaseDialogFragment;
import com.jalbevia.trip.reimbursement.dialog.HintMessageCancelDialog;

import java.util.List;

public class UnsavedChangesHelper {
    /**
     * Shows the hint dialog with message; its confirm reaches confirmListener with type as the tag.
     */
    public static void showDialog(final BaseDialogFragment unsaveDialog, FragmentActivity activity, BaseDialogFragment.ResultListener confirmListener, String message, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putInt("tag", type);
        unsaveDialog.setResultListener(confirmListener);
        // The dialog is shown under the fragment tag "unsave".
        unsaveDialog.showDialog(activity, bundle, "unsave");
    }

    public static void confirmExit(FragmentActivity activity, BaseDialogFragment.ResultListener confirmListener, List<MainEntity> list, String value) {
        // isChanged is true when the JSON equals value, that is when nothing differs, and then the
        // activity closes without asking.
        boolean isChanged = MainEntityListUtils.toJsonString(list).equals(value);
        if (isChanged) {
            activity.finish();
        } else {
            HintMessageCancelDialog unsaveDialog = HintMessageCancelDialog.newInstance();
            String message = activity.getResources().getString(R.string.rts_dialog_message_unsave_hint);
            showDialog(unsaveDialog, activity, confirmListener, message, 1);
        }
    }

}
