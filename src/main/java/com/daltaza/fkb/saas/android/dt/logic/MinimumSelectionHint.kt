/*
 * Singleton () -> Unit callback; each call shows one fixed toast message.
 */
package com.daltaza.fkb.saas.android.dt.logic

import toast.ToastUtils2

object MinimumSelectionHint : () -> Unit {
    override fun invoke() {
        ToastUtils2.show("变电站不能为空")
    }
}
