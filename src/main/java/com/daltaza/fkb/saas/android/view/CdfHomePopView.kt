/*
 * Bottom popup, built from pop_home_cdf, offering two entries and a close icon. onCreate() wires all
 * three to one click handler. When the WeChat package is not found, onCreate() hides the second entry and
 * switches to a smaller background. onClick opens CdfVipShoppingActivity with type "CDF" for the
 * first entry and runs an SsoResultHandler for the second. Both go through the activity
 * property.
 */
package com.daltaza.fkb.saas.android.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalbevia.trip.R
import com.lxj.xpopup.core.BottomPopupView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.evtevia.trip.web.CdfVipShoppingActivity
import app.approval.SsoResultHandler

@SuppressLint("ViewConstructor")
class CdfHomePopView(private val activity: Activity) : BottomPopupView(activity), View.OnClickListener {

    private val cdfCloseView by lazy {
        findViewById<ImageView>(R.id.cdf_close)
    }

    private val cdfBgView by lazy {
        findViewById<ImageView>(R.id.cdf_bg)
    }

    override fun onCreate() {
        super.onCreate()
        cdfLayout.setOnClickListener(this@CdfHomePopView)
        cdfHaiNanLayout.setOnClickListener(this@CdfHomePopView)
        cdfCloseView.setOnClickListener(this@CdfHomePopView)
        if (!isWeChatInstalled()) {
            cdfHaiNanLayout.visibility = View.GONE
            cdfBgView.setBackgroundResource(R.drawable.icon_home_cdf_small_bg)
        }
    }

    /**
     * Looks up the package by name. Only NameNotFoundException counts as "not installed", and any
     * successful lookup counts as installed.
     */
    private fun isWeChatInstalled(): Boolean {
        val packageManager = context.packageManager
        return try {
            packageManager.getPackageInfo(
                "com.tencent.mm",
                PackageManager.GET_ACTIVITIES
            )
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private val cdfLayout by lazy {
        findViewById<ConstraintLayout>(R.id.cdf)
    }

    private val cdfHaiNanLayout by lazy {
        findViewById<ConstraintLayout>(R.id.cdf_hai_nan)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_home_cdf
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (v == cdfLayout) {
            val intent = Intent(activity, CdfVipShoppingActivity::class.java)
            intent.type="CDF"
            activity!!.startActivity(intent)
        } else if (v == cdfHaiNanLayout) {
            // The target type is set on the dispatcher before dispatch is called.
            val sso = SsoResultHandler(activity!!)
            sso.resetForSource(10003)
            sso.routeBusiness(200, 0)
        }
        // Dismissal runs after every click, so the close icon needs no branch of its own.
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
