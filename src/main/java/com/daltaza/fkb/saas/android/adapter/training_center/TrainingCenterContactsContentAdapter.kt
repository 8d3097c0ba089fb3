/*
 * Shows training contacts, each with a name, a phone number and a position, and hides the phone or
 * position view when that field is empty. Tapping the phone number prepares a CallDialog for that
 * number. It then requests CALL_PHONE through a retry dialog. PermissionCallback shows the
 * prepared dialog once permission is granted, or a toast otherwise. Without an activity a tap is
 * only tracked.
 */
package com.daltaza.fkb.saas.android.adapter.training_center

import android.Manifest
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.loading.CallDialog
import app.util.PermissionDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltaza.fkb.saas.android.bean.TrainingContactsBean

class TrainingCenterContactsContentAdapter(activity: Activity?) :
    BaseQuickAdapter<TrainingContactsBean, BaseViewHolder>(R.layout.training_detail_contacts_item) {
    /**
     * May be null, in which case tapping a number does not start a call.
     */
    private var activity: Activity? = activity
    override fun convert(helper: BaseViewHolder, trainBean: TrainingContactsBean) {
        helper.getView<TextView>(R.id.contacts_name_tv).setText(trainBean.data)
        val phoneTv = helper.getView<TextView>(R.id.contacts_phone_tv)
        if (TextUtils.isEmpty(trainBean.value)) {
            phoneTv.visibility = View.GONE
            // Text is cleared as well as hidden because row views are reused across contacts.
            phoneTv.setText("")
        } else {
            phoneTv.visibility = View.VISIBLE
            phoneTv.setText(trainBean.value)
        }
        // The listener is attached even for empty numbers, but a view with GONE visibility
        // receives no taps.
        phoneTv.setOnClickListener { v: View ->
            onCallClick(
                trainBean,
                v
            )
        }
        // The position view id comes from a different module's R class than the other views.
        val positionTv = helper.getView<TextView>(com.evdara.sop.R.id.position)
        if (TextUtils.isEmpty(trainBean.position)) {
            positionTv.visibility = View.GONE
            positionTv.setText("")
        } else {
            positionTv.visibility = View.VISIBLE
            positionTv.setText(trainBean.position)
        }
    }
    @SensorsDataInstrumented
    private fun onCallClick(trainBean: TrainingContactsBean, v: View) {
        // 一键打电话
        val activity = this.activity
        if (activity != null) {
            // Built on each tap, but shown only by PermissionCallback.onSuccess after the
            // permission is granted.
            val contactServiceDialog = CallDialog(
                activity, trainBean.value, 1, "提示",
                R.string.str_ui_call_tel_service
            );
           PermissionDialog.requestPermissionsWithRetryDialog(
                activity,
                false, PermissionCallback(contactServiceDialog),
                "我们需要您授权”电话“权限，用于支持一键拨打客服电话功能，请您同意",
                Manifest.permission.CALL_PHONE
            );
        }


        // Runs on every tap, with or without an activity.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
