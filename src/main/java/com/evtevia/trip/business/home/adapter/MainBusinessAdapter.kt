/*
 * Renders the home page's main function entries, reading UserManager.functionModuIcons2 on every
 * count and bind. Each cell shows an icon and a label, and items whose isHasDisplay is false are
 * drawn faded. A count badge appears only on the item with id 1004, fed by setBadgeCount. A click
 * on an enabled item goes to the ItemBinder with the item id, after a UserManager template check
 * for ids 1001 to 1004; otherwise a toast is shown below the action bar.
 */
package com.evtevia.trip.business.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.user.UserManager
import app.home.entrance.HomeBiEntryViewHolder
import app.ext.dpToPx
import app.ui.widget.ItemBinder
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.HomeBusinessItemBean
import image.ImageLoader
import toast.CustomToast

class MainBusinessAdapter(private val context: Context) : RecyclerView.Adapter<HomeBiEntryViewHolder>() {
    /**
     * Resolved on first use with the adapter's context. Every bind and item count reads its list.
     */
    private val userManager by lazy { UserManager.getInstance(context) }
    private var clickListener: ItemBinder<Int>? = null
    /**
     * One count is shared by all cells, but only the id 1004 cell makes the badge visible.
     */
    private var badgeCount = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeBiEntryViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_home_business_inlet_layout, parent, false)
        return HomeBiEntryViewHolder(itemView)
    }

    fun setBadgeCount(count: Int) {
        badgeCount = count
        // Scans the whole list for id 1004 and rebinds only those positions. If no item has that
        // id, nothing is redrawn.
        userManager.functionModuIcons2.forEachIndexed { index, item ->
            when (item.id) {
                1004 -> notifyItemChanged(index)
            }
        }
    }

    override fun onBindViewHolder(holder: HomeBiEntryViewHolder, position: Int) {
        val context = holder.itemView.context
        // The position indexes straight into the same list getItemCount measures, so a changed
        // list needs a notify call from the owner.
        val bean = userManager.functionModuIcons2[position]
        if (bean.icon.isNullOrEmpty()) {
            holder.iconView.setImageResource(R.drawable.icon_home_business_default)
        } else {
            ImageLoader.load(context, bean.icon, R.drawable.icon_home_business_default, holder.iconView)
        }
        // Disabled entries keep their icon but draw it at 30% alpha with a 30% text colour.
        if (bean.isHasDisplay) {
            holder.iconView.alpha = 1.0F
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
        } else {
            holder.iconView.alpha = 0.3f
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_tr_30_313333))
        }
        holder.textView.text = bean.showName
        // A count of 0 hides the badge, so the badge shows only when the item is 1004 and the
        // count is above zero.
        holder.messageCountView.visibility = if (bean.id == 1004 && badgeCount > 0) View.VISIBLE else View.GONE
        // Counts 0 to 9 get a fixed 16dp round badge. Higher counts, and any negative count, get a
        // pill that wraps its text. This layout runs on every cell, even when the badge is hidden.
        if (badgeCount in 0..9) {
            holder.messageCountView.setBackgroundResource(R.drawable.sgcc_shape_radius360_f44336_size_10_10)
            // Posting delays the layout change until the view has been laid out, which the compact
            // layout needs because it reads the badge's measured width.
            holder.messageCountView.post {
                applyNormalIconLayout(holder)
            }
        } else {
            holder.messageCountView.setBackgroundResource(R.drawable.sgcc_shape_radius360_f44336)
            holder.messageCountView.post {
                applyCompactBadgeLayout(holder)
            }
        }
        // Examples: 7 shows "7", 42 shows "42", and both 99 and 150 show "99+".
        holder.messageCountView.text = if (badgeCount >= 99) "99+" else badgeCount.toString()
        holder.itemView.setOnClickListener {
            // Toast is placed below the action bar
            val toast = CustomToast(context, 0, context.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
                .let {
                    // Index 0 is the only attribute requested, actionBarSize, which defaults to 0
                    // if the theme lacks it. The TypedArray is recycled before the size is added
                    // to distance_8 to give the toast's offset.
                    val actionBarSize = it.getDimensionPixelOffset(0, 0)
                    it.recycle()
                    actionBarSize
                } + context.resources.getDimensionPixelOffset(R.dimen.distance_8))
            // Disabled entries always get the toast, even when no listener is set.
            if (!bean.isHasDisplay) {
                toast.show(context.resources.getString(R.string.this_feature_is_not_available))
                return@setOnClickListener
            }
            // With no listener, enabled entries do nothing and show no toast.
            if (clickListener == null) {
                return@setOnClickListener
            }
            // Ids 1001 to 1004 each require a matching UserManager template or feature before
            // forwarding. Ids 1005 to 1008 forward unchecked, and any other id is ignored.
            when (bean.id) {
                1001 -> {
                    if (userManager.hasApplyTemplate()) {
                        // bindItem gets the clicked view, the position captured at bind time, and
                        // the item id.
                        clickListener?.bindItem(it, position, bean.id)
                    } else {
                        toast.show(context.resources.getString(R.string.this_feature_is_not_available))
                    }
                }

                1002 -> {
                    if (userManager.hasReimbursementTemplate()) {
                        clickListener?.bindItem(it, position, bean.id)
                    } else {
                        toast.show(context.resources.getString(R.string.this_feature_is_not_available))
                    }
                }

                1003 -> {
                    if (userManager.hasTrainingCenter()) {
                        clickListener?.bindItem(it, position, bean.id)
                    } else {
                        toast.show(context.resources.getString(R.string.this_feature_is_not_available))
                    }
                }

                1004 -> {
                    if (userManager.hasApprovalTemplate()) {
                        clickListener?.bindItem(it, position, bean.id)
                    } else {
                        toast.show(context.resources.getString(R.string.this_feature_is_not_available))
                    }
                }

                1005, 1006, 1007, 1008 -> {
                    clickListener?.bindItem(it, position, bean.id)
                }

                else -> {
                    return@setOnClickListener
                }
            }
        }
    }

    override fun getItemCount(): Int = userManager.functionModuIcons2.size

    fun setClickListener(clickListener: ItemBinder<Int>?) {
        this.clickListener = clickListener
    }

    companion object {
        /**
         * Pins a 16×16dp badge to the icon's top-end corner. Negative 8dp top and end margins,
         * half the badge size, centre it on that corner.
         */
        private fun applyNormalIconLayout(holder: HomeBiEntryViewHolder) {
            val layoutParams = ConstraintLayout.LayoutParams(16.dpToPx(), 16.dpToPx()).apply {
                topToTop = R.id.item_home_bi_icon_view
                endToEnd = R.id.item_home_bi_icon_view
                marginEnd = (-8).dpToPx()
                setMargins(0, (-8).dpToPx(), 0, 0)
            }
            holder.messageCountView.layoutParams = layoutParams
        }

        private fun applyCompactBadgeLayout(holder: HomeBiEntryViewHolder) {
            // The width comes from before the new params are applied, and it sets both margins.
            // For example, a 30px-wide badge gets -15px top and end margins, so it straddles the
            // icon corner.
            val previousWidth = holder.messageCountView.width
            val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, 16.dpToPx()).apply {
                topToTop = R.id.item_home_bi_icon_view
                endToEnd = R.id.item_home_bi_icon_view
                marginEnd = -previousWidth / 2
                setMargins(0, -previousWidth / 2, 0, 0)
            }
            holder.messageCountView.layoutParams = layoutParams
            // Adds 4dp on each side so multi-digit text such as "99+" is not flush with the
            // rounded ends.
            holder.messageCountView.setPadding(4.dpToPx(), 0, 4.dpToPx(), 0)
        }
    }
}
