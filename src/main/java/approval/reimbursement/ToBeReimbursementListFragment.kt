/*
 * Shows a paged, sortable list of items awaiting reimbursement, backed by an ApprovalListViewModel
 * shared with the host activity. Pull-to-refresh, load-more, the sort toggle and a successful mark
 * each set pageIndex and then call obtainToBeReimbursementList with pageIndex and sortOrder. The
 * toBeReimbursementList observer uses the same pageIndex to decide whether to replace or append
 * adapter rows. Checked rows can be marked through a confirm popup, after which the list reloads
 * from page 1. The fragment stays registered with the default EventBus from onCreate to onDestroy,
 * and bindListeners relies on the views that initView finds.
 */
package approval.reimbursement

import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.approval2.ApprovalListAdapter
import app.ext.printStackIfDebug
import app.quanotec.net.basemoudel.view.StatusView
import app.loading.LoadingDialogHelper
import navigation.ActivityJump
import app.request.gson
import app.user.UserManager
import app.util.LogUtils2
import app.callback.SuccessResult
import com.jalbevia.trip.R
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.evtevia.trip.business.approval.data.toApplyListResultBean
import com.evtevia.trip.business.approval.vm.ApprovalListViewModel
import com.evtevia.ui.window.ConfirmWindow
import com.daltaza.fkb.saas.android.SgccApplication
import com.daltaza.fkb.saas.android.bean.ApplyListBean
import com.daltaza.fkb.saas.android.view.DividerItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import toast.ToastUtils2
import ui.fragment.BaseFragment

class ToBeReimbursementListFragment : BaseFragment() {
    companion object {
        const val TAG = "ToBeReimbursementListFragment"
    }

    /**
     * Scoped to the host activity, so the totals and selection state posted here can be observed
     * by other fragments of the same activity.
     */
    private val viewModel: ApprovalListViewModel by activityViewModels()
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var statusView: StatusView
    private lateinit var recyclerView: RecyclerView
    private lateinit var noNeedView: TextView
    private lateinit var sortView: TextView

    /**
     * Created on first access, so the fragment must be attached at that point, because
     * requireContext throws when there is no context.
     */
    private val adapter by lazy { ApprovalListAdapter(requireContext(), 0, 2) }
    private val helper by lazy { UserManager.getInstance(requireContext()) }
    /**
     * Item total reported by the server, copied in by the toBeReimbursementTotalSize observer.
     * Load-more stays enabled while the adapter's item count differs from this value.
     */
    private var totalSize = 0

    /**
     * Either 0 or 1. onSortClick toggles it, each successful first page overwrites it with the
     * server's orderFlag, and every list request sends it.
     */
    private var sortOrder = 0
    /**
     * Page number starting at 1. It is reset to 1 before refreshes, incremented for load-more, and
     * stepped back by one when a later page fails, so the next load-more retries the same page.
     */
    private var pageIndex = 1

    override fun getLayoutId(): Int = R.layout.fragment_to_be_reimbursement_list

    override fun initView(view: View, savedInstanceState: Bundle?) {
        refreshLayout = view.findViewById(R.id.fragment_to_be_reimbursement_list_refresh_layout)
        statusView = view.findViewById(R.id.fragment_to_be_reimbursement_list_status_view)
        recyclerView = view.findViewById(R.id.fragment_to_be_reimbursement_list_recycler_view)
        noNeedView= view.findViewById(R.id.fragment_to_be_reimbursement_list_no_need_view)
        sortView = view.findViewById(R.id.sort_text)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        val dividerDecoration = DividerItemDecoration(
                requireContext(), 1, R.drawable.sgcc_shape_radius10_00000000)
        // Suppressing the first divider leaves no divider above the top row.
        dividerDecoration.setShowFirstDivider(false)
        recyclerView.addItemDecoration(dividerDecoration)

    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Registering here and unregistering in onDestroy makes the subscription span the whole
        // fragment lifetime, not just its view.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Refreshes the list when message 1048593 arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: Message) {
        if (1048593 == message.what) {
            // autoRefresh drives the onRefresh listener below, which resets pageIndex to 1 before
            // reloading.
            refreshLayout.autoRefresh()
        }
    }

    override fun initData() {
        // Do nothing.
    }

    override fun bindListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // The page is advanced before the request is sent. If that page fails, the list
            // observer steps pageIndex back.
            override fun onLoadMore(refreshLayout: RefreshLayout?) {
                // 加载更多
                pageIndex += 1
                viewModel.obtainToBeReimbursementList(pageIndex,sortOrder)
            }

            // A refresh always restarts from page 1 and keeps the current sortOrder.
            override fun onRefresh(refreshLayout: RefreshLayout?) {
                // 刷新
                pageIndex = 1
                viewModel.obtainToBeReimbursementList(pageIndex,sortOrder)
            }
        })
        adapter.setListener { view, position -> onItemClick(view, position) }
        noNeedView.setOnClickListener { onNoNeedClick(it) }
        // While isSelectList is true, the mark button is enabled and given the gradient
        // background. Otherwise it is disabled and shown grey.
        viewModel.isSelectList.observe(this, Observer {
            if (it) {
                noNeedView.isEnabled = true
                noNeedView.setBackgroundResource(R.drawable.ui_image_button_gradual_change_background_long)
            } else {
                noNeedView.isEnabled = false
                noNeedView.setBackgroundResource(R.drawable.ui_image_button_gray_blue_background_long)
            }
        })
        // 获取数据
        viewModel.toBeReimbursementList.observe(this, Observer { result ->
            LoadingDialogHelper.dismissAfter()
            // The pageIndex that chose the request also decides which spinner to stop: page 1 ends
            // a refresh, and later pages end a load-more.
            if (1 == pageIndex) {
                refreshLayout.finishRefresh()
            } else {
                refreshLayout.finishLoadMore()
            }
            if (result is SuccessResult<*>) {
                // This local value goes to the view model, whose toBeReimbursementTotalSize
                // observer updates the field that is compared at the end of this branch.
                val totalSize = result.result?.data?.totalSize ?: 0
                viewModel.sendToBeReimbursementTotalSize(totalSize)
                val list= result.result?.data?.tripList ?: emptyList()
                // An empty later page means the end of the list was reached, so load-more is
                // turned off and the existing rows stay. An empty first page shows the empty state
                // and hides the sort control instead.
                if (list.isEmpty() && 1 != pageIndex) {
                    refreshLayout.setEnableLoadMore(false)
                } else if (list.isEmpty()) {
                    LogUtils2.logInfoWithTag(TAG,"待报销列表无数据")
                    statusView.showEmpty(getString(R.string.no_approve_data))
                    sortView.visibility = View.GONE
                } else {
                    statusView.showContent()
                    val voList: MutableList<ApplyListBean.DataBean.ResultBean> = ArrayList()
                    list.forEach {
                        voList.add(it.toApplyListResultBean())
                    }
                    // Page 1 replaces all rows, clears every check and reports no selection. The
                    // sort control is shown only with two or more rows, so a single row hides it.
                    if (1 == pageIndex) {
                        sortView.visibility = if(list.size>=2) View.VISIBLE else View.GONE
                        // The server's orderFlag overrides the local toggle, so the label matches
                        // the order actually returned. A missing flag counts as 0.
                        sortOrder = result.result?.data?.orderFlag?:0
                        refreshSortView()
                        adapter.setItems(voList)
                        adapter.uncheckAll()
                        viewModel.sendIsSelectList(false)
                    } else {
                        adapter.appendItems(voList)
                    }
                    // Example: with totalSize 25 and 20 rows, load-more stays on. After 5 more
                    // rows are appended, 25 equals 25 and load-more turns off.
                    refreshLayout.setEnableLoadMore(adapter.itemCount != totalSize)
                }
            } else {
                if (SgccApplication.isInternalBuild()) {
                    result.throwable?.printStackTrace()
                }
                // Page 1 is never decremented.
                if (pageIndex > 1) {
                    pageIndex -= 1
                }
                // The error page appears only when no rows are shown, so a failed load-more leaves
                // the existing rows visible. Its retry action starts a fresh refresh.
                if (adapter.itemCount == 0) {
                    sortView.visibility = View.GONE
                    statusView.showPageLose {
                        refreshLayout.autoRefresh()
                    }
                }
            }
        })

        // Both outcomes dismiss the dialog. On success, any message is toasted and the list
        // reloads from page 1 behind a new loading dialog, which the list observer later
        // dismisses.
        viewModel.markResult.observe(this, Observer { result ->
            LoadingDialogHelper.dismissAfter(0L)
            if (result is SuccessResult<*>) {
                result.result?.msg?.let {
                    ToastUtils2.showToastText(it)
                }
                //标记成功，刷新数据
                LoadingDialogHelper.showInternal(requireContext())
                pageIndex = 1
                viewModel.obtainToBeReimbursementList(pageIndex,sortOrder)
            } else {
                result.throwable?.printStackIfDebug()
            }
        })

        viewModel.toBeReimbursementTotalSize.observe(this, Observer {
            totalSize = it
        })
        sortView.setOnClickListener { onSortClick(it) }
    }


    private fun onItemClick(view: View?, position: Int) {
        // Opening the reimbursement form requires the user's reimbursement template. The tapped
        // row is serialized to JSON and passed along with its order number.
        if (helper.hasReimbursementTemplate()) {
            val info = adapter.getItems()[position]
            ActivityJump.openCreateReimburse(
                    context, gson.toJson(info), info.orderNo,
                    1, false)
        } else {
            ToastUtils2.showToast(R.string.this_feature_is_not_available)
        }
    }

    private fun onNoNeedClick(view: View) {
        // When the fragment is detached, context is null and no popup is shown.
        context?.let {
            val confirmWindow = ConfirmWindow(it)
            confirmWindow.leftOnClickListener = (View.OnClickListener {
                onCancelClick(confirmWindow, it)
            })
            confirmWindow.rightOnClickListener = (View.OnClickListener {
                onConfirmClick(confirmWindow, it)
            })
            XPopup.Builder(it).asCustom(confirmWindow).show()
        }
    }

    private fun onCancelClick(confirmWindow: ConfirmWindow, view: View) {
        confirmWindow.dismiss()
    }

    private fun onConfirmClick(confirmWindow: ConfirmWindow, view: View) {
        confirmWindow.dismiss()
        context?.let { LoadingDialogHelper.showInternal(it) }
        // Only the order numbers of checked rows are sent. The outcome arrives through the
        // markResult observer.
        val orderList = adapter.getCheckedItems().map { it.orderNo }
        viewModel.markApplyForm(orderList)
    }

    private fun onSortClick(view: View) {
        // Flips between 0 and 1 and reloads from page 1. The first-page response may then replace
        // sortOrder with orderFlag.
        sortOrder = if (sortOrder == 0) 1 else 0
        LoadingDialogHelper.showInternal(requireActivity())
        pageIndex = 1
        viewModel.obtainToBeReimbursementList(pageIndex,sortOrder)
    }

    private fun refreshSortView() {
        // A sortOrder of 0 gets the first label with the reverse-order icon. Any other value gets
        // the second label with the positive-order icon.
        if (sortOrder == 0) {
            sortView.text = "倒序"
            sortView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_green_reverse_order, 0, 0, 0)
        } else {
            sortView.text = "正序"
            sortView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_green_positive_order, 0, 0, 0)
        }
    }
}
