/*
 * Handles the outcome of a permission request: success shows the given call dialog, and a reported
 * list of permissions shows a no-permission toast.
 */
package com.daltaza.fkb.saas.android.adapter.training_center

import app.callback3.NameListCallback
import app.loading.CallDialog
import com.jalbevia.trip.R
import toast.ToastUtils2

class PermissionCallback(private val callDialog: CallDialog) : NameListCallback {
    override fun onListReady(permissions: MutableList<String>) {
        ToastUtils2.showToast(R.string.no_permission_to_make_calls)
    }

    override fun onSuccess() {
        callDialog.show()
    }
}
