/*
 * Lets the user pick several substations in a paged, searchable popup and hands the picks to
 * confirmCallback. onComponentSelected loads page 1, and the presenter answers through onSuccess2 with a
 * flag. Flag 1 opens the window when none is shown and otherwise replaces its list with search
 * results. Flag 2 appends a load-more page, and flag 3 empties the results. selectionWindow is the
 * shared state: it stays non-null while the popup is up and is reset on dismiss, so the next flag
 * 1 reply builds a fresh window.
 */
package com.daltaza.fkb.saas.android.dt.logic

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.evtevia.ui.window.PersonnelSelectionWindow
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean
import com.daltaza.fkb.saas.android.bean.TransformerBean
import app.apply.type.ApplyFormType
import app.util2.JsonUtils
import app.callback.ResultListener
import app.dialog.LoadingDialogHelper
import app.picker.SelectionMode
import com.lxj.xpopup.interfaces.XPopupCallback
import presenter.ConvertingStationPresenter
import app.ui.listener.Personnel
import app.json.splitComma
import toast.ToastUtils2

class ConvertingStationLogic(private val context: Context) : BaseLogic(context), ResultListener {

    /**
     * Created on first use, with this class as the listener, so presenter replies arrive in
     * onSuccess2 and onFailure2.
     */
    private val presenter: ConvertingStationPresenter by lazy {
        ConvertingStationPresenter( context, this)
    }

    /**
     * 变电站的业务类型
     */
    var bizType: ApplyFormType = ApplyFormType.Reimburse
    /**
     * Must be set before the window is built, because the reference is copied into it when it
     * opens.
     */
    var confirmCallback: ((List<Personnel>) -> Unit)? = null
    private var selectionWindow: PersonnelSelectionWindow? = null
    /**
     * Saved by onComponentSelected and read only when the window is built, both for preselected items
     * and for the required flag.
     */
    private var componentBean: ApplyDetailBean.DataBean.DtComponentListBean? = null

    /**
     * 绑定变电站组件
     */
    override fun onComponentSelected(bean: ApplyDetailBean.DataBean.DtComponentListBean?) {
        componentBean = bean
        LoadingDialogHelper.showInternal(context)
        // An empty keyword and page 1 give the initial unfiltered list.
        presenter.loadPage("", 1)
    }

    override fun onSuccess2(o: Any?, flagNext: Int) {
        LoadingDialogHelper.dismissWithDelay()
        when (flagNext) {
            1 -> {
                if (selectionWindow != null) {
                    // A result of any other type is dropped once the loading dialog has been
                    // dismissed.
                    val resultBean = o as? TransformerBean ?: return
                    selectionWindow?.showSearchResults(resultBean.data.list)
                } else {
                    showSelectionWindow(o)
                }
            }
            2 -> {
                applyPageResult(o)
            }
            3 -> {
                selectionWindow?.showSearchResults(emptyList())
            }
        }
    }

    private fun showSelectionWindow(o: Any?) {
        if (o is TransformerBean) {
            val dataList = o.data.list
            val maxCount = when (bizType) {
                ApplyFormType.Reimburse -> 15
                ApplyFormType.FillFeeInfo -> 20
            }
            // Reimburse stores data as JSON for a list of beans. FillFeeInfo splits data with
            // splitComma, and each piece becomes a bean carrying only dictvalue, so two pieces
            // give two beans. A null bean or empty data gives an empty list.
            val selectedList = componentBean?.run {
                if (data.isNullOrEmpty()) emptyList()
                else when (bizType) {
                    ApplyFormType.Reimburse -> JsonUtils.fromJsonType(
                        data,
                        object : TypeToken<List<TransformerBean.Data.ResultBean>>() {}.type
                    )
                    ApplyFormType.FillFeeInfo -> data.splitComma().map {
                        TransformerBean.Data.ResultBean().apply { dictvalue = it }
                    }
                }
            } ?: emptyList()
            selectionWindow = PersonnelSelectionWindow(context).apply {
                title = "选择变电站名称"
                mode = SelectionMode.MULTIPLE_CHOICE
                itemType = 11009
                // Starts at 2 because page 1 is already shown. Load-more requests the current
                // page, and applyPageResult advances it after appending.
                page = 2
                setList(dataList)
                setSelectedList(selectedList)
                showSearch = true
                showHeader = true
                editHintText = "搜索变电站名称"
                headerViewTitle = "已选变电站"
                networkSearch = true
                enableLoadMore = true
                showConfirmView = true
                // The minimum of one applies always for Reimburse, but for FillFeeInfo only when
                // the component is required.
                useMinimumSelectControl = when (bizType) {
                    ApplyFormType.Reimburse -> true
                    ApplyFormType.FillFeeInfo -> componentBean?.required == true
                }
                maximumNumberOfSelections = maxCount
                minimumNumberOfSelections = 1
                onLoadMoreCallBack = {
                    presenter.loadPage("", page)
                }
                onMaximumSelectionHintCallback = {
                    ToastUtils2.show("超过最多选择数量")
                }
                onMinimumSelectionHintCallBack = {
                    ToastUtils2.show("变电站不能为空")
                }
                onNetworkSearchCallBack = { str, _ ->
                    LoadingDialogHelper.showInternal(context)
                    //关键词，页码
                    presenter.loadPage(str.toString().trim { it <= ' ' }, 1)
                }
                onConfirmClickCallBack = confirmCallback
            }
            // The popup is kept after dismiss and cannot be closed by an outside touch or by back.
            XPopup.Builder(context).isDestroyOnDismiss(false).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .setPopupCallback(object : XPopupCallback {
                    override fun onDismiss(popupView: BasePopupView) {
                        selectionWindow = null
                    }
                }).asCustom(selectionWindow).show()
        }
    }

    private fun applyPageResult(o: Any?) {
        if (o is TransformerBean) {
            val dataBean = o.data
            selectionWindow?.apply {
                windowRefreshLayout.finishLoadMore()
                // With totalPage 3, page 2 appends and becomes 3. Page 3 then appends and becomes
                // 4. A later reply with page 4 appends nothing, and page stays at 4.
                windowRefreshLayout.setNoMoreData(page == dataBean.totalPage)
                if (dataBean.totalPage >= page) {
                    appendToItemList(dataBean.list, false)
                    page++
                }
            }
        }
    }

    /**
     * A failure for any flag leaves page unchanged, so the next load-more asks for the same page
     * again.
     */
    override fun onFailure2(flagNext: Int) {
        val refreshLayout: SmartRefreshLayout? = selectionWindow?.windowRefreshLayout
        refreshLayout?.setNoMoreData(true)
        LoadingDialogHelper.dismissWithDelay()
    }
}
