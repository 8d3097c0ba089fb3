/*
 * Shows the reason strings from the "data" extra with the "select_code" entries preselected. The
 * confirm button posts the adapter's selected reasons through EventBusHelper and closes the
 * screen. The back button closes it without posting anything.
 */
package com.daltaza.fkb.saas.android.activity.approval

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.common.EventBusHelper
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.adapter.approve.RefuseReasonAdapter
import app.util2.StatusBarHelper

/**
 *  Feature: 驳回选择
 */
class RefuseReasonSelectActivity : BaseActivity() {

    /**
     * Stays null until initView builds it, so confirmSelection reads it with a null-safe call.
     */
    private var adapter: RefuseReasonAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_refuse_reason_select
    }


    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarHelper.setup(this)
    }

    override fun initListener() {
        findViewById<View>(R.id.back).setOnClickListener { this.onBackClick(it) }
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title_bar).text = "选择驳回类型"
        findViewById<Button>(R.id.positive).setOnClickListener { this.onConfirmClick(it) }
        val recyclerView: RecyclerView = findViewById(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(
                this, RecyclerView.VERTICAL, false
        )
        // Either extra may be absent; the adapter receives the values exactly as returned.
        adapter = RefuseReasonAdapter(intent.getStringArrayListExtra("data"))
        adapter!!.setSelectedReasons(intent.getStringArrayListExtra("select_code"))
        recyclerView.adapter = adapter
    }

    /**
     * 功能描述: 返回键监听
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 功能描述: 点击确定监听
     */
    private fun onConfirmClick(view: View) {
        confirmSelection()
    }



    /**
     * 功能描述: 分享数据
     */
    fun confirmSelection() {
        // When the adapter is null or returns no list, nothing is posted and the screen stays
        // open.
        var list = adapter?.getSelectedReasons()
        if (list != null) {
            EventBusHelper.postRefuseReasons(list)
            finish()
        }
    }
}
