/*
 * Shows three amounts read by fixed keys from a map, each in bold, with "0.00" whenever the map is
 * empty or a key is absent.
 */
package app.dialog

import android.view.View
import android.widget.TextView
import app.trip.holder.ApplyComponentViewHolder
import app.util2.NumberUtils
import com.jalbevia.trip.R
import java.math.BigDecimal

/**
 * 三列金额行：补贴总额 / 补贴公司 / 补贴个人。
 */
class SubsidyHolder(itemView: View) : ApplyComponentViewHolder(itemView) {

    private val allowanceView: TextView = itemView.findViewById(R.id.item_patrol_aos_value_view)
    private val companyView: TextView = itemView.findViewById(R.id.item_patrol_aos_capa_value_view)
    private val selfView: TextView = itemView.findViewById(R.id.item_patrol_aos_papa_value_view)

    init {
        allowanceView.paint.isFakeBoldText = true
        companyView.paint.isFakeBoldText = true
        selfView.paint.isFakeBoldText = true
    }

    /** 数据为空、key 缺失时显示 "0.00"；否则显示格式化后的金额。 */
    fun bindSubsidy(map: Map<String, BigDecimal>) {
        // An empty map returns early with all three at "0.00", the same result three missing keys
        // would give.
        if (map.isEmpty()) {
            allowanceView.text = "0.00"
            companyView.text = "0.00"
            selfView.text = "0.00"
            return
        }
        // Present amounts are converted to Double and formatted by NumberUtils.toFixedString.
        val allowance = map["allowanceAmount"]
        allowanceView.text =
            if (allowance == null) "0.00" else NumberUtils.toFixedString(allowance.toDouble())
        val company = map["companyAmount"]
        companyView.text =
            if (company == null) "0.00" else NumberUtils.toFixedString(company.toDouble())
        val self = map["selfAmount"]
        selfView.text =
            if (self == null) "0.00" else NumberUtils.toFixedString(self.toDouble())
    }
}
