/*
 * Centre popup that lists each string in numbers as a tappable row inflated into llLayout. onCreate()
 * builds the rows from the list at that moment, so numbers and onItemView must be set before it
 * runs; an empty list gives a popup with no rows. A tap passes that row's number to
 * onNumberSelected, then calls dismiss().
 */
package com.evtevia.ui.window

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.evtevia.ui.R

class CallDialogCenterPopupView(context: Context) : CenterPopupView(context) {

    var numbers: List<String> = mutableListOf()
    var onItemView: OnNumberClickListener? = null

    override fun onCreate() {
        super.onCreate()
        // 获取父布局
        val llLayout = findViewById<LinearLayout>(R.id.llLayout)
        // 动态创建 itemView
        for (number in numbers) {

            // Inflated with attachToRoot false so the row gets llLayout's layout params but is
            // attached only by the addView below.
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.call_dialog_item_layout, llLayout, false)
            (itemView.findViewById<View>(R.id.tvNumber) as TextView).setText(number)
            // 设置点击事件
            itemView.setOnClickListener {
                onItemView?.onNumberSelected(number)
                dismiss()
            }
            // 添加到父布局
            llLayout.addView(itemView)
        }


    }

    override fun getImplLayoutId(): Int {
        return R.layout.call_dialog_center
    }
}
