/*
 * Hides the soft keyboard when the user taps outside the focused EditText. On ACTION_DOWN it
 * checks whether the touch falls outside the focused field's bounds and, if so, remembers the
 * focused view. On ACTION_UP it hides the keyboard, but only if focus has not moved since. Every
 * event is still passed to the normal dispatch.
 */
package com.daltaza.fkb.saas.android.base.activity

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.quanotec.net.basemoudel.remote.base.BaseActivity

/**
 * 解决触摸屏幕其他软键盘不收起的事件
 */
abstract class BaseEditActivity : BaseActivity() {

    private var focusedView: View? = null
    private var touchedOutsideEdit = false

    /**
     * 隐藏输入框键盘
     *
     * @param context 上下文
     */
    private fun hideKeyboard(context: Context) {
        //当前的view
        if (currentFocus == focusedView) {
            //清空焦点
            focusedView?.clearFocus()
            //输入法管理
            val manager = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            //隐藏键盘
            manager.hideSoftInputFromWindow(focusedView?.windowToken, 0)
        }
    }

    /**
     * 是否触摸到了输入框之外的界面
     *
     * @param event 触摸事件
     * @return 触摸点是否在输入框之外
     */
    private fun isTouchOutsideFocusedEdit(event: MotionEvent): Boolean {
        //获取当前焦点的view
        val focus = currentFocus
        if (focus is EditText) {
            val location = IntArray(2) { 0 }
            val editText: EditText = focus
            editText.getLocationInWindow(location)
            // Compares the touch point with the field's rectangle in window coordinates, and
            // points on the edge count as inside. For example, a field at x 100 with width 200
            // treats x 50 or x 301 as outside.
            return event.x < location[0] || event.x > location[0] + editText.width ||
                    event.y < location[1] || event.y > location[1] + editText.height
        }
        return false
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            this.touchedOutsideEdit = isTouchOutsideFocusedEdit(ev)
            if (touchedOutsideEdit) {
                focusedView = currentFocus
            }
        } else if (ev.action == MotionEvent.ACTION_UP) {
            // hideKeyboard acts only while the remembered view still has focus. A tap that moved
            // focus to another view leaves the keyboard up.
            if (touchedOutsideEdit) {
                this.hideKeyboard(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Lets callers replace the view whose focus is checked and cleared on the next release.
     */
    fun setFocusedView(view: View?) {
        focusedView = view
    }
}
