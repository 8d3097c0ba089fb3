/*
 * Shows a bottom popup with two tabs: one picks any number of persons, the other picks a single
 * post. Callers fill the person and post lists and the prior selections through the setters before
 * the popup is created. onCreate then builds the person tab, the header grid of chosen persons and
 * the checked rows. The selectedPersons list is shared by personAdapter's checks, headerAdapter
 * and searchPersonAdapter, so every change to it is followed by refreshPersonSelection and a
 * header refresh. Typed keywords are debounced and searched off the main thread, and the results
 * swap the recycler's adapter until the text is cleared.
 */
package com.evtevia.ui.window

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.helper.widget.Layer
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.Personnel
import com.lxj.xpopup.core.BottomPopupView
import com.evtevia.ui.R
import com.evtevia.ui.adapter.MultipleTabPersonnelSelectionAdapter
import com.evtevia.ui.adapter.MultipleTabSearchAdapter
import com.evtevia.ui.adapter.PersonnelSelectionHeaderAdapter
import com.evtevia.ui.view.LetterSideView
import app.decoration.GridSpacingDecoration
import app.decoration.SectionDividerDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.json.LoginGuard
import app.json.SimpleTextWatcher
import app.json.afterTextChangedFlow
import app.json.getScreenHeight
import app.json.gone
import app.json.invisible
import app.json.visible

class MultipleTabPersonnelSelectionWindow(context: Context) : BottomPopupView(context) {

    /**
     * 选择按钮点击事件
     */
    var onConfirmClickCallBack: ((selectedPersons: List<Personnel>) -> Unit)? = null

    /**
     * 岗位item点击事件
     */
    var onPostItemClickCallBack: ((postInfo: Personnel) -> Unit)? = null

    /**
     * 人员列表 item点击事件 事件
     * @return false 不走默认的选中处理逻辑 true走默认的选中处理逻辑
     */
    var onPersonItemClickCallBack: ((selectedSize: Int) -> Boolean)? = null

    /**
     * Every view field is a lazy lookup into the layout from getImplLayoutId, so it is first read
     * inside onCreate or in the listeners that onCreate installs.
     */
    private val cancelView by lazy { findViewById<TextView>(R.id.window_mt_ps_cancel_view) }
    private val confirmView by lazy { findViewById<TextView>(R.id.window_mt_ps_confirm_view) }
    private val searchInputLayer by lazy { findViewById<Layer>(R.id.window_ps_search_input_layer) }
    private val searchInputInnerLayer by lazy { findViewById<Layer>(R.id.window_mt_ps_search_input_layer) }
    private val tabPersonView by lazy { findViewById<TextView>(R.id.window_mt_ps_tab_person_view) }
    private val tabPersonIndicatorView by lazy { findViewById<ImageView>(R.id.window_mt_ps_tab_person_indicator_view) }
    private val tabPostView by lazy { findViewById<TextView>(R.id.window_mt_ps_tab_post_view) }
    private val tabPostIndicatorView by lazy { findViewById<ImageView>(R.id.window_mt_ps_tab_post_indicator_view) }
    private val searchInputView by lazy { findViewById<EditText>(R.id.window_ps_search_input_view) }
    private val clearInputView by lazy { findViewById<ImageView>(R.id.window_ps_search_clear_input_view) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.window_mt_ps_recycler_view) }
    private val letterSideParentLayout by lazy { findViewById<FrameLayout>(R.id.window_mt_ps_letter_side_parent_layout) }
    private val hintView by lazy { findViewById<TextView>(R.id.window_mt_ps_hint_text_view) }
    private val letterSideView by lazy { findViewById<LetterSideView>(R.id.window_mt_ps_letter_side_view) }
    /**
     * Shared by every adapter the recycler shows, so onScrolled reads its first fully visible
     * position no matter which tab or search list is attached.
     */
    private val linearLayoutManager by lazy { LinearLayoutManager(context) }

    //人员适配器
    private val personAdapter by lazy { MultipleTabPersonnelSelectionAdapter(11003, R.layout.item_multiple_personnel_selection_type_1, emptyList()) }
    /**
     * Uses the same adapter class as personAdapter, but only personAdapter gets the header view in
     * onCreate.
     */
    private val postAdapter by lazy { MultipleTabPersonnelSelectionAdapter(10006, R.layout.item_single_choice_of_personnel_type_2, emptyList()) }

    //人员搜索适配器
    private val searchPersonAdapter by lazy {
        // Both search adapters use the recycler as the parent of their empty view and receive the
        // current selection through setSelectedData, so found rows can show which items are
        // already chosen.
        MultipleTabSearchAdapter(20002, R.layout.item_window_multiple_tab_person_search, emptyList()).apply {
            setEmptyView(R.layout.layout_personnsel_selection_search_empty, recyclerView)
        }
    }

    //岗位搜索适配器
    private val searchPostAdapter by lazy {
        MultipleTabSearchAdapter(20001, R.layout.item_window_multiple_tab_post_search, emptyList()).apply {
            setEmptyView(R.layout.layout_personnsel_selection_search_empty, recyclerView)
        }
    }

    /** tab选中位置  0-人员 1-岗位 */
    private var tabIndex = 0
    /**
     * Inflated without a parent and added as personAdapter's header. It holds a four-column grid
     * of the chosen persons and is hidden whenever selectedPersons is empty, both in onCreate and
     * in the headerAdapter observer.
     */
    private val headerView by lazy {
        View.inflate(context, R.layout.item_personnel_selection_header_view, null)
    }
    private val headerAdapter by lazy { PersonnelSelectionHeaderAdapter(11003) }

    /**所有的人员数据*/
    private val allPersons = mutableListOf<Personnel>()

    /**选中的人员数据[selectedPersons]*/
    private val selectedPersons = mutableListOf<Personnel>()

    /**
     * 所有的岗位数据
     */
    private val allPosts = mutableListOf<Personnel>()

    /**
     * 选中的岗位数据
     */
    private val selectedPosts = mutableListOf<Personnel>()
    /**
     * Each tab has its own decoration instance, so a tab switch can remove the other tab's
     * decoration before adding its own.
     */
    private val personItemLine by lazy { SectionDividerDecoration() }
    private val postItemLine by lazy { SectionDividerDecoration() }

    /** 最近一次搜索的关键字 */
    private var searchKeyword = ""

    override fun getImplLayoutId() = R.layout.layout_multiple_tab_personnel_selection

    /**
     * Runs once when the popup is created. Whether the search bar and letter bar show, and which
     * rows start checked, is decided here from the lists the setters have already filled.
     */
    override fun onCreate() {
        recyclerView.layoutManager = linearLayoutManager
        if (allPersons.isNotEmpty()) {
            searchInputInnerLayer.visible()
            searchInputLayer.visible()
            letterSideParentLayout.visible()
        } else {
            searchInputInnerLayer.gone()
            searchInputLayer.gone()
            letterSideParentLayout.gone()
        }
        // Starts on the person tab with the same styling that the person-tab click handler
        // applies.
        tabPersonView.textSize = 16f
        tabPersonView.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
        tabPersonView.paint.isFakeBoldText = true
        tabPostIndicatorView.gone()
        headerView.findViewById<RecyclerView>(R.id.item_psl_header_grid_view).apply {
            layoutManager = GridLayoutManager(context, 4)
            // Passes the live selectedPersons list. Every later change to it is followed by
            // setNewData or notifyDataSetChanged, so the grid redraws.
            headerAdapter.setNewData(selectedPersons)
            adapter = headerAdapter
            addItemDecoration(GridSpacingDecoration())
        }
        // The header is added before refreshPersonSelection runs, so headerLayoutCount already
        // counts it when checked positions are computed.
        personAdapter.addHeaderView(headerView, 0)
        if (selectedPersons.isEmpty()) {
            headerView.gone()
        } else {
            headerView.visible()
        }
        bindListeners()
        refreshPersonSelection()
        refreshPostSelection()

        personAdapter.setEmptyView(R.layout.layout_no_trustee_list, recyclerView)
        postAdapter.setEmptyView(R.layout.layout_no_trustee_list, recyclerView)
        personAdapter.setNewData(allPersons)
        recyclerView.adapter = personAdapter
        recyclerView.addItemDecoration(personItemLine)

        // Seeds the search adapters with the starting selections. The click handlers keep
        // searchPersonAdapter in step after that.
        searchPersonAdapter.setItems(selectedPersons)
        searchPostAdapter.setItems(selectedPosts)

        startSearchCollector()
    }

    /** 关键字搜索的收集任务,弹窗关闭时取消,再次显示时重新启动 */
    private var searchJob: Job? = null

    override fun onShow() {
        super.onShow()
        startSearchCollector()
    }

    override fun onDismiss() {
        super.onDismiss()
        searchJob?.cancel()
        searchJob = null
    }

    private fun startSearchCollector() {
        if (searchJob?.isActive == true) return
        // If the context is not an AppCompatActivity, the method returns here and keyword search
        // never starts. The text watcher still toggles the clear button and restores the full
        // lists.
        val lifecycleScope = (context as? AppCompatActivity) ?: return
        searchJob = lifecycleScope.lifecycleScope.launch {
            // Empty text is filtered out, and restoring the full list is left to the text watcher.
            // A 300 ms debounce waits for typing to pause, and mapLatest drops a search that is
            // still running when newer text arrives. flowOn moves the search onto
            // Dispatchers.Default, while onEach runs in the launching scope and swaps adapters
            // there.
            searchInputView.afterTextChangedFlow()
                .filter { it.isNotEmpty() }
                .debounce(300L)
                .mapLatest { search(it.toString()) }
                .flowOn(Dispatchers.Default) // 以上的过滤与搜索在后台线程执行
                .onEach { result -> SearchResultConsumer(this@MultipleTabPersonnelSelectionWindow).consume(result) }
                .launchIn(this) // 在当前lifecycleScope中启动(Activity销毁自动取消)
        }
    }

    /**
     * 设置已选中的人员
     */
    fun setSelectedPersons(list: List<Personnel>) {
        // An empty list is ignored and the previous selection stays. Any other list replaces it.
        if (list.isNotEmpty()) {
            selectedPersons.clear()
            selectedPersons.addAll(list)
        }
    }

    /**
     * Posts are single-choice, so the selection always holds exactly the given post.
     */
    fun setSelectedPost(personInfo: Personnel) {
        selectedPosts.clear()
        selectedPosts.add(personInfo)
    }

    /**
     * [hasUpDateData]是否刷新数据
     */
    fun setAllPersons(data: List<Personnel>, hasUpDateData: Boolean) {
        // With hasUpDateData true the list is replaced, otherwise the data is appended. Empty data
        // changes nothing, even when a replace was asked for, so the old list stays.
        if (data.isNotEmpty()) {
            if (hasUpDateData) {
                allPersons.clear()
            }
            allPersons.addAll(data)
        }
    }

    /**
     *岗位数据
     */
    fun setAllPosts(data: List<Personnel>, hasUpDateData: Boolean) {
        if (data.isNotEmpty()) {
            if (hasUpDateData) {
                allPosts.clear()
            }
            allPosts.addAll(data)
        }
    }

    /**
     * 按关键字搜索当前tab的人员或岗位
     */
    private fun search(keyword: String): List<Personnel> {
        // && binds tighter than ||, so a person matches when the keyword occurs in the name and is
        // shorter, or equals the name. For example, "张" matches "张三" (1 < 2), and "张三" matches
        // "张三" by equality.
        searchKeyword = keyword
        val list = mutableListOf<Personnel>()
        if (tabIndex == 0) {
            for (personInfo in allPersons) {
                val personalName = personInfo.personalName
                if (personalName.contains(keyword) && keyword.length < personalName.length || keyword == personalName) {
                    list.add(personInfo)
                }
            }
        } else {
            for (postInfo in allPosts) {
                val postName = postInfo.postName
                LoginGuard.runIfLoggedIn { Log.d("positiontosee", "postName:$postName,keyword:$keyword") }
                // Posts with a blank name are skipped. A post matches when its name contains the
                // keyword, for example "电" in "电工".
                if (!TextUtils.isEmpty(postName) && !TextUtils.isEmpty(keyword)) {
                    val isContains = postName.contains(keyword)
                    LoginGuard.runIfLoggedIn { Log.d("positiontosee", "isContains:$isContains") }
                    if (isContains && keyword.length <= postName.length) {
                        list.add(postInfo)
                    }
                }
            }
        }
        return list
    }

    /**
     * 人员字母刷新
     */
    private fun refreshPersonSelection() {
        // With no persons loaded, nothing is touched. Otherwise every check is cleared, then every
        // row whose key equals a chosen person's key is checked again, so duplicates by key are
        // all marked.
        if (allPersons.isEmpty()) {
            LoginGuard.runIfLoggedIn { Log.d("positiontosee", "人员为空，不操作右侧字母") }
            return
        }
        personAdapter.clearCheckedStates()
        // An empty selection ends the refresh right after clearing and hides the letter bar's
        // entry for chosen persons.
        if (selectedPersons.isEmpty()) {
            LoginGuard.runIfLoggedIn { Log.d("positiontosee", "已选人员为空") }
            letterSideView.showSelectedItem(false)
            return
        } else {
            letterSideView.showSelectedItem(true)
        }

        //添加已选中的人
        for (selectPer in selectedPersons) {
            for ((fullListIndex, person) in allPersons.withIndex()) {
                if (selectPer.key == person.key) {
                    LoginGuard.runIfLoggedIn {
                        Log.d("positiontosee", "添加已选中的人: $person/pos=$fullListIndex/${selectedPersons.size}")
                    }
                    // Row indexes are shifted by the header count. With one header, allPersons
                    // index 3 is adapter position 4.
                    personAdapter.setCheckedAt(fullListIndex + personAdapter.headerLayoutCount, true)
                }
            }
        }
    }

    /**
     * 岗位选中状态刷新
     */
    private fun refreshPostSelection() {
        // Unlike the person refresh, an empty post selection returns before clearChecked, so
        // existing post checks are left as they are.
        if (allPosts.isEmpty()) {
            LoginGuard.runIfLoggedIn { Log.d("positiontosee", "岗位为空，不操作右侧字母") }
            return
        }
        if (selectedPosts.isEmpty()) {
            LoginGuard.runIfLoggedIn { Log.d("positiontosee", "已选岗位为空") }
            return
        }
        postAdapter.clearCheckedStates()
        //添加已选中的岗位
        for (selectPost in selectedPosts) {
            for ((fullListIndex, allPostArr) in allPosts.withIndex()) {
                if (selectPost.key == allPostArr.key) {
                    postAdapter.setCheckedAt(fullListIndex + postAdapter.headerLayoutCount, true)
                }
            }
        }
    }

    /**
     * Caps the popup at three quarters of the screen, for example 1800 px on a 2400 px screen.
     */
    override fun getMaxHeight(): Int {
        return (context.getScreenHeight() * 0.75).toInt()
    }

    private fun bindListeners() {
        cancelView.setOnClickListener {
            dismiss()
        }
        // Only persons are handed back here. Posts leave through onPostItemClickCallBack instead.
        confirmView.setOnClickListener {
            onConfirmClickCallBack?.invoke(selectedPersons)
            dismiss()
        }
        // Restyles both tabs and points the recycler back at personAdapter. The full list is
        // reloaded only when persons exist.
        tabPersonView.setOnClickListener {
            tabPersonView.textSize = 16f
            tabPersonView.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
            tabPersonView.paint.isFakeBoldText = true
            tabPostView.textSize = 14f
            tabPostView.setTextColor(ContextCompat.getColor(context, R.color.color_636666))
            tabPostView.paint.isFakeBoldText = false
            tabIndex = 0
            confirmView.visible()
            tabPersonIndicatorView.visible()
            tabPostIndicatorView.invisible()
            searchInputView.hint = "搜索姓名"
            if (allPersons.isNotEmpty()) {
                searchInputInnerLayer.visible()
                searchInputLayer.visible()
                letterSideParentLayout.visible()
                letterSideView.hintView = hintView
                personAdapter.setNewData(allPersons)
            } else {
                searchInputInnerLayer.gone()
                searchInputLayer.gone()
                letterSideParentLayout.gone()
            }
            // The post decoration is removed first so the person list does not draw both line
            // styles.
            recyclerView.removeItemDecoration(postItemLine)
            recyclerView.addItemDecoration(personItemLine)
            recyclerView.adapter = personAdapter
        }
        // The confirm button is hidden on this tab because picking a post calls back and dismisses
        // at once.
        tabPostView.setOnClickListener {
            tabPersonView.textSize = 14f
            tabPersonView.setTextColor(ContextCompat.getColor(context, R.color.color_636666))
            tabPersonView.paint.isFakeBoldText = false
            tabPostView.textSize = 16f
            tabPostView.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
            tabPostView.paint.isFakeBoldText = true
            tabIndex = 1
            confirmView.invisible()
            tabPersonIndicatorView.invisible()
            tabPostIndicatorView.visible()
            letterSideParentLayout.gone()
            searchInputView.hint = "搜索岗位"
            if (allPosts.isNotEmpty()) {
                searchInputInnerLayer.visible()
                searchInputLayer.visible()
                postAdapter.setNewData(allPosts)
            } else {
                searchInputInnerLayer.gone()
                searchInputLayer.gone()
            }
            recyclerView.removeItemDecoration(personItemLine)
            recyclerView.addItemDecoration(postItemLine)
            recyclerView.adapter = postAdapter
        }
        // setText("") also fires the text watcher, which restores the same adapter. The search
        // flow filters out empty text, so no stale results come back.
        clearInputView.setOnClickListener {
            searchInputView.setText("")
            if (tabIndex == 0) {
                letterSideParentLayout.visible()
                recyclerView.adapter = personAdapter
            } else {
                recyclerView.adapter = postAdapter
            }
        }

        //人员列表 item点击事件 事件
        personAdapter.setOnItemClickListener { adapter, view, position ->
            val checkedCount = personAdapter.getCheckedCount()
            LoginGuard.runIfLoggedIn { Log.d("positiontosee", "personAdapter:点击位置:$checkedCount") }
            val checkBox = view.findViewById<CheckBox>(R.id.item_mps_type_1_check_box_view)
            // The click position is used as an index into data, without the header offset.
            val itemBean = personAdapter.data[position]
            LoginGuard.runIfLoggedIn { Log.d("positiontosee", "点击位置:$position,$itemBean,checkBox$checkBox") }
            // A checked row is removed from the selection by key. An unchecked row is added at
            // once when no callback is set. Otherwise the callback gets the size before the add
            // and must return true.
            if (checkBox.isChecked) {
                val index = indexOfSelected(itemBean)
                LoginGuard.runIfLoggedIn { Log.d("positiontosee", "itemId选中id$index") }
                selectedPersons.removeAt(index)
                checkBox.toggle()
                refreshPersonSelection()
                headerAdapter.setNewData(selectedPersons)
            } else {
                if (onPersonItemClickCallBack == null) {
                    selectedPersons.add(itemBean)
                    checkBox.toggle()
                    refreshPersonSelection()
                    headerAdapter.setNewData(selectedPersons)
                } else {
                    // For example, a callback returning selectedSize == 0 limits the choice to one
                    // person: the first tap is allowed and the second is refused.
                    val isContinue = onPersonItemClickCallBack?.invoke(selectedPersons.size) == true
                    if (isContinue) {
                        selectedPersons.add(itemBean)
                        checkBox.toggle()
                        refreshPersonSelection()
                        headerAdapter.setNewData(selectedPersons)
                    } else {
                        LoginGuard.runIfLoggedIn { Log.d("positiontosee", "单人,选中被拦截点击") }
                    }
                }
            }
            // Keeps the search list's chosen marks in step with the selection after any outcome.
            searchPersonAdapter.setItems(selectedPersons)
            LoginGuard.runIfLoggedIn { Log.d("positiontosee", "添加点击选中的人: $selectedPersons") }
        }
        //勾选框点击
        personAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.item_mps_type_1_check_box_view) {
                val checkedCount = personAdapter.getCheckedCount()
                LoginGuard.runIfLoggedIn { Log.d("positiontosee", "personAdapter child:点击位置:$checkedCount") }
                val isChecked = (view as CheckBox).isChecked
                val itemBean = personAdapter.data[position]
                LoginGuard.runIfLoggedIn { Log.d("positiontosee", "childClick---> checkedCount:$checkedCount,isChecked:$isChecked,position:$position") }
                if (isChecked) {
                    // Unlike the row click, a missing callback counts as a refusal here, so the
                    // row is rebound to undo the tick the box has just drawn.
                    val isContinue = onPersonItemClickCallBack?.invoke(selectedPersons.size) == true
                    if (isContinue) {
                        selectedPersons.add(itemBean)
                        refreshPersonSelection()
                        headerAdapter.setNewData(selectedPersons)
                    } else {
                        personAdapter.notifyItemChanged(position + personAdapter.headerLayoutCount)
                        LoginGuard.runIfLoggedIn { Log.d("positiontosee", "选中被拦截点击") }
                    }
                } else {
                    val index = indexOfSelected(itemBean)
                    selectedPersons.removeAt(index)
                    refreshPersonSelection()
                    headerAdapter.setNewData(selectedPersons)
                }
                searchPersonAdapter.setItems(selectedPersons)
                LoginGuard.runIfLoggedIn { Log.d("positiontosee", "添加选中的人: $selectedPersons") }
            }
        }
        //岗位
        postAdapter.setOnItemClickListener { adapter, view, position ->
            onPostItemClickCallBack?.invoke(postAdapter.data[position])
            dismiss()
        }
        //人员搜索
        searchPersonAdapter.setOnItemClickListener { adapter, view, position ->
            val checkedCount = personAdapter.getCheckedCount()
            LoginGuard.runIfLoggedIn { Log.d("positiontosee", "搜索出来的人员点击位置::$checkedCount") }
            // A null callback makes this false, so a found person is only taken when a callback
            // approves. Adding is skipped when a person with the same key is already chosen.
            if (onPersonItemClickCallBack?.invoke(selectedPersons.size) == true) {
                val basicPersonalInfo = searchPersonAdapter.data[position]
                var select: Personnel? = null
                for (info in selectedPersons) {
                    if (info.key == basicPersonalInfo.key) {
                        select = info
                        break
                    }
                }
                if (select == null) {
                    selectedPersons.add(basicPersonalInfo)
                }
                refreshPersonSelection()
                letterSideParentLayout.visible()
                // Clearing the text makes the watcher restore the full list, and the adapter is
                // also set here directly.
                searchInputView.setText("")
                headerAdapter.setNewData(selectedPersons)
                recyclerView.adapter = personAdapter
            } else {
                LoginGuard.runIfLoggedIn { Log.d("positiontosee", "选中被拦截点击") }
            }
        }
        //岗位搜索
        searchPostAdapter.setOnItemClickListener { adapter, view, position ->
            val basicPersonalInfo = searchPostAdapter.data[position]
            // A found post replaces the whole post selection before the callback runs and the
            // popup closes.
            selectedPosts.clear()
            selectedPosts.add(basicPersonalInfo)
            refreshPostSelection()
            searchInputView.setText("")
            onPostItemClickCallBack?.invoke(basicPersonalInfo)
            dismiss()
        }
        // The position here is an index into selectedPersons, because the header grid shows that
        // list.
        headerAdapter.setOnItemClickListener { _, view, position ->
            val removedPerson = selectedPersons[position]
            selectedPersons.removeAt(position)
            headerAdapter.notifyDataSetChanged()
            refreshPersonSelection()
            val checkedCount = personAdapter.getCheckedCount()
            LoginGuard.runIfLoggedIn { Log.d("positiontosee", "header移除点击位置:$checkedCount") }
            // After the refresh, every row with the removed key is explicitly unchecked and
            // rebound, so its tick clears even if the refresh left it drawn.
            allPersons.forEachIndexed { index, personInfo ->
                if (personInfo.key == removedPerson.key) {
                    personAdapter.setCheckedAt(personAdapter.headerLayoutCount + index, false)
                    personAdapter.notifyItemChanged(index + personAdapter.headerLayoutCount)
                }
            }
        }
        // Jumps the list to the first person under the touched letter. "已选" never matches a row,
        // so touching it does nothing here.
        letterSideView.onTouchingLetterChangedListener = setOnTouchingLetterChangedListener@{ letter ->
            val existModel = allPersons.firstOrNull { personInfo ->
                val initial = personInfo.initial
                when {
                    letter == "已选" -> false
                    // matches() needs the whole string, so "#" collects initials that are empty or
                    // not a single letter or '+'. For example, "1" goes to "#" while "A" does not.
                    letter == "#" -> initial.isEmpty() || !initial.matches("[a-zA-Z+]".toRegex())
                    else -> initial == letter
                }
            }
            if (existModel == null) {
                LoginGuard.runIfLoggedIn { Log.d("positiontosee", "查询的字母里面没有找到数据") }
                return@setOnTouchingLetterChangedListener
            }

            val position = allPersons.indexOf(existModel)
            LoginGuard.runIfLoggedIn { Log.d("positiontosee", "当前字母position$position") }
            // Adds the header count, because allPersons indexes are one row behind adapter
            // positions when the header is present.
            scrollToPosition(personAdapter.headerLayoutCount + position)
            LoginGuard.runIfLoggedIn { Log.d("positiontosee", "recyclerview滚动到position:$letter/$position/$existModel") }
        }

        // A target below the visible rows only reaches the bottom edge after
        // smoothScrollToPosition. Once scrolling stops, scrollToPosition runs again, finds the
        // target visible and scrolls it to the top.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    pendingScroll = false
                    scrollToPosition(pendingScrollPosition)
                }
            }

            // Highlights the letter of the first fully visible row as the list moves. This happens
            // only when both persons and posts are loaded.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (allPersons.isEmpty() || allPosts.isEmpty() || recyclerView.adapter !== personAdapter) return

                val position = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                if (position == RecyclerView.NO_POSITION) return

                val model = personAdapter.data.getOrNull(position - personAdapter.headerLayoutCount) ?: return
                letterSideView.chooseLetter(model.initial)
            }
        })

        // onChanged fires on setNewData and notifyDataSetChanged. It keeps the header visible
        // exactly while persons are chosen and shows the letter bar's chosen-persons entry to
        // match.
        headerAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                if (selectedPersons.isEmpty()) {
                    headerView.gone()
                } else {
                    headerView.visible()
                }
                letterSideView.showSelectedItem(selectedPersons.isNotEmpty())
            }
        })

        // Empty text puts back the current tab's full list. Non-empty text only bolds the input
        // and shows the clear button, because results come from the search flow.
        searchInputView.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                if (editable.isNullOrEmpty()) {
                    searchInputView.paint.isFakeBoldText = false
                    clearInputView.gone()
                    if (tabIndex == 0) {
                        letterSideParentLayout.visible()
                        recyclerView.adapter = personAdapter
                    } else
                        recyclerView.adapter = postAdapter
                } else {
                    searchInputView.paint.isFakeBoldText = true
                    clearInputView.visible()
                }
            }
        })

    }

    /**对比选中的人 */
    private fun indexOfSelected(itemBean: Personnel): Int {
        // Returns the last index whose key matches, or -1 when the person is not chosen.
        var index = -1
        selectedPersons.forEachIndexed { position, personInfo ->
            if (itemBean.key == personInfo.key) {
                index = position
            }
        }
        return index
    }

    /**需要滚动的position*/
    private var pendingScrollPosition: Int = 0
    /**
     * Set only by the third branch of scrollToPosition and cleared by the scroll listener once
     * scrolling goes idle.
     */
    private var pendingScroll = false

    /**
     * 滚动 item 到指定目标位置,使其可见
     */
    private fun scrollToPosition(scrollPos: Int) {
        LoginGuard.runIfLoggedIn { Log.d("positiontosee", "smoothMoveToPosition:$scrollPos") }
        val newPos = scrollPos
        // Takes the adapter positions of the first and last attached children. With rows 10 to 20
        // on screen, a target of 5 scrolls up directly, 15 falls in the middle case and 30 goes
        // past the end.
        val firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0))
        val lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.childCount - 1))
        when {
            newPos < firstItem -> //如果跳转位置在第一个可见项之前，直接使用smoothScrollToPosition平滑滚动到newPos
                recyclerView.smoothScrollToPosition(newPos)

            newPos <= lastItem -> {                       //如果要跳转的位置在第一个可见项之后，最后一个可见项之前,
                // n is the target's child index on screen. For target 15 with first row 10, n is
                // 5, and scrolling by that child's top moves it to the top edge.
                val n = newPos - firstItem               //smoothScrollBy来滚动到指定位置
                if (n in 0..<recyclerView.childCount) {
                    val top = recyclerView.getChildAt(n).top
                    recyclerView.smoothScrollBy(0, top)
                }
            }

            else -> { //如果要跳转的位置在最后可见项之后，直接使用smoothScrollToPosition平滑滚动到newPos
                // The target is remembered so that the idle callback can finish aligning it to the
                // top after this scroll stops.
                recyclerView.smoothScrollToPosition(newPos)
                pendingScrollPosition = newPos
                pendingScroll = true
            }
        }
    }

    companion object {
        /** The person tab's adapter, read by the debug log lines beside this class. */
        internal fun personAdapterOf(window: MultipleTabPersonnelSelectionWindow) = window.personAdapter

        /** The window's list view, the parent the header row is inflated against. */
        internal fun recyclerViewOf(window: MultipleTabPersonnelSelectionWindow): RecyclerView = window.recyclerView

        /** The keyword of the last search. */
        internal fun currentKeywordOf(window: MultipleTabPersonnelSelectionWindow) = window.searchKeyword

        /** The tab shown: 0 persons, 1 posts. */
        internal fun selectedTabOf(window: MultipleTabPersonnelSelectionWindow) = window.tabIndex

        /** The letter bar beside the person list, hidden while search results show. */
        internal fun letterBarOf(window: MultipleTabPersonnelSelectionWindow): View = window.letterSideParentLayout

        /** The post tab's adapter. */
        internal fun postAdapterOf(window: MultipleTabPersonnelSelectionWindow) = window.postAdapter

        /** The adapters of the person and the post search results. */
        internal fun searchPersonAdapterOf(window: MultipleTabPersonnelSelectionWindow) = window.searchPersonAdapter
        internal fun searchPostAdapterOf(window: MultipleTabPersonnelSelectionWindow) = window.searchPostAdapter

        /** The people selected so far. */
        internal fun selectedPersonsOf(window: MultipleTabPersonnelSelectionWindow): List<Personnel> = window.selectedPersons

        /** Searches the current tab for the keyword. */
        internal fun searchPersonsOf(window: MultipleTabPersonnelSelectionWindow, keyword: String) = window.search(keyword)
    }
}
