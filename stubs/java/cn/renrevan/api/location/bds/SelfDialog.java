// Stand-in for the location device SDK's confirm dialog: title, message, yes and no buttons.
package cn.renrevan.api.location.bds;

import android.app.AlertDialog;
import android.content.Context;

public class SelfDialog {
    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    private final Context context;
    private final boolean singleButton;
    private String title;
    private String message;
    private String yesText = "确定";
    private String noText = "取消";
    private onYesOnclickListener yesListener;
    private onNoOnclickListener noListener;
    private AlertDialog dialog;

    public SelfDialog(Context context) {
        this(context, false);
    }

    public SelfDialog(Context context, boolean singleButton) {
        this.context = context;
        this.singleButton = singleButton;
    }

    public void setTitle(String title) { this.title = title; }
    public void setMessage(String message) { this.message = message; }

    public void setYesOnclickListener(String text, onYesOnclickListener listener) {
        if (text != null) yesText = text;
        yesListener = listener;
    }

    public void setNoOnclickListener(String text, onNoOnclickListener listener) {
        if (text != null) noText = text;
        noListener = listener;
    }

    public void show() {
        AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(yesText, (d, w) -> { if (yesListener != null) yesListener.onYesClick(); });
        if (!singleButton) b.setNegativeButton(noText, (d, w) -> { if (noListener != null) noListener.onNoClick(); });
        dialog = b.show();
    }

    public boolean isShowing() { return dialog != null && dialog.isShowing(); }

    public void dismiss() { if (dialog != null) dialog.dismiss(); }
}
