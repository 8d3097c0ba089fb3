/*
 * Holds one passenger cell whose click reports the holder's adapter position to an optional
 * ItemBinder. The data binding itself is the native method o. buildMargins computes the margins
 * for a cell in a three-column grid from its position and the total item count. It reads
 * dimensions through the context captured in init.
 */
package app.flight.picture

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binder.ItemBinder
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.ReserveEmployeeBean

/**
 * @description 乘机人项
 *
 */
class PassengerItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val nameView: TextView = view.findViewById(R.id.item_pbf_bap_user_name_view)
    /**
     * This may stay null, in which case clicks are ignored. It is replaced through
     * setClickListener.
     */
    private var clickListener: ItemBinder? = null
    /**
     * Assigned in init after the click listener is registered. buildMargins uses it to read
     * dimension resources.
     */
    private val context: Context

    init {
        view.setOnClickListener {
            val position = bindingAdapterPosition
            // -1 is RecyclerView.NO_POSITION, which is returned while the holder has no current
            // adapter position, so such a click is dropped.
            if (-1 == position) {
                return@setOnClickListener
            }
            clickListener?.bindView(it, position)
        }
        context = view.context
    }

    // 绑定乘机人数据，由本地代码实现
    external fun o(
        employee: ReserveEmployeeBean.DataBean.EmployeeListBean?,
        selection: Boolean,
        size: Int
    )

    // 按位置计算三列网格中每项的外边距
    private fun buildMargins(position: Int, size: Int): RelativeLayout.LayoutParams {
        // margin1 comes from distance_10 and margin5 from distance_5. The names do not match the
        // resource sizes.
        val margin1 = context.resources.getDimensionPixelOffset(R.dimen.distance_10)
        val margin5 = context.resources.getDimensionPixelOffset(R.dimen.distance_5)

        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // The column is the position modulo 3, so positions 0, 3 and 6 share column 0. Only
        // positions 0 to 5 have explicit row cases. Every later position falls to else.
        val column = position % 3
        when (column) {
            // 第一列
            0 -> {
                // In the first row, the top margin is margin1. In the second row, it is margin5.
                // The bottom margin is margin1 only when the item is the final one overall
                // (position + 1 == size). For example, with size 2, position 0 gets bottom margin5
                // and position 1 gets bottom margin1.
                when (position) {
                    // 第一行
                    0 -> {
                        layoutParams.topMargin = margin1
                        if (position + 1 == size) {
                            layoutParams.bottomMargin = margin1
                        } else {
                            layoutParams.bottomMargin = margin5
                        }
                    }
                    // 第二行
                    3 -> {
                        layoutParams.topMargin = margin5
                        if (position + 1 == size) {
                            layoutParams.bottomMargin = margin1
                        } else {
                            layoutParams.bottomMargin = margin5
                        }
                    }
                    else -> {
                        layoutParams.topMargin = margin5
                        layoutParams.bottomMargin = margin1
                    }
                }

                // The outer columns get no margin on their outer edge. The middle column gets
                // margin5 on both sides, so the gap between two neighbouring cells is margin5 plus
                // margin5.
                layoutParams.leftMargin = 0
                layoutParams.rightMargin = margin5
            }
            // 第二列
            1 -> {
                when (position) {
                    // 第一行
                    1 -> {
                        layoutParams.topMargin = margin1
                        if (position + 1 == size) {
                            layoutParams.bottomMargin = margin1
                        } else {
                            layoutParams.bottomMargin = margin5
                        }
                    }
                    // 第二行
                    4 -> {
                        layoutParams.topMargin = margin5
                        if (position + 1 == size) {
                            layoutParams.bottomMargin = margin1
                        } else {
                            layoutParams.bottomMargin = margin5
                        }
                    }
                    else -> {
                        layoutParams.topMargin = margin5
                        layoutParams.bottomMargin = margin1
                    }
                }

                layoutParams.leftMargin = margin5
                layoutParams.rightMargin = margin5
            }
            // 第三列
            else -> {
                when (position) {
                    // 第一行
                    2 -> {
                        layoutParams.topMargin = margin1
                        if (position + 1 == size) {
                            layoutParams.bottomMargin = margin1
                        } else {
                            layoutParams.bottomMargin = margin5
                        }
                    }
                    // 第二行
                    5 -> {
                        layoutParams.topMargin = margin5
                        if (position + 1 == size) {
                            layoutParams.bottomMargin = margin1
                        } else {
                            layoutParams.bottomMargin = margin5
                        }
                    }
                    else -> {
                        layoutParams.topMargin = margin5
                        layoutParams.bottomMargin = margin1
                    }
                }

                layoutParams.leftMargin = margin5
                layoutParams.rightMargin = 0
            }
        }
        // The returned params are freshly built and are not applied to any view here.
        return layoutParams
    }

    /**
     * Passing null clears the listener, after which clicks do nothing.
     */
    fun setClickListener(listener: ItemBinder?) {
        clickListener = listener
    }
}
