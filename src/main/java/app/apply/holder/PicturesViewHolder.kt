/*
 * Shows a titled, read-only five-column grid of pictures for one form component, and hides the
 * whole row when there is nothing to show. At construction the recyclerView initializer wires
 * PictureShowAdapter into the grid. bind passes the component's data string to showPictures, which
 * parses it into a url list for the adapter. setPictureList lets callers replace that list
 * directly, and applyLayoutMargins swaps in fixed margins for the title and the grid.
 */
package app.apply.holder

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.Logger
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.adapter.PictureShowAdapter
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean
import app.util2.JsonUtils
import app.base.BaseViewHolder3
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PicturesViewHolder(itemView: View) : BaseViewHolder3(itemView) {
    val title: TextView = itemView.findViewById(R.id.pic_title)
    /**
     * This field must be declared before recyclerView, because recyclerView's initializer attaches
     * this adapter.
     */
    private val adapter = PictureShowAdapter(itemView.context).apply {
        setShowActions(true)
    }
    private val recyclerView = itemView.apply {
        findViewById<RecyclerView>(R.id.pic_recycler).run {
            layoutManager = GridLayoutManager(itemView.context, 5)
            adapter = this@PicturesViewHolder.adapter
        }
        findViewById<View>(R.id.pic_holder).visibility = View.GONE
    }.findViewById<RecyclerView>(R.id.pic_recycler)

    // The data is either a JSON array of objects with a "url" field or a comma-separated list of urls
    private fun showPictures(url: String?) {
        itemView.visibility = View.VISIBLE
        // Null or empty data hides the row through the elvis branch at the end.
        url?.takeIf { it.isNotEmpty() }?.let { picurl ->
            if (JsonUtils.isJsonValid(url)) {
                val list = arrayListOf<String>()
                try {
                    val jsonArray = JSONArray(url)
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject: JSONObject = jsonArray.getJSONObject(i)
                        list.add(jsonObject.getString("url"))

                    }
                    adapter.setList(list)
                    if (list.size == 0) {
                        itemView.visibility = View.GONE
                    }
                } catch (e: JSONException) {
                    itemView.visibility = View.GONE
                    Logger.error(e)
                }
            } else {

                // For example, "a.png,b.png" gives two urls, and a string without commas becomes a
                // one-item list.
                var items = picurl.split(",")
                if (items.isEmpty()) {
                    itemView.visibility = View.GONE
                }
                adapter.setList(items)
            }
        } ?: run { itemView.visibility = View.GONE }
    }

    override fun bind(dtComponentListBean: ApplyDetailBean.DataBean.DtComponentListBean) {
        title.text = dtComponentListBean.label
        showPictures(dtComponentListBean.data)

    }

    fun applyLayoutMargins() {

        title.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            marginStart = itemView.context.resources.getDimensionPixelOffset(R.dimen.distance_16)
            topMargin = itemView.context.resources.getDimensionPixelOffset(R.dimen.distance_16)
        }
        recyclerView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            marginStart = itemView.context.resources.getDimensionPixelOffset(R.dimen.distance_16)
            marginEnd = itemView.context.resources.getDimensionPixelOffset(R.dimen.distance_16)
            bottomMargin = itemView.context.resources.getDimensionPixelOffset(R.dimen.distance_10)
        }
    }

    /**
     * Null or empty input leaves the current list unchanged rather than clearing it.
     */
    fun setPictureList(pictureList: List<String>?) {
        pictureList?.takeIf { it.isNotEmpty() }?.let {
            adapter.setList(it)
        }
    }
}
