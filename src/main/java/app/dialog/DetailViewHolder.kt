/*
 * Holds one detail row of a RecyclerView made of a title and a content TextView, both looked up by
 * id once when the holder is built. Callers pick a look by calling applyWideLayout or
 * applyCompactLayout. Each call replaces both views' layout params, so on a recycled row the most
 * recent call decides the layout.
 */
package app.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalbevia.trip.R

/**
 * 详情viewHolder
 */
class DetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val title: TextView
    val content: TextView

    init {
        title = itemView.findViewById<TextView>(R.id.detail_title)
        content = itemView.findViewById<TextView>(R.id.detail_content)
    }

    /**
     * 标题不留起始边距，内容靠右并垂直居中
     */
    fun applyWideLayout() {
        val leftDistance: Int = itemView.context.getResources()
            .getDimensionPixelOffset(R.dimen.distance_12)
        val rightDistance: Int = itemView.context.getResources().getDimensionPixelOffset(
            R.dimen.distance_20
        )
        val endMargin: Int = itemView.context.getResources().getDimensionPixelOffset(
            R.dimen.distance_15
        )
        // Margins are set on a plain MarginLayoutParams and then copied into
        // LinearLayout.LayoutParams, which takes over width, height and margins, so the result
        // suits a LinearLayout parent.
        val lp: MarginLayoutParams = MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.topMargin = 0
        lp.bottomMargin = 0
        lp.marginStart = 0
        title.layoutParams = LinearLayout.LayoutParams(lp)

        // Content fills the remaining width with a distance_20 start gap and a distance_15 end
        // gap; END gravity keeps its text against the end edge, vertically centred in the row.
        val lp2: MarginLayoutParams = MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp2.topMargin = 0
        lp2.bottomMargin = 0
        lp2.marginEnd = endMargin
        lp2.marginStart = rightDistance
        content.layoutParams = LinearLayout.LayoutParams(lp2)
        content.gravity = Gravity.END or Gravity.CENTER_VERTICAL
    }

    /**
     * 标题留起始边距，内容靠右并垂直居中
     */
    fun applyCompactLayout() {
        val leftDistance: Int = itemView.context.getResources()
            .getDimensionPixelOffset(R.dimen.distance_12)
        val rightDistance: Int = itemView.context.getResources().getDimensionPixelOffset(
            R.dimen.distance_20
        )
        // The end margin reuses distance_20, so content gets equal gaps on both sides, against 20
        // and 15 in the wide layout.
        val endMargin: Int = rightDistance
        val lp: MarginLayoutParams = MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.topMargin = 0
        lp.bottomMargin = 0
        // Apart from the end margin above, this indent of distance_12 is the only difference from
        // the wide layout, which gives the title a start margin of 0.
        lp.marginStart = leftDistance
        title.layoutParams = LinearLayout.LayoutParams(lp)

        val lp2: MarginLayoutParams = MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp2.topMargin = 0
        lp2.bottomMargin = 0
        lp2.marginEnd = endMargin
        lp2.marginStart = rightDistance
        content.layoutParams = LinearLayout.LayoutParams(lp2)
        content.gravity = Gravity.END or Gravity.CENTER_VERTICAL
    }
}
