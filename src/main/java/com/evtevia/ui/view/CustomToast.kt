/*
 * Builds a short, centred toast whose content is a custom layout with the message set into its
 * text view; construct it once, then call show.
 */
package com.evtevia.ui.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.evtevia.ui.R

/**
 *
 * @Description: 自定义布局的toast
 */

class CustomToast (context: Context, toastMsg: CharSequence){
    private val toast:Toast
    private val inflater:LayoutInflater
    init {
        toast =Toast(context)
        inflater = LayoutInflater.from(context)
        // Inflated without a parent, since the toast takes the view as its own.
        val view = inflater.inflate(R.layout.layout_toast_custom_1,null)
        val mContent = view.findViewById<TextView>(R.id.ui_custom_toast_content_view_1)
        mContent.text=toastMsg
        toast.view =view
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.CENTER,0,0)
    }
    fun show(){
        toast.show()

    }
}
