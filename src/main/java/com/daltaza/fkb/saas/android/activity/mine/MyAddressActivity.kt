/*
 * Shows the user's saved addresses and lets them mark one as default, delete one, open one for
 * editing or add a new one. InvoiceAddressRepo does the loading and changes, and it reports back
 * through onData and onError3, which pick their branch by an integer type. The adapter is created
 * in initView, so setListeners needs initView to have run first. After list changes, the list is
 * reloaded through initData, which is triggered by result type 7, an EventBus message or a
 * refresh.
 */
package com.daltaza.fkb.saas.android.activity.mine

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.approval.InvoiceAddressRepo
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.quanotec.net.basemoudel.remote.bean.CustomStateOptions
import app.quanotec.net.basemoudel.view.StatusView
import app.loading.LoadingDialogHelper
import app.navigation.EventSender
import app.util2.StatusBarHelper
import callback.DataCallback
import com.jalbevia.trip.R
import com.evtevia.ui.dialog.IOSDialog
import com.daltaza.fkb.saas.android.adapter.my.MyAddressListAdapter
import com.daltaza.fkb.saas.android.bean.AddressDetailBean
import com.daltaza.fkb.saas.android.bean.HotelCityBean
import com.daltaza.fkb.saas.android.bean.MyAddressListBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 地址列表
 */
class MyAddressActivity : BaseActivity(), View.OnClickListener, DataCallback {
    private val titleBar: TextView by lazy { findViewById<TextView>(R.id.title_bar) }
    private val relBack: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.back) }
    private val myAddTvAddress: TextView by lazy { findViewById<TextView>(R.id.my_tv_add_address) }
    private val refreshLayout: RefreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.address_refresh_layout) }
    private val recyclerList: RecyclerView by lazy { findViewById<RecyclerView>(R.id.address_recycler_list) }
    private val statusView: StatusView by lazy { findViewById<StatusView>(R.id.address_status_view) }
    private val presenter: InvoiceAddressRepo by lazy { InvoiceAddressRepo(this) }
    /**
     * Assigned in initView; reading it before then throws because it is lateinit.
     */
    private lateinit var myAddressListAdapter: MyAddressListAdapter
    private val stringList: List<String> = ArrayList()
    override fun getLayoutId(): Int = R.layout.activity_my_address

    override fun setListeners() {
        relBack.setOnClickListener(this)
        myAddTvAddress.setOnClickListener(this)
        myAddressListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = adapter.data[position] as AddressDetailBean
            val dataList = adapter.data as MutableList<AddressDetailBean>
            // Every row's flag is cleared first, so at most one address is left as default. For
            // example, tapping a row whose flag is 0 makes it 1 and all others 0. Tapping the
            // current default (1) leaves every row at 0 and sends the row's id with 0.
            if (view.id == R.id.swSignature) {
                if (data.whetherDefault == 0) {
                    for (i in dataList.indices) {
                        dataList[i].whetherDefault = 0
                    }
                    data.whetherDefault = 1
                } else {
                    for (i in dataList.indices) {
                        dataList[i].whetherDefault = 0
                    }
                }
                // The list is redrawn locally before the server call, so the switch changes at
                // once, without waiting for a response.
                adapter.notifyDataSetChanged()
                presenter.changeAddressDefault(data.id, data.whetherDefault)
            } else if (view!!.id == R.id.add_iv_del) {
                val dialog = IOSDialog(this@MyAddressActivity)
                dialog.negativeButton.visibility = View.VISIBLE
                dialog.setTitle(getString(R.string.prompt))
                dialog.setMessageCentered(getString(R.string.str_yes_or_del))
                dialog.setNegativeButton(getString(R.string.cancel), null)
                // On confirm, the row is removed from the adapter first. The empty-state view then
                // replaces the list if that was the last row, and only after that is the delete
                // request sent.
                dialog.setPositiveButtonAndDismiss(getString(R.string.confirm)) { _: DialogInterface, _: Int ->
                    adapter.remove(position)
                    if (adapter.data.size == 0) {
                        statusView.showState(CustomStateOptions().message(getString(R.string.str_you_no_address)).image(R.drawable.base_icon_status_no_content).buttonText(null))
                    }
                    presenter.deleteAddress(data.id)
                }

                dialog.show()
            }
        }

        myAddressListAdapter.setOnItemClickListener { adapter, _, position ->
            val address = adapter.data[position] as AddressDetailBean
            val list: MutableList<HotelCityBean> = ArrayList()
            // Rebuilds the region chain from the comma-separated names and codes. For example,
            // names "A,B,C" and codes "11,1101,110101" give levels 2, 3 and 4, parent codes "0",
            // "11" and "1101", and memo1 values "1", "1" and "0". A null field, or fewer codes
            // than names, throws; the catch then empties the list.
            try {
                val cityNames = address.cityName!!.split(",")
                val cityCodes = address.cityCode!!.split(",")
                for (i in cityNames.indices) {
                    val hotelCityBean = HotelCityBean()
                    hotelCityBean.name = cityNames[i]
                    hotelCityBean.code = cityCodes[i]
                    hotelCityBean.level = (i + 2).toString()
                    // The first entry always gets memo1 "1", even when it is the only entry. Only
                    // a later entry that is also the last gets "0".
                    if (i == 0) {
                        hotelCityBean.parentCode = "0"
                        hotelCityBean.memo1 = "1"
                    } else {
                        if (i + 1 == cityNames.size) {
                            hotelCityBean.memo1 = "0"
                        } else {
                            hotelCityBean.memo1 = "1"
                        }
                        hotelCityBean.parentCode = cityCodes[i - 1]
                    }
                    list.add(hotelCityBean)
                }
            } catch (e: Exception) {
                list.clear()
            }
            val addressBean = adapter.data[position] as AddressDetailBean
            // When no chain could be built, null is passed instead of an empty list.
            AddReceivingAddressActivity.startWithAddress(this, list.ifEmpty { null }, addressBean)
        }
    }

    override fun registerBus() {
        super.registerBus()
        StatusBarHelper.register(this)
    }

    override fun onData(any: Any?, type: Int) {
        // Type 1 carries the address list. Type 7 refetches the list.
        when (type) {
            1 -> {
                val myAddressListBean = any as MyAddressListBean
                val addressList = myAddressListBean.data as List<AddressDetailBean>
                if (addressList.isEmpty()) {
                    statusView.showState(CustomStateOptions().message(getString(R.string.str_you_no_address)).image(R.drawable.base_icon_status_no_content).buttonText(null))
                } else {
                    statusView.showContent()
                    myAddressListAdapter.replaceData(addressList)
                    // Scrolling to the top after replacing the data keeps the view from staying at
                    // a stale offset.
                    recyclerList.scrollToPosition(0)
                }

                refreshLayout.finishRefresh()
            }
            7 -> initData()
        }
        // This runs for every type, so any callback closes the loading dialog opened in initView.
        if (LoadingDialogHelper.isShowing()) {
            LoadingDialogHelper.dismissAfter()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun flushList(message: Message) {
        // Only messages whose what matches this code trigger a reload; all other messages on the
        // bus are ignored.
        if (message.what == 1048646) {
            initData()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventSender.removeSticky(this)
        titleBar.text = getString(R.string.my_address)
        LoadingDialogHelper.showInternal(this)
        // Both pull-to-refresh and load-more are turned off here. The listeners below only fire if
        // they are enabled again: refresh reloads the list, and load-more just finishes after 500
        // ms.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener { initData() }
        refreshLayout.setOnLoadMoreListener { refreshLayout.finishLoadMore(500) }
        myAddressListAdapter = MyAddressListAdapter()
        recyclerList.adapter = myAddressListAdapter
    }

    override fun initData() {
        presenter.listAddresses()
    }

    override fun onError3(type: Int) {
        // Only list-loading failures are handled. The page-lost view's retry asks the repo for the
        // list again.
        if (type == 1) {
            statusView.showPageLose { presenter.listAddresses() }
            refreshLayout.finishRefresh()
            if (LoadingDialogHelper.isShowing()) {
                LoadingDialogHelper.dismissAfter()
            }
        }
    }

    override fun onClick(v: View?) {
        if (v!!.id == R.id.back) {
            finish()
        } else if (v.id == R.id.my_tv_add_address) {
            AddReceivingAddressActivity.start(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the removeSticky call at the start of initView.
        EventSender.postSticky(this)
    }

    companion object Launcher
    {
        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, MyAddressActivity::class.java)
            context.startActivity(intent)
        }
    }
}
