/*
 * Fragment that shows a paged, pull-to-refresh list of patrol history for one pageType. Refresh
 * resets to page 1 and load-more advances the page, and both call request.loadHistory. Results
 * return through onData or onError3, which stop the refresh spinners and then replace, append or
 * roll back pageNumber. pageType comes from the arguments set in newInstance and is read in
 * onCreate. An EventBus message can also trigger a refresh.
 */
package app.patrol

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.approve.PatrolHistoryAdapter
import app.attendance.PatrolHistoryRequest
import app.decoration.DrawableDividerDecoration
import app.loading.LoadingDialogHelper
import app.util.LogUtils2
import app.window.api.ViewEventListener
import callback.DataCallback
import com.jalbevia.trip.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.evtevia.trip.business.patrol.ui.activity.PatrolHistorySummaryDetailsActivity
import com.daltaza.fkb.saas.android.bean.PatrolHistorySummaryBean
import com.scwang.smartrefresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.fragment.BaseFragment

/**
 * 巡检界面
 */
class PatrolHistoryListFragment : BaseFragment(), DataCallback {


    /**
     * Both views are looked up in initView and stay null until then, hence the safe calls.
     */
    private var refreshLayout: SmartRefreshLayout? = null
    private var recyclerView: RecyclerView? = null

    /**
     * 页面类型标识
     */
    private var pageType = 0

    /**
     * 当前页码
     */
    private var pageNumber = 0

    private val adapter: PatrolHistoryAdapter by lazy { PatrolHistoryAdapter() }

    /**
     * The request is given this fragment as its DataCallback, so its replies arrive in onData and
     * onError3.
     */
    private val request: PatrolHistoryRequest by lazy { PatrolHistoryRequest(this) }

    /**
     * The observer only logs inserts; it is registered in bindListeners and removed in onDestroy.
     */
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            LogUtils2.logDebugWithTag(TAG, "positionStart = $positionStart,itemCount = $itemCount")
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_patrol_history_summary_list

    /**
     * autoRefresh goes through the refresh listener from bindListeners, which requests page 1.
     */
    override fun initData() {
        //查询巡检历史
        refreshLayout?.autoRefresh()
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        refreshLayout = view?.findViewById(R.id.patrol_hsl_refresh_layout)
        recyclerView = view?.findViewById(R.id.patrol_hsl_recycler_View)
        //设置线性布局
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        // pageType is already set here, since onCreate reads the arguments before the view is
        // created.
        adapter.historyType = pageType
        //设置适配器
        recyclerView?.adapter = adapter
        // The decoration keeps its defaults, so space is reserved above the first item and below
        // the last.
        val divider = ContextCompat.getDrawable(requireContext(), R.drawable.line_vertical_8)
        val itemDecoration = DrawableDividerDecoration(divider)
        recyclerView?.addItemDecoration(itemDecoration)
    }

    override fun bindListeners() {
        // k0 加载下一页，u1 从第一页重新加载
        refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh always restarts at page 1, so onData will replace the list rather than
                // append.
                pageNumber = 1
                request.loadHistory(pageType, pageNumber)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the reply; onData or onError3 moves it back if that
                // page yields nothing.
                pageNumber++
                request.loadHistory(pageType, pageNumber)
            }
        })

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                LogUtils2.logDebugWithTag(TAG, "onScrolled()")
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                LogUtils2.logDebugWithTag(TAG, "onScrollStateChanged()")
            }

        })

        adapter.clickListener = object : ViewEventListener {
            override fun onItemEvent(view: View, position: Int, eventType: Int) {
                // Event 0 reloads page 1 with a loading dialog; event 1 opens the details screen
                // for the tapped row.
                when (eventType) {
                    0 -> {
                        LoadingDialogHelper.showInternal(requireContext())
                        pageNumber = 1
                        request.loadHistory(pageType, pageNumber)
                    }
                    1 -> {
                        val data = adapter.items[position]
                        LogUtils2.logDebugWithTag(TAG, data.userName)
                        val intent = Intent(requireActivity(), PatrolHistorySummaryDetailsActivity::class.java)
                        intent.putExtra("type", pageType)
                        intent.putExtra("data", data.orderNo)
                        // A missing riskLevel is passed as -1.
                        intent.putExtra("riskLevel", data.riskLevel ?: -1)

                        requireActivity().startActivity(intent)
                    }
                }
            }

        }

        adapter.registerAdapterDataObserver(dataObserver)

    }

    override fun onData(data: Any?, resultTaskId: Int) {
        // The dialog and both spinners are stopped on every reply, whichever action started it.
        LoadingDialogHelper.dismissAfter()
        // 数据返回后结束刷新控件状态
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
        when (resultTaskId) {
            100 -> {
                if (data == null) {
                    LogUtils2.logDebugWithTag(TAG, "response is null")
                    return
                }
                val requestData = (data as PatrolHistorySummaryBean).data
                // A null body or null result is treated as an empty page.
                val result = requestData?.result ?: listOf()
                // Page 1 replaces the list, so an empty first page clears it. For a later empty
                // page, say page 4, pageNumber falls back to 3, so the next load-more asks for
                // page 4 again.
                if (pageNumber == 1) {
                    adapter.setItems(result)
                } else if (result.isEmpty()) {
                    pageNumber--
                } else {
                    adapter.appendItems(result)
                }
            }
            else -> LogUtils2.logDebugWithTag(TAG, "未知TaskId = $resultTaskId")
        }
    }

    override fun onError3(resultTaskId: Int) {
        LoadingDialogHelper.dismissAfter()
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
        // Only task 100 rolls the page back; after a failed refresh pageNumber is 0, so the next
        // load-more requests page 1.
        if (100 == resultTaskId) pageNumber--
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with unregister in onDestroy, so the subscriber is removed
        // when the fragment is destroyed.
        EventBus.getDefault().register(this)
        arguments?.let {
            // getInt yields 0 when the key is absent, so pageType stays 0.
            pageType = it.getInt("pageType")
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        adapter.unregisterAdapterDataObserver(dataObserver)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEventHandler(msg: Message) {
        // Only page types 0 and 2 refresh on this message code; other types ignore it.
        if ((2 == pageType || pageType == 0) && 1048593 == msg.what) {
            refreshLayout?.autoRefresh()
        }
    }

    companion object {
        private const val TAG = "PatrolHistorySummaryListFragment"

        /**
         * 创建 Fragment 新实例
         * @param pageType 页面类型
         */
        fun newInstance(pageType: Int): Fragment {
            // Storing pageType in arguments lets onCreate read it back, including after the
            // fragment is recreated.
            val fragment = PatrolHistoryListFragment()
            val bundle = Bundle()
            bundle.putInt("pageType", pageType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
