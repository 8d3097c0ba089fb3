/*
 * Holds one passenger name cell and reports taps on it, with the tapped adapter position, to an
 * OnItemClickListener set from outside. createLayoutParams derives RelativeLayout margins for a
 * three-column grid from an item's position and the total item count. It uses distance_10 for
 * outer edges and distance_5 between cells. The column is position % 3, and the first two rows are
 * told apart by exact position, so every row from the third on shares one rule.
 */
package app.flight.viewholder

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.ReserveEmployeeBean
import listener.OnItemClickListener

class PassengerItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Kept so createLayoutParams can read dimension resources.
     */
    private val context: Context = itemView.context
    private val nameView: TextView

    private var itemListener: OnItemClickListener? = null

    init {
        nameView = itemView.findViewById<View>(R.id.item_pbf_bap_user_name_view) as TextView
        itemView.setOnClickListener(View.OnClickListener { v: View? ->
            val position: Int = getBindingAdapterPosition()
            // -1 is RecyclerView.NO_POSITION, which is reported for example after the item was
            // removed from the adapter; such taps are dropped.
            if (-1 == position) {
                return@OnClickListener
            }
            // Taps before setItemListener is called, or after null is passed to it, are ignored.
            if (itemListener != null) {
                itemListener!!.onItemClick(v, position)
            }
        })
    }

    /**
     * May be replaced at any time, because the click handler reads the current value on each tap.
     */
    fun setItemListener(itemListener: OnItemClickListener?) {
        this.itemListener = itemListener
    }

    /** 显示乘机人姓名与选中状态；itemCount 为列表总数，用于三列网格的边距 */
    fun bind(
        passenger: ReserveEmployeeBean.DataBean.EmployeeListBean?,
        isChecked: Boolean,
        itemCount: Int,
    ) {
        nameView.text = passenger?.name
        nameView.isSelected = isChecked
        if (nameView.layoutParams is RelativeLayout.LayoutParams) {
            nameView.layoutParams = createLayoutParams(bindingAdapterPosition, itemCount)
        }
    }

    private fun createLayoutParams(position: Int, itemCount: Int): RelativeLayout.LayoutParams {
        val topToMargin: Int = context.getResources().getDimensionPixelOffset(
            R.dimen.distance_10
        )
        val midToMargin: Int = context.getResources().getDimensionPixelOffset(
            R.dimen.distance_5
        )

        val lp: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Outer columns get no margin on their grid edge. Column 0 has left 0 and right
        // distance_5, column 1 has distance_5 on both sides, and column 2 has left distance_5 and
        // right 0.
        when (position % 3) {
            0 -> {
                when (position) {
                    // First row: distance_10 on top, and distance_10 below as well when this is
                    // the last item, otherwise distance_5. With itemCount 1, position 0 gets
                    // distance_10 above and below.
                    0 -> {
                        lp.topMargin = topToMargin
                        if ((position + 1) == itemCount) {
                            lp.bottomMargin = topToMargin
                        } else {
                            lp.bottomMargin = midToMargin
                        }
                    }

                    // Second row: distance_5 on top, with the bottom worked out as in the first
                    // row. With itemCount 5, position 3 gets bottom distance_5 and position 4 gets
                    // distance_10.
                    3 -> {
                        lp.topMargin = midToMargin
                        if ((position + 1) == itemCount) {
                            lp.bottomMargin = topToMargin
                        } else {
                            lp.bottomMargin = midToMargin
                        }
                    }

                    else -> {
                        // Third row onward: distance_5 on top and always distance_10 below,
                        // whether or not the item is last. Position 7, for example, lands here.
                        lp.topMargin = midToMargin
                        lp.bottomMargin = topToMargin
                    }
                }
                lp.leftMargin = 0
                lp.rightMargin = midToMargin
            }

            1 -> {
                when (position) {
                    1 -> {
                        lp.topMargin = topToMargin
                        if ((position + 1) == itemCount) {
                            lp.bottomMargin = topToMargin
                        } else {
                            lp.bottomMargin = midToMargin
                        }
                    }

                    4 -> {
                        lp.topMargin = midToMargin
                        if ((position + 1) == itemCount) {
                            lp.bottomMargin = topToMargin
                        } else {
                            lp.bottomMargin = midToMargin
                        }
                    }

                    else -> {
                        lp.topMargin = midToMargin
                        lp.bottomMargin = topToMargin
                    }
                }
                lp.leftMargin = midToMargin
                lp.rightMargin = midToMargin
            }

            else -> {
                when (position) {
                    2 -> {
                        lp.topMargin = topToMargin
                        if ((position + 1) == itemCount) {
                            lp.bottomMargin = topToMargin
                        } else {
                            lp.bottomMargin = midToMargin
                        }
                    }

                    5 -> {
                        lp.topMargin = midToMargin
                        if ((position + 1) == itemCount) {
                            lp.bottomMargin = topToMargin
                        } else {
                            lp.bottomMargin = midToMargin
                        }
                    }

                    else -> {
                        lp.topMargin = midToMargin
                        lp.bottomMargin = topToMargin
                    }
                }
                lp.leftMargin = midToMargin
                lp.rightMargin = 0
            }
        }
        return lp
    }
}
