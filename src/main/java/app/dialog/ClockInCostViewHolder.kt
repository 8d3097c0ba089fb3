/*
 * Renders one cost-allocation block of a clock-in detail as three rows: cost type, cost center and
 * extra info. Each row is a fixed-width label beside a right-aligned, single-line value. The
 * constructor styles every row once and hides the extra-info row. bind then fills the values from
 * a DayClockInDetailBean and decides which rows show. Whenever the bean is non-null, bind resets
 * the visibility of both optional rows, so a recycled holder does not keep rows from its previous
 * item. applyCompactPadding may be called after construction to narrow the side padding.
 */
package app.dialog

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.trip.holder.ApplyComponentViewHolder
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.DayClockInDetailBean

@SuppressLint("WrongConstant")
class ClockInCostViewHolder(itemView: View) : ApplyComponentViewHolder(itemView) {
    /**
     * Views are looked up lazily on first access. init touches every one except costCenterLayout,
     * which is first resolved in bind.
     */
    private val costTypeLabel: TextView by lazy { itemView.findViewById(R.id.tv_cost_type_label) }
    private val costTypeContent: TextView by lazy { itemView.findViewById(R.id.tv_cost_type_content) }
    private val costCenterLayout: LinearLayout by lazy { itemView.findViewById(R.id.cost_center_layout) }
    private val costCenterLabel: TextView by lazy { itemView.findViewById(R.id.tv_cost_center_label) }
    private val costCenterContent: TextView by lazy { itemView.findViewById(R.id.tv_cost_center_content) }
    private val wbsLayout: LinearLayout by lazy { itemView.findViewById(R.id.wbs_layout) }
    private val wbsLabel: TextView by lazy { itemView.findViewById(R.id.tv_wbs_label) }
    private val wbsContent: TextView by lazy { itemView.findViewById(R.id.tv_wbs_content) }

    private var position = 0

    init {
        val t = itemView.context
        // Labels get a fixed width (distance_80) so all values start at the same column, and every
        // row keeps at least distance_52 of height.
        val leftWidth: Int = t.resources.getDimensionPixelOffset(R.dimen.distance_80)
        val calendarItemHeight: Int = t.resources.getDimensionPixelOffset(R.dimen.distance_52)
        val horizontalPadding: Int = t.resources.getDimensionPixelOffset(R.dimen.distance_28)
        val appleMargin: Int = t.resources.getDimensionPixelOffset(R.dimen.distance_8)

        // Side padding is distance_28 here; applyCompactPadding overwrites it with distance_15.
        itemView.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        costTypeLabel.apply {
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            setTextColor(ContextCompat.getColor(t, R.color.color_313333))
            textSize = 16f
            text = "成本分配"
            // LinearLayout.LayoutParams copies width, height and margins from the
            // MarginLayoutParams built here, so the label is leftWidth wide and wraps its height.
            layoutParams = LinearLayout.LayoutParams(MarginLayoutParams(leftWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = 0
                bottomMargin = 0
            })
            minHeight = calendarItemHeight
        }

        costTypeContent.apply {
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            setTextColor(ContextCompat.getColor(t, R.color.color_636666))
            // The value fills the rest of the row after an appleMargin gap, right-aligned, and is
            // cut to one line with a trailing ellipsis when too long.
            layoutParams = LinearLayout.LayoutParams(MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = 0
                bottomMargin = 0
                marginStart = appleMargin
            })
            minHeight = calendarItemHeight
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END

        }

        costCenterLabel.apply {
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            setTextColor(ContextCompat.getColor(t, R.color.color_313333))
            textSize = 16f
            text = "成本中心"
            layoutParams = LinearLayout.LayoutParams(MarginLayoutParams(leftWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = 0
                bottomMargin = 0
            })
            minHeight = calendarItemHeight
        }

        costCenterContent.apply {
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            setTextColor(ContextCompat.getColor(t, R.color.color_636666))
            layoutParams = LinearLayout.LayoutParams(MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = 0
                bottomMargin = 0
                marginStart = appleMargin
            })
            minHeight = calendarItemHeight
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }

        // Stays hidden until bind finds a non-empty costTypeAddInfo.
        wbsLayout.apply {
            visibility = View.GONE
        }

        wbsLabel.apply {
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            setTextColor(ContextCompat.getColor(t, R.color.color_313333))
            textSize = 16f
            // Unlike the other labels, this one matches the row height, and its text is set per
            // item in bind from the cost type rather than here.
            layoutParams = LinearLayout.LayoutParams(MarginLayoutParams(leftWidth, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                topMargin = 0
                bottomMargin = 0
            })
            minHeight = calendarItemHeight
        }

        wbsContent.apply {
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            setTextColor(ContextCompat.getColor(t, R.color.color_636666))
            layoutParams = LinearLayout.LayoutParams(MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = 0
                bottomMargin = 0
                marginStart = appleMargin
            })
            minHeight = calendarItemHeight
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    /**
     * Must run after construction, since init sets the wider distance_28 padding; only left and
     * right change, while top and bottom stay 0.
     */
    fun applyCompactPadding() {
        val horizontalPadding = itemView.context.resources.getDimensionPixelOffset(R.dimen.distance_15)
        itemView.setPadding(horizontalPadding, 0, horizontalPadding, 0)
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    fun bind(bean: DayClockInDetailBean?) {
        // A null bean leaves every view as it was.
        bean ?: return
        val costType = bean.costType
        if (TextUtils.isEmpty(costType)) {
            costTypeContent.text = ""
        } else {
            // Maps the code to a display name used both as the cost-type value and as the
            // extra-info label, so for "2" both read WBS. Codes outside 1 to 5 change neither
            // text.
            when (costType) {
                "1" -> {
                    costTypeContent.text = "成本中心"
                    wbsLabel.text = "成本中心"
                    wbsLayout.visibility = View.GONE
                }

                "2" -> {
                    costTypeContent.text = "WBS"
                    wbsLabel.text = "WBS"
                    wbsLayout.visibility = View.VISIBLE
                }

                "3" -> {
                    costTypeContent.text = "内部订单号"
                    wbsLabel.text = "内部订单号"
                }

                "4" -> {
                    costTypeContent.text = "成本中心&WBS"
                    wbsLabel.text = "成本中心&WBS"
                }

                "5" -> {
                    costTypeContent.text = "成本中心&内部订单号"
                    wbsLabel.text = "成本中心&内部订单号"
                }
            }
        }

        val costTypeAddInfo = bean.costTypeAddInfo
        // This overrides any visibility set in the when above: the extra-info row shows exactly
        // when costTypeAddInfo is non-empty, whatever the cost type.
        if (TextUtils.isEmpty(costTypeAddInfo)) {
            wbsLayout.visibility = View.GONE
        } else {
            wbsLayout.visibility = View.VISIBLE
        }
        // Assigned even when empty, so a recycled row does not show the previous item's text.
        wbsContent.text = costTypeAddInfo


        // The cost-center row shows only for types 1, 4 and 5 with a non-empty name. For example,
        // type "2" with name "A" hides the row and clears its text.
        if (("1" == costType || "4" == costType || "5" == costType) && !TextUtils.isEmpty(bean.costCenterName)) {
            costCenterContent.text = bean.costCenterName
            costCenterLayout.visibility = View.VISIBLE
        } else {
            costCenterContent.text = ""
            costCenterLayout.visibility = View.GONE
        }
    }
}
