/*
 * Binds a DTListBean to a list row, handling only component id 57. The mode set through setMode is
 * read inside bind, so it must be set before bind runs. Mode 1 shows the value in a plain
 * TextView. Any other mode loads it into an EditText, and edits flow back through afterTextChanged
 * into the bound bean.
 */
package app.fee.ui

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.DTListBean
import app.filter.SpecialCharFilter
import app.base.BaseViewHolder2

class DtTextHolder(itemView:View) :BaseViewHolder2(itemView),TextWatcher{
    private val labelTv:TextView by lazy { itemView.findViewById<TextView>(R.id.label_tv) }
    private val contentEt:EditText by lazy { itemView.findViewById<EditText>(R.id.content_et) }
    private val contentTv:TextView by lazy { itemView.findViewById<TextView>(R.id.content_tv) }

    private var mode:Int = 0
    /**
     * Assigned by bind; afterTextChanged writes into it, so text callbacks depend on bind having
     * run first.
     */
    private lateinit var dtListBean:DTListBean

    override fun bind(any: Any) {
        dtListBean = any as DTListBean

        // Any component id other than 57 leaves every view untouched.
        when(dtListBean.componentid.toInt()){
            57 -> {
                labelTv.text = dtListBean.label
                // mode 1 shows the value read-only
                if (mode == 1){
                    contentTv.text = dtListBean.data
                    // All zeros remove the left, top, right and bottom drawables, so the read-only
                    // text shows no icon.
                    contentTv.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                }else{
                    contentEt.removeTextChangedListener(this)
                    contentEt.setText(dtListBean.data)
                    contentEt.hint = dtListBean.placeholder
                    // Typed text passes SpecialCharFilter and a cap of maxlen characters; with
                    // maxlen 20, a 21st character is rejected.
                    contentEt.filters = arrayOf<InputFilter>(SpecialCharFilter(), InputFilter.LengthFilter(dtListBean.maxlen))
                    contentEt.addTextChangedListener(this)
                }
            }
        }
    }

    fun setMode(mode:Int){
        this.mode = mode
    }

    override fun afterTextChanged(s: Editable?) {
        // Each edit copies the whole current text into both data and value.
        dtListBean.data = s.toString()
        dtListBean.value = s.toString()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
