/*
 * Centered notice introducing the hotel and flight quick entries, whose names and icons come from
 * QuickEntryManager. onCreate looks up item 103 for the hotel row and item 102 for the flight row.
 * A found item fills in its title and icon; a missing one hides its group and re-anchors the other
 * row's background. showOn presents the popup with back-press and outside-tap dismissal off. On
 * dismissal it stores "open_tmc_prompt" plus the user id as true, then notifies
 * onWindowDismissListener.
 */
package com.daltaza.fkb.saas.android.window.home

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.quanotec.net.basemoudel.remote.utils.SPUtils
import com.lxj.xpopup.interfaces.SimpleCallback
import com.jalbevia.trip.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import app.window.api.DialogWindow
import app.window.api.OnWindowDismissListener
import app.ext.dpToPx
import image.ImageLoader
import app.user.QuickEntryManager
import app.user.UserManager

/**
 * 商旅功能提示弹窗
 */
class TMCFunctionWindow(context: Context) : CenterPopupView(context), DialogWindow {

    private val spUtils = SPUtils(context)

    override var onWindowDismissListener: OnWindowDismissListener? = null

    override fun onCreate() {
        // 机票
        val flightBgView = findViewById<View>(R.id.window_tmc_hint_flight_bg_view)
        // 机票
        val mFlightTitleView = findViewById<TextView>(R.id.window_tmc_hint_flight_title_view)
        // 机票
        val flightIconVIew = findViewById<ImageView>(R.id.window_tmc_hint_flight_icon_view)
        // 酒店
        val hotelBgView = findViewById<View>(R.id.window_tmc_hint_hotel_bg_view)
        // 酒店
        val mHotelTitleView = findViewById<TextView>(R.id.window_tmc_hint_hotel_title_view)
        // 酒店
        val hotelIconView = findViewById<ImageView>(R.id.window_tmc_hint_hotel_icon_view)
        // 酒店
        val mHotelGroup = findViewById<Group>(R.id.window_tmc_hint_hotel_group)
        // 机票
        val mFlightGroup = findViewById<Group>(R.id.window_tmc_hint_flight_group)
        // 我知道了
        findViewById<View>(R.id.window_tmc_hint_i_known_view).setOnClickListener {
            dismiss()
        }

        val manager = QuickEntryManager(context, true)
        // Inside run, showName and icon are properties of the found item. When findItemById(103)
        // returns null, the elvis branch hides the hotel group and moves the flight background
        // into the space it leaves.
        manager.findItemById(103)?.run {
            mHotelTitleView.text = showName
            ImageLoader.loadImage(context, icon, hotelIconView)
        } ?: run {
            mHotelGroup.visibility = View.GONE
            applyLayoutParams(flightBgView)
        }

        // If both lookups return null, both groups are hidden and both backgrounds receive
        // identical params, so they overlap at the same spot.
        manager.findItemById(102)?.run {
            mFlightTitleView.text = showName
            ImageLoader.loadImage(context, icon, flightIconVIew)
        } ?: run {
            mFlightGroup.visibility = View.GONE
            applyLayoutParams(hotelBgView)
        }
    }

    /**
     * Replaces the view's layout params entirely, so any constraints the XML gave that view are
     * dropped. The new params make a 52 by 52 dp box anchored to the parent's start and top, inset
     * 24 dp from the start, with its bottom tied to window_tmc_hint_space_2.
     */
    private fun applyLayoutParams(view: View) {
        val layoutParams = ConstraintLayout.LayoutParams(52.dpToPx(), 52.dpToPx())
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.bottomToBottom = R.id.window_tmc_hint_space_2
        layoutParams.marginStart = 24.dpToPx()
        view.layoutParams = layoutParams
    }

    override fun showOn(activity: Activity) {
        val listener = object : SimpleCallback() {
            override fun onDismiss(popupView: BasePopupView) {
                // Written in the dismiss callback, so the flag is saved however the popup closes.
                // The key uses the user id rather than the mobile number.
                spUtils.putBoolean("open_tmc_prompt" + UserManager.getInstance(context).getUserId2(), true)
                onWindowDismissListener?.onWindowDismiss()
            }
        }

        XPopup.Builder(activity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .setPopupCallback(listener)
            .asCustom(this)
            .show()
    }

    override fun getImplLayoutId(): Int =
        R.layout.layout_open_tmc_hint

    override fun dismiss() {
        super.dismiss()
    }
}
