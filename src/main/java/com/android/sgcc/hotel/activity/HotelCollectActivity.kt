/*
 * Lists a user's collected hotels and lets them filter by city and by level. The screen keeps its
 * own state: the chosen hotel, a city code, two popups, a select-all flag, and two lists shared by
 * reference with their adapters. Select-all flips the flag, restyles its button, clears any city
 * checks and reloads the level list. The confirm path copies the hotel and city code into the
 * search cache and then opens the hotel details screen. The companion's static bridges take the
 * activity as an argument and forward clicks to private methods, report tracked clicks to
 * analytics, and give outside code access to private state.
 */
package com.android.sgcc.hotel.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.ResultListener
import com.android.sgcc.hotel.R
import com.android.sgcc.hotel.adapter.CollectCityAdapter
import com.android.sgcc.hotel.adapter.LevelCityAdapter
import com.android.sgcc.hotel.bean.CityData
import com.android.sgcc.hotel.bean.CollectHotelBean
import com.android.sgcc.hotel.bean.HotelCollectCityBean
import com.android.sgcc.hotel.bean.HotelObj
import com.android.sgcc.hotel.model.CollectViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evtevia.ui.dialog.IOSDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class HotelCollectActivity : BaseHotelActivity(), ResultListener {
    /**
     * Built directly on first access rather than fetched from a provider, so each activity
     * instance owns its own model.
     */
    private val viewModel: CollectViewModel by lazy { CollectViewModel() }

    private var hotel: HotelObj? = null
    private var cityCode: String? = null
    private var anchorView: View? = null
    private var cityPopup: PopupWindow? = null
    private var levelPopup: PopupWindow? = null
    /**
     * Starts true, but onSelectAll flips it before reading it, so the first tap switches the
     * button to the unselected style.
     */
    private var allSelected: Boolean = true

    /**
     * Each view is looked up on first use, so none may be read before the content view from
     * getLayoutId is set; findViewById returns null until then.
     */
    private val titleView by lazy { findViewById<TextView>(R.id.titleView) }
    private val subtitleView by lazy { findViewById<TextView>(R.id.subtitleView) }
    private val selectAllButton by lazy { findViewById<TextView>(R.id.selectAllButton) }
    private val deleteButton by lazy { findViewById<TextView>(R.id.deleteButton) }
    private val cityRecycler by lazy { findViewById<RecyclerView>(R.id.cityRecycler) }
    private val levelRecycler by lazy { findViewById<RecyclerView>(R.id.levelRecycler) }
    private val bottomBar by lazy { findViewById<LinearLayout>(R.id.bottomBar) }
    private val countView by lazy { findViewById<TextView>(R.id.countView) }
    private val emptyView by lazy { findViewById<RelativeLayout>(R.id.emptyView) }
    private val confirmButton by lazy { findViewById<TextView>(R.id.confirmButton) }

    /**
     * Both lists are handed to their adapters by reference, so changing them in place and then
     * notifying the adapter is what redraws the rows.
     */
    private val collectCities = mutableListOf<HotelCollectCityBean>()
    private val levelCities = mutableListOf<CityData>()
    private val cityAdapter by lazy {
        CollectCityAdapter(this, collectCities).apply {
            // A tap on a city row reports its position, code and label view to onCityItemSelected.
            setOnClickListener { position, code, label -> onCityItemSelected(position, code, label) }
        }
    }
    private val levelAdapter by lazy {
        LevelCityAdapter(this, levelCities).apply {
            // Both arguments of the position-change callback are ignored.
            setPositionChangeListener { _, _ -> }
        }
    }

    override fun getLayoutId() = R.layout.activity_collectlayout
    override fun initListener() {
        selectAllButton.setOnClickListener { selectAllClick(this, it) }
    }

    /** The user's collected hotels. */
    override fun initData() {
        showLoading()
        viewModel.loadCollectedHotels(this)
    }

    override fun initToolbar() = Unit

    /** The cities to filter by above, their hotels below. */
    override fun initView(savedInstanceState: Bundle?) {
        titleView.setText(R.string.hotel_my_collect)
        cityRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        cityRecycler.adapter = cityAdapter
        levelRecycler.layoutManager = LinearLayoutManager(this)
        levelRecycler.adapter = levelAdapter
    }

    /** The collected hotels by city: each city becomes a filter, with its count of hotels. */
    override fun onSuccess2(e: Any?, ac: Int) {
        dismissDialog()
        val cities = (e as? List<*>).orEmpty().filterIsInstance<CityData>()
        levelCities.clear()
        levelCities.addAll(cities)
        collectCities.clear()
        cities.forEach { collectCities.add(HotelCollectCityBean(it.cityName, false, "${it.hotelList?.size ?: 0}家")) }
        cityAdapter.notifyDataSetChanged()
        levelAdapter.setNewData(levelCities)
        countView.text = "共${cities.sumOf { it.hotelList?.size ?: 0 }}家酒店"
        emptyView.visibility = if (cities.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onFailure2(ac: Int) {
        dismissDialog()
        emptyView.visibility = View.VISIBLE
    }
    override fun onResume() {
        super.onResume()
    }
    override fun onDestroy() {
        super.onDestroy()
    }
    override fun onRestart() {
        super.onRestart()
    }

    /**
     * For example, from the starting value true one call sets false, applies the f7f8fd frame and
     * 313333 text, and skips the level reload; a second call restores the 0a7e07 frame and
     * reloads.
     */
    private fun onSelectAll() {
        allSelected = !allSelected
        if (allSelected) {
            selectAllButton.background = AppCompatResources.getDrawable(this,R.drawable.bg_hotel_frame_0a7e07)
            selectAllButton.setTextColor(ContextCompat.getColor(this,R.color.color_f6f7f9))
        } else {
            selectAllButton.background = AppCompatResources.getDrawable(this,R.drawable.bg_hotel_frame_f7f8fd)
            selectAllButton.setTextColor(ContextCompat.getColor(this,R.color.color_313333))
        }
        // A full refresh happens only when at least one city was checked, so repeated taps with
        // nothing checked cause no redraw.
        if (collectCities.any { it.checked }) {
            collectCities.forEach { it.checked = false }
            cityAdapter.notifyDataSetChanged()
            levelAdapter.setNewData(levelCities)
        }

        if (allSelected) {
            // The adapter gets back its own list instance, and scrolling to 0 shows the level list
            // from the top.
            levelAdapter.setNewData(levelCities)
            levelRecycler.scrollToPosition(0)
        }
    }

    private fun handleCityItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){

    }
    /** A collected hotel was tapped: it is kept with its city, and a confirm opens it. */
    private fun handleLevelItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        val picked = adapter.getItem(position) as HotelObj
        hotel = picked
        cityCode = levelCities.firstOrNull { it.hotelList?.contains(picked) == true }?.cityCode
        IOSDialog(this).apply {
            setTitle(getString(R.string.prompt))
            setMessageCentered(picked.hotelName)
            setNegativeButton(getString(R.string.hotel_cancel)) { d, w -> onCancelDialogClick(d, w) }
            setPositiveButton(getString(R.string.positive), false) { d, w -> onConfirmDialogClick(this@HotelCollectActivity, d, w) }
        }.show()
    }

    private fun onCityPopupDismiss() {
        cityPopup?.dismiss()
    }

    private fun onLevelPopupDismiss() {
        levelPopup?.dismiss()
    }

    private fun bindCollectHotel(def: CollectHotelBean){
        titleView.text = def.hotelName
    }

    /**
     * The dialog is closed first, and the search cache is filled before the intent starts, so the
     * details screen can read it on launch. If hotel is null, both the cached name and the
     * hotelCode extra are null.
     */
    private fun onConfirmDialog(d: DialogInterface, i: Int) {
        d.dismiss()
        hotelDataManager.setType(1)
        hotelDataManager.setSearchName(hotel?.hotelName)
        hotelDataManager.setCityCode2(cityCode)
        startActivity(Intent(this, HotelDetailsActivity::class.java).apply {
            putExtra("hotelCode", hotel?.hotelCode)
            putExtra("isComeFrom", true)
        })

    }

    private fun onFinishClick() {
        finish()
    }

    private fun applyCityCode(code: String) {
        cityCode = code
    }

    /** A city filter was tapped: it is checked (or no longer), and the hotels of the checked cities show. */
    private fun onCityItemSelected(position: Int, code: String, label: TextView) {
        val city = collectCities[position]
        city.checked = !city.checked
        label.isSelected = city.checked
        levelAdapter.setNewData(viewModel.filterByCities(levelCities, collectCities.filter { it.checked }.map { it.cityName }))
        levelRecycler.scrollToPosition(0)
    }

    /**
     * Static entry points that take the activity explicitly. Tracked handlers run the action first
     * and then report the view or dialog click to analytics.
     */
    companion object {
        @JvmStatic
        private fun onCancelDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @SensorsDataInstrumented
        @JvmStatic
        fun selectAllClick(activity: HotelCollectActivity, view: View) {
            activity.onSelectAll()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        @JvmStatic
        fun dismissCityPopupClick(activity: HotelCollectActivity, view: View) {
            activity.onCityPopupDismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        @JvmStatic
        fun dismissLevelPopupClick(activity: HotelCollectActivity, view: View) {
            activity.onLevelPopupDismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @JvmStatic
        fun onCityItemClick(activity: HotelCollectActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            activity.handleCityItemClick(adapter, view, position)
        }

        @JvmStatic
        fun onLevelItemClick(activity: HotelCollectActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            activity.handleLevelItemClick(adapter, view, position)
        }

        /**
         * Gives outside code the lazily built adapter, creating it on first call if needed.
         */
        @JvmStatic
        fun getLevelAdapter(activity: HotelCollectActivity): LevelCityAdapter {
            return activity.levelAdapter
        }

        /**
         * Returns the live mutable list typed as List, so the caller sees later changes but cannot
         * change it through this type.
         */
        @JvmStatic
        fun getCollectCities(activity: HotelCollectActivity): List<HotelCollectCityBean> {
            return activity.collectCities
        }

        @JvmStatic
        fun getLevelCities(activity: HotelCollectActivity): List<CityData> {
            return activity.levelCities
        }

        @JvmStatic
        fun getCollectModel(activity: HotelCollectActivity): CollectViewModel {
            return activity.viewModel
        }

        /**
         * The value stored here is what onConfirmDialog later reads for the cached name and the
         * hotelCode extra.
         */
        @JvmStatic
        fun setHotel(activity: HotelCollectActivity, value: HotelObj?) {
            activity.hotel = value
        }

        @JvmStatic
        fun getHotel(activity: HotelCollectActivity): HotelObj? {
            return activity.hotel
        }

        /**
         * Unlike applyCityCode, this accepts null, which onConfirmDialog then stores in the cache
         * unchanged.
         */
        @JvmStatic
        fun setCityCode(activity: HotelCollectActivity, value: String?) {
            activity.cityCode = value
        }

        @SensorsDataInstrumented
        @JvmStatic
        fun onBackClick(activity: HotelCollectActivity, view: View) {
            activity.onFinishClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        /**
         * The dialog is dismissed inside onConfirmDialog before trackDialog records the button
         * index that was pressed.
         */
        @SensorsDataInstrumented
        @JvmStatic
        fun onConfirmDialogClick(activity: HotelCollectActivity, dialog: DialogInterface, which: Int) {
            activity.onConfirmDialog(dialog, which)
            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
        }

        @SensorsDataInstrumented
        @JvmStatic
        fun onCancelDialogClick(dialog: DialogInterface, which: Int) {
            onCancelDialog(dialog, which)
            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
        }
    }
}
