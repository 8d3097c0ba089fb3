/*
 * Shows a searchable list of companies and returns the ones picked to the screen that opened it.
 * initData reads two JSON intent extras: "data" is the full list that searches run against, and
 * "type" is handed to the adapter through setItems. Nothing is listed until the user runs a
 * search, which filters "data" by name. The confirm button sends the adapter's selected items as a
 * JSON string through EventSender and closes the screen. The listeners use the lateinit adapter
 * only inside callbacks, so initData must have run before the user taps anything.
 */
package com.daltaza.fkb.saas.android.activity.training_center

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.quanotec.net.basemoudel.remote.bean.CustomStateOptions
import app.quanotec.net.basemoudel.view.StatusView
import app.navigation.EventSender
import app.util2.JsonUtils
import app.util2.AppUtils
import app.util2.StatusBarHelper
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.adapter.training_center.ShareUnitAdapter
import com.daltaza.fkb.saas.android.bean.TrainingTripBean
import com.daltaza.fkb.saas.android.view.ClearEditText

/**
 * 搜索单位-适用公司
 */
class SearchUnitActivity: BaseActivity(), TextWatcher {
    private var searchEdit: ClearEditText? = null
    private var statusView: StatusView? = null
    private var searchButton: TextView? = null

    override fun getLayoutId(): Int = R.layout.activity_search_oa
    private var recyclerView: RecyclerView? = null

    /**
     * Holds the full candidate list from the "data" extra. It is only read when filtering and is
     * never shown as a whole.
     */
    private var dataList = ArrayList<TrainingTripBean.DataBean>()
    private var typeList = ArrayList<TrainingTripBean.DataBean>()
    private var emptyOptions: CustomStateOptions? = null

    private lateinit var adapter: ShareUnitAdapter

    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {
        // Accepts both IME_ACTION_UNSPECIFIED, which the Enter key on some keyboards sends, and
        // IME_ACTION_SEARCH. It returns true to consume those actions and false for any other
        // action, so the default handling still runs.
        searchEdit?.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED ||
                actionId == EditorInfo.IME_ACTION_SEARCH) {
                AppUtils.hideSoftInput(this@SearchUnitActivity)
                searchEdit?.setCursorVisible(false)
                // Searching with an empty box shows the empty state instead of the full list.
                if (TextUtils.isEmpty(v.text)) {
                    statusView?.showState(emptyOptions)
                } else {
                    //过滤搜索结果
                    val showList = ArrayList<TrainingTripBean.DataBean>()
                    dataList.forEach {
                        // The match is a case-sensitive substring test: typing "ab" matches a name
                        // "cab" but not "CAB".
                        if (it.name.contains(v.text)) {
                            showList.add(it)
                        }
                    }
                    if (showList.size == 0) {
                        statusView?.showState(emptyOptions)
                    } else {
                        adapter.setNewData(showList)
                        statusView?.showContent()
                    }
                }
                return@setOnEditorActionListener true
            }
            false
        }
        // Touching the box brings the cursor back after a search or an outside tap hid it.
        // Returning false lets the EditText handle the touch as usual.
        searchEdit?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                searchEdit?.setCursorVisible(true)
            }
            false
        }
        searchEdit?.addTextChangedListener(this)
        searchButton?.setOnClickListener {
            AppUtils.hideSoftInput(this@SearchUnitActivity)
            //返回选择的信息
            EventSender.sendString(JsonUtils.toJson3(adapter.getSelectedItems()))
            finish()
        }
    }

    override fun registerBus() {
        super.registerBus()
        StatusBarHelper.setup(this)
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Clearing the text switches back to the empty state. Non-empty text does not filter anything
     * until the search action fires.
     */
    override fun afterTextChanged(s: Editable?) {
        if (TextUtils.isEmpty(s.toString())) {
            statusView?.showState(emptyOptions)
        }
    }

    /**
     * On each ACTION_DOWN anywhere on screen, the keyboard and cursor are hidden first, then
     * normal dispatch runs.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            AppUtils.hideSoftInput(this)
            searchEdit?.setCursorVisible(false)
            return super.dispatchTouchEvent(ev)
        }
        // Other actions go straight to the window and then to onTouchEvent, the same path Activity
        // takes apart from its onUserInteraction call on ACTION_DOWN.
        return window.superDispatchTouchEvent(ev) || onTouchEvent(ev)
    }

    override fun initData() {
        recyclerView?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = ShareUnitAdapter()
        recyclerView?.adapter = adapter
        // The empty state is shown first, so the items set below stay hidden until a search
        // succeeds.
        statusView?.showState(emptyOptions)
        // Both extras are parsed with Gson TypeToken subclasses so the generic list element type
        // is kept.
        dataList = JsonUtils.fromJsonType(intent.getStringExtra("data"), SearchUnitTypeTokenData().type)
        typeList = JsonUtils.fromJsonType(intent.getStringExtra("type"), SearchUnitTypeTokenType().type)
        adapter.setItems(typeList)
    }

    override fun initView(savedInstanceState: Bundle?) {
        recyclerView = findViewById(R.id.rlOa)
        searchEdit = findViewById(R.id.cetSearch)
        searchEdit?.hint = "搜索公司名称"
        statusView = findViewById(R.id.statusView)
        searchButton = findViewById(R.id.tvPositive)
        // A single options object is reused for every empty-state path. It has no button text and
        // no button listener.
        emptyOptions = CustomStateOptions()
                .message("暂无搜索结果")
                .image(R.drawable.base_icon_status_no_content)
                .buttonText(null)
                .buttonClickListener(null)
    }

}
