/*
 * Item decoration that reserves a fixed-height strip above every item and fills it with a light
 * grey rectangle. onDraw walks the attached children and paints the strip for all but some
 * boundary children. When the adapter is a BaseQuickAdapter and itemType is a known group, it
 * starts the strip at the left of a chosen view inside the item, so the divider lines up with that
 * content. Otherwise it starts at the left padding.
 */
package app.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.State
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evtevia.ui.R

/**
 * 继承 ItemDecoration 创建一个分割线装饰；
 */
class SectionDividerDecoration(
    private val itemDecorationHeight: Int = 1, // 分割线的高度
    private val itemType: Int = -1             // 决定分割线左侧对齐哪个视图的itemType
) : ItemDecoration() {
    private val paint by lazy { // 分割线画笔
        Paint().apply { color = Color.parseColor("#EFEFEF") } // 画笔颜色
    }

    // 每个条目顶部留出分割线的高度
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
        outRect.top = itemDecorationHeight
    }

    // 重写 onDraw 用于绘制各个部分
    override fun onDraw(c: Canvas, parent: RecyclerView, state: State) {
        // headerCount stays 0 for adapters that are not BaseQuickAdapter, so the second child is
        // then not skipped.
        var headerCount = 0
        val adapter = parent.adapter
        // 获取Adapter的头部个数
        if (adapter is BaseQuickAdapter<*,*>) {
            headerCount = (parent.adapter as BaseQuickAdapter<*, *>).headerLayoutCount
        }
        // These indices count attached children only, not adapter positions, so which rows are
        // skipped depends on what is on screen.
        val childCount = parent.childCount
        for(i in 0 until childCount) {
            // 获取遍历到的子视图
            val view: View = parent.getChildAt(i)

            val left: Float = parent.paddingLeft.toFloat()
            val right: Float = (parent.width - parent.paddingRight).toFloat()
            // The rectangle fills exactly the itemDecorationHeight strip that getItemOffsets
            // reserved above this child.
            val top = view.top - itemDecorationHeight
            val bottom = view.top.toFloat()

            if (i != 0 && (headerCount <= 0 || i != 1) && i != parent.childCount - 1) { // 跳过第一个、有头部时的第二个以及最后一个
                // The inset is looked up by the child's layout position, not by its child index.
                val itemLeft = if (adapter is BaseQuickAdapter<*, *>) getContentLeft(parent, adapter, parent.getChildLayoutPosition(view)) else 0
                c.drawRect(left + itemLeft, top.toFloat(), right, bottom, paint)
            }
        }
    }

    // 按 itemType 取该位置条目中对齐视图的左边距，取不到时为 0
    private fun getContentLeft(parent: RecyclerView, adapter: BaseQuickAdapter<*, *>, i: Int): Int {
        // Each group of itemType values maps to one view id inside the item, and that view's left
        // becomes the divider's inset.
        val view = when(itemType) {
            10001, 10002, 10003, 10004, 10005, 10007, 10008, 10009 -> {
                adapter.getViewByPosition(parent, i, R.id.item_scp_type_1_content_1_extension_view)
            }
            11001, 11002, 11003, 11004, 11005, 11006, 11008 -> {
                adapter.getViewByPosition(parent, i, R.id.item_mps_type_1_content_1_view)
            }
            11007, 11009 -> {
                adapter.getViewByPosition(parent, i, R.id.item_mps_type_2_content_1_view)
            }else -> return 0
        }
        // left is measured within the view's own parent and is added to the RecyclerView's left
        // padding; a null view gives 0.
        return view?.left ?: 0
    }
}
