/*
 * Binds one label-and-value row from a component bean and forwards whole-row clicks to an
 * ItemBinder. The value shows the bean's data, or the placeholder as a hint when data is empty,
 * and clicks reach the listener only after a non-null bean has been bound.
 */
package app.dialog

import android.view.View
import android.widget.TextView
import app.trip.holder.ApplyComponentViewHolder
import app.window.api.ItemBinder
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean

/**
 * 通用行：左侧 label、右侧 data（无值时显示 placeholder），
 * 点击整行触发回调。
 */
class TableRowHolder(itemView: View) : ApplyComponentViewHolder(itemView) {

    companion object {
    }

    /**
     * Views are looked up on first access instead of in the constructor.
     */
    private val titleLazy: Lazy<TextView> = lazy {
        itemView.findViewById(R.id.table_header)
    }
    private val contentLazy: Lazy<TextView> = lazy {
        itemView.findViewById(R.id.table_content)
    }
    private var clickListener: ItemBinder<ApplyDetailBean.DataBean.DtComponentListBean>? = null
    private var item: ApplyDetailBean.DataBean.DtComponentListBean? = null

    private val titleView: TextView get() = titleLazy.value
    private val contentView: TextView get() = contentLazy.value

    init {
        // The click passes the current item, once one is bound, and the adapter position, which
        // may be RecyclerView.NO_POSITION.
        itemView.setOnClickListener(View.OnClickListener { v: View ->
            item?.let { clickListener?.bind(v, bindingAdapterPosition, it) }
            // Clicks are tracked even when no item or listener is set.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        })
    }

    override fun bindComponent(bean: ApplyDetailBean.DataBean.DtComponentListBean?) {
        this.item = bean
        // A null bean also clears item, so clicks stop reaching the listener, while the previous
        // label and content stay on screen.
        bean ?: return
        val componentId = bean.componentId
        titleView.text = bean.label.orEmpty()
        val data: CharSequence? = bean.data
        // Hint and text are set as a pair in both branches, so binding a bean always replaces both
        // the old value and the old hint.
        if (data.isNullOrEmpty()) {
            contentView.hint = bean.placeholder.orEmpty()
            contentView.text = ""
        } else {
            contentView.setHint("")
            contentView.text = data
        }
    }

    fun setItemClickListener(
        listener: ItemBinder<ApplyDetailBean.DataBean.DtComponentListBean>?
    ) {
        // May be set before or after binding, because the click reads it when it happens; null
        // stops forwarding.
        this.clickListener = listener
    }
}
