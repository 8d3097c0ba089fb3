/*
 * Shows a bottom popup for picking a province and then a city, with a search box that filters
 * whichever level is current. The popup opens on provinceList. Picking a province fires
 * onProvinceItemClickListener and moves to city level, whose list arrives through setCityList.
 * Picking a city dismisses the popup and fires onCityItemClickListener. currentLevel and the
 * single mutable selectedRegion are shared by every handler: they decide which list is filtered,
 * which code is highlighted and what a tap does. Typed text reaches the list by two paths: a
 * TextWatcher that restores the normal view when the box is emptied, and a debounced flow that
 * shows search results while it is not empty.
 */
package com.evtevia.ui.window

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.helper.widget.Layer
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ext.afterTextChangedFlow
import app.ext.getScreenHeight
import app.ext.gone
import app.ext.invisible
import app.ext.visible
import com.lxj.xpopup.core.BottomPopupView
import com.evtevia.ui.R
import com.evtevia.ui.adapter.CitySearchAdapter
import com.evtevia.ui.adapter.CitySelectAdapter
import app.ui.listener.CityItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * 城市选择器
 * @property provinceList List<CityItem> 省份列表
 * @property selectProvinceCode String 选中的省份代码
 * @property selectCityCode String 选中的城市代码
 */
class CitySelectorView(context: Context) : BottomPopupView(context) {
    // <editor-fold desc="属性变量">
    /*公有变量*/
    /** 传递选中的城市单击事件 */
    var onCityItemClickListener : ((selectedRegion: CitySelectBean) -> Unit)? = null
    /** 传递选中的省单击事件 */
    var onProvinceItemClickListener : ((selectedRegion: CitySelectBean) -> Unit)? = null
    /** 标题文字 */
    var title: String = ""
    /** 筛省数据 */
    var provinceList = listOf<CityItem>()
    /** 筛选城市数据 */
    private val cityList = ArrayList<CityItem>()
    /** 已选中的区域 */
    private val selectedRegion = CitySelectBean(
        provinceCode = "",
        provinceName = "",
        cityCode = "",
        cityName = ""
    )

    /** 当前选中的省份 */
    var selectProvinceCode: String = ""
        set(value) {
            field = value
            // Keeps selectedRegion in step, so a province code set before showing is the one
            // highlighted when onCreate fills the list.
            selectedRegion.provinceCode = value
        }
    /** 当前选中的城市 */
    var selectCityCode: String = ""
        set(value) {
            field = value
            // Same for the city code, which setCityList and the city tag use as the highlighted
            // row.
            selectedRegion.cityCode = value
        }
    /** 空布局 */
    var searchEmptyLayout: Int = 0

    /** 当前区域层级 */
    @Volatile
    private var currentLevel: RegionLevel = RegionLevel.PROVINCE
    /** 搜索关键字 */
    private var searchKeyword: String = ""
    /** 列表显示的适配器 */
    private val citySelectAdapter: CitySelectAdapter  by lazy { CitySelectAdapter() }
    /** 搜索结果显示的适配器 */
    private val citySearchAdapter: CitySearchAdapter  by lazy { CitySearchAdapter() }
    /** 列表布局 */
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.rv_city_list) }
    /** 搜索输入框 */
    private val searchLayer: Layer by lazy { findViewById(R.id.window_ps_search_input_layer) }
    /** 搜索输入框 */
    private val searchInputView: EditText by lazy { findViewById(R.id.window_ps_search_input_view) }
    /** 清除搜索输入框按钮 */
    private val clearInputView: ImageView by lazy { findViewById(R.id.window_ps_search_clear_input_view) }
    /** 取消按钮 */
    private val cancelView: TextView by lazy { findViewById(R.id.tv_cancel) }
    /** 页面标题按钮 */
    private val titleView: TextView by lazy { findViewById(R.id.tv_title) }
    /** 省份选择标签按钮 */
    private val provinceTagView: TextView by lazy { findViewById(R.id.tv_tag_province) }
    /** 省份选择标签按钮的下划线 */
    private val provinceTagLineView: View by lazy { findViewById(R.id.v_tag_province_line) }
    /** 城市选择标签按钮 */
    private val cityTagView: TextView by lazy { findViewById(R.id.tv_tag_city) }
    /** 城市选择标签按钮的下划线 */
    private val cityTagLineView: View by lazy { findViewById(R.id.v_tag_city_line) }
    /** 分隔行 */
    private val space5: Space by lazy { findViewById(R.id.layout_vts_space_5) }
    /** 分隔行 */
    private val space4: Space by lazy { findViewById(R.id.layout_vts_space_4) }
    // </editor-fold>

    // <editor-fold desc="BasePopupView重写方法">
    override fun getImplLayoutId(): Int = R.layout.layout_city_selector

    /**
     * Caps the popup at 80% of the screen height; for example, a 2400 px screen gives 1920 px.
     */
    override fun getMaxHeight(): Int {
        return (context.getScreenHeight() * 0.8).toInt()
    }

    /**
     * 开始显示
     */
    override fun onCreate() {
        // Styles the province tag as the active one to match the province list loaded below.
        titleView.text = title
        searchLayer.visible()
        provinceTagView.text = "选择省"
        provinceTagView.setTextColor(ContextCompat.getColor(context, R.color.color_16c9c5))
        provinceTagView.paint.isFakeBoldText = true
        provinceTagView.textSize = (16).toFloat()
        searchInputView.hint = "搜索城市"
        // Registers searchEmptyLayout as the view the search adapter shows when a search leaves it
        // with no data.
        citySearchAdapter.setEmptyView(searchEmptyLayout,recyclerView)
        // 默认显示省份列表
        citySelectAdapter.selectedCode = selectedRegion.provinceCode
        citySelectAdapter.setNewData(provinceList)
        recyclerView.adapter = citySelectAdapter
        bindListeners()
        startSearchCollector()
    }

    /** 搜索的收集任务,弹窗关闭时取消,再次显示时重新启动 */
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
        // Search results are wired only when the context is an AppCompatActivity, because the flow
        // is collected in that activity's lifecycleScope. With any other context, typing only
        // toggles the clear button and restores the lists when the box is emptied.
        if (context is AppCompatActivity){
            searchJob = (context as AppCompatActivity).lifecycleScope.launch {
                // Empty text is dropped here and handled by the TextWatcher instead. The 50 ms
                // debounce and flatMapLatest discard stale keywords, so only the latest text is
                // filtered.
                searchInputView.afterTextChangedFlow()
                    .filter { it.isNotEmpty() }
                    .debounce(50)
                    .flatMapLatest {
                        // flowOn below moves this filtering onto Dispatchers.Default. onEach is
                        // downstream of it, so it still runs in the lifecycleScope's context and
                        // can touch views.
                        flow {
                            emit(filterList(it.toString().trim()))
                        }
                    }
                    .flowOn(Dispatchers.Default)
                    .onEach {
                        // Results that arrive once the box is empty or holds only spaces are ignored.
                        if (searchKeyword.isEmpty()) return@onEach
                        // 使用调选过的数据展示
                        citySearchAdapter.keyword = searchKeyword
                        // The highlighted code follows the level, so a province search marks the
                        // chosen province and a city search marks the chosen city.
                        val selectCode = when (currentLevel){
                            RegionLevel.PROVINCE -> {
                                selectedRegion.provinceCode
                            }
                            RegionLevel.CITY -> {
                                selectedRegion.cityCode
                            }
                        }
                        citySearchAdapter.selectedCode = selectCode
                        citySearchAdapter.setNewData(it)
                        // Swaps the list to the search results and hides the tag row and its
                        // spacers. The TextWatcher shows them again once the box is cleared.
                        recyclerView.adapter = citySearchAdapter
                        space4.gone()
                        space5.gone()
                        provinceTagView.gone()
                        provinceTagLineView.gone()
                        cityTagView.gone()
                        cityTagLineView.gone()
                    }
                    .launchIn(this)
            }
        }
    }
    // </editor-fold>

    // <editor-fold desc="自定义方法">
    /**
     * 外部传入城市数据
     * @param data List<CityItem>
     */
    fun setCityList(data: List<CityItem>) {
        // Copies the items into the popup's own list, so the city tag and filterList can reuse
        // them later.
        synchronized(cityList) {
            cityList.clear()
            cityList.addAll(data)
        }
        // Does not change currentLevel; selectItem already moved to city level when the province
        // was picked.
        citySelectAdapter.selectedCode = selectedRegion.cityCode
        citySelectAdapter.setNewData(cityList)
        // 切换将选择省的标签按钮选中状态去除
        provinceTagView.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
        provinceTagView.paint.isFakeBoldText = false
        provinceTagView.textSize = (14).toFloat()
        // 显示选择城市的标签按钮
        provinceTagLineView.invisible()
        cityTagLineView.visible()
        cityTagView.visible()
        cityTagView.text = "选择市"
        cityTagView.setTextColor(ContextCompat.getColor(context, R.color.color_16c9c5))
        cityTagView.paint.isFakeBoldText = true
        cityTagView.textSize = (16).toFloat()
    }
    // </editor-fold>

    // <editor-fold desc="私有方法">
    /** 绑定监听 */
    private fun bindListeners(){
        // 取消按钮点击事件
        cancelView.setOnClickListener {
            dismiss()
        }
        // 选择列表单击事件
        citySelectAdapter.setOnItemClickListener { _, _, position ->
            selectItem(citySelectAdapter.data[position])
        }
        // 搜索结果列表单击事件
        citySearchAdapter.setOnItemClickListener { _, _, position ->
            selectItem(citySearchAdapter.data[position])
        }
        // 省份标签点击事件
        provinceTagView.setOnClickListener {
            provinceTagView.setTextColor(ContextCompat.getColor(context, R.color.color_16c9c5))
            provinceTagView.paint.isFakeBoldText = true
            provinceTagView.textSize = (16).toFloat()
            // 切换将选择城市的标签按钮选中状态去除
            cityTagView.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
            cityTagView.paint.isFakeBoldText = false
            cityTagView.textSize = (14).toFloat()
            provinceTagLineView.visible()
            cityTagLineView.invisible()
            // 列表展示省份列表
            citySelectAdapter.selectedCode = selectedRegion.provinceCode
            // Returns to province level, so the next tap and search use provinceList. A non-blank
            // keyword is applied again to that list.
            currentLevel = RegionLevel.PROVINCE
            if (searchKeyword.trim().isEmpty()) {
                citySelectAdapter.setNewData(provinceList)
            } else {
                citySelectAdapter.setNewData(filterList(searchKeyword))
            }
        }
        // 城市标签点击事件
        cityTagView.setOnClickListener {
            provinceTagView.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
            provinceTagView.paint.isFakeBoldText = false
            provinceTagView.textSize = (14).toFloat()
            // 显示选择城市的标签按钮
            cityTagView.setTextColor(ContextCompat.getColor(context, R.color.color_16c9c5))
            cityTagView.paint.isFakeBoldText = true
            cityTagView.textSize = (16).toFloat()
            provinceTagLineView.invisible()
            cityTagLineView.visible()
            // 列表展示城市列表
            citySelectAdapter.selectedCode = selectedRegion.cityCode
            // Returns to city level, so taps and searches use cityList. An active keyword filters
            // it again.
            currentLevel = RegionLevel.CITY
            if (searchKeyword.trim().isEmpty()) {
                citySelectAdapter.setNewData(cityList)
            } else {
                citySelectAdapter.setNewData(filterList(searchKeyword))
            }
        }
        // 清除按钮点击事件
        clearInputView.setOnClickListener {
            // Setting empty text fires the TextWatcher, which already restores the tags and the
            // level's list. The next two lines repeat part of that reset.
            searchInputView.setText("")
            searchKeyword = ""
            recyclerView.adapter = citySelectAdapter
        }
        searchInputView.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // The keyword is stored trimmed, so text made only of spaces counts as empty here
                // and restores the normal view.
                searchKeyword = editable.toString().trim()
                if (searchKeyword.isEmpty()) {
                    searchInputView.paint.isFakeBoldText = false
                    clearInputView.gone()
                    // 根据搜索层级展示对应控件
                    when (currentLevel) {
                        RegionLevel.PROVINCE -> {
                            provinceTagLineView.visible()
                            cityTagLineView.gone()
                            if (cityList.isNotEmpty()) cityTagView.visible()
                            citySelectAdapter.setNewData(provinceList)
                        }
                        RegionLevel.CITY -> {
                            // The city tag is shown again because search results hid it.
                            cityTagView.visible()
                            cityTagLineView.visible()
                            provinceTagLineView.gone()
                            citySelectAdapter.setNewData(cityList)
                        }
                    }
                    // 使用调选过的数据展示
                    recyclerView.adapter = citySelectAdapter
                    // Brings back the spacers and province tag that the search results hid.
                    space4.visible()
                    space5.visible()
                    provinceTagView.visible()
                } else {
                    // Bold input and a clear button mark that a search is active.
                    searchInputView.paint.isFakeBoldText = true
                    clearInputView.visible()
                }
            }
        })
    }

    /**
     * 选择省份和城市
     * @param item CityItem
     */
    private fun selectItem(item: CityItem) {
        val name = item.name
        val code = item.code
        when (currentLevel) {
            RegionLevel.PROVINCE -> {
                // Clearing the box runs the TextWatcher while the level is still PROVINCE, so it
                // reloads the province list before the level changes below.
                searchInputView.setText("")
                searchKeyword = ""
                // 更新省份标签
                provinceTagView.text = name
                // selectedRegion is a single shared instance. Both listeners receive the same
                // object on every pick and see later changes made to it.
                selectedRegion.provinceCode = code
                selectedRegion.provinceName = name
                // 传递选择的数据
                onProvinceItemClickListener?.invoke(selectedRegion)
                // From here on, a tap in either list is treated as a city pick.
                currentLevel = RegionLevel.CITY
            }
            RegionLevel.CITY -> {
                // The popup is dismissed before the city fields are stored and the city listener
                // runs.
                dismiss()
                // 传递选择的数据
                selectedRegion.cityCode  = code
                selectedRegion.cityName  = name
                onCityItemClickListener?.invoke(selectedRegion)
            }
        }
    }

    /**
     * 过滤关键字列表
     * @param keyword String
     */
    private fun filterList(keyword:String): List<CityItem> {
        // Builds a fresh list of the current level's items whose name contains the keyword,
        // matching case-sensitively. For example, "an" keeps "Xi'an" but not "Anqing". An empty
        // keyword keeps every item. When called from the search flow, this runs on
        // Dispatchers.Default.
        val items = ArrayList<CityItem>()
        when (currentLevel) {
            RegionLevel.PROVINCE -> {
                provinceList.forEach {
                    if (it.name.contains(keyword)) {
                        items.add(it)
                    }
                }
            }

            RegionLevel.CITY -> {
                synchronized(cityList) {
                    cityList.forEach {
                        if (it.name.contains(keyword)) {
                            items.add(it)
                        }
                    }
                }
            }
        }
        return items
    }
    // </editor-fold>
}
