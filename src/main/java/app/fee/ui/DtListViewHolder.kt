/*
 * Binds a DTListBean row to a label plus either a read-only TextView (mode 1) or an editable
 * EditText, and, as the EditText's TextWatcher, copies each edit back into the bound bean's data
 * and value. setMode must be called before bind to take effect.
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
import filter.EmojiInputFilter

class DtListViewHolder(itemView: View) : BaseFeeViewHolder(itemView), TextWatcher {


    private val labelTV by lazy { itemView.findViewById<TextView>(R.id.label_tv) }
    private val contentEt by lazy { itemView.findViewById<EditText>(R.id.content_et) }
    private val contentTv by lazy { itemView.findViewById<TextView>(R.id.content_tv) }


    private lateinit var dtListBean: DTListBean

    private var mode: Int = 0

    override fun bind(bean: Any) {
        dtListBean = bean as DTListBean
        // Any other componentid leaves the views untouched.
        if (57 == bean.componentid.toInt()){ // 这里区别于 componentType , 是 componentid , 文本的类别
            labelTV.text = dtListBean.label

            if (mode == 1 ){
                contentTv.text = dtListBean.data
                contentTv.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
            }else{
                // Detached first so that setText does not fire afterTextChanged and write back
                // into the bean.
                contentEt.removeTextChangedListener(this)
                contentEt.setText(dtListBean.data)
                contentEt.hint = dtListBean.placeholder

                // Replaces any earlier filters, and input beyond maxlen characters is cut off.
                val filters = arrayOf<InputFilter>(EmojiInputFilter(), InputFilter.LengthFilter(dtListBean.maxlen))
                contentEt.filters = filters
                contentEt.addTextChangedListener(this)
            }

        }
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }

    /**
     * Both fields receive the same full text after each edit.
     */
    override fun afterTextChanged(editable: Editable?) {
        dtListBean.data = editable.toString()
        dtListBean.value = editable.toString()
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
