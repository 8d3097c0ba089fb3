/*
 * A vertical letter index for jumping through a list. A touch maps its height to a row of letters.
 * While dragging, choose follows that row and the optional hintView shows its letter. On release,
 * the listener gets the letter, or an OverflowLogger is run through runIfLoggedIn when the row is
 * out of range. chooseLetter and showSelectedItem change the highlight and the leading 已选 entry
 * from outside.
 */
package com.evtevia.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.json.gone
import app.json.runIfLoggedIn
import app.ext.spToPx
import app.json.visible
import kotlin.text.Regex

/**
 * des:侧边索引View
 */

class LetterSideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Called only on release, with the letter under the finger.
     */
    var onTouchingLetterChangedListener: ((String) -> Unit)? = null

    //要显示的List
    internal val letters: ArrayList<String> = arrayListOf("#","A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z")

    //选中项的其实位置
    var choose = -1
        set(value) {
            // Setting choose redraws the view.
            field = value
            invalidate()
        }

    private val paint = Paint()

    private val textColor = Color.parseColor("#636666")

    //hint的view
    var hintView: TextView? = null


    fun chooseLetter(spellHead: String) {
        if (spellHead.isEmpty()) {
            return
        }
        // When the Regex check on spellHead passes, choose becomes its index in letters, or -1 if
        // absent; otherwise it points at the # row.
        choose = if (Regex("[a-zA-Z+]").matches(spellHead)) {
            if (letters.contains(spellHead.uppercase())) letters.indexOf(spellHead.uppercase()) else -1
        } else {
            letters.indexOf("#")
        }
        invalidate()
    }

    /**
     * 显示或移除首部的"已选"索引
     * @param show 是否显示
     *
     */
    fun showSelectedItem(show: Boolean) {
        if (show) {
            // Inserting at index 0 shifts every letter down one row, so touch indices and choose
            // then refer to the new positions; the contains checks keep it to one entry.
            if (!letters.contains("已选")) {
                letters.add(0, "已选")
                if (choose >= 0) choose++
            }
        } else {
            if (letters.contains("已选")) {
                letters.remove("已选")
                choose = if (choose > 0) choose - 1 else -1
            }
        }
        invalidate()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val y = event.y
        val oldChoose = choose
        // Rows follow the drawn slots, a thirtieth of the height each: in a 600 px view, y = 100
        // gives 100 / 600 * 30 = 5, the E row; y below the last letter gives an index past it.
        val newChoose = (y / height * 30).toInt()
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                invalidate()
                if (hintView != null) hintView!!.gone()
                if (newChoose in 0 until letters.size) {
                    onTouchingLetterChangedListener?.invoke(letters[newChoose])
                }else {
                    //索引越界时输出日志
                    val overflowLogger = OverflowLogger(newChoose,this)
                    runIfLoggedIn(overflowLogger)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                if (hintView != null) hintView!!.gone()
                choose = -1
            }
            else -> if (oldChoose != newChoose) {
                if (newChoose in 0 until letters.size) {
                    if (hintView != null) {
                        // The hint sits one row height above the finger, plus 5 px.
                        hintView!!.y = y - height / letters.size + 5
                        hintView!!.text = letters[newChoose]
                        hintView!!.visible()
                    }
                }
                choose = newChoose
                invalidate()
            }
        }
        return true
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val height = height
        val width = width
        // Slots are a thirtieth of the height, and each baseline sits a third of a slot above the
        // slot's bottom: with a 600 px height, row 2 is at 40 + 20 - 6.67 = 53.3.
        val singleHeight = height / 30f
        val gap = singleHeight / 2
        letters.forEachIndexed { i, text ->
            paint.apply {
                color = textColor
                typeface = Typeface.DEFAULT_BOLD
                isAntiAlias = true
                textSize = 10f.spToPx()
            }
            val xCenter = (width / 2).toFloat()
            val xPos = xCenter - paint.measureText(text) / 2
            val yPos = singleHeight * i + singleHeight - gap * 2 / 3
            paint.isFakeBoldText = true

            if (i == choose){
                if (text!="已选"){
                    //当不是已选的时候
                    paint.apply {
                        color = Color.parseColor("#16C9C5")
                    }
                    canvas.drawCircle(xCenter, yPos - paint.measureText(text) / 2, singleHeight / 2, paint)
                    paint.apply {
                        color = Color.parseColor("#FFFFFF")
                    }

                }
            }else if (text!="已选"){
                paint.apply {
                    color = Color.parseColor("#00FFFFFF")
                }
                canvas.drawCircle(xPos, yPos, xCenter, paint)
                paint.apply {
                    color = textColor
                }
            }
            canvas.drawText(text, xPos, yPos, paint)
            // Reset clears the colour and bold flags so every letter starts from the same
            // settings.
            paint.reset()
        }
    }

    companion object {
        internal const val TAG = "LetterSideView"
    }


}
