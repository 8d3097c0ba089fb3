/*
 * Singleton no-argument callback that shows a fixed toast message each time it is invoked.
 */
package com.daltaza.fkb.saas.android.dt.logic

import toast.ToastUtils2

object MaximumSelectionHint : () -> Unit {
    override fun invoke() {
        ToastUtils2.show("超过最多选择数量")
    }
}
