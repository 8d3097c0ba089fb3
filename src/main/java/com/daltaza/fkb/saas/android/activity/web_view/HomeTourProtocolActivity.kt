/*
 * Shows the inherited screen with its bottom bar made visible and the add_card button relabelled
 * 继续购买; tapping the button just closes the page and reports the click to Sensors analytics.
 */
package com.daltaza.fkb.saas.android.activity.web_view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class HomeTourProtocolActivity : WhiteTitleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<LinearLayout>(R.id.lin_bottom).visibility = View.VISIBLE
        val btNext = findViewById<Button>(R.id.add_card)
        btNext.text = "继续购买"
        btNext.setOnClickListener { view -> // 这个方法会在控件每次被点击时调用
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
