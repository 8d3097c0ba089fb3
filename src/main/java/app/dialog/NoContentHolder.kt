/*
 * Shows one line of text, given through setContent, in the row's single TextView.
 */
package app.dialog

import android.view.View
import android.widget.TextView
import app.trip.holder.ApplyComponentViewHolder
import com.jalbevia.trip.R

/**
 * 单行占位文字，用于"无数据"提示等场景。
 */
class NoContentHolder(itemView: View) : ApplyComponentViewHolder(itemView) {

    private val contentView: TextView = itemView.findViewById(R.id.item_no_content_view)

    fun setContent(text: String) {
        contentView.text = text
    }
}
