/*
 * A bottom popup that takes an optional clock-in remark of at most 100 characters and shows the
 * address the caller supplied. On confirm it either posts the remark in a Message or starts the
 * clock-in through Navigator. The caller must set the public fields (date, coordinates, city,
 * address, status, profit-center code, remarkStr, secondClockIn) before onCreate() builds the content,
 * because onCreate() reads remarkStr and address only once. ClockInTextWatcher copies the typed text into
 * remark, and both submit paths read it from there.
 */
package com.evtevia.trip.window

import android.content.Context
import android.os.Message
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import navigation.ActivityJump
import app.filter.SpecialCharFilter
import app.json.getScreenHeight
import toast.ToastUtils2
import app.util.Logger
import com.jalbevia.trip.R
import com.lxj.xpopup.core.BottomPopupView
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/**
 * 打卡-填写备注弹窗
 */
class LaunchClockInWindow(context: Context) : BottomPopupView(context) {

    companion object {
        private const val TAG = "LaunchClockInWindow"
    }

    var clockInStatus = 0
    var longitude = 0.0
    var latitude = 0.0

    var secondClockIn = false

    var dateStr: String = ""
    /**
     * Starts empty, is seeded from remarkStr in onCreate(), and is replaced by the watcher on each
     * edit; this is the value that gets submitted.
     */
    private var remark: String? = ""
    var remarkStr: String = ""
    var cityName: String = ""
    var address: String = ""
    var cityCode: String = ""
    var profitCenterCode: String = ""

    private val locationView: TextView by lazy { findViewById(R.id.window_lci_location_view) }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_launch_clock_in
    }

    /**
     * Forwards every caller-set field together with the current remark, so any field the caller
     * left unset goes out at its default: 0, 0.0 or "".
     */
    private fun submitClockIn() {
        ActivityJump.openFillFeeInfo(
            context, dateStr, remark, longitude, latitude,
            cityName, address, cityCode, clockInStatus, profitCenterCode, 7
        )
    }

    override fun onCreate() {
        val titleView = findViewById<TextView>(R.id.window_lci_title_view)
        titleView.paint.isFakeBoldText = true
        val inputRemarks = findViewById<EditText>(R.id.window_lci_input_remarks_view)
        // 备注/100
        val remarksLengthView = findViewById<TextView>(R.id.window_lci_length_hint_view)
        // 取消、确定
        val leftView = findViewById<TextView>(R.id.window_lci_left_view)
        val rightView = findViewById<TextView>(R.id.window_lci_right_view)
        // Input filters apply in array order, so pasted text is stripped by SpecialCharFilter
        // first and then cut to 100 characters, which keeps the "/100" counter accurate.
        val filters = arrayOf<InputFilter>(
            SpecialCharFilter(),
            InputFilter.LengthFilter(100)
        )
        inputRemarks.filters = filters
        // The watcher is attached before setText, so a prefilled remark also updates the counter;
        // for example, a 12-character remarkStr shows "12/100".
        inputRemarks.addTextChangedListener(ClockInTextWatcher(remarksLengthView, this))
        // Only a non-empty remarkStr replaces the default empty remark.
        if (!TextUtils.isEmpty(remarkStr)) {
            remark = remarkStr
            inputRemarks.setText(remark)
        }
        locationView.text = address
        leftView.setOnClickListener { onCancelClick(it) }
        rightView.setOnClickListener { onConfirmClick(it) }
    }

    /**
     * 设置弹窗的最大高度
     */
    override fun getMaxHeight(): Int {
        // 弹窗的高度 = 屏幕的高度 * 45%
        val height = (context.getScreenHeight() * 0.45).toInt()
        Logger.logInfo(TAG, "打卡弹窗高度 = $height")
        return height
    }

    class ClockInTextWatcher(private val view: TextView, private val window: LaunchClockInWindow) :
            TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        /**
         * On non-empty text, remark takes the full text and the counter shows its length, for
         * example 37 characters gives "37/100". On empty text remark is cleared and the counter is
         * reset.
         */
        override fun afterTextChanged(s: Editable) {
            if (s.isEmpty()) {
                window.remark = ""
                view.text = "0/100"
            } else {
                window.remark = s.toString()
                Logger.logDebug(TAG, "inputRemarks = ${window.remark}")
                view.text = String.format(Locale.CHINA, "%d/100", s.length)
            }
        }
    }

    /**
     * 取消
     */
    private fun onCancelClick(v: View?) {
        dismiss()
    }

    /**
     * 提交
     */
    private fun onConfirmClick(v: View?) {
        Logger.logDebug("NextClockIn", "弹窗-确认按钮")
        Logger.logInfo(TAG, "打卡日期 = $dateStr, 打卡备注 = $remark")
        Logger.logInfo(TAG, "经度 = $longitude, 纬度 = $latitude")
        Logger.logInfo(TAG, "地址 = $address")
        // Both submit paths need an address; when it is empty the user gets a toast and the popup
        // stays open.
        if (address.isEmpty()) {
            ToastUtils2.show("未获取到位置信息，请稍候重试")
            return
        }
        // In second-clock-in mode the remark, or "" when it is null, goes out in a Message instead
        // of through Navigator, and the return keeps submitClockIn from running.
        if (secondClockIn) {
            Logger.logDebug("NextClockIn", "弹窗-发送消息")
            val msg = Message.obtain()
            msg.what = 1048581
            msg.obj = remark ?: ""
            EventBus.getDefault().post(msg)
            dismiss()
            return
        }
        // 关闭弹窗后再提交打卡
        dismissWith {
            submitClockIn()
        }
    }

}
