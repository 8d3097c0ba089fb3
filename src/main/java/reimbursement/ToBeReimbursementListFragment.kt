/*
 * Shows the list of applications waiting for reimbursement. It pages through them by sending
 * requests to the activity-scoped ApprovalListViewModel and filling ApplyListAdapter from the
 * LiveData results. pageIndex and sortOrder are shared state: pull actions, sort taps and a
 * successful mark all set them before a request, and the response handler reads pageIndex to
 * decide whether to replace the list or append to it. Selected items can be marked through a
 * confirm window. After a successful mark the list reloads from page 1. initView must run before
 * bindListeners, because the listeners use the lateinit views.
 */
package reimbursement

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import apply.components.ApplyListAdapter
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.quanotec.net.basemoudel.view.StatusView
import ui.fragment.BaseFragment
import app.callback.SuccessResult
import com.jalbevia.trip.R
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.evtevia.trip.business.approval.data.toApplyListResultBean
import com.evtevia.trip.business.approval.vm.ApprovalListViewModel
import com.evtevia.ui.window.ConfirmWindow
import com.daltaza.fkb.saas.android.SgccApplication
import com.daltaza.fkb.saas.android.bean.ApplyListBean
import com.daltaza.fkb.saas.android.view.DividerItemDecoration
import debug.printStackTraceIfDebug
import json.getGson
import app.dialog.LoadingDialogHelper
import app.util.Logger
import navigation.ActivityJump
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.scwang.smartrefresh.layout.api.RefreshLayout
import toast.ToastUtils2
import app.config2.UserManager

/**
 * @des 待报销 Fragment
 */
class ToBeReimbursementListFragment : BaseFragment() {

    /**
     * Page sent with each request; the response observer reads it again, so it must be set before
     * requesting. Page 1 replaces the list and any other page appends.
     */
    private var pageIndex: Int = 1

    /** 正序还是倒序 排序标记位。0：倒序，1：正序 */
    private var  sortOrder: Int = 0

    //刷新布局
    private lateinit var refreshLayout: SmartRefreshLayout
    //状态视图
    private lateinit var statusView: StatusView
    //申请单列表
    private lateinit var recyclerView: RecyclerView
    //可无需报销
    private lateinit var noNeedView: TextView
    //排序
    private lateinit var sortView: TextView

    /**
     * Filled from the ViewModel's total-size LiveData. The list handler compares against its own
     * local value from the response instead.
     */
    private var totalSize: Int = 0



    //数据全局 Vm
    private val approvalViewModel: ApprovalListViewModel by activityViewModels()

    /**
     * Built lazily because requireContext only works once the fragment is attached; the arguments
     * 0 and 2 are passed to the adapter as they are.
     */
    private val listAdapter: ApplyListAdapter by lazy { ApplyListAdapter(requireContext(), 0, 2) }

    private val toolHelper: UserManager by lazy { UserManager.getInstance(requireContext()) }


    override fun getLayoutId(): Int = R.layout.fragment_to_be_reimbursement_list

    override fun initData() {}

    /**
     * Looks up every lateinit view, so all later listener code depends on this running first.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        refreshLayout = view.findViewById(R.id.fragment_to_be_reimbursement_list_refresh_layout)
        statusView = view.findViewById(R.id.fragment_to_be_reimbursement_list_status_view)
        recyclerView = view.findViewById(R.id.fragment_to_be_reimbursement_list_recycler_view)
        noNeedView = view.findViewById(R.id.fragment_to_be_reimbursement_list_no_need_view)
        sortView = view.findViewById(R.id.sort_text)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = listAdapter

        // Divider drawn with the given drawable and setOuterGroupView(false), attached to the
        // list.
        DividerItemDecoration(
            requireContext(),
            LinearLayout.VERTICAL,
            R.drawable.sgcc_shape_radius10_00000000
        ).apply {
            setOuterGroupView(false)
            recyclerView.addItemDecoration(this)
        }

    }

    override fun bindListeners() {
        // O0 restarts at page 1 and h1 moves forward one page; both send the current sortOrder so
        // that later pages keep the same order.
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 1
                approvalViewModel.obtainToBeReimbursementList(pageIndex, sortOrder)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageIndex ++
                approvalViewModel.obtainToBeReimbursementList(pageIndex, sortOrder)
            }
        })
        listAdapter.setOnItemClickListener { view, position -> onItemClick(view, position) }

        noNeedView.setOnClickListener { onNoNeedClick(it) }

        // Only a non-empty selection enables the button and gives it the gradient background;
        // otherwise it is disabled and gray.
        approvalViewModel.isSelectList().observe(this) {
            if (it) {
                noNeedView.isEnabled = true
                noNeedView.setBackgroundResource(R.drawable.ui_image_button_gradual_change_background_long)

            } else {
                noNeedView.isEnabled = false
                noNeedView.setBackgroundResource(R.drawable.ui_image_button_gray_blue_background_long)

            }
        }

        // Every list response lands here, whether it was started by a pull, a sort tap, a retry or
        // a reload after a mark.
        approvalViewModel.getToBeReimbursementList().observe(this) { data ->
            LoadingDialogHelper.dismissWithDelay()
            // pageIndex still holds the page that was requested, so a first-page response calls
            // g() and any other page calls b().
            if (1 == pageIndex) {
                refreshLayout.finishRefresh()
            } else {
                refreshLayout.finishLoadMore()
            }

            if (data is SuccessResult) {
                // This local hides the field; a missing total becomes 0 and is reported to the
                // host.
                var totalSize = data.result?.data?.totalSize ?: 0
                // 通知宿主Activity列表总条数
                approvalViewModel.sendToBeReimbursementTotalSize(totalSize)

                val tripList = data.result?.data?.tripList
                // A null trip list is treated like an empty one: on the first page the empty state
                // is shown and the sort control is hidden; a later page only stops load-more.
                if ((tripList ?: emptyList()).isEmpty() && 1 != pageIndex) {
                    refreshLayout.setEnableLoadMore(false)
                } else if ((tripList ?: emptyList()).isEmpty()) {
                    Logger.logInfo(TAG, "待报销列表无数据")
                    statusView.showEmpty(getString(R.string.no_approve_data))
                    sortView.visibility = View.GONE
                } else {
                    statusView.showContent()

                    //转换数据类
                    val resultList: MutableList<ApplyListBean.DataBean.ResultBean> = mutableListOf()
                    // The !! holds because the null and empty case took the other branch.
                    for (trip in tripList!!) {
                        val result = toApplyListResultBean(trip)
                        resultList.add(result)
                    }
                    if (1 == pageIndex) {
                        // Sorting is offered only when the first page has two or more trips; for
                        // example, a single trip hides it.
                        sortView.visibility = if (tripList.size >= 2) View.VISIBLE else View.GONE

                        // The server's orderFlag overrides the local toggle and falls back to 0
                        // (descending) when it is missing, so the label always shows the order
                        // that was actually returned.
                        sortOrder = data.result?.data?.orderFlag ?: 0
                        refreshSortView()

                        listAdapter.setDataList(resultList)
                        // A new first page drops the old selection and reports nothing selected,
                        // which disables the no-need button through the observer above.
                        listAdapter.clearSelected()
                        approvalViewModel.sendIsSelectList(false)
                    } else {
                        listAdapter.addDataList(resultList)
                    }

                    // With a total of 35 and 20 items loaded, i(true) is called; once all 35 are
                    // loaded, i(false) is called.
                    if (listAdapter.itemCount == totalSize) {
                        refreshLayout.setEnableLoadMore(false)
                    } else {
                        refreshLayout.setEnableLoadMore(true)
                    }
                }
            } else {
                // On failure, items that are already shown stay in place.
                if (SgccApplication.isDebug()) {
                    data.throwable?.printStackTrace()
                }
                if (pageIndex > 1) {
                    pageIndex -= 1
                }
                //列表为空时才显示错误页
                if (listAdapter.itemCount == 0) {
                    sortView.visibility = View.GONE
                    statusView.showError { onRetryClick(it) }
                }
            }
        }

        // After a successful mark, the server message is shown and page 1 reloads behind a loading
        // dialog; a failure only prints the stack trace in debug builds.
        approvalViewModel.getMarkResult().observe(this) {
            LoadingDialogHelper.dismissWithDelay(0)
            if (it is SuccessResult) {
                it.result?.msg?.let { msg -> ToastUtils2.showText(msg) }
                pageIndex = 1
                LoadingDialogHelper.showInternal(requireContext())
                approvalViewModel.obtainToBeReimbursementList(pageIndex, sortOrder)

            } else it.throwable?.let { throwable -> printStackTraceIfDebug(throwable) }
        }

        approvalViewModel.getToBeReimbursementTotalSize().observe(this) {
            totalSize = it
        }

        sortView.setOnClickListener { onSortClick(it) }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the EventBus call in onDestroy, so the two calls bracket the fragment's
        // lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * ThreadMode.MAIN delivers the message on the main thread, so the views can be touched here;
     * messages with any other what value are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: Message) {
        // 收到该消息时重新刷新列表
        if (1048593 == msg.what) {
            refreshLayout.autoRefresh()
        }
    }



    private fun onItemClick(view: View?, position: Int) {
        // Opening a detail is gated on the feature check. The item is passed as Gson JSON together
        // with its orderNo, and the values 1 and false are passed as they are.
        if (toolHelper.isFeatureAvailable()) {
            // The cast assumes the adapter's data list holds ResultBean items.
            val bean = listAdapter.getDataList()[position] as ApplyListBean.DataBean.ResultBean
            ActivityJump.openApplyDetail(
                context,
                getGson().toJson(bean),
                bean.orderNo,
                1,
                false
            )

        } else {
            ToastUtils2.showRes(R.string.this_feature_is_not_available)
        }
    }

    private fun onSortClick(view: View) {
        // Flips 0 to 1 and 1 to 0. The label is not updated here; refreshSortView runs when the
        // page-1 response arrives, using the server's orderFlag.
        sortOrder = if (sortOrder == 0) 1 else 0

        val activity = requireActivity()
        LoadingDialogHelper.showInternal(activity)

        pageIndex = 1
        approvalViewModel.obtainToBeReimbursementList(pageIndex, sortOrder)
    }

    private fun refreshSortView() {
        // Order 0 shows the descending icon and "倒序"; order 1 shows the ascending icon and "正序".
        val icon = if (sortOrder == 0) R.drawable.icon_green_reverse_order else R.drawable.icon_green_positive_order
        sortView.text = if (sortOrder == 0) "倒序" else "正序"
        sortView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
    }


    private fun onNoNeedClick(view: View) {
        // No window is built when the fragment has no context. The left button only closes it, and
        // the right button closes it and marks the selection.
        val confirmWindow = context?.let { ConfirmWindow(it) }
        confirmWindow?.apply {
            setLeftOnClickListener { onConfirmLeftClick(this, it) }
            setRightOnClickListener { onConfirmRightClick(this, it) }

            val builder: XPopup.Builder = XPopup.Builder(this@ToBeReimbursementListFragment.context)
            builder.asCustom(this).show()
        }

    }

    private fun onConfirmLeftClick(confirmWindow: ConfirmWindow, view: View) {
        confirmWindow.dismiss()
    }

    /**
     * Sends the orderNo of every selected item in one markApplyForm call; the result arrives in
     * the getMarkResult observer.
     */
    private fun onConfirmRightClick(confirmWindow: ConfirmWindow, view: View) {
        confirmWindow.dismiss()
        context?.let { LoadingDialogHelper.showInternal(it) }

        val acquireCodes: MutableList<String> = mutableListOf()
        for (data in listAdapter.getSelectedList()) {
            val acquireCode = data.orderNo
            acquireCode.let { acquireCodes.add(it) }
        }
        approvalViewModel.markApplyForm(acquireCodes)
    }



    private fun onRetryClick(view: View) {
        // Retrying goes through s(), the same call the message handler uses.
        refreshLayout.autoRefresh()
    }


    companion object {

        /**
         * Tag passed to Logger for this list's messages.
         */
        private const val TAG: String = "ToBeReimbursementListFragment"

    }

}
