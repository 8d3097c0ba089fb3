/*
 * Binds one approval-detail component row, made of a label and content, styled for approval or
 * non-approval screens. The constructor fixes label color, content alignment and click forwarding
 * once per holder. bindData always sets the label, but sets content, hint and visibility only for
 * component 11043.
 */
package approval.detail

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.trip.holder.OrderBaseViewHolder
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean

class DetailItemViewHolder(itemView: View,
                           private val approval: Boolean) : OrderBaseViewHolder(itemView) {

    companion object

    private val titleView: TextView = itemView.findViewById(R.id.item_reimburse_kit_lt_title_view)
    private val contentView: TextView = itemView.findViewById(R.id.item_reimburse_kit_lt_content_view)
    private val arrowView: View = itemView.findViewById(R.id.item_reimburse_kit_lt_right_arrow_view)

    init {
        // Forwards the clicked view and its current adapter position to the inherited callback if
        // one is set, then reports the click to analytics.
        itemView.setOnClickListener {
            callback?.bindView(it, bindingAdapterPosition)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Approval rows get one label color and start-aligned content; other rows get another
        // color and end-aligned content.
        if (approval) {
            titleView.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_949999))
            contentView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        } else {
            titleView.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_313333))
            contentView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }
    }

    override fun bindData(data: Any?) {
        if (data == null) {
            return
        }
        // Data of any other type leaves comp null, so the title is cleared and nothing else
        // changes.
        val comp = data as? ApplyDetailBean.DataBean.DtComponentListBean
        titleView.text = comp?.label
        // Other component ids keep the content and visibility left from earlier binds.
        if (comp?.componentId == 11043) {
            val contentLink = comp.data
            // Empty content shows the placeholder as a hint instead.
            if (TextUtils.isEmpty(contentLink)) {
                contentView.text = ""
                contentView.hint = comp.placeholder
            } else {
                contentView.text = contentLink
                contentView.hint = ""
            }
            // In approval mode an empty row is hidden entirely and a filled row shows without the
            // arrow; non-approval rows show the arrow but keep their previous title and content
            // visibility.
            if (TextUtils.isEmpty(contentLink) && approval) {
                titleView.visibility = View.GONE
                contentView.visibility = View.GONE
                arrowView.visibility = View.GONE
            } else if (approval) {
                titleView.visibility = View.VISIBLE
                contentView.visibility = View.VISIBLE
                arrowView.visibility = View.GONE
            } else {
                arrowView.visibility = View.VISIBLE
            }
        }
    }
}
