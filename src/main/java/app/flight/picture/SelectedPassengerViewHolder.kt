/*
 * Row for one chosen passenger, with name, ID card and phone views. Its binding is the native
 * method s. A tap on the row records position minus one in FlightBookingManager. It then gives the
 * activity-scoped PublicFlightBookingViewModel a Bundle holding the passenger as JSON and that
 * index. A tap on the delete icon passes the raw adapter position and the passenger to the
 * ItemDataBinder.
 */
package app.flight.picture

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import booking.PublicFlightBookingViewModel
import callback.ItemDataBinder
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.ReserveEmployeeBean
import app.flight.api.FlightBookingManager
import app.util2.JsonUtils
import app.util.LogUtils2

/**
 * @description 已选乘客模板
 *
 */
class SelectedPassengerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val deleteView: ImageView = view.findViewById(R.id.item_pfb_spi_delete_view)
    private val nameView: TextView = view.findViewById(R.id.item_pfb_spi_user_name_view)
    private val idCardView: TextView = view.findViewById(R.id.item_pfb_spi_id_card_content_view)
    private val phoneView: TextView = view.findViewById(R.id.item_pfb_spi_user_phone_content_view)

    /**
     * Resolved on first use. It is null when the context is not an AppCompatActivity, and then the
     * bundle is skipped. Holders in the same activity share one ViewModel.
     */
    private val viewModel by lazy {
        val activity = view.context as? AppCompatActivity
        activity?.let { ViewModelProvider(it)[PublicFlightBookingViewModel::class.java] }
    }

    init {
        view.setOnClickListener {
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            // Both the count and the bundle get the adapter position minus one, so adapter
            // position 1 maps to 0.
            FlightBookingManager.instance.setPassengerCount(position - 1)
            viewModel?.setBundle(Bundle().apply {
                putString("employeeListBean", JsonUtils.toJson3(selectedPassenger))
                putInt("position", position - 1)
            })
        }
        deleteView.setOnClickListener {
            // -1 is NO_POSITION. The tap is logged and ignored.
            if (-1 == bindingAdapterPosition) {
                LogUtils2.logLongError(
                    "因公机票-预订页面-已选乘机人信息",
                    "bindingAdapterPosition == -1"
                )
                return@setOnClickListener
            }

            // Unlike the row tap, this passes the adapter position without subtracting one.
            listener?.bind(it, bindingAdapterPosition, selectedPassenger)
        }
    }

    /**
     * Declared below init but read only inside the click lambdas, which run after construction is
     * complete.
     */
    private var selectedPassenger: ReserveEmployeeBean.DataBean.EmployeeListBean? = null
    private var listener: ItemDataBinder<ReserveEmployeeBean.DataBean.EmployeeListBean?>? = null

    // 绑定已选乘机人数据，由本地代码实现
    external fun s(passenger: ReserveEmployeeBean.DataBean.EmployeeListBean?)

    fun setListener(listener: ItemDataBinder<ReserveEmployeeBean.DataBean.EmployeeListBean?>?) {
        this.listener = listener
    }

    companion object
}
