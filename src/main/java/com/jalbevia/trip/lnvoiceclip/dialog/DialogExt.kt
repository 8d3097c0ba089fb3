/*
 * Shows a dialog fragment with a message argument and forwards its button actions to the caller's
 * function, passing the caller's code as the third argument so one handler can tell several
 * dialogs apart.
 */
package com.jalbevia.trip.lnvoiceclip.dialog

import android.os.Bundle
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import listener.ButtonActionListener

fun BaseActivity.showMessageDialog(
    dialogFragment: BaseDialogFragment,
    message: String,
    code: Int,
    method: (Int, Int, Int, Bundle) -> Unit
) {

    dialogFragment.setListener(object : ButtonActionListener {
        override fun onButtonAction(id: Int, resultCode: Int, bundle: Bundle) {
            method.invoke(id, resultCode, code, bundle)
        }
    })
    dialogFragment.showFragment(this, Bundle().apply {
        putString("message", message)
    }, "")
}
