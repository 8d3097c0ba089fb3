/*
 * Asks the user to confirm a phone call and then starts it through an Intent. show() picks the
 * path: an empty or null number stops there, a number containing "/" opens a pick-list popup whose
 * taps dial at once, and any other number gets a confirmation dialog whose buttons route through
 * onCancelClicked and onConfirmClicked. Both dialing paths call the call listener just before
 * dialCall, so listeners must be set before the user acts.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.lxj.xpopup.XPopup
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.evtevia.ui.R
import com.evtevia.ui.dialog.IOSDialog
import com.evtevia.ui.window.CallDialogCenterPopupView
import com.evtevia.ui.window.OnNumberClickListener
import app.json.LoginGuard

class CallDialogHelper @JvmOverloads constructor(
    private val context: Context,
    private val phoneNumber: String?,
    private val type: Int = 0,
    private val title: String = "提示",
    private val prompt: Int = R.string.str_ui_call_customer_service,
) {
    private var cancelListener: CancelListener? = null
    private var callListener: CallListener? = null

    @SensorsDataInstrumented
    private fun onCancelClicked(dialogInterface: DialogInterface?, which: Int) {
        cancelListener?.onCancel()
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which)
    }

    @SensorsDataInstrumented
    private fun onConfirmClicked(dialog: IOSDialog, number: String, dialogInterface: DialogInterface?, which: Int) {
        callListener?.onCall()
        dialCall(dialog.context, number)
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which)
    }

    private fun dialCall(context: Context, number: String) {
        // Type 0 uses ACTION_CALL, which places the call directly and strips dashes ("010-1234"
        // becomes "tel:0101234"); any other type uses ACTION_DIAL, which opens the dialer with the
        // number unchanged.
        context.startActivity(if (type == 0) {
            Intent(Intent.ACTION_CALL).apply {
                data = Uri.parse("tel:${number.replace("-", "")}")
            }
        } else {
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
        })
    }

    private fun createDialog(number: String): IOSDialog {
        val content = if (-1 == prompt) {
            number
        } else {
            context.resources.getString(prompt).format(number)
        }
        return IOSDialog(context).apply {
            setTitle(title)
            setMessageCentered(content)
            // Touching outside doesn't close the dialog, so the buttons are the usual way out.
            setCanceledOnTouchOutside(false)
            setNegativeButtonResId(R.string.ui_str_cancel) { dialogInterface, which ->
                onCancelClicked(dialogInterface, which)
            }
            setPositiveButtonResId(R.string.str_ui_positive) { dialogInterface, which ->
                onConfirmClicked(this@apply, number, dialogInterface, which)
            }
        }
    }

    fun show() {
        if (phoneNumber.isNullOrEmpty()) {
            LoginGuard.runIfLoggedIn { Log.e("CallDialogExtension", "电话号码为空，无法拨打") }
            return
        }
        // Several numbers separated by "/" are offered as a list to pick from
        if (phoneNumber.contains("/")) {
            // Split keeps empty pieces: "123/" gives ["123", ""], and each piece is offered as
            // given.
            val numbers = phoneNumber.split("/")
            val callDialogFragment = CallDialogCenterPopupView(context)
            callDialogFragment.numbers = numbers
            // Picking an entry dials straight away with no confirmation dialog, and the cancel
            // listener is never called on this path.
            callDialogFragment.onItemView = OnNumberClickListener { phone ->
                callListener?.onCall()
                dialCall(callDialogFragment.context, phone)
            }
            XPopup.Builder(callDialogFragment.context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(callDialogFragment)
                .show()
            return
        }
        createDialog(phoneNumber).show()
    }

    fun setCancelListener(listener: CancelListener?) {
        cancelListener = listener
    }

    fun setCallListener(listener: CallListener?) {
        callListener = listener
    }
}
