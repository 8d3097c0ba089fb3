/*
 * Drives the flight query screen: it swaps a one-way and a return fragment under two tabs, shows
 * past searches as tags, and lets cities and a travel standard be picked. Voice and scripted
 * booking flow through the activity-scoped FlightQueryViewModel, whose type, text and count
 * LiveData are observed to open city pickers, finish, confirm or switch tabs. Picks are reported
 * back to the view model through setStatus or setAlert. Picked cities go to the shared
 * FlightBookingManager singleton and the city history cache, and each pick rebuilds the history
 * tags through onData. voiceFlag comes from the intent in initView and must be set before
 * setupTabs or a news click reads it.
 */
package com.android.sgcc.flightlib.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.ApplyOrderInfoBean
import com.android.sgcc.flightlib.bean.CityBean
import com.jalbevia.trip.common.bean.city.CommonCityBean
import com.jalbevia.trip.common.view.CommonCityModel
import app.city.CityFilter
import com.android.sgcc.flightlib.dialog.MessageDialogFragment
import com.android.sgcc.flightlib.view.TagLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evtevia.ui.dialog.IOSDialog
import com.jalbevia.trip.train.view.SelectStandardPop
import com.android.sgcc.flightlib.adapter.FlightTravelStandardAdapter
import com.android.sgcc.flightlib.bean.FlightResultBean
import com.lxj.xpopup.XPopup
import app.callback.OnResultListener
import app.callback.OnSelectListener
import app.config4.BookingType
import app.flight.api.FlightBookingManager
import app.flight.cache.CityHistoryCache
import app.flight.returnway.OneWayFragment
import app.flight.returnway.ReturnWayFragment
import app.flight3.FlightCachePresenter
import app.result.BookingResult
import booking.FlightQueryViewModel
import callback.DataCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class PublicFlightQueryActivity : FlightBaseActivity(), DataCallback, OnResultListener,
    OnSelectListener {

    /**
     * Each view below is looked up on first access and then cached, so none may be touched before
     * the layout from getLayoutId is inflated.
     */
    private val _backButton by lazy {
        findViewById<View>(R.id.ib_news)
    }

    private val _newsImageView by lazy {
        findViewById<ImageView>(R.id.iv_news)
    }

    private val _booking by lazy {
        findViewById<ImageView>(R.id.iv_book)
    }

    private val _llTab by lazy {
        findViewById<LinearLayout>(R.id.ll_tab)
    }

    private val _llRecord by lazy {
        findViewById<LinearLayout>(R.id.ll_record)
    }

    private val _llEmpty by lazy {
        findViewById<LinearLayout>(R.id.ll_empty)
    }

    private val _tvTabLeft by lazy {
        findViewById<TextView>(R.id.tv_tab_left)
    }

    private val _tvTabRight by lazy {
        findViewById<TextView>(R.id.tv_tab_right)
    }

    private val _tabIndicatorLeft by lazy {
        findViewById<ImageView>(R.id.iv_tab_indicator_left)
    }

    private val _tabIndicatorRight by lazy {
        findViewById<ImageView>(R.id.iv_tab_indicator_right)
    }

    private val _tagLayout by lazy {
        findViewById<TagLayout>(R.id.tlTag)
    }
    private val _flRecord by lazy {
        findViewById<View>(R.id.fl_record)
    }

    private val _searchLayoutEmpty by lazy {
        findViewById<View>(R.id.searchLayoutEmpty)
    }

    private val _searchLayout by lazy {
        findViewById<View>(R.id.searchLayout)
    }

    private var _cityCode: String? = null
    private var _cityName: String? = null

    private var _isLoading = false

    private var _inputCityName: String? = null

    private var _inputCityCode: String? = null

    private var _currentFragment: BaseFragment? = null

    private var voiceFlag = false

    /**
     * Both fragments are created once; showFragment and the tab state compare against these exact
     * instances, index 0 being the one-way page and index 1 the return page.
     */
    private val fragmentList by lazy {
        arrayListOf<BaseFragment>(
            OneWayFragment(),
            ReturnWayFragment()
        )
    }

    private val _flightManager by lazy {
        FlightBookingManager.getInstance()
    }

    // 查询状态通知
    private val _voiceQueryStatus: FlightQueryViewModel by viewModels()

    private val _flightHistoryPresenter by lazy {
        FlightCachePresenter(this, this)
    }

    private val _cachePresenter by lazy {
        CityHistoryCache(application)
    }

    /**
     * A mutable copy of the stored public flight history, read once; tag clicks index into it and
     * onClearHistoryClick empties it in place before saving it.
     */
    private val historyDataList by lazy {
        _flightHistoryPresenter.getPublicFlightHistory().toMutableList()
    }

    /**
     * Read once from the manager's application info on first use; a later setApplyOrderInfo does
     * not refresh it, and missing info gives an empty list.
     */
    private val _cabinGroupList by lazy {
        val applyOrderInfoBean = FlightBookingManager.getInstance().getApplyOrderInfo()
        applyOrderInfoBean?.cabinGroup ?: ArrayList()
    }

    /**
     * Defaults to false when the intent has no voiceFlag extra; initView copies it into voiceFlag.
     */
    private val isVoiceBookingOnly by lazy {
        intent.getBooleanExtra("voiceFlag", false)
    }

    /**
     * The callback returns true, so every message sent here is consumed without further handling;
     * onDestroy drops anything still queued.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper()) { true }

    override fun getLayoutId(): Int {
        return R.layout.public_activity_public_flight_query
    }

    /**
     * 接收城市选择的信息
     */
    override fun onData(data: Any?, type: Int) {
        // A picked CityBean or the travel application's info; the type argument is ignored.
        if (data is CityBean) {
            // Storing the city and then rebuilding the tags keeps the history view in step with
            // the pick.
            selectCity(data)
            loadRecords()
        } else if (data is ApplyOrderInfoBean) {
            // 申请单带出的出发、到达城市与日期；语音预订时表单取语音说出的城市与日期
            _flightManager.setApplyOrderInfo(data)
            // Voice booking only raises an alert, while every other mode pushes status 0 with the
            // same label.
            if (_flightManager.queryMode == BookingType.VOICE_BOOKING) {
                _voiceQueryStatus.setAlert("申请单")
            } else {
                _voiceQueryStatus.setStatus(0, "申请单")
            }
        }
    }

    private fun selectCity(city: CityBean) {
        _cityCode = city.cityCode
        _cityName = city.cityName
        // Each pick is written to the city history cache with 0 as the third argument.
        _cachePresenter.putHistory(_cityCode, _cityName, 0)
    }

    private fun onNewsClick(view: View) {
        // In voice mode the news request goes to the manager's current state, if one exists,
        // instead of showing the dialog.
        if (voiceFlag) {
            FlightBookingManager.getInstance().getState()?.onNews()
        } else {
            // 最新新闻提示语对象
            IOSDialog(this).apply {
                titleView.visibility = View.GONE
                setMessageResId(R.string.public_flight_str_news_hint)
                messageView.paint.isFakeBoldText = true
                messageView.textSize = 14f
                // The positive button only dismisses the dialog; nothing else runs on confirm.
                setPositiveButtonAndDismiss("\u6211\u77e5\u9053\u4e86") { dialog, _ ->
                    dialog.dismiss()
                }
                setPositiveButtonTextColor(
                    ContextCompat.getColor(
                        this@PublicFlightQueryActivity,
                        R.color.color_16c9c5
                    ))
                setPositiveButtonTextSize(18)
                getPositiveButton().paint.isFakeBoldText = true
                show()
            }
        }
    }

    private fun loadRecords() {
        // With no history the record area and the clear control are hidden and the empty
        // placeholder shows; otherwise the reverse.
        if (historyDataList.isEmpty()) {
            _flRecord.visibility = View.GONE
            _searchLayout.visibility = View.GONE
            _searchLayoutEmpty.visibility = View.VISIBLE
            return
        } else {
            _flRecord.visibility = View.VISIBLE
            _searchLayout.visibility = View.VISIBLE
            _searchLayoutEmpty.visibility = View.GONE
        }
        // A null keyword becomes an empty tag, so tag positions still line up with
        // historyDataList.
        _tagLayout.setTags(historyDataList.map { it.keyWords.orEmpty() })

        // The listener is set again on every call, replacing the previous one.
        _tagLayout.setTagClickListener { index ->
            val text = historyDataList.getOrNull(index)?.keyWords ?: return@setTagClickListener
            // 点击历史记录，按该城市重新查询
            val codeData = historyDataList.firstOrNull {
                it.keyWords == text
            }?.code

            // Entries without a code are ignored, leaving the current city as it was.
            if (codeData.isNullOrEmpty()) {
                return@setTagClickListener
            }
            _cityCode = codeData
            _cityName = text

            // Routing through onData re-stores the city, records it in the cache and rebuilds the
            // tags; onData does not read the type 6.
            onData(CityBean().apply {
                cityCode = codeData
                cityName = text
            }, 6)
        }
    }

    private fun setTabSelected(
        textView: TextView,
        isSelected: Boolean
    ) {
        // Selection is shown only by font weight: bold when selected, normal otherwise.
        textView.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
    }

    override fun onResult(code: Int, message: String) {
        // The code is passed on so the exit dialog can decide whether to notify the booking state.
        ExitDialogAction(message, this, code).invoke()
    }

    private fun handleBookingResult(result: BookingResult) {
        when (result) {
            // PANEL reruns the booking step on the manager's current state; CITY_DEP and
            // CITY_ARRIVE open the picker for the matching end; any other result is ignored.
            BookingResult.PANEL -> {
                // 重新设置面板数据进行查询
                val action = _flightManager.getState()
                action?.onBook()
            }

            BookingResult.BACK_INDEX -> {
                finish()
            }
            BookingResult.END -> {
                _voiceQueryStatus.setStatus(1, "确认预定")
            }

            BookingResult.CITY_DEP -> pickCity(true)

            BookingResult.CITY_ARRIVE -> pickCity(false)

            else -> {}
        }
    }

    /**
     * 选择出发/到达城市：城市来自 dictionary/queryAllCityCode，选中后交给预订管理器并刷新查询表单
     */
    private fun pickCity(departure: Boolean) {
        lifecycleScope.launch {
            // Uses whatever city list the view model already holds; if none has arrived yet, the
            // picker is not shown.
            val data = _voiceQueryStatus.getCityList().value?.data ?: return@launch
            val cities = ArrayList<CommonCityBean>()
            // Grouped lists are flattened into one list, with null groups treated as empty, so
            // groups of 3 and 5 cities give 8 entries.
            data.cityList.orEmpty().forEach { cities.addAll(it.list.orEmpty()) }
            CommonCityModel.Builder(this@PublicFlightQueryActivity)
                .setDialogType(2)
                .setPopupType(2)
                .setShowSearchBar(true)
                .setCityList(cities)
                .setResultListener { key -> CityFilter.filterCities(cities.toList(), key, 0) }
                .setConfirmListener { picked ->
                    val city = picked.firstOrNull() as? CityBean ?: return@setConfirmListener
                    // Only the first picked item is used, and only if it is a CityBean; it is set
                    // as the departure or arrival city before the form is refreshed and status 0
                    // is sent.
                    if (departure) _flightManager.departureCity = city else _flightManager.arrivalCity = city
                    onData(city, 0)
                    _voiceQueryStatus.setStatus(0, city.cityName)
                }
                .build()
        }
    }

    private fun setupTabs() {
        // In voice-only mode both tab labels and indicators are hidden, but the one-way page is
        // still shown.
        if (voiceFlag) {
            _tvTabLeft.visibility = View.GONE
            _tvTabRight.visibility = View.GONE
            _tabIndicatorLeft.visibility = View.GONE
            _tabIndicatorRight.visibility = View.GONE
        }
        showFragment(fragmentList[0])
    }

    private fun showFragment(fragment: BaseFragment) {
        // 切换选中的TextView
        _tvTabLeft.isSelected = fragment == fragmentList[0]
        _tvTabRight.isSelected = fragment == fragmentList[1]

        _currentFragment = fragment

        // Each switch replaces the container content, so the previous fragment is removed rather
        // than hidden.
        val transaction = supportFragmentManager.beginTransaction()
        // 替换展示的Fragment
        transaction.replace(R.id.fragment_container, fragment)
        // 提交事务
        transaction.commit()
    }

    private fun getCityList() {
        // The flag stops overlapping loads; it is cleared once the coroutine reads the list, or by
        // onError3.
        if (_isLoading) {
            return
        }
        _isLoading = true
        lifecycleScope.launch {
            val cityList = _voiceQueryStatus.getCityList().value?.data?.hotCityList.orEmpty()
            _isLoading = false
            // The first hot city becomes the default selection; an empty or missing list leaves
            // the selection unchanged.
            if (cityList.isNotEmpty()) {
                selectCity(cityList[0])
            }
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // History tags appear 2000 ms after startup, and the coroutine is cancelled if the
            // activity is destroyed first.
            delay(2000)
            loadRecords()
        }
    }

    override fun loadData() {
        getCityList()
        // 关联申请单预订时查询申请单信息
        if (!_flightManager.isQueryOnly && !_flightManager.tripCode.isNullOrEmpty()) {
            _flightHistoryPresenter.queryApplicationByNum(_flightManager.tripCode)
        } else if (_flightManager.queryMode == BookingType.VOICE_BOOKING_ONLY_QUERY) {
            // 语音仅查询：查询语音说出的城市（机票城市按名取），表单取它们与日期后直接进入航班列表
            lifecycleScope.launch {
                val cities = ArrayList<CityBean>()
                _voiceQueryStatus.getCityList().value?.data?.cityList.orEmpty().forEach { cities.addAll(it.list.orEmpty().filterIsInstance<CityBean>()) }
                // Cities are matched by exact name to the intent's extras; a missing extra or no
                // match sets that end to null.
                _flightManager.departureCity = cities.firstOrNull { it.cityName == intent.getStringExtra("departureCityName") }
                _flightManager.arrivalCity = cities.firstOrNull { it.cityName == intent.getStringExtra("arriveCityName") }
                _voiceQueryStatus.setAlert("仅查询")
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // voiceFlag must be set before setupTabs reads it.
        voiceFlag = isVoiceBookingOnly
        setupTabs()
    }

    override fun onError3(code: Int) {
        // Clearing the flag lets a later getCityList call start again.
        _isLoading = false
    }

    /**
     * The selection type is ignored; every call opens the travel standard popup.
     */
    override fun onSelect(type: Int) {
        showStandardWindow()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onBookingClick(view: View) {
        FlightBookingManager.getInstance().getState()?.onBook()
    }

    private fun onClearHistoryClick(view: View) {
        // INVISIBLE keeps the record area's space, unlike the GONE used by loadRecords.
        _flRecord.visibility = View.INVISIBLE
        // Clearing the shared list in place and saving it makes later loadRecords calls show the
        // empty state.
        historyDataList.clear()
        _flightHistoryPresenter.savePublicFlightHistory(historyDataList)
    }

    private fun onLeftTabClick(view: View) {
        // Background, indicator and font weight change together, then the one-way fragment is
        // shown; onRightTabClick mirrors this for the return fragment.
        _llTab.setBackgroundResource(R.drawable.pbf_image_background_tab_left)
        _tabIndicatorLeft.visibility = View.VISIBLE
        _tabIndicatorRight.visibility = View.INVISIBLE
        setTabSelected(_tvTabRight, false)
        setTabSelected(_tvTabLeft, true)
        showFragment(fragmentList[0])
    }

    private fun onRightTabClick(view: View) {
        _llTab.setBackgroundResource(R.drawable.pbf_image_background_tab_right)
        _tabIndicatorLeft.visibility = View.INVISIBLE
        _tabIndicatorRight.visibility = View.VISIBLE
        setTabSelected(_tvTabRight, true)
        setTabSelected(_tvTabLeft, false)
        showFragment(fragmentList[1])
    }

    override fun initObserver() {
        // type drives navigation, text is stored as the input city name, and count switches tabs.
        _voiceQueryStatus.type.observe(this) {
            handleBookingResult(it)
        }
        _voiceQueryStatus.text.observe(this) {
            _inputCityName = it
        }
        _voiceQueryStatus.count.observe(this) { index ->
            if (index == 0) {
                onLeftTabClick(_tvTabLeft)
            } else {
                onRightTabClick(_tvTabRight)
            }
        }
    }

    override fun initListener() {
        _backButton.setOnClickListener(::onBackClick)
        _newsImageView.setOnClickListener(::onNewsClick)
        _booking.setOnClickListener(::onBookingClick)
        // Clicking the search layout clears the history.
        _searchLayout.setOnClickListener(::onClearHistoryClick)
        _tvTabLeft.setOnClickListener(::onLeftTabClick)
        _tvTabRight.setOnClickListener(::onRightTabClick)
    }

    // 弹出差标选择窗口
    private fun showStandardWindow() {
        // The adapter gets a copy of the list, but clicks read _cabinGroupList at the same
        // position, so both must stay in the same order.
        val mFilterWindow = SelectStandardPop<FlightResultBean.DataBean.CabinGroupBean>(this)
        val adapter = FlightTravelStandardAdapter(R.layout.item_travel_standard, ArrayList(_cabinGroupList))
        adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { _, _, position ->
            mFilterWindow.dismiss()
            val cabinGroupBean = _cabinGroupList[position]
            // The chosen standard goes to the manager before status 0 is sent to the view model.
            FlightBookingManager.getInstance().setCabinGroup(cabinGroupBean)
            _voiceQueryStatus.setStatus(0, "\u9009\u62e9\u5dee\u6807")
        })
        mFilterWindow.setAdapter(adapter)
        XPopup.Builder(this).asCustom(mFilterWindow).show()
    }

    /**
     * Shows the message dialog for onResult; isAutomaticUpdate holds the result code.
     */
    private class ExitDialogAction(
        private val message: String,
        private val activity: PublicFlightQueryActivity,
        private val isAutomaticUpdate: Int
    ) : Function0<Unit> {
        /**
         * Confirming is the only action wired to the dialog.
         */
        override fun invoke() {
            val dialog = MessageDialogFragment.newInstance(message)
            dialog.setConfirmListener(View.OnClickListener {
                onExitClick(dialog)
            })
            dialog.show(activity.supportFragmentManager, "MessageDialogFragment")
        }

        private fun onExitClick(dialog: MessageDialogFragment) {
            dialog.dismiss()
            activity.finish()
            // Only result code 5 also tells the manager's current state to exit, after the
            // activity is finished.
            if (5 == isAutomaticUpdate) {
                FlightBookingManager.getInstance().getState()?.onExit()
            }
        }
    }
}
