/*
 * Binds either a receiving-address record or an invoice-header record into one RecyclerView row,
 * reusing the same views for both. Each bind makes a row click report the bean to the listener. It
 * makes the edit icon open the matching edit screen and then report nulls to the listener.
 */
package app.viewholder

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import listener.ItemClickListener
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.activity.mine.AddInvoiceHeaderActivity
import com.daltaza.fkb.saas.android.activity.mine.AddReceivingAddressActivity
import com.daltaza.fkb.saas.android.bean.AddressDetailBean
import com.daltaza.fkb.saas.android.bean.HotelCityBean
import com.daltaza.fkb.saas.android.bean.InvoiceDetailBean

class InvoiceAddressHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Views are looked up on first access and kept for the holder's life.
     */
    private val roundName by lazy { itemView.findViewById<TextView>(R.id.roundName) }
    private val tvName by lazy { itemView.findViewById<TextView>(R.id.tvName) }
    private val tvTel by lazy { itemView.findViewById<TextView>(R.id.tvTel) }
    private val iconDefault by lazy { itemView.findViewById<ImageView>(R.id.iconDefault) }
    private val tvAddress by lazy { itemView.findViewById<TextView>(R.id.tvAddress) }
    private val edit by lazy { itemView.findViewById<ImageView>(R.id.edit) }
    private var listener: ItemClickListener? = null

    /**
     * 绑定数据
     */
    @SuppressLint("SetTextI18n")
    fun bindAddress(bean: AddressDetailBean) {
        // The avatar shows the whole consignee when it is under three characters, otherwise only
        // its last two: Alexander gives er.
        if (bean.consignee.toString().length < 3) {
            roundName.text = bean.consignee
        } else {
            roundName.text = bean.consignee?.substring(bean.consignee.toString().length - 2)
        }
        tvName.text = bean.consignee
        tvTel.text = bean.phone
        iconDefault.visibility = if (bean.whetherDefault == 1) View.VISIBLE else View.GONE
        tvAddress.text = "${bean.cityName}${bean.detailedAddress}"
        itemView.setOnClickListener {
            listener?.onItemClick(bean, null)
        }
        edit.setOnClickListener {
            val arrayList = ArrayList<HotelCityBean>()
            try {
                // Comma lists of names and codes become a parent chain. Names A,B,C with codes
                // 1,2,3 give levels 2,3,4, parent codes 0,1,2 and memo1 values 1,1,0. A single
                // name gets memo1 1.
                val arrayName = bean.cityName!!.split(",")
                val arrayCode = bean.cityCode!!.split(",")
                arrayName.indices.forEach {
                    val hotelCityBean = HotelCityBean()
                    hotelCityBean.name = arrayName[it]
                    hotelCityBean.code = arrayCode[it]
                    hotelCityBean.level = (it + 2).toString()
                    if (it == 0) {
                        hotelCityBean.parentCode = "0"
                        hotelCityBean.memo1 = "1"
                    } else {
                        if (it + 1 == arrayName.size) {
                            hotelCityBean.memo1 = "0"
                        } else {
                            hotelCityBean.memo1 = "1"
                        }
                        hotelCityBean.parentCode = arrayCode[it - 1]
                    }
                    arrayList.add(hotelCityBean)
                }
            } catch (e: Exception) {
            }
            // Any exception above, such as a null city field or fewer codes than names, is
            // dropped. The screen still opens with whatever entries were added, using request code
            // 3.
            AddReceivingAddressActivity.Launcher.launch(
                itemView.context as Activity,
                arrayList,
                bean,
                3
            )
            listener?.onItemClick(null, null)
        }
    }

    fun bindInvoice(bean: InvoiceDetailBean) {
        // Types other than 1 and 2 leave tvName and tvTel visibility as a recycled row last had
        // them.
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
        // For invoices tvTel carries the duty number, which is shown only for type 2.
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
     * A null argument is ignored, so a listener once set stays set.
     */
    fun setListener(listener: ItemClickListener?) {
        if (listener == null) return
        this.listener = listener
    }
}
