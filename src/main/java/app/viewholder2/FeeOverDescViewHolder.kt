/*
 * Binds one detail-form component to a row with a label, a read-only value and, when shown, an
 * editable description with a character counter. bindData stores the bean in currentBean and fills
 * the views. afterTextChanged then copies every edit back into that same bean, under the key
 * feeOverDesc, in both its value JSON and its data JSON. Taps on the upper value go to the shared
 * callback along with the adapter position.
 */
package app.viewholder2

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ext.getStringOrDefault
import app.ext.parseJsonObjectOrEmpty
import app.ext.putObject
import app.trip.holder.OrderBaseViewHolder
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean
import app.filter.SpecialCharFilter
import org.json.JSONObject

class FeeOverDescViewHolder(itemView: View) : OrderBaseViewHolder(itemView), View.OnClickListener, TextWatcher {
    private val upLabel by lazy { itemView.findViewById<TextView>(R.id.up_header) }
    private val upContent by lazy { itemView.findViewById<TextView>(R.id.up_content) }
    private val reasonView by lazy { itemView.findViewById<ConstraintLayout>(R.id.reason_view) }
    private val downLabel by lazy { itemView.findViewById<TextView>(R.id.down_header) }
    private val downContent by lazy { itemView.findViewById<EditText>(R.id.down_content) }
    private val downSize by lazy { itemView.findViewById<TextView>(R.id.down_size) }
    private val context: Context = itemView.context
    /**
     * Denominator of the counter. It is set from the component's maxlen in bindData and stays 0
     * until a bean with a visible description is bound.
     */
    private var maxLength = 0
    /**
     * Bean that the text watcher writes into. bindData replaces it for each DtComponentListBean,
     * so edits land in the bean currently shown.
     */
    private var currentBean: ApplyDetailBean.DataBean.DtComponentListBean? = null
    init {
        downContent.addTextChangedListener(this)
        upContent.setOnClickListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * This also runs when bindData calls setText, so loading a bean writes its own feeOverDesc
     * back into it. On every change both JSON strings are parsed, given feeOverDesc and serialized
     * again, which keeps value and data in step.
     */
    override fun afterTextChanged(s: Editable?) {
        downSize.text = "${s.toString().length}/${maxLength}"
        currentBean?.let {
            val value: String = it.getValue()
            val object2: JSONObject = value.parseJsonObjectOrEmpty()
            object2.putObject("feeOverDesc", s.toString())
            it.setValue(object2.toString())
            val data: String = it.getData()
            val dataObject: JSONObject = data.parseJsonObjectOrEmpty()
            dataObject.putObject("feeOverDesc", s.toString())
            it.setData(dataObject.toString())
        }
    }

    override fun bindData(bean: Any) {
        // Hidden up front so a recycled row never keeps the description area of an earlier bean.
        // Only the branch below makes it visible.
        reasonView.visibility = View.GONE
        if (bean is ApplyDetailBean.DataBean.DtComponentListBean) {
            currentBean = bean
            upLabel.text = bean.getLabel()
            // component holding the over-limit flag and its description
            if (bean.getComponentId() == 10049) {
                val data: String = bean.getData()
                val object2: JSONObject = data.parseJsonObjectOrEmpty()
                val value = object2.getStringOrDefault("value", "")
                val feeOverDesc = object2.getStringOrDefault("feeOverDesc", "")
                upContent.text = value
                // The description area appears only when the data's value equals the literal here
                // and the component has at least one otherprop entry. Only the first entry
                // supplies the title, the placeholder and the length limit.
                if (value == "是" && bean.getOtherpropJsonObject() != null && bean.getOtherpropJsonObject().size > 0) {
                    reasonView.visibility = View.VISIBLE
                    val otherpropJsonObjectBean: ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean = bean.getOtherpropJsonObject().get(0)
                    downLabel.text = otherpropJsonObjectBean.getTitle()
                    downContent.hint = otherpropJsonObjectBean.getPlaceholder()
                    // The previous bean's filters are dropped first, so the saved text goes in whole.
                    downContent.filters = arrayOf()
                    downContent.setText(feeOverDesc)
                    // This is set after setText, so the counter written during that setText's
                    // callback shows the previous limit. The next line corrects it: for example, 3
                    // saved characters with a maxlen of 200 give 3/200.
                    maxLength = otherpropJsonObjectBean.getMaxlen()
                    downSize.text = "${feeOverDesc.length}/${maxLength}"
                    // From here on, typed input is capped at maxlen and also passes through
                    // SpecialCharFilter.
                    downContent.filters = arrayOf(SpecialCharFilter(), InputFilter.LengthFilter(otherpropJsonObjectBean.getMaxlen()))
                } else {
                    reasonView.visibility = View.GONE
                    // Clearing fires afterTextChanged, which stores an empty feeOverDesc into the
                    // bean just bound.
                    downContent.setText(null)
                }


            }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // callback comes from the base holder. When it is null, the tap is only tracked.
        callback?.bindView(v, bindingAdapterPosition)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
