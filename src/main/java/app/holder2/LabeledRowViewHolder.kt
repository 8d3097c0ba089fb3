/*
 * Shows a label-and-text row for one detail component and, when the component's value carries a
 * link, makes the text open it. Any bean that is not a DtComponentListBean, or that lacks either
 * value or data, collapses the row.
 */
package app.holder2

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean

import app.util.Logger
import navigation.ActivityJump

import app.base.BaseViewHolder2

import org.json.JSONArray
import org.json.JSONException

class LabeledRowViewHolder(itemView: View) : BaseViewHolder2(itemView) {
    private val labelView: TextView by lazy {
        itemView.findViewById(
            R.id.table_header
        )
    }
    private val contentView: TextView by lazy {
        itemView.findViewById(R.id.table_content)
    }
    private val containerLayout: LinearLayout by lazy {
        itemView.findViewById(R.id.ll_view)
    }

    override fun bind(bean: Any) {
        // Reset to visible first, because a reused row may have been collapsed by an earlier bind.
        containerLayout.visibility = View.VISIBLE
        when (bean) {
            is ApplyDetailBean.DataBean.DtComponentListBean -> {
                // Both fields are needed: data is the text shown and value is parsed as JSON
                // below.
                if (TextUtils.isEmpty(bean.value) || TextUtils.isEmpty(bean.data)) {
                    containerLayout.visibility = View.GONE
                    return
                }

                val label = bean.label
                labelView.text = label
                val content = bean.data
                contentView.text = content
                contentView.setOnClickListener(null)
                // The value is a JSON array whose first entry carries the link to open
                try {
                    // An empty array, or a first entry without "url", throws JSONException; this
                    // is logged, and the row stays visible with no click action.
                    val jsonArray = JSONArray(bean.value)
                    val url = jsonArray.getJSONObject(0).getString("url")
                    if (!TextUtils.isEmpty(url)) {
                        contentView.setOnClickListener {
                            ActivityJump.openWebPage(itemView.context, bean.label, url)
                        }
                    }
                } catch (e: JSONException) {
                    Logger.error(e)
                }

            }
            else -> {
                containerLayout.visibility = View.GONE
            }
        }
    }

}
