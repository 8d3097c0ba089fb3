/*
 * Drives a private flight search screen where the user picks departure and arrival cities, a
 * departure date and a child-ticket flag, then opens the flight list. Startup runs as a chain:
 * initData fetches a token, and the tokenData observer stores it as a request header. In voice
 * mode it then takes city names from the launching intent; otherwise it locates the user and asks
 * for a city data update, whose answers arrive in the cityUpdateData and cityInfoData observers.
 * The name and code fields are read by the picker, the swap button and the search, while the
 * shared cityTarget flag tells the picker which end it is editing. City data reaches the picker
 * either directly from cityDataBean or, when that is empty, through the cache and a main-thread
 * Handler message.
 */
package com.evtevia.tmc.flight.activity

import android.Manifest
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import com.jalbevia.trip.common.bean.city.CommonCityBean
import com.jalbevia.trip.common.bean.city.TopCityBean
import com.jalbevia.trip.common.view.CommonCityModel
import com.lxj.xpopup.XPopup
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.evtevia.tmc.flight.R
import com.evtevia.tmc.flight.bean.PrivateFlightCityBean
import com.evtevia.tmc.flight.bean.PrivateFlightItemBean
import com.evtevia.tmc.flight.bean.SimpleCityBean
import com.evtevia.trip.utils.SgccLocationUtil
import com.evtevia.ui.dialog.IOSDialog
import com.evtevia.ui.window.VerticalTimeSelectorView
import app.callback.ResultListener
import ext.DateExtensions
import app.json.JsonObjects
import app.json.printStackTraceIfDebug
import kotlinx.coroutines.launch
import app.dialog.LoadingDialogHelper
import flight.manager.CityRouteStore
import privateflight.PrivateFlightCallbackHolder
import flight.PrivateFlightNavigator
import app.picker.DateType
import presenter.LocationPermissionHelper
import result.SuccessResult
import app.city.CityFilter
import app.util2.StatusBarHelper
import store.CityRepository
import store.PassengerCityCache
import app.passenger2.RequestHeaders
import titlebar.TitleBarHelper
import toast.ToastUtils2
import app.util.DateUtils
import app.util.Logger
import app.util.PermissionHelper
import flight.viewmodel.FlightCityCache
import flight.viewmodel.PrivateFlightQueryViewModel
import java.text.ParseException
import java.util.ArrayList
import java.util.Date

/**
 * Implements ResultListener so that onSuccess2 and onFailure2 receive request results tagged by a
 * status code: 2 carries city data and 65536 carries a JSON string with city codes.
 */
class PrivateFlightQueryActivity : BaseActivity(), ResultListener {

    /**
     * Changed only by the checkbox and passed as isChild to both navigations to the flight list.
     */
    private var isChildSelected = false
    private var cityDataBean: PrivateFlightCityBean.DataBean? = null
    /**
     * Departure starts at Beijing ("北京"/"BJS") so a search has a departure before any lookup ends;
     * every failed location or city lookup falls back to the same pair.
     */
    private var departCityName: String? = "北京"
    /**
     * Arrival starts null; the swap button does nothing and the search shows a dialog until the
     * picker fills it.
     */
    private var arriveCityName: String? = null
    private var departCityCode: String? = "BJS"
    private var arriveCityCode: String? = null
    /**
     * Departure date as epoch millis; it stays 0 until initData sets it, and in voice mode it also
     * stays 0 when the date extra is missing or fails to parse.
     */
    private var departDateMillis: Long = 0
    /**
     * Message 0 is posted only by loadCityData(true) and opens the picker on a later main-loop
     * turn; returning false leaves the message unconsumed, so Handler.handleMessage also runs.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            0 -> {
                LoadingDialogHelper.dismissWithDelay()
                showCityPicker()
            }
        }
        false
    }

    private val backView by lazy { findViewById<View>(R.id.pfq_back_view)  }
    private val myOrderView by lazy { findViewById<TextView>(R.id.prf_query_my_order_view)}
    private val exchangeCityView by lazy { findViewById<ImageView>(R.id.pfq_exchange_city_view)}
    private val departCityNameView by lazy { findViewById<TextView>(R.id.pfq_start_city_name_view)}
    private val arriveCityNameView by lazy { findViewById<TextView>(R.id.pfq_arrive_city_name_view)}
    private val selectDateView by lazy { findViewById<TextView>(R.id.pfq_select_date_view)}
    private val childSelectView by lazy { findViewById<CheckBox>(R.id.pfq_select_child_view)}
    private val searchView by lazy { findViewById<TextView>(R.id.pfq_search_view)}
    private val selectDateIconView by lazy { findViewById<ImageView>(R.id.pfq_select_date_icon_view) }
    private val selectDateWeekView by lazy { findViewById<TextView>(R.id.pfq_select_date_week_view) }
    private val historyCityListLayout by lazy { findViewById<HorizontalScrollView>(R.id.pfq_history_city_layout) }
    private val clearHistoryView by lazy { findViewById<TextView>(R.id.pfq_clear_history_view) }

    private val iosDialog by lazy { IOSDialog(this) }
    private val locationPermissionHelper by lazy {
        LocationPermissionHelper(this)
    }

    /**
     * Receives every departure reset through replaceCity and every picked city through addCity.
     */
    private val cityRepository by lazy { CityRepository.create() }

    /**
     * One builder is shared: cityInfoData sets its location city and relocate listener, and
     * showCityPicker sets the rest and shows it, so the earlier settings carry into every later
     * picker.
     */
    private val cityModelBuilder: CommonCityModel.Builder by lazy {
        CommonCityModel.Builder(this)
    }

    /**
     * Shared by the date text, the week label and the icon, so a tap on any of them opens the same
     * selector.
     */
    private val dateClickListener = View.OnClickListener { showDateSelector(it) }

    // 启动定位
    private fun startLocation(){
        // Runs in lifecycleScope, so the coroutine is cancelled with the activity.
        lifecycleScope.launch {
            val result = PermissionHelper.requestPermissionsAwait(this@PrivateFlightQueryActivity,
                arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION))
            // Both checks must pass: a status of 200 and a granted flag. Only then does the
            // one-shot location's adCode go to getCityInfoByCityCode, whose answer arrives in the
            // cityInfoData observer.
            if (result.first == 200){
                if (result.third){
                    val adCode = sgccLocationUtil.locateOnce()?.adCode ?: ""
                    queryViewModel.getCityInfoByCityCode(adCode)
                    return@launch
                }
            }
            // Any other outcome drops the loading dialog at once and keeps Beijing as departure.
            LoadingDialogHelper.dismissWithDelay(0)
            departCityName = "北京"
            departCityCode = "BJS"
            departCityNameView.text = departCityName
            cityRepository.replaceCity(SimpleCityBean(departCityName, departCityCode))
        }
    }

    /**
     * Filled by showCityPicker with the name and code of the end being edited.
     */
    private val currentCity = SimpleCityBean()
    /**
     * Location city shown in the picker; cityInfoData overwrites its name and code only when the
     * lookup returns both.
     */
    private val defaultDepartCity = PrivateFlightItemBean("北京","BJS")
    /**
     * Last confirmed selections for each end, handed back to the picker as preselected cities;
     * onCitySelected replaces the whole content on each pick.
     */
    private val departCityList = ArrayList<CommonCityBean>()

    private val arriveCityList = ArrayList<CommonCityBean>()
    /**
     * Seeds departCityList with Beijing the first time the departure picker opens with nothing
     * selected.
     */
    private val defaultArriveCity: CommonCityBean = PrivateFlightItemBean("北京","BJS")



    override fun getLayoutId(): Int {
        return R.layout.activity_private_flight_query
    }

    companion object {
        /**
         * 0:出发城市
         * 1:到达城市
         */
        private var cityTarget: Int = 0

        private fun filterCityList(list: ArrayList<CommonCityBean>,keyword:String?):List<CommonCityBean>{
            // Filters a copy of the full city list, so the picker's search never touches the list
            // itself; the keyword is passed on as given, null included.
            return CityFilter.filterCities(list.toList(),keyword,0)
        }
    }

    /**
     * Scoped to this activity through an AndroidViewModelFactory; holds the cached city data, its
     * max date and the search history.
     */
    private val cityViewModel: FlightCityCache by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        )[FlightCityCache::class.java]
    }

    /**
     * Read from the "isVoice" extra. It changes how initData reads cities and date, how the token
     * result continues, and how refreshDateText labels the date.
     */
    private val isVoiceMode by lazy {
        intent.getBooleanExtra("isVoice", false)
    }

    private val sgccLocationUtil by lazy {
        SgccLocationUtil(this, true)
    }

    override fun initListener() {
        backView.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        myOrderView.setOnClickListener {
            val navigator = PrivateFlightCallbackHolder.getInstance().orderCallback
            navigator?.open(this)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        exchangeCityView.setOnClickListener {
            // Swapping needs a complete arrival name and code; without one the tap is only
            // tracked.
            if (TextUtils.isEmpty(arriveCityName) || TextUtils.isEmpty(arriveCityCode)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }

            // Names and codes are swapped as pairs; the repository is not told, so only the fields
            // and views change.
            val nameTemp = arriveCityName
            arriveCityName = departCityName
            departCityName = nameTemp
            val codeTemp = arriveCityCode
            arriveCityCode = departCityCode
            departCityCode = codeTemp

            departCityNameView.text = departCityName
            arriveCityNameView.text = arriveCityName
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        departCityNameView.setOnClickListener{
            // cityTarget must be set before showCityList, because both the picker setup and
            // onCitySelected read it to decide which end they update.
            cityTarget = 0
            showCityList()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        arriveCityNameView.setOnClickListener{
            cityTarget = 1
            showCityList()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        selectDateView.setOnClickListener(dateClickListener)
        selectDateIconView.setOnClickListener(dateClickListener)
        selectDateWeekView.setOnClickListener(dateClickListener)
        childSelectView.setOnCheckedChangeListener { buttonView, isChecked ->
            isChildSelected = isChecked
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }
        searchView.setOnClickListener {
            // Validation reads the arrival view text, not arriveCityName. Trimming with it <= ' '
            // drops spaces and control characters at both ends.
            val trimCityName = arriveCityNameView.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(trimCityName)){
                iosDialog.setMessageCentered(resources.getString(R.string.str_select_end_city))
                iosDialog.show()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            // The same-city check compares names only; for example, "北京" at both ends shows the
            // same-city dialog instead of searching.
            if (departCityName == trimCityName){
                iosDialog.setMessageCentered(resources.getString(R.string.str_same_start_end))
                iosDialog.show()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            // The date is formatted with DateUtils.dateFormat from departDateMillis; the names and
            // codes passed are the fields, which the view texts mirror.
            PrivateFlightNavigator.startFlightList(
                this,
                DateUtils.dateFormat.format(Date(departDateMillis)),
                departCityName,
                departCityCode,
                arriveCityName,
                arriveCityCode,
                isChildSelected
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        clearHistoryView.setOnClickListener{
            // Hides the history row and its clear button, then clears the stored history through
            // cityViewModel.
            historyCityListLayout.visibility = View.GONE
            clearHistoryView.visibility = View.GONE
            cityViewModel.clearHistory()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // First step of startup: the token fetched in initData arrives here. Any status other than
        // 200 shows the server message, or a default text when that is null, and closes the
        // screen.
        queryViewModel.tokenResult.observe(this){
            LoadingDialogHelper.dismissWithDelay(0)
            if (it.result?.statusCode == 200){
                val token = it.result?.data?.token ?: ""
                // Stored as a shared request header so later requests carry it; a missing token is
                // stored as "".
                RequestHeaders.acquire().putHeader("token", token)
                // 判断是否是语音模式
                if (isVoiceMode) {
                    // Voice mode skips location and the city data update and hands the intent's
                    // city names to the permission helper.
                    locationPermissionHelper.setCityNames(
                        intent.getStringExtra("departCityName"),
                        intent.getStringExtra("arriveCityName")
                    )
                } else {
                    // With the permission already granted, location starts at once. Otherwise a
                    // non-cancelable rationale dialog comes first, and its cancel button keeps
                    // Beijing as departure.
                    if(PermissionHelper.checkPermissions(this,arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION))){
                        startLocation()
                    }else{
                        val iosDialog = IOSDialog(this)
                        iosDialog.setTitle(resources.getString(R.string.prompt))
                        iosDialog.setMessageCentered("我们需要您授权“位置”权限，用于支持预订交通工具及酒店时当前位置定位、获取周边酒店信息、巡线业务打卡定位、培训报道功能，请您同意")
                        iosDialog.setCancelable(false)
                        iosDialog.setCanceledOnTouchOutside(false)
                        iosDialog.setPositiveButtonAndDismiss("确认", DialogInterface.OnClickListener { dialog, which ->
                            dialog?.dismiss()
                            startLocation()
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                        })
                        iosDialog.setNegativeButton("取消", DialogInterface.OnClickListener { dialog, which ->
                            dialog?.dismiss()
                            departCityName = "北京"
                            departCityCode = "BJS"
                            departCityNameView.text = departCityName
                            cityRepository.replaceCity(SimpleCityBean(departCityName, departCityCode))
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                        })
                        iosDialog.show()
                    }
                    // 刷新城市数据
                    val cityMaxDate = cityViewModel.getCityMaxDate()
                    queryViewModel.cityDataUpdate(cityMaxDate ?: "")
                }
            }else{
                ToastUtils2.show(it.result?.msg ?: "认证失败，请返回重试")
                finish()
            }

        }

        queryViewModel.cityUpdateResult.observe(this){
            // An isUpdate of "0" loads the cached cities into cityDataBean without opening the
            // picker. Any other value, null included, calls requestPermission on the location
            // helper.
            if ("0" ==  it.result?.data?.isUpdate){
                LoadingDialogHelper.dismissWithDelay(0)
                loadCityData(false)
            }else{
                locationPermissionHelper.requestPermission()
            }
        }

        queryViewModel.cityInfoData.observe(this){
            LoadingDialogHelper.dismissWithDelay(0)
            // A non-SuccessResult, or a success with an empty city code or name, leaves departure
            // at Beijing. Only a complete result also updates defaultDepartCity, the picker's
            // location city.
            if (it is SuccessResult){
                val isDepartCodeNotEmpty = it.result?.data?.cityCode?.isNotEmpty() == true
                val isDepartNameNotEmpty = it.result?.data?.cityName?.isNotEmpty() == true
                if (isDepartCodeNotEmpty && isDepartNameNotEmpty) {
                    departCityCode = it.result?.data?.cityCode
                    departCityName = it.result?.data?.cityName
                    defaultDepartCity.cityName = departCityName
                    defaultDepartCity.cityCode = departCityCode
                }else{
                    departCityName = "北京"
                    departCityCode = "BJS"
                }

                // The picker's relocate listener queries again by adCode and at once passes back
                // defaultDepartCity as it stands then; the fresh answer updates it later through
                // this observer.
                cityModelBuilder
                    .setLocationCity(defaultDepartCity)
                    .setLocationListener { mapLocation, callback ->
                        queryViewModel.getCityInfoByCityCode(mapLocation.adCode)
                        callback.onLocationCity(defaultDepartCity)
                    }
                departCityNameView.text = departCityName

                cityRepository.replaceCity(SimpleCityBean(departCityName, departCityCode))
            }else{
                departCityName = "北京"
                departCityCode = "BJS"
                departCityNameView.text = departCityName
                cityRepository.replaceCity(SimpleCityBean(departCityName, departCityCode))
            }

        }
    }

    /**
     * Status 2 is the city data request and 65536 the city code request; a failure of either only
     * drops the loading dialog.
     */
    override fun onFailure2(status: Int) {
        when (status) {
            2,
            65536 -> {
                LoadingDialogHelper.dismissWithDelay(0)
            }
        }
    }

    override fun initBeforeView() {
        StatusBarHelper.setTransparent(this, true)
        lifecycle.addObserver(sgccLocationUtil)
    }

    override fun onSuccess2(result: Any?, status: Int) {
        when (status) {
            2 -> {
                LoadingDialogHelper.dismissWithDelay(0)
                // The data is kept in cityDataBean for the picker and saved with its maxDate,
                // which the next update check in tokenData sends.
                val cityBean =  result as PrivateFlightCityBean
                cityDataBean = cityBean.data
                cityDataBean?.let {
                    cityViewModel.saveCity(it)
                    cityViewModel.saveCityMaxDate(it.maxDate)
                }
            }

            65536 -> {
                LoadingDialogHelper.dismissWithDelay(0)
                // Reads data.departCityCode and data.arriveCityCode; an empty value sets that code
                // to "". Names are not read, so the views are reset to the current name fields.
                // The departure is then stored and the flight list opens at once, so this result
                // always ends in navigation.
                val rootJo =  JsonObjects.parseObjectWithDefault(result as String)
                val dataJo = JsonObjects.getObjectWithDefault(rootJo, "data")
                val isDepartCodeNotEmpty = JsonObjects.getStringWithDefault(dataJo, "departCityCode").isNotEmpty()
                val isDepartNameNotEmpty = JsonObjects.getStringWithDefault(dataJo, "arriveCityCode").isNotEmpty()
                if (isDepartCodeNotEmpty){
                    departCityCode = JsonObjects.getStringWithDefault(dataJo, "departCityCode")
                    departCityNameView.text = departCityName
                }else{
                    departCityCode = ""
                }
                if (isDepartNameNotEmpty){
                    arriveCityCode = JsonObjects.getStringWithDefault(dataJo, "arriveCityCode")
                    arriveCityNameView.text = arriveCityName
                }else{
                    arriveCityCode = ""
                }
                cityRepository.replaceCity(SimpleCityBean(departCityName, departCityCode))
                PrivateFlightNavigator.startFlightList(
                    this,
                    DateUtils.dateFormat.format(Date(departDateMillis)),
                    departCityName,
                    departCityCode,
                    arriveCityName,
                    arriveCityCode,
                    isChildSelected
                )
            }
        }
    }

    private val queryViewModel: PrivateFlightQueryViewModel by viewModels()

    override fun initData() {
        // Voice mode takes cities and date from the intent; otherwise the date is the current time
        // and the departure view shows Beijing.
        if (isVoiceMode) {
            // 语音模式，获取基本信息
            departCityName = intent.getStringExtra("departCityName")
            arriveCityName = intent.getStringExtra("arriveCityName")
            val stringExtra = intent.getStringExtra("departDate")
            try {
                val parse = stringExtra?.let { DateUtils.dateFormat.parse(it) }
                departDateMillis = parse?.time ?: 0
            } catch (e: ParseException) {
                e.printStackTraceIfDebug()
            }
        }else{
            departCityNameView.text = "北京"
            departDateMillis = System.currentTimeMillis()
        }
        // Shown before the token request; the observers, startLocation, onSuccess2 and onFailure2 each
        // dismiss it as their step ends.
        LoadingDialogHelper.showInternal(this)
        queryViewModel.getPrivateFlightToken()
        refreshDateText()

        // The shared dialog is set up once as a single-button notice for the search validation
        // messages.
        iosDialog.dividerView.visibility = View.GONE
        iosDialog.titleView.text = "提示"
        iosDialog.setCancelable(false)
        iosDialog.setPositiveButtonResId(R.string.i_know,null)

        CityRouteStore.getInstance().setSplashEnabled(false)
        CityRouteStore.getInstance().setGuideEnabled(false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val titleView = findViewById<TextView>(R.id.pfq_title_view)
        TitleBarHelper.setupTitle(this, 0, titleView)
        titleView.paint.isFakeBoldText = true
        departCityNameView.paint.isFakeBoldText = true
        arriveCityNameView.paint.isFakeBoldText = true
        selectDateView.paint.isFakeBoldText = true
    }

    override fun onResume() {
        super.onResume()
        Logger.logDebug("PrivateFlightQueryActivity", "因私机票查询页可见")
    }


    private fun showDateSelector(view: View) {

        // Shows 13 months limited to today through DateExtensions.getNextYearDayBefore(today),
        // with the current departure date preselected. A null selection is logged and leaves the
        // date unchanged.
        val model = VerticalTimeSelectorView(this)
        model.title = "请选择出发日期"
        model.mode = DateType.DATE
        model.calendarCountMonth = 13
        model.controlRange = true
        model.lastChoiceDate = Date(departDateMillis)
        model.startRangeDate = Date()
        model.endRangeDate = DateExtensions.getNextYearDayBefore(Date())
        model.onDateSelectCallback = onDateSelectCallback@{ date, dateStr ->
            if (date == null) {
                Logger.logError(
                    "PrivateFlightQueryActivity",
                    "所选日期数据为空!"
                )
                return@onDateSelectCallback
            } else {
                departDateMillis = date.time
                refreshDateText()
            }
        }
        XPopup.Builder(this)
            .asCustom(model)
            .show()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun refreshDateText() {
        // In voice mode the stored date is shown as it is, with its day label. Otherwise only a
        // timestamp later than now is shown, and its week label is the formatDayLabel text unless
        // getDayLabel gives "今天". Any timestamp not later than now, including 0 and the value set
        // in initData, shows today's date with "今天".
        val dayLabel = DateUtils.getDayLabel(departDateMillis)
        if (isVoiceMode) {
            selectDateView.text =DateUtils.chineseMonthDayFormat.format(Date(departDateMillis))
            selectDateWeekView.text = dayLabel
        }else{
            if (departDateMillis > 0 && departDateMillis > System.currentTimeMillis()) {
                val showWeek =
                    DateUtils.getDayLabel(departDateMillis) != "今天"
                selectDateWeekView.text =
                    if (showWeek) DateUtils.dayLabel(
                        departDateMillis
                    ) else dayLabel
                selectDateView.text = DateUtils.chineseMonthDayFormat.format(Date(departDateMillis))
            } else {
                selectDateView.text =
                    DateUtils.chineseMonthDayFormat.format(Date(System.currentTimeMillis()))
                selectDateWeekView.text = "今天"
            }
        }

    }

    private fun showCityList() {
        // A missing or empty city list goes through loadCityData(true), which pulls the cached
        // data and posts the message that opens the picker; otherwise the picker opens at once.
        if (cityDataBean == null || cityDataBean?.cityList == null || cityDataBean?.cityList?.size == 0) {
            loadCityData(true)
        } else {
            showCityPicker()
        }
    }

    private fun showCityPicker() {
        // A null bean or an empty list shows a toast and stops; otherwise the end being edited is
        // copied into currentCity.
        if (cityDataBean == null || cityDataBean?.cityList?.size == 0) {
            ToastUtils2.show("获取城市数据失败")
            return
        } else {
            if (cityTarget == 0) {
                currentCity.cityName = departCityName
                currentCity.cityCode = departCityCode
                // The first departure picker with no selection gets Beijing preselected.
                if (departCityList.size == 0){
                    departCityList.add(defaultArriveCity)
                }
            }
            if (cityTarget == 1) {
                currentCity.cityName = arriveCityName
                currentCity.cityCode = arriveCityCode
            }
        }

        val mTopCityList = ArrayList<TopCityBean>()

        // The top sections are the history from PassengerCityCache as type 2 and the hot cities
        // from the city data as type 3.
        val topCityBean0 = TopCityBean()
        topCityBean0.type = 2
        topCityBean0.title = "当前/历史"
        topCityBean0.setCityList(PassengerCityCache.getHistoryCityList(this).toList())
        mTopCityList.add(topCityBean0)

        val topCityBean1 = TopCityBean()
        topCityBean1.type = 3
        topCityBean1.title = "热门城市"
        topCityBean1.setCityList(ArrayList<CommonCityBean>(cityDataBean?.hotCityList ?: emptyList()))
        mTopCityList.add(topCityBean1)

        // 获取城市列表
        val list = PassengerCityCache.toCommonCityList(cityDataBean?.cityList ?: emptyList())

        // The location mode is 2 (location city first) for departure and 3 (none) for arrival. That end's selected list
        // goes in, picks return through onCitySelected, and search filters the same converted list
        // the picker shows.
        cityModelBuilder
            .setDialogType(2)
            .setPopupType(2)
            .setShowSearchBar(true)
            .setSearchHint("搜索城市 中文或拼音")
            .setTopCities(mTopCityList)
            .setLocationMode(if (cityTarget == 0) 2 else 3)
            .setCityList(list.toList())
            .setSelectedCityList(if (cityTarget == 0) departCityList else arriveCityList)
            .setConfirmListener { selectHotCityList: List<CommonCityBean> ->
                onCitySelected(
                    selectHotCityList
                )
            }
            .setResultListener { keyword: String? ->
                filterCityList(
                    list,
                    keyword
                )
            }
            .build()
    }

    private fun onCitySelected(selectHotCityList: List<CommonCityBean>) {
        // An empty selection is logged and ignored. The whole selection replaces the end's
        // selected list, but only the first city supplies the name and code. It must be a
        // PrivateFlightItemBean, or the cast throws ClassCastException. History is saved after
        // either end changes.
        if (selectHotCityList.isEmpty()) {
            Logger.logError("PrivateFlightQueryActivity", "selectCityList is null")
            return
        }
        val citiBean = selectHotCityList[0] as PrivateFlightItemBean
        if (cityTarget == 0) {
            departCityList.clear()
            departCityList.addAll(selectHotCityList)
            departCityName = citiBean.cityName
            departCityCode = citiBean.cityCode
            cityRepository.addCity(SimpleCityBean(departCityName, departCityCode))
            departCityNameView.text = departCityName
        }
        if (cityTarget == 1) {
            arriveCityList.clear()
            arriveCityList.addAll(selectHotCityList)
            arriveCityName = citiBean.cityName
            arriveCityCode = citiBean.cityCode
            cityRepository.addCity(SimpleCityBean(arriveCityName, arriveCityCode))
            arriveCityNameView.text = arriveCityName
        }
        PassengerCityCache.saveHistory(this)
    }

    private fun loadCityData(isLoad:Boolean) {
        // Always refreshes cityDataBean from the cache. A true argument also posts message 0 so
        // the handler opens the picker; false only preloads, as the cityUpdateData observer does.
        cityDataBean = cityViewModel.getCachedCity()
        if (isLoad){
            val message = Message.obtain()
            message.what = 0
            handler.sendMessage(message)
        }
    }

}
