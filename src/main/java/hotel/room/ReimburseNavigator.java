package hotel.room;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Shows the refund description of a private hotel order (the help icon of the refund screen).
 */
public class ReimburseNavigator {

    private ReimburseNavigator() {
    }

    public static void open(Context context, String refundDescribe) {
        new AlertDialog.Builder(context)
                .setMessage(refundDescribe)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
