/*
 * Caps a ScrollView's height at a pixel limit by rewriting the height measure spec before the
 * standard measurement runs; a limit of zero or less leaves measuring unchanged. setMaxHeight
 * stores the limit and requests layout so the next onMeasure applies it.
 */
package com.evtevia.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * 最大高度限制的 ScrollView
 */
class MaxHeightScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {
    /**
     * 最大高度
     */
    private var maxHeight = 0

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec

        if (maxHeight > 0) {
            val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
            val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)

            // Only shrink the spec; a parent size at or below the cap is kept as is, unless unspecified.
            if (heightSpecMode == MeasureSpec.UNSPECIFIED || heightSpecSize > maxHeight) {
                // Keeps EXACTLY, else AT_MOST: parent EXACTLY 800 with cap 500 gives EXACTLY 500;
                // AT_MOST 800 or UNSPECIFIED gives AT_MOST 500.
                val scrollVerSpecMode = if (heightSpecMode == MeasureSpec.EXACTLY) {
                    MeasureSpec.EXACTLY
                } else {
                    MeasureSpec.AT_MOST
                }

                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, scrollVerSpecMode)
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * 滚动到底部
     */
    fun scrollToBottom() {
        // Deferred through the view's message queue rather than scrolled immediately.
        post { fullScroll(FOCUS_DOWN) }
    }
}
