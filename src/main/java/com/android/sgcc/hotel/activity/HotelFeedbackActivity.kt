/*
 * Collects hotel feedback in a form, with the province, city and area chosen from a three-level
 * picker, and submits it as one JSON string. initData reads the region tree from an asset file and
 * flattens it into three nested lists whose indices line up, so the picker's three selected
 * positions can be mapped back to names. Click handlers live in the companion object and receive
 * the activity as an argument, and each one reports the click or dialog action to the analytics
 * helper before it returns. Both system back and a tap on the title open a confirmation dialog
 * instead of closing the screen directly.
 */
package com.android.sgcc.hotel.activity

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.android.sgcc.hotel.R
import com.android.sgcc.hotel.model.FeedbackSubmitter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.google.gson.Gson
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.evtevia.ui.dialog.IOSDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.callback.ResultListener
import org.json.JSONArray
import org.json.JSONObject
import toast.ToastUtils2

class HotelFeedbackActivity : BaseHotelActivity(), ResultListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_hotel_feedback
    }

    /**
     * These stay null until the picker is confirmed, and onSubmitClick refuses to submit while any
     * of them is null or empty.
     */
    private var selectedProvince: String? = null
    private var selectedCity: String? = null
    private var selectedArea: String? = null

    private val hotelNameInput: EditText by lazy { findViewById(R.id.hotelNameInput) }

    override fun initListener() {
        // Each listener forwards to a companion function and passes this activity explicitly.
        regionLayout.setOnClickListener { onRegionClick(this, it) }
        submitButton.setOnClickListener { onSubmitClick(this, it) }
        titleText.setOnClickListener { onBackClick(this, it) }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onSuccess2(data: Any?, type: Int) {
        dismissDialog()
        val reply = runCatching { JSONObject(data.toString()) }.getOrNull()
        if (reply?.optInt("statusCode") == 200) {
            ToastUtils2.show("提交成功")
            finish()
        } else {
            ToastUtils2.show(reply?.optString("message").orEmpty().ifEmpty { "提交失败，请重试" })
        }
    }

    override fun onFailure2(type: Int) {
        dismissDialog()
        ToastUtils2.show("提交失败，请重试")
    }

    override fun initData() {
        // Because the coroutine runs in lifecycleScope, it is cancelled if the activity is
        // destroyed before loading finishes.
        lifecycleScope.launch {
            // 在后台读取省市区JSON
            val areaJson = withContext(Dispatchers.IO) {
                // The file is read on the IO dispatcher, and use closes the reader even if reading
                // throws.
                assets.open("area.json").bufferedReader().use { it.readText() }
            }
            // 解析并填充provinceList, cityList, areaList
            withContext(Dispatchers.Main) {
                val provinces = JSONArray(areaJson)
                // The loop keeps the indices aligned: province i is provinceList[i], its cities
                // are cityList[i], and the areas of city j are areaList[i][j]. For example, the
                // areas of the second city of the first province are found at areaList[0][1].
                for (i in 0 until provinces.length()) {
                    val province = provinces.getJSONObject(i)
                    provinceList.add(province.optString("name"))
                    // A missing "city" array becomes an empty list rather than being skipped, so
                    // the province still gets an entry in every level and later indices do not
                    // shift.
                    val cities = province.optJSONArray("city") ?: JSONArray()
                    val cityNames: MutableList<String> = ArrayList()
                    val cityAreas: MutableList<MutableList<String>> = ArrayList()
                    for (j in 0 until cities.length()) {
                        val city = cities.getJSONObject(j)
                        cityNames.add(city.optString("name"))
                        val areas = city.optJSONArray("area") ?: JSONArray()
                        val areaNames: MutableList<String> = ArrayList()
                        for (k in 0 until areas.length()) {
                            // Area entries are plain strings rather than objects, so they are read
                            // by position.
                            areaNames.add(areas.optString(k))
                        }
                        cityAreas.add(areaNames)
                    }
                    cityList.add(cityNames)
                    areaList.add(cityAreas)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    private val titleText: TextView by lazy { findViewById(R.id.titleText) }

    private val phoneInput: EditText by lazy { findViewById(R.id.phoneInput) }
    private val addressInput: EditText by lazy { findViewById(R.id.addressInput) }

    private val roomInput: EditText by lazy { findViewById(R.id.roomInput) }
    private val priceInput: EditText by lazy { findViewById(R.id.priceInput) }
    private val memoInput: EditText by lazy { findViewById(R.id.memoInput) }

    private val submitButton: Button by lazy { findViewById(R.id.submitButton) }

    // 地区选择器
    private val regionText: TextView by lazy { findViewById(R.id.regionText) }
    private val areaText: TextView by lazy { findViewById(R.id.areaText) }
    private val regionLayout: RelativeLayout by lazy { findViewById(R.id.regionLayout) }

    // 省市区数据源
    private val provinceList: MutableList<String> = ArrayList()
    private val cityList: MutableList<MutableList<String>> = ArrayList()
    private val areaList: MutableList<MutableList<MutableList<String>>> = ArrayList()

    private val feedbackSubmitter: FeedbackSubmitter by lazy { FeedbackSubmitter().also { it.listener = this } }

    /**
     * The three indices come from the picker. With (0, 1, 2), the province is provinceList[0], the
     * city is cityList[0][1] and the area is areaList[0][1][2].
     */
    private fun onRegionPicked(options1: Int, options2: Int, options3: Int, v: View?) {
        selectedProvince = provinceList[options1]
        selectedCity = cityList[options1][options2]
        selectedArea = areaList[options1][options2][options3]
        // The three names are joined with no separator for display.
        val tx: String = selectedProvince + selectedCity + selectedArea
        regionText.text = tx
    }

    /**
     * The dialog is built lazily, on the first back action, and then reused. The positive button
     * only dismisses it, while the negative button dismisses it and finishes the activity.
     */
    private val dialog: IOSDialog by lazy {
        IOSDialog(this).apply {
            setMessageCentered("是否放弃本次编辑？")
            setTitle("确定?")
            setPositiveButton("取消", false) { d, which ->
                dismissDialog(this, d, which)
            }
            setNegativeButton("确定") { d, which ->
                confirmDialogAndFinish(this, this@HotelFeedbackActivity, d, which)
            }
        }
    }

    /**
     * The default back behaviour is replaced, so leaving the screen always passes through the
     * dialog.
     */
    override fun onBackPressed() {
        dialog.show()
    }

    companion object {
        @SensorsDataInstrumented
        @JvmStatic
        private fun onRegionClick(activity: HotelFeedbackActivity, view: View) {
            // The keyboard is hidden before the picker is built and shown.
            app.util.KeyboardUtils2.hideKeyboard(activity.hotelNameInput)
            val pickerView =
                OptionsPickerBuilder(activity) { op1, op2, op3, v ->
                    activity.onRegionPicked(op1, op2, op3, v)
                }
                    .setTitleText("选择地区")
                    .setCancelText("取消")
                    .setItemVisibleCount(5)
                    .setCancelColor(activity.resources.getColor(R.color.color_13b5b1))
                    .setSubmitText("确认")
                    .setSubmitColor(activity.resources.getColor(R.color.color_13b5b1))
                    .setContentTextSize(20)
                    .build<String>()
            // The picker receives the three nested lists, and the chosen positions come back
            // through the builder's callback into onRegionPicked.
            pickerView.setPicker(activity.provinceList, activity.cityList, activity.areaList)
            pickerView.show()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        @JvmStatic
        private fun onSubmitClick(activity: HotelFeedbackActivity, view: View) {
            // Fields are checked in a fixed order: hotel name, then region, then detailed address.
            // The first failure shows a toast and returns, and it still records the click.
            val hotelName = activity.hotelNameInput.text.toString().trim()
            if (hotelName.isEmpty()) {
                ToastUtils2.show("请填写酒店名称")
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }

            if (activity.selectedProvince.isNullOrEmpty() || activity.selectedCity.isNullOrEmpty() || activity.selectedArea.isNullOrEmpty()
            ) {
                ToastUtils2.show("请输入省、市、区")
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }

            val addressDetail = activity.addressInput.text.toString().trim()
            if (addressDetail.isEmpty()) {
                ToastUtils2.show("请填写详细地址")
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }

            // Phone, room, price and memo are optional and can be sent as empty strings.
            val hotelPhone = activity.phoneInput.text.toString().trim()
            val roomName = activity.roomInput.text.toString().trim()
            val roomPrice = activity.priceInput.text.toString().trim()
            val suggestMemo = activity.memoInput.text.toString().trim()
            app.util.KeyboardUtils2.hideKeyboard(activity.hotelNameInput)
            val paramsMap = HashMap<String, String>()
            paramsMap["hotelName"] = hotelName
            // The non-null assertions rely on the earlier check, which returns when any region
            // value is null or empty.
            paramsMap["province"] = activity.selectedProvince!!
            paramsMap["city"] = activity.selectedCity!!
            paramsMap["area"] = activity.selectedArea!!
            paramsMap["location"] = addressDetail
            paramsMap["hotelPhone"] = hotelPhone
            paramsMap["roomName"] = roomName
            paramsMap["roomPrice"] = roomPrice
            paramsMap["suggestMemo"] = suggestMemo
            paramsMap["source"] = "APP"
            // Gson turns the map into a flat JSON object with string values, such as
            // {"source":"APP",...}. Key order follows HashMap iteration and is not fixed.
            val json = Gson().toJson(paramsMap)
            // The loading indicator is shown just before the JSON string is handed to the
            // submitter.
            activity.showLoading()
            activity.feedbackSubmitter.submit(json)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        @JvmStatic
        private fun onBackClick(activity: HotelFeedbackActivity, view: View) {
            // The title tap goes through onBackPressed so that it gets the same confirmation
            // dialog as system back.
            activity.onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        @JvmStatic
        private fun dismissDialog(dialog: IOSDialog, d: DialogInterface, which: Int) {
            // Only the dialog is closed here, and the activity stays open with its entered data.
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackDialog(d, which)
        }

        @SensorsDataInstrumented
        @JvmStatic
        private fun confirmDialogAndFinish(
            dialog: IOSDialog,
            activity: HotelFeedbackActivity,
            d: DialogInterface,
            which: Int
        ) {
            // The dialog is dismissed before finish is called on the activity.
            dialog.dismiss()
            activity.finish()
            SensorsDataAutoTrackHelper.trackDialog(d, which)
        }

        @SensorsDataInstrumented
        @JvmStatic
        private fun cancelDialogAndFinish(
            dialog: IOSDialog,
            activity: HotelFeedbackActivity,
            d: DialogInterface,
            which: Int
        ) {
            // This performs the same dismiss, finish and tracking steps as confirmDialogAndFinish.
            dialog.dismiss()
            activity.finish()
            SensorsDataAutoTrackHelper.trackDialog(d, which)
        }
    }
}
