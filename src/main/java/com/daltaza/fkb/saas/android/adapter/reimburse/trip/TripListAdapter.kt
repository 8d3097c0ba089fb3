/*
 * Displays the trip rows of a ReimTravel4AppListBean and keeps them in step with trip edits
 * published elsewhere. setTripBean swaps in a new bean and redraws every row. When built with an
 * AppCompatActivity, the adapter also observes tripInfo on that activity's ReimbursementViewModel.
 * Each JSON update overwrites the cities and dates of rows whose reimTravelId matches. Those rows
 * are then notified with the edited trip as payload, which the three-argument onBindViewHolder
 * binds directly.
 */
package com.daltaza.fkb.saas.android.adapter.reimburse.trip

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ext.getLongOrDefault
import app.ext.getStringOrDefault
import app.trip.TripItemViewHolder
import app.util.LogUtils2
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.TripReimbursementBean.DataBean.ReimTravel4AppListBean
import com.daltaza.fkb.saas.android.bean.TripReimbursementBean.DataBean.ReimTravel4AppListBean.ReimTravelDtoListBean
import org.json.JSONObject
import reimbursement.ReimbursementViewModel

/**
 * Live updates are wired only when context is an AppCompatActivity; any other context leaves the
 * adapter showing only what setTripBean supplies.
 */
class TripListAdapter(context: Context) : RecyclerView.Adapter<TripItemViewHolder>() {

    /**
     * Null until setTripBean is called; a null bean or null list counts as zero rows.
     */
    private var tripBean: ReimTravel4AppListBean? = null

    init {
        (context as? AppCompatActivity)?.run {
            // Scoping the provider to the activity shares the view model with anything else using
            // that activity, and observe(this) stops delivery when the activity's lifecycle ends.
            ViewModelProvider(this).get(ReimbursementViewModel::class.java)?.tripInfo?.observe(this) { tripInfoStr ->
                LogUtils2.logDebugWithTag(TAG, "tripInfoStr = $tripInfoStr")
                // A string that is not valid JSON makes the JSONObject constructor throw
                // JSONException inside the observer.
                with(JSONObject(tripInfoStr)) {
                    val reimTravelId = getStringOrDefault("reimTravelId")
                    // Every row with a matching id is updated, not just the first: if rows 0 and 2
                    // both carry the incoming id, two notifyItemChanged calls follow. Nothing
                    // happens while tripBean is still null.
                    tripBean?.reimTravelDtoList?.forEachIndexed { index, trip ->
                        if (reimTravelId == trip.reimTravelId) {
                            trip.fromCityName = getStringOrDefault("fromCityName")
                            trip.toCityName = getStringOrDefault("toCityName")
                            trip.startDate = getLongOrDefault("startDate")
                            trip.endDate = getLongOrDefault("endDate")
                            // Passing the trip as payload routes the rebind to the payload
                            // overload of onBindViewHolder.
                            notifyItemChanged(index, trip)
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        tripBean?.run {
            return reimTravelDtoList?.size ?: 0
        }
        return 0
    }

    override fun onBindViewHolder(holder: TripItemViewHolder, position: Int) {
        val list = tripBean?.reimTravelDtoList ?: emptyList<ReimTravelDtoListBean>()
        holder.bind(list[position], list.size)
    }


    /**
     * Only the first payload is bound, and an empty payload list falls back to the list element at
     * position. The second argument to bind is always the current list size.
     */
    override fun onBindViewHolder(
        holder: TripItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        LogUtils2.logDebugWithTag(
            TAG,
            "onBindViewHolder(holder: TripListItemViewHolder, position: Int, payloads: MutableList<Any>) payloads size = ${payloads.size}"
        )
        val list = tripBean?.reimTravelDtoList ?: emptyList<ReimTravelDtoListBean>()
        holder.bind(if (payloads.isNotEmpty()) {
            payloads[0] as? ReimTravelDtoListBean
        } else {
            list[position]
        }, list.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TripItemViewHolder {
        return TripItemViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_trip_list_layout, parent, false)
        )
    }

    /**
     * Stores the reference itself, so later observer updates change this same bean's items.
     */
    fun setTripBean(bean: ReimTravel4AppListBean?) {
        tripBean = bean
        notifyDataSetChanged()
    }

    companion object {
        private const val TAG = "TripListAdapter"
    }
}
