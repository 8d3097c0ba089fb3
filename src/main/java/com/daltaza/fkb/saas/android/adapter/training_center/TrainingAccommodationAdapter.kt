/*
 * Lists accommodation entries showing name, phone and cost centre, plus a yes/no radio pair stored
 * in the bean as "1" or "0". An optional keyword colours its first occurrence in the name.
 * makeReadOnly switches later binds to grey, disabled buttons. setHighlightKeyword likewise takes
 * effect only when rows are next bound. A user's change is written back into the bean, and the
 * listener is then called as a bare change notice.
 */
package com.daltaza.fkb.saas.android.adapter.training_center

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltaza.fkb.saas.android.bean.TrainingAccommodationBean
import picker.DateSelectCallback

class TrainingAccommodationAdapter :
    BaseQuickAdapter<TrainingAccommodationBean, BaseViewHolder>(R.layout.item_training_accommodation) {
    /**
     * One-way flag: nothing sets it back to false.
     */
    private var readOnly = false
    private var listener: DateSelectCallback? = null
    private var highlightKeyword: String? = null
    override fun convert(helper: BaseViewHolder, bean: TrainingAccommodationBean?) {
        // A null bean returns early, leaving whatever a reused view last displayed.
        if (bean == null) return
        helper.getView<TextView>(R.id.tv_name).text = bean.userName
        // A null or empty keyword leaves the plain name set above.
        if (!TextUtils.isEmpty(highlightKeyword)) {
            val ssb = SpannableString(bean.userName)
            // highlight the characters where the keyword occurs in the name
            val what = ForegroundColorSpan(
                helper.itemView.resources.getColor(
                    R.color.color_16c9c5,
                    helper.itemView.context.theme
                )
            )
            // The span covers the first occurrence of the keyword; a name that does not contain
            // it is shown without colour.
            val start = ssb.toString().indexOf(highlightKeyword!!)
            // Example: name "Anna Lee" with keyword "Lee" gives start 5, so the span covers
            // indices 5 to 8.
            if (start >= 0) {
                ssb.setSpan(what, start, start + highlightKeyword!!.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            helper.getView<TextView>(R.id.tv_name).text = ssb
        }
        helper.getView<TextView>(R.id.tv_tel).text = bean.mobile
        helper.getView<TextView>(R.id.tv_dept).text = bean.costCenterName
        val radioGroup: RadioGroup = helper.getView(R.id.radio_group)
        val mRb_yes: RadioButton = radioGroup.findViewById(R.id.button_yes)
        val mRb_no: RadioButton = radioGroup.findViewById(R.id.button_no)
        // Clearing first means an accommodation value other than "1" or "0", including null, shows
        // neither button selected.
        radioGroup.clearCheck()
        when {
            "1" == bean.accommodation -> {
                mRb_yes.isChecked = true
                mRb_no.isChecked = false
            }

            "0" == bean.accommodation -> {
                mRb_yes.isChecked = false
                mRb_no.isChecked = true
            }
        }
        if (readOnly) {
            mRb_yes.buttonDrawable =
                helper.itemView.context.getDrawable(R.drawable.pf_single_grey_selector)
            mRb_no.buttonDrawable =
                helper.itemView.context.getDrawable(R.drawable.pf_single_grey_selector)
            mRb_yes.isEnabled = false
            mRb_no.isEnabled = false
        } else {
            mRb_yes.buttonDrawable =
                helper.itemView.context.getDrawable(R.drawable.ui_single_selector)
            mRb_no.buttonDrawable =
                helper.itemView.context.getDrawable(R.drawable.ui_single_selector)
            mRb_yes.isEnabled = true
            mRb_no.isEnabled = true
        }
        // Set after the programmatic checks above and replaced on every bind so the callback
        // writes to this row's bean.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            onAccommodationChanged(bean, mRb_yes, group, checkedId)
        }
    }

    @SensorsDataInstrumented
    private fun onAccommodationChanged(
        bean: TrainingAccommodationBean,
        mRb_yes: RadioButton,
        group: RadioGroup?,
        checkedId: Int
    ) {
        // Every exit path still reports the radio group change to tracking.
        if (group == null) {
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
            return
        }
        // After clearCheck the id is -1, which finds no view, so the clear is ignored here.
        val radioButton:RadioButton = group.findViewById(checkedId) ?: run{
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
            return
        }
        // Checks made by convert are not pressed, so only a user's touch updates the bean.
        if (!radioButton.isPressed){
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
            return
        }
        // The value follows the yes button, so choosing no stores "0".
        bean.accommodation = if (mRb_yes.isChecked) {
            "1"
        } else {
            "0"
        }
        // Both arguments are null; the call only signals that some row's accommodation changed.
        listener?.onSelected(null, null)
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
    }

    /**
     * Applies only to rows bound after this call; rows already on screen keep their style until
     * rebound.
     */
    fun makeReadOnly() {
        this.readOnly = true
    }

    fun setListener(listener: DateSelectCallback?) {
        this.listener = listener
    }

    fun setHighlightKeyword(keyword: String?) {
        this.highlightKeyword = keyword
    }
}
