/*
 * Shows zero or one payee row: a null payee gives an empty list, and a non-null payee gives one
 * row bound through PatrolPayeeItemViewHolder.
 */
package app.approve

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog.PatrolPayeeItemViewHolder
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.PayeeBean

internal class PayeeAdapter : RecyclerView.Adapter<PatrolPayeeItemViewHolder>() {

    private var payee: PayeeBean? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PatrolPayeeItemViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_patrol_layout_payee_item, parent, false)
        return PatrolPayeeItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: PatrolPayeeItemViewHolder, position: Int) {
        holder.bind(payee)
    }

    override fun getItemCount(): Int {
        return if (payee == null) {
            0
        } else {
            1
        }
    }

    /**
     * Replaces the single payee and redraws. Passing null removes the row.
     */
    fun setPayee(payee: PayeeBean?) {
        this.payee = payee
        notifyDataSetChanged()
    }
}
