/*
 * Binds overlapping-trip rows. Each row shows the converted date and trip text, hidden when empty,
 * plus the main order number. Tapping the order number copies it to the clipboard and shows a
 * toast.
 */
package com.android.sgcc.flightlib.window

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.TripIntersectionBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import toast.ToastUtils2

/**
  * 行程重叠弹窗信息
  */
class TripIntersectionAdapter(data:List<TripIntersectionBean.DataBean.TripInfo>) : BaseQuickAdapter<TripIntersectionBean.DataBean.TripInfo, BaseViewHolder>(R.layout.item_trip_intersection, data){
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: TripIntersectionBean.DataBean.TripInfo?) {
        // copy_view is registered as a child click, so taps on it go to the adapter's child click
        // listener, not to this method.
        holder.setText(R.id.first_trip_view,item?.convertedDateTrip)
            .setText(R.id.trip_code,"订单:${item?.mainOrderNum}")
            .setVisible(R.id.first_trip_view,!TextUtils.isEmpty(item?.convertedDateTrip))
            .addOnClickListener(R.id.copy_view)
        // The listener is set again on every bind, so a recycled row copies the order number of
        // the item it now shows.
        holder.getView<TextView>(R.id.trip_code).setOnClickListener {
            val clipboard = holder.itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // A null item or order number copies an empty string, and the clip has no label.
            val clip: ClipData = ClipData.newPlainText(null, item?.mainOrderNum?:"")
            clipboard.setPrimaryClip(clip)
            ToastUtils2.show("订单号复制成功")
        }
    }
}
