/*
 * Shows at most one payee row in a RecyclerView. The row exists only while a payee is set, and
 * setPayee rebinds the whole list.
 */
package app.patrol.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.PayeeBean
import patrol.view.PatrolPayeeViewHolder

class PayeeAdapter : RecyclerView.Adapter<PatrolPayeeViewHolder>() {

    private var payee: PayeeBean? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatrolPayeeViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_patrol_layout_payee_item, parent, false)
        return PatrolPayeeViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        // A null payee gives zero rows, so bindPayee only runs while a payee is set.
        return if (payee != null) 1 else 0
    }

    override fun onBindViewHolder(holder: PatrolPayeeViewHolder, i: Int) {
        holder.bindPayee(payee)
    }

    fun setPayee(payee: PayeeBean?) {
        this.payee = payee
        notifyDataSetChanged()
    }

}
