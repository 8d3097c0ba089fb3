/*
 * Shows a full-screen PopupWindow listing e-car service records. show() puts up a loading dialog
 * and asks PersonPickHelper to load the records; the helper answers through onData or onError3.
 * Both callbacks close the loading dialog. onData fills the list and shows the window centred over
 * the anchor's window, or shows the response message as a toast when no records came back. The
 * list height is clamped once after layout.
 */
package com.daltaza.fkb.saas.android.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltaza.fkb.saas.android.adapter.CarServiceAdapter
import com.daltaza.fkb.saas.android.bean.ECarBean

import callback.DataCallback

import app.loading.LoadingDialogHelper

import toast.ToastUtils2

import reimbursement.PersonPickHelper

import app.util.ScreenUtils

@SuppressLint("InflateParams")
class EAgreeCarFlagWindow(private val context: Context) : DataCallback {

    /**
     * Created on first use, which is the load request in show().
     */
    private val presenter:PersonPickHelper by lazy { PersonPickHelper(context, this) }

    private var popupWindow: PopupWindow? = null
    private var addCardButton: Button? = null
    private var carRecyclerView: RecyclerView? = null
    private val adapter by lazy { CarServiceAdapter() }
    private var anchorView: View? = null


    init {
        initView()
    }

    private fun initView() {
        val inflater = LayoutInflater.from(context)
        val popupView = inflater.inflate(R.layout.reimburse_e_car_dialog, null)

        // Covers the whole screen; focusable is passed as true here, but it is turned off again
        // below.
        popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)

        // Disabling clipping lets the window extend past the screen bounds, and the transparent
        // background keeps the area around the dialog see-through.
        popupWindow?.isClippingEnabled = false
        popupWindow?.setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.transparent))
        popupWindow?.isFocusable = false

        addCardButton = popupView.findViewById(R.id.add_card)
        carRecyclerView = popupView.findViewById(R.id.rv_e_car)
        carRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        carRecyclerView?.addItemDecoration(DividerItemDecoration(context, 1, R.drawable.divider_transparent_8))
        carRecyclerView?.adapter = this.adapter
        // The add_card button closes the popup.
        addCardButton?.setOnClickListener { onCancelClick(it) }
        // Posted so the clamp reads the height after layout instead of before measurement.
        carRecyclerView?.post { adjustListHeight() }
    }

    // Keeps the list height between 134dp and 418dp.
    private fun adjustListHeight() {

        // For example, at density 2 the bounds are 268px and 836px: a 100px list becomes 268px, a
        // 900px list becomes 836px, and a 500px list is pinned at exactly 500px.
        val minHeight = ScreenUtils.dpToPx(context = context, dpValue = 134f)
        val maxHeight = ScreenUtils.dpToPx(context = context, dpValue = 418f)
        val layoutParams = carRecyclerView?.layoutParams

        when {
            carRecyclerView!!.height < minHeight -> {
                layoutParams?.height = minHeight
            }

            carRecyclerView!!.height > maxHeight -> {
                layoutParams?.height = maxHeight
            }

            else -> {
                layoutParams?.height = carRecyclerView!!.height
            }
        }
        carRecyclerView?.layoutParams = layoutParams
    }

    override fun onData(data: Any?, position: Int) {
        LoadingDialogHelper.dismissAfter()
        // A non-null ECarBean is required; a null payload makes this cast throw.
        val eCarBean = data as ECarBean
        if (eCarBean.data != null && eCarBean.data.isNotEmpty()) {
            adapter.setNewData(eCarBean.data)
            // The window appears only when records exist; anchorView supplies the window token and
            // must have been set by show().
            popupWindow?.showAtLocation(anchorView, Gravity.CENTER, 0, 0)
        } else {
            ToastUtils2.show(eCarBean.msg)
        }
    }


    /**
     * The anchor is kept until data arrives, and the loading dialog stays up until onData or
     * onError3 runs.
     */
    fun show(view: View, applyNo: String, instanceId: String?, ids: ArrayList<Long>?, startTime: Long, endTime: Long) {
        anchorView = view
        LoadingDialogHelper.showInternal(context = context)
        presenter.loadECarInfo(applyNo,instanceId,ids,startTime,endTime,true)
    }

    @SensorsDataInstrumented
    private fun onCancelClick(view: View) {
        popupWindow?.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * On error only the loading dialog closes; the popup is not shown and no message appears.
     */
    override fun onError3(code: Int) {
        LoadingDialogHelper.dismissAfter()
    }
}
