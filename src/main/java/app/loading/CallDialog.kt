/*
 * Asks the user to confirm before calling a phone number. A number containing "/" is split, and
 * the parts are shown in a popup list where tapping one dials it; any other number is shown in an
 * IOSDialog with Cancel and Confirm buttons. Type 0 places the call at once with ACTION_CALL,
 * which on Android needs the CALL_PHONE permission, and any other type opens the dialer with
 * ACTION_DIAL. The listeners must be set before show() is called to take effect for that dialog.
 */
package app.loading

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.ext.NetworkGuard
import com.lxj.xpopup.XPopup
import com.evtevia.ui.R
import com.evtevia.ui.dialog.IOSDialog
import com.evtevia.ui.window.CallDialogCenterPopupView
import com.evtevia.ui.window.OnNumberClickListener

/**
 * A prompt of -1 shows the bare number; any other value must be a string resource whose format
 * placeholder receives the number.
 */
class CallDialog @JvmOverloads constructor(
    private val context: Context,
    private val phoneNumber: String?,
    private val type: Int = 0,
    private val title: String = "提示",
    private val prompt: Int = R.string.str_ui_call_customer_service
){
    private var dismissListener: DismissListener? = null

    private var callListener: CallListener? = null

    /**
     * 拨号
     *
     * @param context
     * @param number
     */
    private fun dialNumber(context: Context, number: String) {
        // Only the ACTION_CALL path strips hyphens: "400-123-4567" becomes "tel:4001234567", while
        // ACTION_DIAL receives the number as given.
        var intent = if (type == 0) {
            Intent(Intent.ACTION_CALL).apply {
                data = Uri.parse("tel:$number".replace("-", ""));
            };
        } else {
            Intent(Intent.ACTION_DIAL,Uri.parse("tel:$number"));
        }
        context.startActivity(intent)
    }

    fun show() {
        // A null or empty number only writes a log line, gated by NetworkGuard, and returns
        // without any dialog or listener call.
        if (phoneNumber.isNullOrEmpty()) {
            NetworkGuard.runIfNetworkAvailable {
                Log.e("CallDialogExtension", "电话号码为空，无法拨打")
            }
            return
        }
        if (phoneNumber.contains("/")) {
            // For example, "111/222" yields the list ["111", "222"], and tapping an entry dials
            // that part alone.
            val number = phoneNumber.split("/")
            val popupView = CallDialogCenterPopupView(context);
            popupView.numbers = number
            // callListener fires before dialing; this popup path never calls dismissListener, and
            // the popup cannot be closed by tapping outside or pressing back.
            popupView.onItemView = OnNumberClickListener {
                callListener?.onCall()
                dialNumber(popupView.context, it)
            }
            XPopup.Builder(popupView.context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(popupView)
                .show()
        } else {
            val number = if (prompt == -1) {
                phoneNumber
            } else {
                // The resolved prompt text goes through String.format with the number as its
                // single argument.
                String.format(context.getResources().getString(prompt), phoneNumber)
            }
            IOSDialog(context).apply {
                setTitle(title)
                setMessageCentered(number)
                setCanceledOnTouchOutside(false)
                // Cancel reports to dismissListener only; Confirm reports to callListener and then
                // dials the full number.
                setNegativeButtonResId(R.string.ui_str_cancel) { di, i ->
                    dismissListener?.onDismiss();
                }
                setPositiveButtonResId(R.string.str_ui_positive) { di, i ->
                    callListener?.onCall()
                    dialNumber(context, phoneNumber)
                }
            }.show()
        }
    }

    /**
     * 弹窗取消的回调
     * @param dismissListener
     */
    fun setDismissListener(dismissListener: DismissListener?){
        this.dismissListener = dismissListener
    }

    /**
     * 准备拨打回调
     * @param callListener
     */
    fun setCallListener(callListener: CallListener?){
        this.callListener = callListener
    }
}
