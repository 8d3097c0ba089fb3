/*
 * Lists training trip items, each with a name and a checkbox. It keeps a separate selection list
 * in which items are matched by id. setItems replaces the selection and redraws, and each bind
 * ticks the box when the row's id is in the selection. User taps add or remove an item, then pass
 * the whole selection to the callback through onTripsLoaded. getSelectedItems hands out that same
 * list object.
 */
package com.daltaza.fkb.saas.android.adapter.training_center

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import app.callback3.TripListCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltaza.fkb.saas.android.bean.TrainingTripBean

class ShareUnitAdapter : BaseQuickAdapter<TrainingTripBean.DataBean, BaseViewHolder>(R.layout.item_share_trip){
    private var callback: TripListCallback? = null
    /**
     * Independent of the adapter's data, so it can hold items that are not currently displayed.
     */
    private val selectedItems = ArrayList<TrainingTripBean.DataBean>()
    override fun convert(helper: BaseViewHolder, item: TrainingTripBean.DataBean){
        val requestLayout = helper.getView<View>(R.id.tvCount)
        requestLayout.visibility = View.GONE

        val name = helper.getView<TextView>(R.id.tvDepartName)

        name.text = item.name
        val ivStatus = helper.getView<View>(R.id.ivStatus)
        ivStatus.visibility = View.GONE

        val checkBox = helper.getView<CheckBox>(R.id.checkBox)
        // Reset first because row views are reused, so a recycled box never keeps the previous
        // row's tick.
        checkBox.isChecked = false
        if (selectedItems.size > 0){
            val find =
                selectedItems.any { it.id.equals(item.id) }
            if (find){
                checkBox.isChecked = true
            }
        }
        // Replaced on every bind so the listener refers to the item now shown in this row.
        checkBox.setOnCheckedChangeListener{buttonView, isChecked ->
            onItemCheckedChanged(item, buttonView, isChecked)
        }
    }
    fun setItems(list: ArrayList<TrainingTripBean.DataBean>){
        selectedItems.clear()
        selectedItems.addAll(list)
        notifyDataSetChanged()
    }

    fun getSelectedItems():ArrayList<TrainingTripBean.DataBean>{
        return selectedItems
    }

    fun setCallback(callback: TripListCallback){
        this.callback = callback
    }
    @SensorsDataInstrumented
    private fun onItemCheckedChanged(item: TrainingTripBean.DataBean, buttonView: CompoundButton, isChecked: Boolean) {
        // Programmatic changes from convert are not pressed, so they are ignored here. Recycling
        // can fire the old row's listener while isChecked is being reset, and this check keeps
        // that from touching the selection.
        if (buttonView.isPressed){
            if (!isChecked) {
                // Only the first entry with the same id is removed. The break also ends iteration
                // right after the removal, before the for-each loop would continue over a modified
                // list and throw ConcurrentModificationException.
                for (selectedItem in selectedItems) {
                    if (selectedItem.id.equals(item.id)) {
                        selectedItems.remove(selectedItem)
                        callback?.onTripsLoaded(selectedItems)
                        break
                    }
                }
            } else {
                // Adding does not check whether an entry with this id is already present.
                selectedItems.add(item)
                callback?.onTripsLoaded(selectedItems)
            }
        }

        // Tracking runs for every change, pressed or not.
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }


}
