/*
 * Shows a titled grid of pictures for a form component, five per row, built from the component's
 * data string. bindPictures accepts either a JSON array of objects with a "url" field or a
 * comma-separated list and hands the result to the PictureShowAdapter. It hides the whole item
 * when there is nothing to show or the JSON cannot be read. setPictures, applyLayoutParams and
 * getTitle let callers fill the grid and adjust the layout outside bindComponent.
 */
package app.expense.holder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.trip.holder.ApplyComponentViewHolder
import app.util.LogUtils2
import app.util2.JsonUtils
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.adapter.PictureShowAdapter
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean
import org.json.JSONArray
import org.json.JSONException

class PictureViewHolder(itemView: View): ApplyComponentViewHolder(itemView) {

    /**
     * 图片标题
     */
    private val title: TextView = itemView.findViewById(R.id.pic_title)

    /**
     * 图片适配器
     */
    private val adapter = PictureShowAdapter(itemView.context)

    /**
     * 图片显示
     */
    private val recycler: RecyclerView = itemView.findViewById(R.id.pic_recycler)
    init {
        adapter.setShowActions(true)
        recycler.layoutManager = GridLayoutManager(itemView.context, 5)
        recycler.adapter = adapter
        itemView.findViewById<View>(R.id.pic_holder).visibility = View.GONE
    }

    /**
     * Null or empty input hides the whole item. Each bind shows the item again before checking
     * the input.
     */
    private fun bindPictures(pictures: String?) {
        try {
            // Reset first because holders are reused; an item hidden by an earlier empty bind
            // would otherwise stay hidden.
            itemView.visibility = View.VISIBLE
            if (pictures == null || pictures.isEmpty()) {
                itemView.visibility = View.GONE
                return
            }
            if (JsonUtils.isJsonValid(pictures)) {
                val pics = ArrayList<String>()
                // org.json throws JSONException here if the text is not an array, and
                // getJSONObject or getString throw for a non-object element or a missing url; the
                // catch below then hides the item. For example, [{"url":"a.jpg"},{"url":"b.jpg"}]
                // yields two entries.
                val array = JSONArray(pictures)
                val size: Int = array.length()
                for (i in 0 until size) {
                    pics.add(array.getJSONObject(i).getString("url"))
                }
                // An empty array still clears the adapter before the item is hidden.
                adapter.setList(pics)
                if (pics.size == 0) {
                    itemView.visibility = View.GONE
                }
            }else{
                // 非 JSON 时按逗号分隔的地址处理
                val split = pictures.split(",").toTypedArray()
                val pics = listOf(*split)
                if (pics.isEmpty()) {
                    itemView.visibility = View.GONE
                }
                adapter.setList(pics)
            }
        } catch (e: JSONException) {
            itemView.visibility = View.GONE
            LogUtils2.logStackTrace(e)
        }
    }

    override fun bindComponent(bean: ApplyDetailBean.DataBean.DtComponentListBean) {
        title.text = bean.label
        bindPictures(bean.data)
    }

    /**
     * Replaces the title's and the grid's layout params with LinearLayout params, so both views
     * are expected to sit in a LinearLayout. The title gets start and top margins of distance_16;
     * the grid gets start and end margins of distance_16 and a bottom margin of distance_10.
     */
    fun applyLayoutParams() {
        var params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.marginStart = itemView.context.resources
            .getDimensionPixelOffset(R.dimen.distance_16)
        params.topMargin = itemView.context.resources
            .getDimensionPixelOffset(R.dimen.distance_16)
        title.layoutParams = params

        params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.marginStart = itemView.context.resources
            .getDimensionPixelOffset(R.dimen.distance_16)
        params.marginEnd = itemView.context.resources
            .getDimensionPixelOffset(R.dimen.distance_16)
        params.bottomMargin = itemView.context.resources
            .getDimensionPixelOffset(R.dimen.distance_10)
        recycler.layoutParams = params
    }

    /**
     * 展示图片列表
     */
    public fun setPictures(pictures: List<String>?){
        val pics = pictures
        // Null or empty input leaves the adapter's current list unchanged rather than clearing it.
        if (pics != null && pics.isNotEmpty()) {
            adapter.setList(pics)
        }
    }

    /**
     * 获取显示图片的标签
     */
    fun getTitle():TextView{
        return title
    }
}
