/*
 * Shows one chosen passenger with a delete icon and name, ID card and phone fields, and sends taps
 * to two places. A tap on the row records an edit position in FlightBookingStore. It also sends
 * the passenger as JSON, with that position, to AgreementViewModel.selectPassenger. A tap on the
 * delete icon goes to the ItemBinder set through setSelectListener.
 */
package app.flight.viewholder

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.FlightBookingStore
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.ReserveEmployeeBean.DataBean.EmployeeListBean
import app.util2.JsonUtils
import app.util.Logger
import flight.query.vm.AgreementViewModel
import app.ui.widget.ItemBinder

class PassengerSelectedHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val deleteView: ImageView
    private val nameView: TextView
    private val idCardView: TextView
    private val phoneView: TextView

    /**
     * Resolved once, on first use. When the context is not an AppCompatActivity it stays null, and
     * row taps skip the view model call.
     */
    private val viewModelLazy = lazy {
        val component = itemView.context
        if (component is AppCompatActivity) {
            ViewModelProvider(component).get(AgreementViewModel::class.java)
        } else {
            null
        }
    }
    private var selectListener: ItemBinder<EmployeeListBean>? = null

    private var selectedPassenger: EmployeeListBean? = null

    init {
        deleteView =
            itemView.findViewById<View>(R.id.item_pfb_spi_delete_view) as ImageView
        nameView = itemView.findViewById<View>(R.id.item_pfb_spi_user_name_view) as TextView
        idCardView = itemView.findViewById<View>(R.id.item_pfb_spi_id_card_content_view) as TextView
        phoneView =
            itemView.findViewById<View>(R.id.item_pfb_spi_user_phone_content_view) as TextView
        itemView.setOnClickListener { v: View? ->
            if (RecyclerView.NO_POSITION == bindingAdapterPosition) {
                return@setOnClickListener
            }
            val position = this.bindingAdapterPosition - 1
            FlightBookingStore.getInstance().setEditPosition(position)
            getViewModel()?.selectPassenger(Bundle().apply {
                putString("employeeListBean", JsonUtils.toJson3(selectedPassenger))
                putInt("position", position)
            })
        }
        deleteView.setOnClickListener { view: View? ->
            if (-1 == bindingAdapterPosition) {
                Logger.logError("因公机票-预订页面-已选乘机人信息", "bindingAdapterPosition == -1")
                return@setOnClickListener
            }
            if (selectListener != null) {
                selectListener!!.bindItem(view, bindingAdapterPosition, selectedPassenger)
            }
        }
    }

    private fun getViewModel() = viewModelLazy.value

    // 由本地代码实现
    external fun r(employeeBean: EmployeeListBean)

    fun setSelectListener(binder: ItemBinder<EmployeeListBean>?) {
        this.selectListener = binder
    }

    companion object
}
