/*
 * A bottom popup that passes both its layout id and the R hook straight through to
 * BottomPopupView, adding nothing.
 */
package com.jalbevia.trip.reimbursement.dialog

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView

class HandleApportionPop(context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return super.getImplLayoutId()
    }

    override fun onCreate() {
        super.onCreate()
    }
}
