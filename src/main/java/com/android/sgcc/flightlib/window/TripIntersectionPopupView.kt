/*
 * Bottom popup that lists overlapping trips and offers cancel and continue buttons. The setters
 * only store the list, the button texts and the listeners. onCreate reads them once to build the
 * adapter and the buttons, so the setters must run before the popup is created. Continue dismisses
 * and then runs its callback, and row taps are forwarded to itemClickListener.
 */
package com.android.sgcc.flightlib.window

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.widget.ItemBinder
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.TripIntersectionBean
import com.lxj.xpopup.core.BottomPopupView

class TripIntersectionPopupView(context: Context) : BottomPopupView(context) {
    /**
     * 行程重叠弹窗信息
     */
    private val list = ArrayList<TripIntersectionBean.DataBean.TripInfo>()

    /**
     * Both branches clear the backing list; only non-empty input is copied in.
     */
    fun setList(list: List<TripIntersectionBean.DataBean.TripInfo>?){
        when{
            list.isNullOrEmpty() -> this.list.clear()
            else -> {
                this.list.clear()
                this.list.addAll(list)
            }
        }
    }

    private var itemClickListener: ItemBinder<TripIntersectionBean.DataBean.TripInfo>? = null
    private var continueListener:(()-> Unit)? = null
    private var cancelText:String? = null
    private var continueText:String? = null
    private val tvCancel : TextView by lazy { findViewById<TextView>(R.id.tv_cancel) }
    private val tvContinue : TextView by lazy { findViewById<TextView>(R.id.tv_continue) }

    fun setCancelText(text: String?) {
        cancelText = text
    }

    fun setContinueText(text: String?) {
        continueText = text
    }

    fun setOnClickContinueListener(listener: (() -> Unit)?) {
        continueListener = listener
    }

    fun setOnItemClickListener(listener: ItemBinder<TripIntersectionBean.DataBean.TripInfo>?) {
        itemClickListener = listener
    }

    override fun onCreate() {
        val shortCutAdapter = TripIntersectionAdapter(list).apply {
            setOnItemClickListener { _, view, position ->
                getItem(position)?.let { itemClickListener?.bindItem(view, position, it) }
            }
        }
        findViewById<RecyclerView>(R.id.rv_list).adapter = shortCutAdapter
        // A null text keeps the label from the layout.
        cancelText?.also { tvCancel.text = it }
        continueText?.also { tvContinue.text = it }
        tvCancel.setOnClickListener {
            dismiss()
        }
        tvContinue.setOnClickListener {
            // The popup is dismissed before the callback is invoked, so the callback runs while
            // the popup closes.
            dismiss()
            continueListener?.invoke()
        }
    }

    /**
     * Height is capped at two thirds of the screen; a 2400 px screen gives 1600.
     */
    override fun getMaxHeight(): Int = (context.resources.displayMetrics.heightPixels*2/3)

    override fun getImplLayoutId(): Int {
        return R.layout.window_trip_intersection
    }


}
