/*
 * A bottom popup for picking people from a list, in single or multiple choice, with optional local
 * or network search, a grid of chosen people above the list, a letter index and pull-to-refresh or
 * load-more. Callers set the public flags, callbacks and data (setList, setSelectedList,
 * setOriginTravelTogetherPersonList, setSearchSourceList) before the popup is created, because
 * onCreate reads them once to size the title, install header views and wire every listener through
 * initListeners and bindTypeSwitchClicks. The shared state is selectedList, shown by the main,
 * header and search adapters. Each change goes through refreshHeaderVisibility and then
 * refreshSelectedCheckState, so the check marks are rebuilt from that list. Results leave only
 * through the callback properties; paged data comes back through updateItemList and network search
 * results through showSearchResults.
 */
package com.evtevia.ui.window

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.evtevia.ui.R
import com.evtevia.ui.adapter.PersonnelSelectionAdapter
import com.evtevia.ui.adapter.PersonnelSelectionHeaderAdapter
import com.evtevia.ui.adapter.PersonnelSelectionSearchAdapter
import com.evtevia.ui.view.LetterSideView
import app.json.LoginGuard
import app.json.SimpleTextWatcher
import app.json.afterTextChangedFlow
import app.json.getScreenHeight
import app.json.gone
import app.json.invisible
import app.json.visible
import app.picker.ErrorCodes
import app.picker.SelectionMode
import app.decoration.GridSpacingDecoration
import app.decoration.SectionDividerDecoration
import app.ui.listener.Personnel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach

/**
 * 人员选择弹窗
 */
class PersonnelSelectionWindow(context: Context) : BottomPopupView(context) {
  companion object {
    /**
     * Tag for the debug messages, all of which are sent through LoginGuard.runIfLoggedIn.
     */
    private const val TAG = "PersonnelSelectionWindow"

    /** The window's list adapter, read by the debug log lines beside this class. */
    internal fun adapterOf(window: PersonnelSelectionWindow) = window.adapter

    /** The window's list view, the parent the header and title rows are inflated against. */
    internal fun recyclerViewOf(window: PersonnelSelectionWindow): RecyclerView = window.recyclerView

    /** The people selected so far. */
    internal fun selectedListOf(window: PersonnelSelectionWindow): List<Personnel> = window.selectedList

    /** The people whose name matches the keyword. */
    internal fun filterByKeywordOf(window: PersonnelSelectionWindow, keyword: String) = window.filterByKeyword(keyword)
  }

  /**
   * 取消按钮的View
   */
  private val cancelView by lazy {
    findViewById<TextView>(R.id.window_ps_cancel_view)
  }

  /**
   * 标题
   */
  private val titleView by lazy {
    findViewById<TextView>(R.id.window_ps_title_view)
  }

  /**
   * 确认按钮的View
   */
  private val confirmView by lazy {
    findViewById<TextView>(R.id.window_ps_confirm_view)
  }

  /**
   * 标题区域背景
   */
  private val titleBackgroundView by lazy {
    findViewById<View>(R.id.window_ps_title_background_view)
  }

  /**
   * 全选区域
   */
  private val selectAllLayer by lazy {
    findViewById<Layer>(R.id.window_ps_select_all_layer)
  }

  /**
   * 全选View
   */
  private val selectAllView by lazy {
    findViewById<CheckedTextView>(R.id.window_ps_select_all_check_view)
  }

  /**
   * 搜索区域
   */
  private val searchInputLayer by lazy {
    findViewById<Layer>(R.id.window_ps_search_input_layer).apply {
      // The shadow is applied the first time the layer is touched, and initListeners touches it in
      // both branches. When search is off, the same shadow is put on the title background instead.
      this.setBackgroundResource(R.drawable.ui_icon_bottom_shadow_1)
    }
  }

  /**
   * 搜索输入框
   */
  private val searchInputView by lazy {
    findViewById<EditText>(R.id.window_ps_search_input_view)
  }

  /**
   * 搜索输入框中的清除输入内容的View
   */
  private val clearInputView by lazy {
    findViewById<ImageView>(R.id.window_ps_search_clear_input_view)
  }

  /**
   * 提示内容的容器View
   */
  private val hintLayer by lazy {
    findViewById<Layer>(R.id.window_ps_hint_layer)
  }

  /**
   * 提示内容View
   */
  private val hintContentView by lazy {
    findViewById<TextView>(R.id.window_ps_hint_content_view)
  }

  /**
   * 下拉刷新
   */
  val windowRefreshLayout: SmartRefreshLayout
    get() = refreshLayout

  /**
   * 下拉刷新
   */
  private val refreshLayout by lazy {
    findViewById<SmartRefreshLayout>(R.id.window_ps_refresh_layout)
  }

  /**
   * 数据展示列表
   */
  private val recyclerView by lazy {
    findViewById<RecyclerView>(R.id.window_ps_recycler_view)
  }

  /**
   * 初始化布局管理器
   */
  private val layoutManager by lazy {
    // One manager serves both the main and the search adapter, because only recyclerView.adapter
    // is swapped. onScrolled reads visible positions from it whichever adapter is active.
    LinearLayoutManager(context)
  }

  /**
   * 字母索引布局
   */
  private val letterSideParentLayout: FrameLayout by lazy {
    findViewById(R.id.window_ps_letter_side_parent_layout)
  }

  /**
   * 字母索引View
   */
  private val letterSideView: LetterSideView by lazy {
    findViewById(R.id.window_ps_letter_side_view)
  }

  /**
   * 中间提示内容View
   */
  private val hintView: TextView by lazy {
    findViewById(R.id.window_ps_hint_text_view)
  }
  private val onlyStaffView by lazy { findViewById<TextView>(R.id.only_staff) }
  private val allPayeeModeView by lazy { findViewById<LinearLayout>(R.id.all_payee_mode) }
  private val staffTv by lazy { findViewById<TextView>(R.id.staff_tv) }
  private val supplierTv by lazy { findViewById<TextView>(R.id.supplier_tv) }
  private val headerView by lazy {
    // The view is inflated against recyclerView for layout params but not attached. onCreate adds
    // it as the adapter's first header only in multiple choice with showHeader.
    LayoutInflater.from(context)
      .inflate(R.layout.item_personnel_selection_list_header, recyclerView, false)
  }
  private val dataTitleView by lazy {
    LayoutInflater.from(context)
      .inflate(R.layout.view_data_title_layout, recyclerView, false)
  }

  /**
   * 已选择的列表数据展示
   */
  private val headerAdapter by lazy {
    // All three adapters take itemType when they are first accessed, so itemType must be set
    // before the popup is created. Later changes don't reach adapters that already exist.
    PersonnelSelectionHeaderAdapter(itemType)
  }

  /**
   * 常规状态下的列表数据展示
   */
  private val adapter by lazy {
    PersonnelSelectionAdapter(itemType)
  }

  /**
   * 搜索后结果列表数据展示
   */
  private val searchAdapter by lazy {
    PersonnelSelectionSearchAdapter(itemType)
  }

  /**
   * Row index in itemList plus adapter.headerLayoutCount gives the adapter position; with one
   * header view, the item at index 2 is adapter row 3.
   */
  private val itemList = ArrayList<Personnel>()
  /**
   * Holds the people chosen in multiple choice. Entries are matched by key, not by identity.
   */
  private val selectedList = ArrayList<Personnel>()
  /**
   * When this holds data, local search filters it instead of itemList.
   */
  private val searchSourceList = ArrayList<Personnel>()

  /**
   * 源数据数据
   * 其中的数据不允许取消选择
   */
  private val originList = ArrayList<Personnel>()

  /**
   * 列表之间的线样式
   */
  private val lineStyle by lazy {
    // Built with the itemType current at its first use in onCreate.
    SectionDividerDecoration(itemType = itemType)
  }

  /**
   * 显示底部的确认与取消按钮
   */
  var showConfirmView: Boolean = false

  /**
   * 显示搜索区域
   */
  var showSearch: Boolean = false

  /**
   * 显示全选
   */
  var showSelectAll: Boolean = false

  /**
   * 显示列表头部（上方已选择的布局）
   */
  var showHeader: Boolean = false

  /**
   * 显示布局顶部的提示内容
   */
  var showHint: Boolean = false

  /**
   * 当前模式拥有字母索引列表
   */
  var showLetterSide: Boolean = false

  /**
   * 使用网络搜索
   */
  var networkSearch: Boolean = false

  /**
   * 点击确认按钮后是否自动关闭弹窗
   */
  var autoDismiss: Boolean = true

  /**
   * 单击是否消失，主要是用在只能进行单选人员，不需要再点击确定按钮的操作
   */
  var singleClickDismiss: Boolean = true

  /**
   * 是否支持下拉刷新
   */
  var enableRefresh: Boolean = false

  /**
   * 是否支持上拉加载更多
   */
  var enableLoadMore: Boolean = false

  /**
   * 全选的勾选状态，决定多选时是否显示全选区域
   */
  private var singleSelectedFlag = false

  /**
   * 是否在滚动的标识
   */
  private var scrolling = false

  /**
   * Starts the search flows; kept so they can start again when the popup is shown anew.
   */
  private var startSearchFlows: (() -> Unit)? = null

  /**
   * The running search flows, cancelled when the popup is dismissed.
   */
  private var searchJob: Job? = null

  /**
   * 目标位置
   */
  private var scrollTargetPosition = 0

  /**
   * 选中的一条数据
   */
  private var selectedBean: Personnel? = null

  /**
   * 1 为员工
   * 2 为供应商
   */
  internal var selectType = 1

  /**
   * 可以选择的列表最大数量，超过不允许选择
   */
  var maximumNumberOfSelections = 10

  /**
   * 选择的列表最小数量，达不到不允许返回
   */
  var minimumNumberOfSelections = 1
    set(value) {
      // Zero or a negative value throws IllegalArgumentException and keeps the previous value, so
      // the minimum check on confirm always needs at least one selection.
      if (value <= 0) {
        throw IllegalArgumentException("最小选择数量不能小于等于0")
      } else field = value
    }

  /**
   * 当前要显示的数据类型
   */
  var itemType: Int = -1

  /**
   * 页数
   */
  var page: Int = 1

  /**
   * 加载模式（可选）
   * 1: 仅员工
   * 2: 收款方全部
   */
  var loadMode: Int = 0

  /**
   * 关键字
   */
  internal var keyword: String = ""

  /**
   * 选择模式
   */
  var mode: SelectionMode = SelectionMode.SINGLE_CHOICE

  /**
   * 标题
   */
  var title = ""

  /**
   * 提示内容
   */
  var hintContent: String = ""

  /**
   * 搜索编辑是的 Hint
   */
  var editHintText: String = resources.getString(R.string.str_ui_search_name)

  /**
   * 已选择的列表标题
   */
  var headerViewTitle: String = resources.getString(R.string.str_ui_selected)

  /**
   * 是否启用最小值限制
   */
  var useMinimumSelectControl: Boolean = false
    set(value) {
      field = value
      // Only logs the new value; the check itself is read when confirm is clicked.
      LoginGuard.runIfLoggedIn { Log.d(TAG, "useMinimumSelectControl = $value") }
    }

  /**
   * 下拉刷新回调
   * tips: 这里回调的数据，有可能仅有 "员工" 和 "供应商"
   */
  var onRefreshCallBack: ((selectType: Int) -> Unit)? = null

  /**
   * 加载更多数据回调
   * tips: 这里回调的数据，有可能仅有 "员工" 和 "供应商"
   */
  var onLoadMoreCallBack: ((selectType: Int) -> Unit)? = null

  /**
   * 超出可选择数量后的回调
   */
  var onMaximumSelectionHintCallback: (() -> Unit)? = null

  /**
   * 最小可选数量回调，未达到最小选择数量时的回调
   */
  var onMinimumSelectionHintCallBack: (() -> Unit)? = null

  /**
   * 确定按钮点击回调
   * 已经根据 max 和 min 做好了限制配置
   */
  var onConfirmClickCallBack: ((list: List<Personnel>) -> Unit)? = null

  /**
   * 单项点击回调，只有类型为 单选才允许这么做
   */
  var onSingleItemClickCallBack: ((itemBean: Personnel) -> Unit)? = null

  /**
   * 网络搜索数据回调
   */
  var onNetworkSearchCallBack: ((editable: Editable, selectType: Int) -> Unit)? = null

  override fun getImplLayoutId(): Int {
    // BottomPopupView inflates this layout as the popup body.
    return R.layout.layout_personnel_selection
  }

  override fun getMaxHeight(): Int {
    // Caps the popup at three quarters of the screen; on a 2400 px tall screen it can grow to 1800
    // px.
    return (context.getScreenHeight() * 0.75).toInt()
  }

  /**
   * 滚动到指定位置，带平滑动画
   */
  private fun scrollToPositionSmoothly(position: Int) {
    LoginGuard.runIfLoggedIn { Log.d(TAG, "滚动到指定位置 - $position") }
    // Adapter positions of the first and last laid-out children decide which of the three scroll
    // cases applies.
    val firstVisibleItemPosition =
      recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0))
    val lastVisibleItemPosition =
      recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.childCount - 1))
    // A target above the viewport is simply scrolled to.
    if (position < firstVisibleItemPosition) {
      recyclerView.smoothScrollToPosition(position)
    } else if (position in firstVisibleItemPosition..lastVisibleItemPosition) {
      // For a visible target, scrolling by its child's top moves it to the top edge. With children
      // at 5..12 and a target of 8, child index 3 is used.
      val childIndex = position - firstVisibleItemPosition
      if (childIndex >= 0 && childIndex < recyclerView.childCount) {
        val top = recyclerView.getChildAt(childIndex).top
        recyclerView.smoothScrollBy(0, top)
      }
    } else {
      // 目标位置还未显示，先滚动过去，停止后再对齐
      recyclerView.smoothScrollToPosition(position)
      scrollTargetPosition = position
      scrolling = true
    }
  }

  /**
   * 刷新Header，更新展示
   */
  private fun refreshHeaderVisibility() {
    // Without showHeader the header adapter is never fed, so the header grid stays empty.
    if (!showHeader) return
    headerAdapter.setNewData(selectedList)
    if (selectedList.isEmpty()) {
      // The whole header view is hidden when nothing is selected, leaving no empty "selected"
      // strip above the list.
      headerView.gone()
    } else {
      headerView.visible()
    }
  }

  /**
   * 同步源数据数据
   */
  private fun syncOriginSelection() {
    // With no rows there is nothing to mark, so origin entries are only marked after itemList is
    // filled.
    if (itemList.isEmpty()) {
      LoginGuard.runIfLoggedIn { Log.d(TAG, "列表数据为空，无需同步源数据") }
      return
    }
    if (originList.isEmpty()) {
      LoginGuard.runIfLoggedIn { Log.d(TAG, "源数据数据为空") }
    }
    // Every origin key is compared with every row, and matches are marked through markChecked at
    // the header-offset position. onCreate runs this after refreshSelectedCheckState.
    originList.forEach { originBean ->
      itemList.forEachIndexed { index, itemBean ->
        if (originBean.key == itemBean.key) {
          adapter.setSelected(index + adapter.headerLayoutCount, true)
        }
      }
    }
  }

  /**
   * 根据选择列表，更新 item 数据状态
   */
  private fun refreshSelectedCheckState() {
    if (itemList.isEmpty()) {
      LoginGuard.runIfLoggedIn { Log.d(TAG, "列表数据为空，无需更新选中状态") }
      return
    }
    // Clearing first means a row whose person has left selectedList loses its mark; the loop below
    // then re-marks every row with a selected key.
    adapter.clearSelection()
    if (selectedList.isEmpty()) {
      LoginGuard.runIfLoggedIn { Log.d(TAG, "已选择数据为空") }
    } else {
      selectedList.forEach { selectedBean ->
        itemList.forEachIndexed { index, itemBean ->
          if (selectedBean.key == itemBean.key) {
            // Matching is by key and offset by the header count, because adapter positions include
            // header views.
            adapter.setSelected(index + adapter.headerLayoutCount, true)
          }
        }
      }
    }
  }

  /**
   * 过滤搜索结果
   */
  private fun filterByKeyword(keyword: String): List<Personnel> {
    // The keyword is kept so searchAdapter.keyword can receive the same text when results are
    // shown.
    this.keyword = keyword
    val filterList = ArrayList<Personnel>()
    if (searchSourceList.isEmpty()) {
      // The match is a case-sensitive substring test on personalName; with keyword "张", an entry
      // named "张三" is kept.
      itemList.filterTo(filterList) {
        it.personalName.contains(keyword)
      }
    } else {
      searchSourceList.filterTo(filterList) {
        it.personalName.contains(keyword)
      }
    }
    return filterList
  }

  /**
   * 已选择列表中指定数据对应的位置
   */
  private fun indexOfSelected(itemBean: Personnel): Int {
    // Returns the index of the last entry with the same key, or -1 when none matches; callers use
    // -1 to skip removal.
    var selectedIndex = -1
    selectedList.forEachIndexed { index, positionBean ->
      if (itemBean.key == positionBean.key) {
        selectedIndex = index
      }
    }
    return selectedIndex
  }

  /**
   * 单选选择单个条目
   */
  private fun selectSingleItem(position: Int) {
    // The chosen person is always recorded for a later confirm. Only itemType 10008 redraws the
    // list so that exactly this row is checked, and it refreshes the whole range because the
    // previously checked row could be anywhere.
    selectedBean = adapter.data[position]
    if (itemType == 10008) {
      adapter.clearSelection()
      adapter.setSelected(position + adapter.headerLayoutCount, true)
      adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }
  }

  /**
   * 从Header中移除数据，同时更新展示列表
   */
  private fun removeFromHeader(position: Int, itemBean: Personnel) {
    // The header adapter drops the entry at the clicked grid position; the log lines show
    // selectedList and header sizes after that removal.
    headerAdapter.remove(position)
    LoginGuard.runIfLoggedIn {
      Log.d(TAG, "从headerAdapter中移除数据后-> currentlySelectedList.size = ${selectedList.size}")
      Log.d(TAG, "从headerAdapter中移除数据后-> headerAdapter.data.size = ${headerAdapter.data.size}")
    }
    // Every row whose key matches the removed person is unchecked and redrawn at its header-offset
    // position.
    itemList.forEachIndexed { index, positionBean ->
      if (positionBean.key == itemBean.key) {
        LoginGuard.runIfLoggedIn { Log.d(TAG, "当前取消选中的 Item 位置 - $index") }
        adapter.setSelected(index + adapter.headerLayoutCount, false)
        adapter.notifyItemChanged(index + adapter.headerLayoutCount)
      }
    }
  }

  /**
   * 初始化所有的监听
   */
  private fun initListeners() {
    // 取消按钮的点击，关闭弹窗
    cancelView.setOnClickListener {
      // Cancel closes the popup without calling any result callback.
      dismiss()
    }
    // 确认按钮的点击
    confirmView.setOnClickListener {
      when (mode) {
        SelectionMode.SINGLE_CHOICE -> {
          // When singleClickDismiss is true, the item click already sent the callback and
          // dismissed, so confirm sends the stored single choice only in the other case.
          if (singleClickDismiss.not() && selectedBean != null) {
            onSingleItemClickCallBack?.invoke(selectedBean!!)
          }
          if (autoDismiss) {
            // 直接关闭弹窗
            dismiss()
          }
        }
        SelectionMode.MULTIPLE_CHOICE -> {
          if (useMinimumSelectControl) {
            // With a minimum of 2 and one person selected, only the hint callback runs and the
            // popup stays open, even when autoDismiss is set.
            if (selectedList.size < minimumNumberOfSelections) {
              // 最少选择数量限制已启用，且当前已选择数量小于最少选择数量
              onMinimumSelectionHintCallBack?.invoke()
            } else {
              // 可以正常关闭弹窗
              onConfirmClickCallBack?.invoke(selectedList)
              if (autoDismiss) {
                dismiss()
              }
            }
          } else {
            // 无需处理最少选择数量问题
            onConfirmClickCallBack?.invoke(selectedList)
            if (autoDismiss) {
              dismiss()
            }
          }
        }
        else -> {}
      }
    }
    // 显示清除输入框的View，隐藏字母索引布局
    if (showSearch) {
      // Clearing the search restores the paging switches from the configured flags, puts the main
      // adapter back and shows the letter index again if it was enabled.
      searchInputLayer.visible()
      // 输入框中清除内容按钮的点击
      clearInputView.setOnClickListener {
        searchInputView.setText("")
        searchAdapter.keyword = ""
        searchAdapter.clearCheckedStates()
        searchAdapter.setNewData(emptyList())
        windowRefreshLayout.setEnableRefresh(enableRefresh)
        windowRefreshLayout.setEnableLoadMore(enableLoadMore)
        recyclerView.adapter = adapter
        if (showLetterSide) {
          letterSideParentLayout.visible()
        }
      }
    } else {
      // Without search, the shadow below the header area moves to the title background and the
      // search layer is hidden.
      titleBackgroundView.setBackgroundResource(R.drawable.ui_icon_bottom_shadow_1)
      searchInputLayer.gone()
    }
    selectAllView.setOnClickListener {
      // The toggled state is stored in singleSelectedFlag. In the shown code onCreate reads it
      // only to decide whether the select-all layer is visible.
      selectAllView.toggle()
      singleSelectedFlag = selectAllView.isChecked
    }
    startSearchFlows = {
    searchJob = (context as? AppCompatActivity)?.lifecycleScope?.launch {
      // Local or network search is chosen once, here, so onNetworkSearchCallBack must be set
      // before the popup is created.
      if (onNetworkSearchCallBack == null) {
        // Empty text is dropped, because the text watcher below restores the list. The 300 ms
        // debounce waits for typing to pause, and mapLatest cancels a filter still running when
        // newer text arrives.
        searchInputView.afterTextChangedFlow().filter { it.isNotEmpty() }.debounce(300L)
          .mapLatest { withContext(Dispatchers.Main) { filterByKeyword(it.toString()) } }.flowOn(Dispatchers.IO)
          .onEach { filterList: List<Personnel> ->
            if (filterList.isEmpty()) {
              // An empty result leaves the current list unchanged rather than showing the search
              // adapter's empty view.
              return@onEach
            }
            // Paging is switched off while search results are shown; clearing the text turns it
            // back on.
            refreshLayout.setEnableRefresh(false)
            refreshLayout.setEnableLoadMore(false)
            searchAdapter.clearCheckedStates()
            // Rows are marked checked by their index in filterList when their key is already
            // selected, so the search list shows existing choices.
            filterList.forEachIndexed { index, positionBean ->
              selectedList.forEach { selectedPositionBean ->
                if (positionBean.key == selectedPositionBean.key) {
                  searchAdapter.setSelected(index, true)
                }
              }
            }
            searchAdapter.keyword = keyword
            searchAdapter.setNewData(filterList)
            // Swapping the adapter is what replaces the main list with results on screen.
            recyclerView.adapter = searchAdapter
          }.launchIn(this)
      } else {
        // 网络搜索，使用网络搜索的数据回调
        searchInputView.afterTextChangedFlow().filter { it.isNotEmpty() }.debounce(300L)
          .flowOn(Dispatchers.IO).onEach { editable -> SearchTextCollector(editable) }.launchIn(this)
      }
    }
    }
    startSearchFlows?.invoke()
    if (enableRefresh) {
      windowRefreshLayout.setEnableRefresh(true)
      // Refresh and load-more pass selectType, so the caller knows whether staff (1) or supplier
      // (2) data is wanted.
      windowRefreshLayout.setOnRefreshListener {
        onRefreshCallBack?.invoke(selectType)
      }
    } else {
      windowRefreshLayout.setEnableRefresh(false)
    }
    if (enableLoadMore) {
      windowRefreshLayout.setEnableLoadMore(true)
      windowRefreshLayout.setOnLoadMoreListener {
        onLoadMoreCallBack?.invoke(selectType)
      }
    } else {
      windowRefreshLayout.setEnableLoadMore(false)
    }
    adapter.setOnItemClickListener { _, view, position ->
      when (mode) {
        SelectionMode.SINGLE_CHOICE -> {
          // Positions outside adapter.data, such as clicks that don't map to a data row, are
          // ignored.
          if (position !in 0 until adapter.data.size) {
            LoginGuard.runIfLoggedIn { Log.d(TAG, "点击位置超出列表范围 - $position") }
            return@setOnItemClickListener
          } else if (adapter.data.isEmpty()) {
            LoginGuard.runIfLoggedIn { Log.d(TAG, "列表数据为空") }
            return@setOnItemClickListener
          } else {
            val itemBean = adapter.data[position]
            // getItemViewType takes an adapter position, hence the header offset added to the data
            // position.
            val itemViewType = adapter.getItemViewType(adapter.headerLayoutCount + position)
            val isHeaderItem =
              itemViewType == 10007 || itemViewType == 10009 || itemViewType == 10001
            // A row is refused when its type is 10007, 10009 or 10001 and either the adapter
            // reports multi-select or the person is not optional.
            if ((adapter.getOnlyOne() || itemBean.isOptional.not()) && isHeaderItem) {
              LoginGuard.runIfLoggedIn { Log.d(TAG, "当前数据不可选择") }
              return@setOnItemClickListener
            }
            // With singleClickDismiss the callback fires and the popup closes. Otherwise the
            // callback fires at once only when there is no confirm button; with one, confirm sends
            // it.
            selectedBean = itemBean
            if (singleClickDismiss) {
              onSingleItemClickCallBack?.invoke(itemBean)
              dismiss()
            }
            // 还是使用 singleClickDismiss ，这个属性已经很好的控制了两种情况
            else if (showConfirmView.not()) {
              onSingleItemClickCallBack?.invoke(itemBean)
            }
            // 选择数据，刷新布局显示
            selectSingleItem(position)
          }
        }
        SelectionMode.MULTIPLE_CHOICE -> {
          val itemViewType = adapter.getItemViewType(adapter.headerLayoutCount + position)
          LoginGuard.runIfLoggedIn {
            Log.d(TAG, "点击位置 $position, itemViewType = $itemViewType")
          }
          // The row's view type decides which checkbox id the row layout carries; types not listed
          // here do nothing on click.
          when (itemViewType) {
            11001, 11002, 11003, 11004, 11005, 11006 -> {
              val checkBox = view.findViewById<CheckBox>(R.id.item_mps_type_1_check_box_view)
              toggleItemSelection(position, checkBox)
            }
            11007, 11009 -> {
              val checkBox: CheckBox = view.findViewById(R.id.item_mps_type_2_check_box_view)
              toggleItemSelection(position, checkBox)
            }
            11008 -> {
              // Type 11008 is refused while the adapter reports multi-select; otherwise only
              // optional people can be toggled.
              if (adapter.getOnlyOne()) {
                LoginGuard.runIfLoggedIn { Log.d(TAG, "当前不允许选择") }
                return@setOnItemClickListener
              } else {
                val itemBean = adapter.data[position]
                if (itemBean.isOptional) {
                  val checkBox: CheckBox = view.findViewById(R.id.item_mps_type_1_check_box_view)
                  toggleItemSelection(position, checkBox)
                } else {
                  LoginGuard.runIfLoggedIn { Log.d(TAG, "当前数据不可选择") }
                  return@setOnItemClickListener
                }
              }
            }
          }
        }
        else -> {}
      }
    }
    // 复选框的点击
    // 超出最大允许选择数量后，不允许选择更多
    adapter.setOnItemChildClickListener { _, view, position ->
      if (view.id == R.id.item_mps_type_1_check_box_view || view.id == R.id.item_mps_type_2_check_box_view) {
        // A CheckBox toggles itself before its click listener runs, so this is already the new
        // state.
        val checked = (view as CheckBox).isChecked
        LoginGuard.runIfLoggedIn { Log.d(TAG, "复选框点击位置 $position, checked = $checked") }
        val itemBean = adapter.data[position]
        // The row is rebound before either branch, so the redraw happens even when the limit stops
        // the add.
        adapter.notifyItemChanged(position + adapter.headerLayoutCount)
        if (checked) {
          // With a limit of 10 and 10 already chosen, checking an 11th row only calls the hint
          // callback.
          if (selectedList.size >= maximumNumberOfSelections) {
            // 超出允许选择数量
            onMaximumSelectionHintCallback?.invoke()
            return@setOnItemChildClickListener
          }
          selectedList.add(itemBean)
          refreshHeaderVisibility()
          refreshSelectedCheckState()
        } else {
          // Unchecking removes the first entry found by key; an unknown key gives -1 and nothing
          // is removed.
          indexOfSelected(itemBean).let {
            if (it != -1) {
              selectedList.removeAt(it)
            }
          }
          refreshHeaderVisibility()
          refreshSelectedCheckState()
        }
        LoginGuard.runIfLoggedIn { Log.d(TAG, "已选择数量 = ${selectedList.size}") }
      }
    }
    /**
     * 已选择区域的点击
     * 单击移除对应位置的数据
     * 但注意：源数据数据不允许取消
     */
    headerAdapter.setOnItemClickListener { _, _, position ->
      val currentItemBean = selectedList[position]
      // The grid position indexes selectedList because the header adapter was filled from that
      // list in the same order. People from originList stay.
      if (isInOriginList(currentItemBean)) {
        LoginGuard.runIfLoggedIn { Log.d(TAG, "源数据不允许取消") }
        return@setOnItemClickListener
      }
      removeFromHeader(position, currentItemBean)
      // Hides the header once the last removable person is gone.
      refreshHeaderVisibility()
    }
    searchAdapter.setOnItemClickListener { _, _, position ->
      when (mode) {
        SelectionMode.SINGLE_CHOICE -> {
          selectedBean = searchAdapter.data[position]
          // Blocked adapters and people not marked optional can't be chosen from search results.
          if (searchAdapter.selectable || selectedBean?.isOptional != true) {
            LoginGuard.runIfLoggedIn { Log.d(TAG, "当前数据不可选择") }
            return@setOnItemClickListener
          }
          if (singleClickDismiss) {
            onSingleItemClickCallBack?.invoke(selectedBean!!)
            dismiss()
          } else {
            // Without immediate dismissal, the search is cleared and the main list returns.
            // Clearing the text also fires the text watcher, which resets the same state.
            searchInputView.setText("")
            searchAdapter.keyword = ""
            searchAdapter.clearCheckedStates()
            searchAdapter.setNewData(emptyList())
            recyclerView.adapter = adapter
            if (!showConfirmView) {
              onSingleItemClickCallBack?.invoke(selectedBean!!)
            }
          }
        }
        SelectionMode.MULTIPLE_CHOICE -> {
          // The limit is checked before the row, so at the limit even a person already selected
          // shows the hint.
          if (selectedList.size >= maximumNumberOfSelections) {
            // 超出允许选择数量
            LoginGuard.runIfLoggedIn { Log.d(TAG, "已达到最大选择数量") }
            onMaximumSelectionHintCallback?.invoke()
            return@setOnItemClickListener
          }
          val itemBean = searchAdapter.data[position]
          if (searchAdapter.selectable || itemBean?.isOptional != true) {
            LoginGuard.runIfLoggedIn { Log.d(TAG, "当前数据不可选择") }
            return@setOnItemClickListener
          }
          // 已选择列表中已存在相同 key 的数据则不再加入
          var isNeedAdd = false
          // isNeedAdd ends true when any selected entry shares the key, so a person picked twice
          // from search is stored once.
          selectedList.forEach {
            if (it.key == itemBean!!.key) {
              isNeedAdd = isNeedAdd || true
            }
          }
          if (isNeedAdd.not()) {
            selectedList.add(itemBean!!)
          }
          // 已经成功加入选择
          searchInputView.setText("")
          searchAdapter.keyword = ""
          searchAdapter.clearCheckedStates()
          searchAdapter.setNewData(emptyList())
          refreshHeaderVisibility()
          refreshSelectedCheckState()
          recyclerView.adapter = adapter
        }
        else -> {}
      }
    }
    // 字母索引点击
    letterSideView.onTouchingLetterChangedListener = {
      // The "已选" entry never matches a row. "#" collects rows whose initial is empty or is not
      // exactly one letter or "+", since matches() needs the whole string: "3" and "AB" both land
      // under "#".
      val itemBean = itemList.firstOrNull { info ->
        when (it) {
          "已选" -> false
          "#" -> info.initial.isEmpty() || info.initial.matches("[a-zA-Z+]".toRegex()).not()
          else -> info.initial == it
        }
      }
      if (itemBean == null) {
        LoginGuard.runIfLoggedIn { Log.d(TAG, "未找到对应字母的数据") }
      } else {
        val position = itemList.indexOf(itemBean)
        LoginGuard.runIfLoggedIn { Log.d(TAG, "对应数据位置 - $position") }
        // The jump has no animation and is offset by the header count; rows are searched only in
        // itemList.
        recyclerView.scrollToPosition(adapter.headerLayoutCount + position)
        LoginGuard.runIfLoggedIn { Log.d(TAG, "字母 $it 对应位置 $position") }
      }
    }
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // The second step of scrollToPositionSmoothly: after the first scroll settles, the stored
        // target is aligned to the top.
        if (scrolling && newState == RecyclerView.SCROLL_STATE_IDLE) {
          scrolling = false
          scrollToPositionSmoothly(scrollTargetPosition)
        }
      }

      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Letter highlighting only follows the two known adapters, and only when the active one
        // has data.
        when (recyclerView.adapter) {
          is PersonnelSelectionAdapter -> {
            if (adapter.data.size <= 0) {
              return
            }
          }
          is PersonnelSelectionSearchAdapter -> {
            if (searchAdapter.data.size <= 0) {
              return
            }
          }
          else -> return
        }
        // The person in the first fully visible row decides which letter the index highlights as
        // the list scrolls.
        val firstCompletelyVisibleItemPosition =
          layoutManager.findFirstCompletelyVisibleItemPosition()
        if (firstCompletelyVisibleItemPosition != RecyclerView.NO_POSITION) {
          val itemBean = when (recyclerView.adapter) {
            is PersonnelSelectionAdapter -> {
              adapter.data.getOrNull(firstCompletelyVisibleItemPosition - adapter.headerLayoutCount)
            }
            is PersonnelSelectionSearchAdapter -> {
              searchAdapter.data[firstCompletelyVisibleItemPosition]
            }
            else -> {
              null
            }
          }
          itemBean?.let {
            letterSideView.chooseLetter(it.initial)
          }
        }
      }
    })
    searchInputView.addTextChangedListener(object : SimpleTextWatcher() {

      override fun afterTextChanged(editable: Editable?) {
        // This watcher handles the empty case that the search flow filters out: it restores the
        // main list, paging switches and letter index, and clears the search adapter.
        if (editable.isNullOrEmpty()) {
          searchInputView.paint.isFakeBoldText = false
          clearInputView.gone()
          if (showLetterSide) {
            letterSideParentLayout.visible()
          }
          searchAdapter.keyword = ""
          searchAdapter.clearCheckedStates()
          searchAdapter.setNewData(emptyList())
          windowRefreshLayout.setEnableRefresh(enableRefresh)
          windowRefreshLayout.setEnableLoadMore(enableLoadMore)
          recyclerView.adapter = adapter
          LoginGuard.runIfLoggedIn { Log.d(TAG, "搜索内容为空，恢复列表") }
          return
        }
        // Non-empty text is shown bold, shows the clear button and hides the letter index while
        // results may be shown.
        searchInputView.paint.isFakeBoldText = true
        clearInputView.visible()
        letterSideParentLayout.gone()
      }
    })
    headerAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {

      // Fires on full data-change notices from the header adapter and keeps the index's "selected"
      // entry in step with whether anyone is selected.
      override fun onChanged() {
        LoginGuard.runIfLoggedIn { Log.d(TAG, "已选择数据发生变化") }
        letterSideView.showSelectedItem(selectedList.isNotEmpty())
      }

      override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        LoginGuard.runIfLoggedIn {
          Log.d(TAG, "positionStart = $positionStart, itemCount = $itemCount")
        }
      }
    })
  }

  /**
   * 当前选择的数据对应的可以是否在 originList 中存在
   * 如果存在，那么这个条目就不允许取消
   */
  private fun isInOriginList(targetBean: Personnel): Boolean {
    // People are matched by key against originList; an empty originList locks nobody.
    if (originList.isEmpty()) return false
    var index = -1
    originList.forEachIndexed { i, originBean ->
      if (targetBean.key == originBean.key) {
        index = i
      }
    }
    return index != -1
  }

  /**
   * 更新选中的数据列表
   * 刷新列表，展示
   */
  private fun toggleItemSelection(position: Int, checkBox: CheckBox) {
    // The checkbox state here is still the old one, because this path starts from a row click, not
    // from the checkbox itself.
    if (adapter.data.isEmpty()) {
      LoginGuard.runIfLoggedIn { Log.d(TAG, "列表数据为空") }
      return
    }
    val itemBean = adapter.data[position]
    // People from originList can't be toggled from the main list.
    if (isInOriginList(itemBean)) {
      LoginGuard.runIfLoggedIn { Log.d(TAG, "源数据不允许取消") }
      return
    }

    // 这里有两种情况
    // 1. checkBox 已处于勾选状态，那么应该做取消选择
    // 2. checkBox 已处于未选择状态，那么判断当前可选数量
    //    1> 如果超出，则不允许选择，也就不用处理 selectedList 列表了
    //    2> 未超出，则直接加入 selectedList
    if (checkBox.isChecked) {
      indexOfSelected(itemBean).let {
        if (it != -1) {
          selectedList.removeAt(it)
        }
      }
      // 立即刷新当前 UI
      checkBox.toggle()
    } else if (selectedList.size >= maximumNumberOfSelections) {
      // 可选数量已达上限，不允许再选择
      LoginGuard.runIfLoggedIn { Log.d(TAG, "已达到最大选择数量") }
      // With a limit of 3 and 3 chosen, tapping an unchecked row only calls the hint callback and
      // leaves the checkbox unchecked.
      onMaximumSelectionHintCallback?.invoke()
    } else {
      // 未达上限，允许选择
      // 加入选择队列，并刷新当前 UI
      if (selectedList.contains(itemBean).not()) {
        selectedList.add(itemBean)
      }
      // 立即刷新当前 UI
      checkBox.toggle()
    }
    // The row is redrawn, then the header and all check marks are rebuilt from selectedList.
    adapter.notifyItemChanged(adapter.headerLayoutCount + position)
    refreshHeaderVisibility()
    refreshSelectedCheckState()
    LoginGuard.runIfLoggedIn {
      Log.d(TAG, "位置 $position, checked = ${checkBox.isChecked}, 已选择数量 = ${selectedList.size}")
    }
  }

  /**
   * 更新列表数据
   * @param list 需要对 Adapter 刷新的数据列表
   * @param isRefreshItemList 是刷新完整数据列表，还是仅仅追加数据
   */
  fun updateItemList(list: List<Personnel>, isRefreshItemList: Boolean) {
    // A full refresh replaces itemList and hands it to the adapter as its data, so an append adds
    // rows to both.
    if (isRefreshItemList) {
      itemList.clear()
      itemList.addAll(list)
      adapter.setNewData(itemList)
    } else {
      adapter.addData(list)
      LoginGuard.runIfLoggedIn {
        Log.i(TAG, "this.list.size = ${itemList.size}")
        Log.i(TAG, "adapter.data.size = ${adapter.data.size}")
      }
    }
    // Check marks are rebuilt after every load so selected people stay marked across pages.
    refreshSelectedCheckState()
  }

  override fun onCreate() {
    // Set up once, before any adapter is attached, so onScrolled can query the same manager for
    // either adapter.
    recyclerView.layoutManager = layoutManager
    titleView.text = title
    val layoutParams = ConstraintLayout.LayoutParams(
      ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT
    ).apply {
      // The title is constrained between the cancel and confirm views, with wider side margins for
      // itemType 10008.
      startToEnd = R.id.window_ps_cancel_view
      endToStart = R.id.window_ps_confirm_view
      topToBottom = R.id.window_ps_title_top_space
      if (itemType == 10008) {
        marginStart = context.resources.getDimensionPixelOffset(R.dimen.distance_40)
        marginEnd = context.resources.getDimensionPixelOffset(R.dimen.distance_40)
      } else {
        marginStart = context.resources.getDimensionPixelOffset(R.dimen.distance_8)
        marginEnd = context.resources.getDimensionPixelOffset(R.dimen.distance_8)
      }
    }
    searchInputView.hint = editHintText
    titleView.layoutParams = layoutParams
    if (showConfirmView) {
      confirmView.visible()
    } else {
      // Invisible rather than gone, so the confirm view keeps its space and the title constrained
      // to it keeps its width.
      confirmView.invisible()
    }
    // Load-mode views are shown before listeners are bound.
    updateLoadModeVisibility()
    // The select-all area appears only when singleSelectedFlag is already true at creation and the
    // mode is multiple choice.
    if (singleSelectedFlag && mode == SelectionMode.MULTIPLE_CHOICE) {
      selectAllLayer.visible()
    } else {
      selectAllLayer.gone()
    }
    if (showHint) {
      hintLayer.visible()
      hintContentView.text = hintContent
    } else {
      hintLayer.gone()
    }
    if (showLetterSide) {
      letterSideParentLayout.visible()
      letterSideView.hintView = hintView
    } else {
      letterSideParentLayout.gone()
    }
    // Listeners are bound before the header is added; they read headerLayoutCount when they run,
    // not at binding time.
    initListeners()
    bindTypeSwitchClicks()
    // 仅在多选模式下，并且允许显示列表头部时，才将其余头部相关的元素全部创建
    if (mode == SelectionMode.MULTIPLE_CHOICE && showHeader) {
      val headerRecyclerView =
        headerView.findViewById<RecyclerView>(R.id.item_psl_header_grid_view)
      val headerTitleView =
        headerView.findViewById<TextView>(R.id.item_psl_header_title_view)
      headerTitleView.text = headerViewTitle
      // Chosen people are laid out four per row in the header grid.
      headerRecyclerView.layoutManager = GridLayoutManager(context, 4)
      refreshHeaderVisibility()
      headerRecyclerView.adapter = headerAdapter
      headerRecyclerView.addItemDecoration(GridSpacingDecoration())
      // The selected grid goes in as the first header. For itemType 11009 a data title header
      // follows, raising headerLayoutCount to 2.
      adapter.addHeaderView(headerView, 0)
      if (itemType == 11009) {
        adapter.addHeaderView(dataTitleView)
      }
    }
    LoginGuard.runIfLoggedIn { Log.d(TAG, "adapter.headerLayoutCount = ${adapter.headerLayoutCount}") }
    // Check marks from selectedList are applied first, then marks for the origin entries.
    refreshSelectedCheckState()
    syncOriginSelection()
    adapter.setHeaderAndEmpty(ErrorCodes.isKnownErrorCode(itemType))
    if (itemType == 11009) {
      searchAdapter.setEmptyView(R.layout.layout_no_trustee_list, recyclerView)
    } else {
      searchAdapter.setEmptyView(
        R.layout.layout_personnsel_selection_search_empty, recyclerView
      )
    }
    adapter.setEmptyView(R.layout.layout_no_trustee_list, recyclerView)
    headerAdapter.replaceItems(originList)
    adapter.setHasHeader(showHeader)
    // Data handed in with setList before creation reaches the adapter here.
    adapter.setNewData(itemList)
    // True only when exactly one row exists and it is the first selected person: itemList [A] with
    // selected [A] gives true, and [A, B] gives false.
    val singleSelected = if (itemList.isNotEmpty() && selectedList.isNotEmpty() && itemList.size == 1
      && itemList[0].key == selectedList[0].key
    ) {
      // 唯一的数据被选中了
      true
    } else {
      false
    }
    adapter.setOnlyOne(singleSelected)
    // Every search adapter except one for itemType 11006 gets the same single-select state.
    if (itemType != 11006) {
      searchAdapter.selectable = singleSelected
    }
    recyclerView.adapter = adapter
    recyclerView.addItemDecoration(lineStyle)
  }

  override fun onShow() {
    super.onShow()
    if (searchJob?.isActive != true) {
      startSearchFlows?.invoke()
    }
  }

  override fun onDismiss() {
    KeyboardUtils.hideSoftInput(this)
    searchJob?.cancel()
    super.onDismiss()
  }

  /**
   * 追加列表数据，isReplace 为 true 时先清空原有数据
   */
  fun appendToItemList(
    list: List<Personnel>,
    isReplace: Boolean = false
  ) {
    // An empty list is ignored even when isReplace is true, so existing data can't be cleared this
    // way. Only itemList changes; the adapter is not updated here.
    if (!list.isEmpty()) {
      if (isReplace) {
        itemList.clear()
      }
      itemList.addAll(list)
    }
  }

  /**
   * 设置列表数据
   */
  fun setList(list: List<Personnel>) {
    // Appends rather than replaces, so calling it twice keeps both lists.
    appendToItemList(list)
  }

  /**
   * 记录原始数据选中状态，允许自己构建数据
   */
  fun setOriginTravelTogetherPersonList(list: List<Personnel>) {
    if (!list.isEmpty()) {
      // Origin entries add up across calls and are never cleared in the shown code.
      originList.addAll(list)
    } else {
      LoginGuard.runIfLoggedIn { Log.d(TAG, "源数据为空") }
    }
  }

  /**
   * 设置选中的数据
   */
  fun setSelectedList(selectedList: List<Personnel>) {
    if (!selectedList.isEmpty()) {
      // Entries are added without checking maximumNumberOfSelections. In single choice the first
      // entry becomes the current choice sent by confirm.
      this.selectedList.addAll(selectedList)
      if (mode == SelectionMode.SINGLE_CHOICE) {
        selectedBean = selectedList[0]
      }
    }
  }

  /**
   * 设置选择模式
   */
  fun setSelectMode(selectView: TextView) {
    selectView.setTextColor(context.resources.getColor(R.color.color_313333))
    selectView.textSize = 16f
    val drawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.line_16c9c5)
    // setCompoundDrawables draws nothing without bounds, so the underline is sized to its minimum
    // width and height.
    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    selectView.setCompoundDrawables(null, null, null, drawable)
  }

  /**
   * 设置未选择模式
   */
  fun setUnSelectMode(selectView: TextView) {
    selectView.setTextColor(context.resources.getColor(R.color.color_636666))
    selectView.textSize = 14f
    // Removing the bottom drawable clears the underline shown for the active tab.
    selectView.setCompoundDrawables(null, null, null, null)
  }

  /**
   * 更新员工/支付模式可视化
   */
  fun updateLoadModeVisibility() {
    // Views are only made visible, never hidden again, and only modes 1 and 2 show anything.
    when (loadMode) {
      1 -> onlyStaffView.visibility = View.VISIBLE
      2 -> allPayeeModeView.visibility = View.VISIBLE
      else -> {}
    }
  }

  /**
   * 绑定员工/供应商切换点击
   */
  fun bindTypeSwitchClicks() {
    // Switching tabs restyles both labels, records the type used by search and paging callbacks,
    // clears the search text and asks the caller to reload.
    staffTv.setOnClickListener {
      setSelectMode(staffTv)
      setUnSelectMode(supplierTv)
      selectType = 1
      searchInputView.setText("")
      onRefreshCallBack?.invoke(selectType)
    }
    supplierTv.setOnClickListener {
      setSelectMode(supplierTv)
      setUnSelectMode(staffTv)
      selectType = 2
      onRefreshCallBack?.invoke(2)
      searchInputView.setText("")
    }
  }

  /**
   * 设置搜索源数据
   */
  fun setSearchSourceList(list: List<Personnel>, isReplace: Boolean = false) {
    // Same append-or-replace rules as appendToItemList, but the data only feeds local search
    // filtering.
    if (!list.isEmpty()) {
      if (isReplace) {
        searchSourceList.clear()
      }
      searchSourceList.addAll(list)
    }
  }

  /**
   * 设置搜索源数据
   */
  fun setTotalTravelTogetherPersonList(list: List<Personnel>) {
    // Appends to the search source without replacing it.
    setSearchSourceList(list)
  }

  /**
   * 显示搜索结果列表
   */
  fun showSearchResults(searchResults: List<Personnel>) {
    // Network search results take the same path as local ones: paging off, rows marked by index
    // when already selected, and the keyword stored by the network flow passed along.
    windowRefreshLayout.setEnableRefresh(false)
    windowRefreshLayout.setEnableLoadMore(false)
    searchAdapter.clearCheckedStates()
    searchResults.forEachIndexed { index, positionBean ->
      selectedList.forEach { selectedPositionBean ->
        if (positionBean.key == selectedPositionBean.key) {
          searchAdapter.setSelected(index, true)
        }
      }
    }
    searchAdapter.keyword = keyword
    searchAdapter.setNewData(searchResults)
    recyclerView.adapter = searchAdapter
  }
}
