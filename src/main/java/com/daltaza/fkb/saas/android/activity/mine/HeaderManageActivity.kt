/*
 * Shows the user's invoice headers in a list, lets them choose one default header or delete
 * headers, and opens the add or edit screen. initData asks AddressInvoiceApi for the list, and
 * this activity, as the ResultListener, gets the replies in onSuccess2 and onFailure2, keyed by an
 * integer type. Type 4 carries a MyInvoiceListBean that replaces the adapter data, and type 8
 * triggers a fresh load. Default changes and deletions update the adapter first and are then sent
 * to the API. An EventBus message also reloads the list, so the registration in initView must be
 * paired with the unregister in onDestroy.
 */
package com.daltaza.fkb.saas.android.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callback.ResultListener
import app.common.EventBusHelper
import app.dialog.LoadingDialogHelper
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.quanotec.net.basemoudel.remote.bean.CustomStateOptions
import app.quanotec.net.basemoudel.view.StatusView
import app.order.AddressInvoiceApi
import com.jalbevia.trip.R
import com.evtevia.ui.dialog.IOSDialog
import com.daltaza.fkb.saas.android.adapter.my.HeaderManageAdapter
import com.daltaza.fkb.saas.android.bean.InvoiceDetailBean
import com.daltaza.fkb.saas.android.bean.MyInvoiceListBean
import app.util2.StatusBarHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.scwang.smartrefresh.layout.api.RefreshLayout

class HeaderManageActivity : BaseActivity(), View.OnClickListener, ResultListener {
    private val titleBar: TextView by lazy { findViewById(R.id.title_bar) }
    private val relBack: RelativeLayout by lazy { findViewById(R.id.back) }
    private val myAddInvoice: TextView by lazy { findViewById(R.id.my_tv_add_invoice) }
    private val refreshLayout: RefreshLayout by lazy { findViewById(R.id.address_refresh_layout) }
    private val recyclerList: RecyclerView by lazy { findViewById(R.id.address_recycler_list) }
    private val statusView: StatusView by lazy { findViewById(R.id.address_status_view) }
    private val adapter: HeaderManageAdapter by lazy { HeaderManageAdapter() }
    private val presenter: AddressInvoiceApi by lazy { AddressInvoiceApi(this) }

    override fun getLayoutId(): Int {
        return R.layout.activity_header_manage
    }

    /**
     * Only starts the request; the result arrives later in onSuccess2. Retry, refresh start, type
     * 8 and the EventBus message all reload by calling back into this method.
     */
    override fun initData() {
        presenter.loadInvoiceList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBusHelper.register(this)
        titleBar.text = getString(R.string.str_header_manger)
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener { initData() }
        refreshLayout.setOnLoadMoreListener {
            refreshLayout.finishRefresh(500)
            adapter.notifyDataSetChanged()
            refreshLayout.finishRefresh()
        }
        recyclerList.adapter = adapter
        // The loading dialog shown here is dismissed with a delay in onSuccess2 (type 4) or in
        // onFailure2, whichever answers the first load.
        LoadingDialogHelper.showInternal(this)
    }

    override fun setListeners() {
        relBack.setOnClickListener(this)
        myAddInvoice.setOnClickListener(this)
        // Clicks on the switch change the default header, and clicks on the delete icon ask for
        // confirmation first. The position indexes adapter.data as it is at click time.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val invoiceDetailBean = adapter.data[position] as InvoiceDetailBean
            if (view.id == R.id.swSignature) {
                // At most one header is default. Tapping a non-default header clears every flag
                // and sets this one to 1, while tapping the current default clears all flags and
                // leaves none. For example, with B as default, tapping A sends (A.id, 1), and
                // tapping B sends (B.id, 0).
                if (invoiceDetailBean.whetherDefault == 0) {
                    for (bean in adapter.data as MutableList<InvoiceDetailBean>) {
                        bean.whetherDefault = 0
                    }
                    invoiceDetailBean.whetherDefault = 1
                } else {
                    for (bean in adapter.data as MutableList<InvoiceDetailBean>) {
                        bean.whetherDefault = 0
                    }
                }
                // The whole list is redrawn because flags on other rows may have changed. Only
                // this header's id and new flag are sent.
                this.adapter.notifyDataSetChanged()
                presenter.changeInvoiceDefault(
                    invoiceDetailBean.id,
                    invoiceDetailBean.whetherDefault
                )
            } else if (view.id == R.id.add_iv_del) {
                val iosDialog = IOSDialog(this)
                iosDialog.titleView.visibility = View.VISIBLE
                iosDialog.setTitle(this.getString(R.string.prompt))
                iosDialog.setMessageCentered(this.getString(R.string.str_yes_or_del))
                iosDialog.setNegativeButton(
                    this.getString(R.string.cancel),
                    null
                )
                // On confirm the row is removed locally before the server request, and the empty
                // state appears at once when the last row goes.
                iosDialog.setPositiveButtonAndDismiss(this.getString(R.string.confirm)) { dialog, which ->
                    val index = adapter.data.indexOfFirst { (it as InvoiceDetailBean).id == invoiceDetailBean.id }
                    if (index >= 0) adapter.remove(index)
                    if (adapter.data.size == 0) {
                        statusView.showState(
                            CustomStateOptions()
                                .message(this.getString(R.string.str_you_no_invoice_header))
                                .image(R.drawable.base_icon_status_no_content)
                                .buttonText(null)
                        )
                    }
                    presenter.deleteInvoiceHeader(invoiceDetailBean.id)
                }
                iosDialog.show()
            }
        }

        // Tapping a row opens the edit screen with that row's bean.
        adapter.setOnItemClickListener { adapter, view, position ->
            AddInvoiceHeaderActivity.launchWithDetail(this, adapter.data[position] as InvoiceDetailBean)

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> {
                this.finish()
            }
            R.id.my_tv_add_invoice -> {
                AddInvoiceHeaderActivity.launch(this@HeaderManageActivity)
            }

        }

    }

    override fun onSuccess2(o: Any?, type: Int) {
        when (type) {
            4 -> {
                LoadingDialogHelper.dismissWithDelay()
                // The reply object is cast without a check, so type 4 must always carry a
                // MyInvoiceListBean.
                val invoiceList = (o as MyInvoiceListBean).getData()
                // An empty list shows the no-header state. Otherwise the data is replaced and the
                // list scrolls back to the top.
                if (invoiceList.isNullOrEmpty()) {
                    statusView.showState(
                        CustomStateOptions()
                            .message(this.getString(R.string.str_you_no_invoice_header))
                            .image(R.drawable.base_icon_status_no_content)
                            .buttonText(null)
                    )
                } else {
                    statusView.showContent()
                    adapter.replaceData(invoiceList)
                    recyclerList.scrollToPosition(0)
                }
                refreshLayout.finishLoadMore()

            }
            // Type 8 reloads the whole list from the server.
            8 -> {
                this.initData()
            }
        }
    }

    /**
     * Delivered on the main thread. Only a message whose what equals 1048647 reloads the list, and
     * other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun flushList(message: Message) {
        when (message.what) {
            1048647 -> {
                initData()
            }
        }
    }

    /**
     * Only a failed list load (type 4) installs a retry handler on the status view. Every failure
     * still ends load-more and dismisses the loading dialog.
     */
    override fun onFailure2(type: Int) {
        when (type) {
            4 -> {
                statusView.showPageLose { initData() }
            }
        }
        refreshLayout.finishLoadMore()
        LoadingDialogHelper.dismissWithDelay()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // The status bar is set up again after the base class release.
        StatusBarHelper.setStatusBar(this)
    }

    companion object {

        /**
         * 启动当前界面的公共方法
         */
        fun start(context: Context) {
            val starter = Intent(context, HeaderManageActivity::class.java)
            context.startActivity(starter)
        }

    }
}
