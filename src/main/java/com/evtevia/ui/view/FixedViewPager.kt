/*
 * A ViewPager that catches exceptions from its touch handling and logs them through logError, so
 * they do not propagate out of the view.
 */
package com.evtevia.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import app.json.logError

/**
 *
 * @Description:解决Viewpager 抛出的异常
 */

class FixedViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null) : ViewPager(context, attrs) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Catches any Exception, while onInterceptTouchEvent below catches only
        // IllegalArgumentException and otherwise passes super's result through.
        return try {
            super.onTouchEvent(event)
        } catch (e: Exception) {
            e.logError()
            false
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return  try {
            super.onInterceptTouchEvent(ev)
        }catch (e:IllegalArgumentException){
            e.logError()
            false
        }
    }



}
