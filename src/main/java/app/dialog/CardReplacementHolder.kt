/*
 * Drives one list row of an application form with an applicant name line, a date-time line, a city
 * line and a reason box with a character counter. Picks flow outward: the time picker writes the
 * chosen moment into the bound bean, PostClockInViewModel and the date text, and the city dialog
 * pushes the formatted city into both ApplyViewModel and PostClockInViewModel. Values flow back
 * through LiveData, from the date observer registered in init and from the per-component observer
 * that bindComponent swaps on every bind. Reason edits and date picks write into whichever bean
 * was bound last, so they only touch the views until bindComponent has run.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.trip.holder.ApplyComponentViewHolder
import app.user.UserManager
import app.util.DateUtils
import app.util.LogUtils2
import applyform.ApplyViewModel
import citycache.CityHistoryCache
import com.jalbevia.trip.R
import com.jalbevia.trip.common.bean.city.CommonCityBean
import com.jalbevia.trip.common.view.CommonCityModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean
import com.daltaza.fkb.saas.android.greendao.City
import filter.EmojiInputFilter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import patrol.clockin.PostClockInViewModel
import toast.ToastUtils2
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 补卡申请。
 * - 申请人 group：姓名。
 * - 补卡日期行：选择日期（日期同步到 [PostClockInViewModel]）。
 * - 补卡地区行：选择城市（弹出 [CommonCityModel]）。
 * - 补卡说明：文本框，带输入回调。
 */
class CardReplacementHolder(itemView: View) : ApplyComponentViewHolder(itemView), TextWatcher {

    private val context: Context = itemView.context
    /**
     * The component last passed to bindComponent; the text watcher and date picks write into it,
     * and while it is null they only update the views.
     */
    private var bean: ApplyDetailBean.DataBean.DtComponentListBean? = null
    /**
     * Gates only the city selector; the reason box is governed by lockInput and the date line by
     * dateLocked.
     */
    private var editDisabled = false
    /**
     * When true, date clicks are still tracked but the picker never opens.
     */
    private var dateLocked = false

    // ---- 城市数据 ----
    private val cityModel by lazy { CityHistoryCache(context, 0) }
    /** 构造时加载的城市列表，用于城市选择浮层 */
    private val cities: MutableList<City> = ArrayList()
    /**
     * Holds at most one city, since onCitySelected clears it before adding, and it is handed to
     * the dialog as the preselected entry.
     */
    private val selectedCities: MutableList<CommonCityBean> = ArrayList()

    // ---- 视图 ----
    private val nameGroup = itemView.findViewById<Group>(R.id.item_s_clock_in_user_name_group)
    private val nameView: TextView = itemView.findViewById(R.id.item_s_clock_in_user_name_content_view)
    private val dateView: TextView = itemView.findViewById(R.id.item_s_clock_in_time_view)
    private val cityView: TextView = itemView.findViewById(R.id.item_s_clock_in_select_city_view)
    private val countView: TextView = itemView.findViewById(R.id.item_patrol_s_clock_in_count_view)
    private val reasonCountView: TextView = itemView.findViewById(R.id.item_patrol_s_clock_in_reason_count_view)
    private val reasonEdit: EditText = itemView.findViewById(R.id.item_s_clock_in_input_reason_view)

    /**
     * Seeds the picker; it starts at construction time and is replaced by setDateText or by a
     * pick.
     */
    private var date: Date = Date()

    // VM
    private var viewModel: ApplyViewModel? = null
    private var cityViewModel: PostClockInViewModel? = null
    /**
     * Kept together with componentObserver so the next bind can detach the old observer from the
     * old LiveData.
     */
    private var boundComponent: LiveData<ApplyDetailBean.DataBean.DtComponentListBean>? = null
    private var componentObserver: Observer<ApplyDetailBean.DataBean.DtComponentListBean>? = null


    init {
        itemView.findViewById<TextView>(R.id.item_patrol_s_clock_in_time_label_view)
            .paint.isFakeBoldText = true

        // Both view models are scoped to the activity, so every holder in that activity shares the
        // same date and city; with any other context they stay null and every view-model call is
        // skipped.
        if (context is AppCompatActivity) {
            viewModel = ViewModelProvider(context).get(ApplyViewModel::class.java)
            cityViewModel = ViewModelProvider(context).get(PostClockInViewModel::class.java)
            // The date text follows the shared millis, so a pick made by any holder of this
            // activity repaints this one too; the activity, not the row, is the lifecycle owner.
            cityViewModel?.dateMillis?.observe(context) { millis ->
                dateView.text = DateUtils.minuteDateTimeFormat.format(Date(millis))
            }
        }

        // The 100-character cap matches the "/100" counter in afterTextChanged.
        reasonEdit.filters = arrayOf(EmojiInputFilter(), InputFilter.LengthFilter(100))
        reasonEdit.addTextChangedListener(this)

        dateView.setOnClickListener { onDateClick(it) }
        
        cityView.setOnClickListener { onCityClick(it) }

        // 收集用于城市选择浮层的初始列表
        cities.addAll(CityHistoryCache(context, 0).getCityList().filterNotNull())
    }

    private fun onCitySelected(list: MutableList<CommonCityBean>) {
        // Expects a non-empty list whose first entry is a City; an empty list or another bean type
        // throws here.
        val bean = list[0]
        // The bean is read before the clear, so the selection survives even if the dialog hands
        // back the selectedCities list itself.
        selectedCities.clear()
        selectedCities.add(bean)
        val city = bean as City
        // Example: showName "A" and cityPath "B" give "A（B）"; an empty or null path leaves just
        // "A".
        var cityStr = city.showName + "（" + city.cityPath + "）"
        if (TextUtils.isEmpty(city.cityPath)) {
            cityStr = city.showName
        }
        viewModel?.setComponentValue(100, cityStr, city.code)
        // A null city code becomes an empty string in the pair.
        cityViewModel?.selectCityPair(Pair(cityStr, city.code ?: ""))
        LogUtils2.logInfoWithTag("Debug", "selectCityListener回调")
    }

    /** 按关键字搜索城市 */
    private fun searchCities(s: String?): List<CommonCityBean> {
        // A null keyword or a null search result gives an empty list, and null entries are dropped
        // from the hits.
        return if (s == null) emptyList() else cityModel.searchCities(s)?.let {
            ArrayList<CommonCityBean>(it.filterNotNull())
        } ?: emptyList()
    }

    private fun showDatePicker() {
        // Starts the picker at the current date field, read in the GMT+8 zone.
        val selectedDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")).apply {
            time = date
        }
        // Requires an Activity context; the picker is attached into its content view through
        // setDecorView.
        val activity = context as Activity
        val contentView = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        // Of the six year-to-second wheel flags only hour and minute are on, so only the time of
        // day is changed while the day comes from the seeded calendar.
        val timePickerDialog = TimePickerBuilder(context)  { date,view ->
            onDateSelected(date,view)
        }.setType(booleanArrayOf(false, false, false, true, true, false))
            .setCancelText("取消")
            .setSubmitText("确定")
            .setSubmitColor(context.resources.getColor(R.color.color_13b5b1, context.theme))
            .setCancelColor(context.resources.getColor(R.color.color_333333, context.theme))
            .setDate(selectedDate)
            .isCenterLabel(false)
            .setContentTextSize(23)
            .setLineSpacingMultiplier(1.8f)
            .setDecorView(contentView)
            .build()
        timePickerDialog.show()
    }

    private fun onDateSelected(date : Date, view : View?){
        // Storing the pick makes the next picker open on it.
        this.date = date
        // Publishing the millis also triggers the init observer, which paints the same text; the
        // direct assignment below still covers a context without the shared view model.
        cityViewModel?.setDateMillis(date.time)
        // Kept as a minute-format string so bindComponent can show it again when the row is
        // rebound.
        bean?.cardReplacementDate = DateUtils.formatDate(DateUtils.minuteDateTimeFormat, date)
        dateView.text = DateUtils.minuteDateTimeFormat.format(date)
    }

    // ---- 交互 ----
    fun lockInput() {
        // Only the reason box is locked; the date and city lines follow dateLocked and
        // editDisabled instead.
        reasonEdit.isFocusable = false
        reasonEdit.isEnabled = false
        reasonEdit.isFocusableInTouchMode = false
    }

    fun setDateText(text: String?) {
        // Null or empty text keeps the current date and label.
        if (TextUtils.isEmpty(text)) return
        // Parsed with the same minute format used for display so the picker opens on this value.
        date = DateUtils.parseDateOrNow(DateUtils.minuteDateTimeFormat, text)
        dateView.text = text
    }

    fun setNameVisible(visible: Boolean) {
        if (visible) {
            nameGroup.visibility = View.VISIBLE
            // The name comes from UserManager, not from the bound bean.
            nameView.text = UserManager.getInstance(itemView.context).getUserName2()
        } else {
            nameGroup.visibility = View.GONE
        }
    }

    fun setEditDisabled(disabled: Boolean) {
        editDisabled = disabled
    }

    fun setDateLocked(locked: Boolean) {
        dateLocked = locked
    }

    fun showMonthlyCount(count: Int) {
        // Locale.CHINA fixes how the count is formatted.
        countView.text = String.format(Locale.CHINA, "本月已申请补卡%d次", count)
    }

    // ---- TextWatcher ----
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    /**
     * Also fires when bindComponent calls setText, so the restored reason is written back to the
     * bean and the component is republished.
     */
    override fun afterTextChanged(s: Editable) {
        bean?.let {
            it.cardReplacementReason = s.toString()
            // Only data and value go to the view model; the reason stays on the bean object.
            viewModel?.setComponentValue(it.componentId, it.data, it.value)
        }
        // Example: 37 typed characters show "37/100" and an empty box shows "0/100".
        reasonCountView.text =
            if (TextUtils.isEmpty(s)) "0/100" else s.length.toString() + "/100"
    }

    // ---- 数据绑定 ----
    override fun bindComponent(bean: ApplyDetailBean.DataBean.DtComponentListBean) {
        this.bean = bean
        // Requires a BaseActivity context, which owns the observer's lifecycle.
        val activity = itemView.context as BaseActivity
        val component: LiveData<ApplyDetailBean.DataBean.DtComponentListBean>? =
            viewModel?.getComponent(bean.componentId)
        // Detaching first stops a recycled row from being repainted by the component it showed
        // before.
        componentObserver?.let { boundComponent?.removeObserver(it) }
        val observer = Observer<ApplyDetailBean.DataBean.DtComponentListBean> { newBean ->
            this@CardReplacementHolder.bean?.data = newBean.data
            this@CardReplacementHolder.bean?.value = newBean.value
            cityView.text = newBean.data
        }
        // Without a view model the component is null and the row is never observed.
        component?.observe(activity, observer)
        boundComponent = component
        componentObserver = observer
        dateView.text = bean.cardReplacementDate
        // The bean is assigned at the top so the text watcher triggered here writes into the new
        // bean, not the previous one.
        reasonEdit.setText(bean.cardReplacementReason)
    }

    /** 点击时间选择器 */
    private fun onDateClick(view: View){
        // A locked date still counts as a tracked click.
        if (dateLocked) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        showDatePicker()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /** 点击城市选择器 */
    private fun onCityClick(view: View){
        // Disabled rows show a toast and open no dialog.
        if (editDisabled) {
            ToastUtils2.show("该控件暂不能编辑")
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        LogUtils2.logInfoWithTag("Debug", "selectCityView点击事件")
        // The dialog gets a copy of cities but the live selectedCities list; confirm goes to
        // onCitySelected and typed keywords go to searchCities.
        CommonCityModel.Builder(context)
            .setDialogType(2)
            .setTopTitle("选择补卡城市")
            .setShowSearchBar(true)
            .setSearchHint("搜索城市/乡镇 中文或拼音")
            .setCityList(ArrayList<CommonCityBean>(cities))

            .setSelectedCityList(selectedCities)

            .setConfirmListener { cityList ->
                onCitySelected(cityList)
            }
            .setResultListener { s ->
                searchCities(s)
            }
            .build()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
