/*
 * Shows a component's data text as a label/content row. When the component's value parses as a
 * JSON array whose first object has a non-empty url, tapping the content opens that url in a web
 * page titled with the label. Rows with an empty value or empty data, and beans of any other type,
 * are hidden.
 */
package app.viewholder2

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import navigation.ActivityJump
import app.trip.holder.OrderBaseViewHolder
import app.util.LogUtils2
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean
import org.json.JSONArray
import org.json.JSONException

class LinkRowViewHolder(itemView: View) : OrderBaseViewHolder(itemView) {
    private val labelView by lazy { itemView.findViewById<TextView>(R.id.table_header) }
    private val contentView by lazy { itemView.findViewById<TextView>(R.id.table_content) }
    private val container by lazy { itemView.findViewById<LinearLayout>(R.id.ll_view) }
    override fun bindData(bean: Any) {
        container.visibility = View.VISIBLE
        if (bean is ApplyDetailBean.DataBean.DtComponentListBean) {
            if (TextUtils.isEmpty(bean.getValue()) || TextUtils.isEmpty(bean.getData())) {
                container.visibility = View.GONE
                return
            }
            labelView.text = bean.getLabel()
            contentView.text = bean.getData()
            // Cleared before parsing because holders are reused. Without this, a row whose value
            // has no url would still open the previous bean's link.
            contentView.setOnClickListener(null)
            try {
                val jsonArray = JSONArray(bean.getValue())
                val jsonObject = jsonArray.getJSONObject(0)
                val url = jsonObject.getString("url")
                if (!TextUtils.isEmpty(url)) {
                    contentView.setOnClickListener { v ->
                        ActivityJump.openWebPage(
                            itemView.context,
                            bean.getLabel(),
                            url
                        )
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                }
            } catch (e: JSONException) {
                // An empty array, or a first object without url, throws here. The row then stays
                // visible with no click action.
                LogUtils2.logStackTrace(e)
            }
        } else {
            container.visibility = View.GONE
        }
    }
}
