/*
 * Centered popup confirming that a message was sent, which closes itself. onCreate posts message 1
 * to a main-looper Handler, and one second later the handler dismisses the popup.
 */
package com.daltaza.fkb.saas.android.window

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.jalbevia.trip.R
import com.lxj.xpopup.core.CenterPopupView

class MessageSendSuccessView(context: Context) : CenterPopupView(context) {
    /**
     * 关闭窗口
     */
    private val handler: Handler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (msg.what == 1) {
                    dismiss()
                }
            }
        }

    override fun onCreate() {
        super.onCreate()
        // Posts message 1 after 1000 ms. handleMessage calls dismiss() only for what == 1.
        handler.sendEmptyMessageDelayed(1, 1000)
    }

    override fun getImplLayoutId(): Int =
        R.layout.dialog_message_success_layout

}
