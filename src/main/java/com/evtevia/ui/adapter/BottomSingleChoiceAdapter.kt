/*
 * Binds bank menu items to a RecyclerView in one of two row styles, chosen once by itemType, and
 * can append an extra final row of type 404 that uses an empty-bottom layout. getItemCount decides
 * whether that row exists, getItemViewType marks the last position as 404, and convert then styles
 * the plain or bank rows as checked or unchecked. For plain rows, the checked row comes from the
 * public fields selectedPosition, byCode and selectedCode; for bank rows it comes from each item's
 * own showSelected.
 */
package com.evtevia.ui.adapter

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.listener.BankMenuItem
import app.ext.NetworkGuard
import app.ext.gone
import app.ext.visible
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evtevia.ui.R

class BottomSingleChoiceAdapter(
    private val itemType: Int,
    private val showAddBankButton: Boolean,
) : BaseMultiItemQuickAdapter<BankMenuItem, BaseViewHolder>(emptyList()) {

    private val logTag = "BottomSingleChoiceAdapter"

    /**
     * Registers a layout for each view type; these numbers are the same values that itemType and
     * getItemViewType return.
     */
    init {
        addItemType(30001, R.layout.layout_bottom_single_choice_item)
        addItemType(30002, R.layout.layout_bottom_single_choice_item_bank)
        addItemType(404, R.layout.item_list_bottom_empty_layout)
    }

    /**
     * The count includes the extra 404 row where one is shown: with 3 items, 30001 gives 4, while
     * 30002 gives 3 when showAddBankButton is true and 4 when false; any other itemType gives 0,
     * so nothing is shown.
     */
    override fun getItemCount(): Int {
        return when (itemType) {
            30001 -> {
                mData.size + 1
            }

            30002 -> {
                if (showAddBankButton) {
                    // 显示新增银行按钮
                    mData.size
                } else {
                    // 不显示新增银行按钮
                    mData.size + 1
                }
            }

            else -> {
                0
            }
        }
    }

    /**
     * Relies on getItemCount, so the last position is the extra row exactly when getItemCount
     * added one: with 3 items in mode 30001, positions 0 to 2 get 30001 and position 3 gets 404.
     */
    override fun getItemViewType(position: Int): Int {
        return when (itemType) {
            30001 -> {
                if (position == itemCount - 1) {
                    404
                } else {
                    itemType
                }
            }

            30002 -> {
                if (showAddBankButton) {
                    itemType
                } else if (position == itemCount - 1) {
                    404
                } else {
                    itemType
                }
            }

            else -> {
                404
            }
        }
    }

    // 这里用来指定哪个位置选中
    var selectedPosition: Int? = null

    // 是否按照传入的内容来匹配选中的位置
    var byCode = false

    // 传入选中的内容
    var selectedCode = ""

    var callback: (() -> Unit)? = null

    /**
     * The 404 row has no branch here, so nothing is bound to it. Setting the selection fields does
     * not rebind rows by itself; a row only changes when it is bound again.
     */
    override fun convert(holder: BaseViewHolder, item: BankMenuItem?) {
        val context = holder.itemView.context
        when (holder.itemViewType) {
            30001 -> {
                val menuItemTv = holder.getView<TextView>(R.id.menu_item_tv)
                val itemCheckedIv = holder.getView<ImageView>(R.id.item_checked)
                menuItemTv.text = item?.content

                // Logging runs inside NetworkGuard.runIfNetworkAvailable, so whether it happens
                // depends on that helper.
                NetworkGuard.runIfNetworkAvailable {
                    Log.d(
                        logTag,
                        "onBindViewHolder: selectedIndex=" + selectedPosition.toString() + " , " + item?.content
                    )
                }
                // In byCode mode the match is by equal text: selectedCode is compared with the
                // item's content, not with any code field, and selectedPosition is ignored.
                if (byCode) {
                    if (selectedCode == item?.content) {
                        itemCheckedIv.visibility = View.VISIBLE
                        menuItemTv.setTextColor(
                            ContextCompat.getColor(
                                context, R.color.color_16c9c5
                            )
                        )
                    } else {
                        itemCheckedIv.visibility = View.GONE
                        menuItemTv.setTextColor(
                            ContextCompat.getColor(
                                context, R.color.color_313333
                            )
                        )
                    }
                } else {
                    // Compares against the holder's current adapter position, so the check mark
                    // follows a position rather than an item; when selectedPosition is null, no
                    // row is checked.
                    if (selectedPosition != null && selectedPosition == holder.bindingAdapterPosition) {
                        itemCheckedIv.visibility = View.VISIBLE
                        menuItemTv.setTextColor(
                            ContextCompat.getColor(
                                context, R.color.color_16c9c5
                            )
                        )
                    } else {
                        itemCheckedIv.visibility = View.GONE
                        menuItemTv.setTextColor(
                            ContextCompat.getColor(
                                context, R.color.color_313333
                            )
                        )
                    }
                }
            }

            30002 -> {
                val menuItemTv = holder.getView<TextView>(R.id.menu_item_tv)
                val menuItemDefaultTv = holder.getView<TextView>(R.id.menu_item_default_tv)
                val menuItemSubTv = holder.getView<TextView>(R.id.menu_item_tv_sub)
                val itemCheckedIv = holder.getView<ImageView>(R.id.item_checked)
                // 银行名称
                menuItemTv.text = item?.content
                // 银行卡号
                menuItemSubTv.text = item?.subContent
                // The default tag is shown only when isDefault returns the string "1"; any other
                // value, or a null item, hides it.
                if ("1" == item?.isDefault()) {
                    menuItemDefaultTv.visible()
                } else {
                    menuItemDefaultTv.gone()
                }

                NetworkGuard.runIfNetworkAvailable {
                    Log.d(
                        logTag,
                        "onBindViewHolder bank: selectedIndex=" + selectedPosition.toString() + " , " + item?.content + ", " + item?.subContent
                    )
                }
                // Bank rows ignore the adapter's selection fields: each item's showSelected
                // decides, and a null item counts as unselected.
                if (item?.showSelected() == true) {
                    // 选中状态、显示对勾
                    itemCheckedIv.visibility = View.VISIBLE
                    menuItemTv.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.color_16c9c5
                        )
                    )
                    menuItemSubTv.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.color_16c9c5
                        )
                    )
                } else {
                    // 隐藏对勾
                    itemCheckedIv.visibility = View.GONE
                    // 未被选中、设置字体颜色
                    menuItemTv.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.color_313333
                        )
                    )
                    // Unselected bank rows color the sub line with color_636666 and the name with
                    // color_313333.
                    menuItemSubTv.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.color_636666
                        )
                    )
                }
            }
        }
    }
}
