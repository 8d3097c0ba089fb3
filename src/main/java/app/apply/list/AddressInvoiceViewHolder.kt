/*
 * Binds one list row that shows either a receiving address or an invoice header, reusing the same
 * views for both. bindAddress or bindInvoice fills the views and installs the row and edit click
 * handlers. A row tap passes the bean to the listener. An edit tap opens the matching edit screen,
 * then calls the listener with two nulls so it can be told apart from a row tap.
 */
package app.apply.list

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.activity.mine.AddInvoiceHeaderActivity
import com.daltaza.fkb.saas.android.activity.mine.AddReceivingAddressActivity
import com.daltaza.fkb.saas.android.bean.AddressDetailBean
import com.daltaza.fkb.saas.android.bean.HotelCityBean
import com.daltaza.fkb.saas.android.bean.InvoiceDetailBean
import listener.ItemClickListener

class AddressInvoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val roundName: TextView by lazy { itemView.findViewById(R.id.roundName) }
    private val tvName: TextView by lazy { itemView.findViewById(R.id.tvName) }
    private val tvTel: TextView by lazy { itemView.findViewById(R.id.tvTel) }
    private val iconDefault: ImageView by lazy { itemView.findViewById(R.id.iconDefault) }
    private val tvAddress: TextView by lazy { itemView.findViewById(R.id.tvAddress) }
    private val edit: ImageView by lazy { itemView.findViewById(R.id.edit) }
    private var listener: ItemClickListener? = null

    @SuppressLint("SetTextI18n")
    fun bindAddress(bean: AddressDetailBean) {
        // Longer names show only their last two characters in the round badge
        if (bean.consignee.toString().length < 3) {
            roundName.text = bean.consignee
        } else {
            roundName.text =
                bean.consignee?.substring(bean.consignee.toString().length - 2)
        }
        tvName.text = bean.consignee
        tvTel.text = bean.phone
        // Only the value 1 marks the default entry; any other value hides the icon.
        iconDefault.visibility = if (bean.whetherDefault == 1) View.VISIBLE else View.GONE
        // City and street are joined with no separator, and a null part is written as "null".
        tvAddress.text = bean.cityName + bean.detailedAddress
        itemView.setOnClickListener {
            listener?.onItemClick(bean, null)
        }
        edit.setOnClickListener {
            val cityList = ArrayList<HotelCityBean>()
            try {
                // Names and codes are parallel comma-separated lists. A null field throws, which
                // leaves the list empty. Having fewer codes than names ends the loop early,
                // keeping only the entries built before it.
                val cityNames = bean.cityName!!.split(",")
                val cityCodes = bean.cityCode!!.split(",")
                for (i in cityNames.indices) {
                    val cityBean = HotelCityBean()
                    cityBean.name = cityNames[i]
                    cityBean.code = cityCodes[i]
                    // Example: names "A,B,C" give levels 2, 3 and 4, parent codes "0", A's code
                    // and B's code, and memo1 values "1", "1" and "0".
                    cityBean.level = (i + 2).toString()
                    if (i == 0) {
                        cityBean.parentCode = "0"
                        cityBean.memo1 = "1"
                    } else {
                        // Only the last entry of a chain of two or more gets "0"; a single entry
                        // keeps the "1" set above.
                        if (i + 1 == cityNames.size) {
                            cityBean.memo1 = "0"
                        } else {
                            cityBean.memo1 = "1"
                        }
                        cityBean.parentCode = cityCodes[i - 1]
                    }
                    cityList.add(cityBean)
                }
            } catch (e: Exception) {
                // Malformed city data: keep the cities parsed so far
            }
            // The list is passed even when parsing stopped early, so it may be empty or partial.
            AddReceivingAddressActivity.launch(itemView.context as Activity, cityList, bean, 3)
            listener?.onItemClick(null, null)
        }
    }

    fun bindInvoice(bean: InvoiceDetailBean) {
        // Types other than 1 and 2 leave tvName and tvTel as an earlier binding of this reused
        // holder set them.
        when (bean.type) {
            1 -> {
                tvName.text = "个人抬头"
                tvTel.visibility = View.GONE
            }
            2 -> {
                tvName.text = "企业抬头"
                tvTel.visibility = View.VISIBLE
            }
        }
        tvAddress.text = bean.name
        tvTel.text = bean.dutyNumber
        iconDefault.visibility = if (bean.whetherDefault == 1) View.VISIBLE else View.GONE
        itemView.setOnClickListener {
            listener?.onItemClick(bean, null)
        }
        edit.setOnClickListener {
            AddInvoiceHeaderActivity.launchWithDetailAndType(itemView.context, bean, 4)
            listener?.onItemClick(null, null)
        }
    }

    /**
     * Handlers read the field at click time, so this only needs to run before a tap. A null
     * argument keeps the earlier listener.
     */
    fun setListener(listener: ItemClickListener?) {
        if (listener == null) {
            return
        }
        this.listener = listener
    }

}
