/*
 * Reacts to a call-phone permission result for a WebView tel: link: on success it asks the user to
 * confirm in a popup and places the call only after they confirm; otherwise it shows a toast.
 */
package com.daltaza.fkb.saas.android.activity.web_view

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import app.callback3.NameListCallback
import com.daltaza.fkb.saas.android.dialog.CallPhonePopup
import toast.ToastUtils2

class CallPhonePermissionCallback(
    private val url: String,
    private val webView: WebView?,
    private val activity: HomeTourProductActivity
) : NameListCallback {

    override fun onSuccess() {
        // The popup shows just the number: "tel:123" becomes "123".
        val phone = url.replace("tel:", "")
        val popup = CallPhonePopup()
        popup.showCallPhone(webView, phone) { ok ->
            dialIfConfirmed(url, activity, ok)
        }
    }

    override fun onListReady(needShow: List<String>) {
        ToastUtils2.show("无拨打电话的权限")
    }

    private fun dialIfConfirmed(url: String, activity: HomeTourProductActivity, ok: Boolean) {
        if (ok) {
            val intent = Intent(Intent.ACTION_CALL)
            // Uses the unstripped url so ACTION_CALL receives a tel-scheme URI.
            intent.data = Uri.parse(url)
            activity.startActivity(intent)
        }
    }
}
