/*
 * Draws month titles over a calendar list as sticky section headers. getItemOffsets leaves a
 * header-height gap above every item, and onDraw fills each gap with a white strip and its month.
 * onDrawOver then pins a bitmap banner with the first visible row's month at the top, pushed up as
 * that row scrolls away. Both draw passes derive the month from the adapter's start calendar and
 * share the paints and the measuring rect.
 */
package com.evtevia.ui.decoration

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.dpToPxFloat
import app.json.getScreenWidth
import app.ext.spToPx
import app.util.DateUtils
import calendar.CalendarAdapter
import com.evtevia.ui.R
import java.util.Calendar

/**
 * des:分组悬停日历日期
 */

class MonthDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Decoded once on first use, then scaled into the pinned header rect on every frame.
     */
    private val titleBitmap by lazy {
        BitmapFactory.decodeResource(context.resources, R.drawable.image_calendar_title_bg)
    }

    //标题高度50dp
    private val headerHeight = 50f.dpToPxFloat()

    //标题默认设置
    private val textPaint by lazy {
        Paint().apply {
            textSize = 16f.spToPx()
            isAntiAlias = true
            color = Color.parseColor("#313333")
            isFakeBoldText = true
        }
    }

    //title背景默认设置
    private val bgPaint: Paint by lazy {
        Paint().apply {
            color = Color.WHITE
        }
    }

    //标题字体大小测量rect
    private val textBounds by lazy {
        Rect()
    }

    private val bitmapPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }

    /**
     * Runs before items draw; each row's header spans from headerHeight above the child's top down
     * to that top, between the parent's paddings.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val screenWidth = parent.context.getScreenWidth()
        val linearLayoutManager = parent.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            val left = parent.paddingLeft.toFloat()
            val right = (parent.width - parent.paddingRight).toFloat()
            val top: Float = view.top - headerHeight
            val bottom = view.top.toFloat()
            c.drawRect(left, top, right, bottom, bgPaint)
            // The clone keeps the adapter's start calendar unchanged; an adapter that is not a
            // CalendarAdapter yields an empty title.
            val date = (parent.adapter as? CalendarAdapter)?.let {
                (it.getStartCalendar().clone() as Calendar).apply {
                    add(Calendar.MONTH, firstVisibleItemPosition + i)
                }.run {
                    DateUtils.monthFormat.format(time)
                }
            } ?: ""

            // Text is centred on the screen width, and the baseline centres it in the gap then
            // drops it a quarter header: with a 150 px header and 48 px text, the baseline is top
            // + 51 + 37.5.
            textPaint.getTextBounds(date, 0, date.length, textBounds)
            //绘制顶部的标题文字
            c.drawText(
                date,
                (screenWidth / 2 - textBounds.width() / 2).toFloat(),
                top + (headerHeight - textBounds.height()) / 2 + headerHeight / 4,
                textPaint
            )

        }
    }

    /**
     * Runs after items draw, so the banner covers rows scrolled under it; an out-of-range first
     * position is logged, and a missing view holder also skips drawing.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val screenWidth = parent.context.getScreenWidth()
        val itemCount = parent.adapter?.itemCount ?: 0
        val linearLayoutManager = parent.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        if (firstVisibleItemPosition <= -1 || firstVisibleItemPosition >= itemCount) {
            Log.e(TAG, "onDrawOver():越界")
            return
        }
        val view = parent.findViewHolderForAdapterPosition(firstVisibleItemPosition)?.itemView
            ?: return
        //获取到当前第一个显示的view的位置
        val adapterPosition =
            (view.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
        val date = (parent.adapter as? CalendarAdapter)?.let {
            (it.getStartCalendar().clone() as Calendar).apply {
                add(Calendar.MONTH, adapterPosition)
            }.run {
                DateUtils.monthFormat.format(time)
            }
        } ?: ""

        // For example, with a 150 px header and 48 px text, a first row ending at 90 shrinks the
        // banner to 0..90 and sets the baseline to (90 - 48) / 2 + 37.5 = 58.5 instead of 88.5.
        textPaint.getTextBounds(date, 0, date.length, textBounds)
        /*
        当第一个view的底部距顶部小于等于悬停区域的高度时，标题随其底部上移；
        否则在顶部固定绘制标题
         */
        c.drawBitmap(
            titleBitmap,null,Rect(
                parent.paddingLeft,0,parent.width-parent.paddingRight,
                if (view.bottom<=headerHeight) view.bottom else headerHeight.toInt()
            ),bitmapPaint
        )

        c.drawText(
            date, (screenWidth / 2 - textBounds.width() / 2).toFloat(),
            if (view.bottom <= headerHeight) {
                (view.bottom - textBounds.height()) / 2 + headerHeight / 4
            } else {
                (headerHeight - textBounds.height()) / 2 + headerHeight / 4
            },
            textPaint
        )
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Every item, the first included, gets this top gap, which onDraw paints into.
        outRect.top = headerHeight.toInt()
    }

    companion object {
        private const val TAG = "MonthDecoration"
    }
}
