/*
 * Shows a list of trip cards parsed from a JSON extra. When a card event arrives, it logs into the
 * matching travel module by ticket type and opens that order's details. Data flows from the
 * intent's businessBundle into TripCrossBean and then the card adapter. View-model events set
 * orderNum and productType and trigger loginByTicketType, and the login result comes back through
 * onData, which reads those two fields to pick the flight, hotel or train screen. Closing posts a
 * message to EventBus before finishing.
 */
package com.daltaza.fkb.saas.android.activity.tmc

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ctrip.ticket.TicketApi
import app.ctrip.ticket.TicketType
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.ext.printStackIfDebug
import app.flight2.FlightSession
import app.headers.RequestHeaders
import app.net.headers.CommonHeaders
import app.train.TrainNavigator
import app.util.JsonUtils
import app.util.LogUtils2
import app.util2.StatusBarHelper
import com.android.sgcc.hotel.activity.HotelOrderDetailsActivity
import com.jalbevia.trip.R
import com.google.gson.reflect.TypeToken
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltaza.fkb.saas.android.adapter.cross.TripCrossCardAdapter
import com.daltaza.fkb.saas.android.bean.SingleLoginBean
import com.daltaza.fkb.saas.android.bean.TripCrossBean
import callback.DataCallback
import flight.launch.FlightNavigator
import flight.launch.LaunchType
import hotel.common.HotelSearchParams
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import trip.cross.TripCrossViewModel

/**
 * 行程交叉方案。
 * 获取产品的类型和订单号
 *
 */
class TripCrossActivity : BaseActivity(),DataCallback {
    private val closeView:TextView by lazy {
        findViewById(R.id.trip_cross_close_view)
    }
    private val recyclerView:RecyclerView by lazy {
        findViewById(R.id.trip_cross_recycler_view)
    }
    private val viewModel by viewModels<TripCrossViewModel>()
    private val presenter: TicketApi by lazy {
        TicketApi(this)
    }
    private val cardAdapter: TripCrossCardAdapter by lazy {
        TripCrossCardAdapter()
    }

    /**
     * Evaluated once, from the intent that started the activity; a missing bundle or key gives an
     * empty string.
     */
    private val json:String by lazy {
        val bundle:Bundle? = intent.getBundleExtra("businessBundle")
        bundle?.getString("json")?:""
    }
    private var orderNum = ""
    private var productType = ""

    /**
     * Any null along the parsed chain leaves an empty card list, and a parse exception is
     * swallowed so the adapter keeps its previous data.
     */
    override fun initData() {
        try {
            val type = object : TypeToken<TripCrossBean>() {}.type
            val tripCrossBean = JsonUtils.fromJsonType<TripCrossBean>(json, type)
            val timeCardList = tripCrossBean?.data?.timeCardList?: emptyList()
            cardAdapter.setNewData(timeCardList)
        } catch (e: Exception) {
            e.printStackIfDebug()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = cardAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_trip_cross
    }

    override fun initOnClick() {
        closeView.setOnClickListener(this::onCloseClicked)
        // Collection runs in lifecycleScope, so it stops when the activity is destroyed. Both
        // fields are written before the login request because onData reads them later. A null
        // event or product type clears them and only logs an error, while types 1, 2 and 3 request
        // flight, hotel or train login.
        lifecycleScope.launch {
            viewModel.events.collect {
                LogUtils2.logDebug("订单号：${it?.orderNum}")
                orderNum = it?.orderNum?:""
                productType = it?.productType?:""
                when(it?.productType){
                    "1" ->{
                        presenter.loginByTicketType(TicketType.TMC_PUBLIC_FLIGHT,3,"")
                    }
                    "2" -> {
                        presenter.loginByTicketType(TicketType.TMC_PUBLIC_HOTEL,3,"")
                    }
                    "3" -> {
                        presenter.loginByTicketType(TicketType.TMC_PUBLIC_TRAIN,3,"")
                    }
                    else -> LogUtils2.logError("未知类型")
                }
            }
        }
    }

    override fun initStatusBar() {
        StatusBarHelper.setup(this)
    }

    @SensorsDataInstrumented
    private fun onCloseClicked(v: View?) {
        // Sends a Message whose what is 3000 on the default EventBus, then finishes; the click is
        // tracked after finish() has been called.
        val message = Message.obtain()
        message.what = 3000
        EventBus.getDefault().post(message)
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onData(data: Any?, code: Int) {
        // 单点登录结果
        if(code == 1048576){
            val singleLoginBean = data as SingleLoginBean
            if(singleLoginBean.data.channel != 1){
                LogUtils2.logError("channel无效")
                return
            }
            val token =  singleLoginBean.data.tmcLogin.token
            // productType was stored when the login was requested, so it selects the same module.
            // Type 1 sets the flight session token and opens flight order details marked as coming
            // from trip cross. Type 2 puts the token in RequestHeaders and the order number in
            // HotelSearchParams.searchName before opening hotel order details. Type 3 puts the
            // token in CommonHeaders and opens train order details, and any other value does
            // nothing.
            when(productType){
                "1"->{
                    FlightSession.getInstance().setToken(token)
                    FlightNavigator(LaunchType.ORDER_DETAILS, this).run {
                        setShowAction(true)
                        setOrderNo(orderNum)
                        setFromTripCross(true)
                        setShow(singleLoginBean.data.isReturnJourney)
                        launch()
                    }
                }
                "2"->{
                    RequestHeaders.getInstance().putHeader("token", token)
                    HotelSearchParams.getInstance().searchName = orderNum
                    val intent = Intent()
                    intent.setClass(this, HotelOrderDetailsActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    startActivity(intent)
                }
                "3"->{
                    CommonHeaders.getInstance().putHeader("token", token)
                    TrainNavigator.openOrderDetailsFrom(this, orderNum, "0")
                }
                else -> {}
            }
        }
    }

    override fun onError3(code: Int) {
    }

    /**
     * Parses the new intent's extra directly because the lazy json keeps the value from the first
     * intent; otherwise this matches initData.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val bundle: Bundle? = intent?.getBundleExtra("businessBundle")
        val json = bundle?.getString("json") ?: ""
        try {
            val type = object : TypeToken<TripCrossBean>() {}.type
            val tripCrossBean = JsonUtils.fromJsonType<TripCrossBean>(json, type)
            val timeCardList = tripCrossBean?.data?.timeCardList?: emptyList()
            cardAdapter.setNewData(timeCardList)
        } catch (e: Exception) {
            e.printStackIfDebug()
        }
    }
}
