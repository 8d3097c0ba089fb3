/*
 * Binds one DtComponentListBean into a row with a tappable upper value and a lower explanation
 * editor. The editor is shown only for component 10049 when the value is "是" and the bean has at
 * least one otherprop entry. Typing keeps an "n/max" counter and stores the text under
 * "feeOverDesc" in both the bean's value and data strings. Taps on the upper value go to the base
 * holder's item click listener.
 */
package app.holder2

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.filter.TextInputFilter
import app.json.JsonObjects
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean
import app.base.BaseViewHolder2

class ReasonInputHolder(itemView: View) : BaseViewHolder2(itemView), View.OnClickListener,
    TextWatcher {
    private val upLabel: TextView by lazy {
        itemView.findViewById(R.id.up_header)
    }

    private val upContent: TextView by lazy {
        itemView.findViewById(R.id.up_content)
    }

    // 超标说明容器
    private val reasonView: ConstraintLayout by lazy {
        itemView.findViewById(R.id.reason_view)
    }

    // 超标说明提示
    private val downLabel: TextView by lazy {
        itemView.findViewById(R.id.down_header)
    }

    // 超标说明内容
    private val downContent: EditText by lazy {
        itemView.findViewById(R.id.down_content)
    }

    // 超标说明字数
    private val downSize: TextView by lazy {
        itemView.findViewById(R.id.down_size)
    }
    private val context: Context = itemView.context
    /**
     * Bean of the latest matching bind, which afterTextChanged writes into; it stays null until
     * such a bean is bound.
     */
    private var bean: ApplyDetailBean.DataBean.DtComponentListBean? = null
    private var maxLength = 0

    /**
     * Listeners are attached once per holder and kept across rebinds, so edits always go to
     * whatever bean the field holds at that moment.
     */
    init {
        downContent.addTextChangedListener(this)
        upContent.setOnClickListener(this)
    }

    override fun bind(bean: Any) {
        // Hidden first so a recycled row never shows a previous bean's editor when this bean
        // doesn't qualify.
        reasonView.visibility = View.GONE
        if (bean !is ApplyDetailBean.DataBean.DtComponentListBean) {
            return
        }
        this.bean = bean
        upLabel.text = bean.label
        if (bean.componentId == 10049) {
            val data = JsonObjects.parseObjectWithDefault(bean.data)
            val value = JsonObjects.getStringOrDefault(data, "value", "")
            // 超标说明
            val feeOverDesc = JsonObjects.getStringOrDefault(data, "feeOverDesc", "")
            upContent.text = value
            if (value == "是" && bean.otherpropJsonObject != null
                && bean.otherpropJsonObject.size > 0
            ) {
                reasonView.visibility = View.VISIBLE
                val otherpropJsonObjectBean = bean.otherpropJsonObject[0]
                downLabel.text = otherpropJsonObjectBean.title
                downContent.hint = otherpropJsonObjectBean.placeholder
                // The previous bean's filters are dropped first, so the saved text goes in whole.
                // setText fires afterTextChanged, which writes feeOverDesc straight back into this
                // bean and sets the counter using the previous maxLength.
                downContent.filters = arrayOf()
                downContent.setText(feeOverDesc)
                maxLength = otherpropJsonObjectBean.maxlen
                // Recomputed once maxLength is updated; for example "abc" with maxlen 50 shows
                // "3/50".
                downSize.text = feeOverDesc.length.toString() + "/" + maxLength
                downContent.filters = arrayOf(
                    TextInputFilter(),
                    InputFilter.LengthFilter(otherpropJsonObjectBean.maxlen)
                )
            } else {
                reasonView.visibility = View.GONE
                // Clearing the text also fires afterTextChanged, so feeOverDesc becomes an empty
                // string in the bean's value and data.
                downContent.setText(null)
            }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // Without an item click listener set, only the tracking runs.
        onItemClickListener?.onItemClick(view, bindingAdapterPosition)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        downSize.text = s.toString().length.toString() + "/" + maxLength
        if (bean != null) {
            // Each keystroke parses, updates and re-serializes both strings.
            var data = JsonObjects.parseObjectWithDefault(bean!!.value)
            JsonObjects.putObject(data, "feeOverDesc", s.toString())
            bean!!.value = data.toString()

            data = JsonObjects.parseObjectWithDefault(bean!!.data)
            JsonObjects.putObject(data, "feeOverDesc", s.toString())
            bean!!.data = data.toString()
        }
    }
}
