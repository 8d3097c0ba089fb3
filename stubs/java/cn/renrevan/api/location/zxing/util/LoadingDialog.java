// Stand-in for the scan module's loading dialog: a progress dialog.
package cn.renrevan.api.location.zxing.util;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context) {
        super(context);
        setCancelable(false);
    }
}
