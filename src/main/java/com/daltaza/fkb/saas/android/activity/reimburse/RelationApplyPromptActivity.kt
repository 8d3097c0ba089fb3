/*
 * A static prompt screen that sets its title and closes when the back view is tapped. It loads no
 * data, so initListener and initData are left empty.
 */
package com.daltaza.fkb.saas.android.activity.reimburse

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.util2.StatusBarHelper
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 关联申请提示
 */
class RelationApplyPromptActivity : BaseActivity() {
    override fun registerEventBus() {
        super.registerEventBus()
        StatusBarHelper.setup(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_relation_apply_prompt
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The back view's click is routed through onBackClick so that the analytics tracking runs
        // after finish().
        findViewById<RelativeLayout>(R.id.back).setOnClickListener { v ->
            onBackClick(
                v
            )
        }
        findViewById<TextView>(R.id.title_bar).text = resources.getString(R.string.prompt)
    }

    @SensorsDataInstrumented
    private fun onBackClick(v: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun initListener() {}
    override fun initData() {}
}
