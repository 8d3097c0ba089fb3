/*
 * Lists the user's refund and reschedule applications and opens a create or detail screen from
 * them. The add icon launches createLauncher with isCreate true, and an item click launches it
 * with isCreate false plus the selected bean. Both pass on the two flag strings read from this
 * activity's intent. The list query runs once in initListener and again whenever the launched
 * screen returns ActivityResultCodeDefined.RESULT_CODE. onSuccess2 puts the result into
 * orderDisposition_ResultData, and an observer renders it into the RecyclerView.
 */
package com.android.sgcc.hotel.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.ResultListener
import com.android.sgcc.hotel.R
import com.android.sgcc.hotel.adapter.HotelApplyForCancelListAdapter
import com.android.sgcc.hotel.model.HotelApplyForCancelModel
import com.chad.library.adapter.base.BaseQuickAdapter
import app.hotel.contract.HotelCancelApplyContract
import app.util.LogUtils2
import app.util2.StatusBarHelper
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 申请退改列表页面
 */
class HotelApplyForCancelListActivity : BaseHotelActivity(), ResultListener {
    private val backIcon by lazy { findViewById<ImageView>(R.id.ic_back) }
    private val titleText by lazy { findViewById<TextView>(R.id.tv_title) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recycleview) }
    private val addIcon by lazy{ findViewById<ImageView>(R.id.iv_new)}
    /**
     * A single adapter instance is kept for the screen's lifetime; every data update goes through
     * setList on it.
     */
    private val adapter by lazy { HotelApplyForCancelListAdapter() }

    private val viewModel by lazy { HotelApplyForCancelModel() }

    @OptIn(DelicateCoroutinesApi::class)
    private val createLauncher: ActivityResultLauncher<Bundle> = registerForActivityResult(HotelCancelApplyContract()) { codeResult ->
        if (codeResult == ActivityResultCodeDefined.RESULT_CODE) {
            GlobalScope.launch(Dispatchers.Main){
                viewModel.queryDispositionList(repost = repost_OrderDispositionList, dispatcher = Dispatchers.IO)
            }
        }
    }

    /**
     * A missing extra becomes the text "null" through toString(); both values are passed on to the
     * next screen unchanged.
     */
    private val refundFlag by lazy { intent.getStringExtra("refundAndChangeDescFlag").toString() }
    private val refundRequiredFlag by lazy { intent.getStringExtra("refundAndChangeDescRequiredFlag").toString() }

    override fun getLayoutId(): Int {
        // 设置状态栏颜色为白底
        StatusBarHelper.setStatusBarColor(this, R.color.white)
        // 设置状态栏文字颜色为黑色
        StatusBarHelper.setStatusBarLightMode(this, true)
        return R.layout.activity_apply_for_cancel_list
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        titleText.text = "申请退改"
        addIcon.visibility=View.VISIBLE
        // Starts empty until the first list result arrives.
        adapter.setList(null)
    }

    @OptIn(DelicateCoroutinesApi::class)
    override fun initListener() {
        backIcon.setOnClickListener { finish() }
        addIcon.setOnClickListener {
            val bundle = Bundle().apply {
                putBoolean("isCreate", true)
                putString("refundAndChangeDescFlag", refundFlag)
                putString("refundAndChangeDescRequiredFlag", refundRequiredFlag)
            }
            createLauncher.launch(bundle)
        }
        // The lambda's adapter parameter shadows the field. It is cast to
        // HotelApplyForCancelListAdapter to fetch the bean at the clicked position.
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val bundle = Bundle().apply {
                putBoolean("isCreate", false)
                putString("refundAndChangeDescFlag", refundFlag)
                putString("refundAndChangeDescRequiredFlag", refundRequiredFlag)
                putParcelable("dataBean", (adapter as HotelApplyForCancelListAdapter).getSelectedData(position))
            }
            createLauncher.launch(bundle)
        }
        // Null or empty data clears the list; otherwise the list is replaced. In both branches a
        // new LinearLayoutManager and the same adapter are attached on every emission.
        orderDisposition_ResultData.observe(this){
            LogUtils2.logLongError("订单处置列表", it.toString())
            if (!it?.data.isNullOrEmpty()){
                adapter.setList(it?.data)
                recyclerView.layoutManager = LinearLayoutManager(this)
                recyclerView.adapter = adapter
            }else{
                adapter.setList(null)
                recyclerView.layoutManager = LinearLayoutManager(this)
                recyclerView.adapter = adapter
            }
        }
        // The first list query runs after the observer is registered; its result reaches
        // onSuccess2, which feeds the observer.
        GlobalScope.launch { viewModel.queryDispositionList(repost_OrderDispositionList ,Dispatchers.IO) }
    }

    override fun initToolbar() {
    }

    override fun onSuccess2(data: Any?, code: Int) {
        // Only the list-query code is handled: the data is cast to OrderSDispositionResultData?
        // and posted. Results with other codes are ignored.
        if (code.equals(repost_OrderDispositionList)){
            data as OrderSDispositionResultData?
            orderDisposition_ResultData.value = data
            return
        }
    }

    override fun onFailure2(code: Int) {
        TODO("Not yet implemented")
    }
}
