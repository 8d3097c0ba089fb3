/*
 * Binds a list of Personnel records to rows in the BaseQuickAdapter multi-item style, for either
 * single-choice or checkbox multiple-choice screens. Every data row is bound with the single view
 * type passed in as itemType, and the layout for that type comes from the table registered in
 * init. Selection and disabled state are kept in two SparseBooleanArrays keyed by the holder's
 * bindingAdapterPosition, and convert reads them on every bind to pick colours, check marks and
 * checkbox state. Rows with section headers also call bindSectionHeader, which compares each
 * item's initial with the previous data item's initial to decide whether a letter header shows.
 * Callers set selection, disabled flags, onlyOne and hasHeader through the setters, then refresh
 * the rows themselves.
 */
package com.evtevia.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.util.SparseBooleanArray
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evtevia.ui.R
import app.ext.containsLetters
import ext.debugLog
import app.ext.gone
import app.ext.invisible
import app.ext.visible
import app.ui.listener.Personnel

/**
 * Personnel list for single or multiple selection; [itemType] decides the row layout.
 */
class PersonnelSelectionAdapter(private val itemType: Int) :
    BaseMultiItemQuickAdapter<Personnel, BaseViewHolder>(emptyList()) {
    /**
     * Selection flags keyed by the bindingAdapterPosition that convert reads, so header rows count
     * towards the key; positions never put here read as false.
     */
    private val selectedPositions = SparseBooleanArray() // 默认值是 false
    /**
     * Disabled flags on the same position scale as selectedPositions; only rows bound with view
     * type 11006 read them.
     */
    private val disabledPositions = SparseBooleanArray() // 默认值是 false
    /**
     * Read only by getItemViewType, where it makes position 0 fall back to the base adapter's view
     * type.
     */
    private var hasHeader = false

    /**
     * When true, rows of types 10001, 10007, 10009 and 11008 are drawn greyed out, whether or not
     * they are selected.
     */
    private var onlyOne = false

    /**
     * Maps each view type code to a row layout; the 1000x codes use single-choice layouts and the
     * 1100x codes use checkbox layouts, and 404 is the bottom empty layout.
     */
    init {
        /*
         * 含索引的人员类型 ；
         */
        addItemType(10001, R.layout.item_single_choice_of_personnel_type_1)

        addItemType(10002, R.layout.item_single_choice_of_personnel_type_3)

        addItemType(10003, R.layout.item_single_choice_of_personnel_type_1)

        addItemType(10004, R.layout.item_single_choice_of_personnel_type_1)

        addItemType(10005, R.layout.item_single_choice_of_personnel_type_1)

        addItemType(
            10007,
            R.layout.item_single_choice_of_personnel_type_1
        )

        addItemType(
            10009,
            R.layout.item_single_choice_of_personnel_type_1
        )

        /*
         * 不含索引的人员类型 ；
         */
        addItemType(
            10008,
            R.layout.item_single_choice_of_personnel_type_2
        )
        /*
         * 含索引的人员类型 ；
         */
        addItemType(11001, R.layout.item_multiple_personnel_selection_type_1)

        addItemType(11002, R.layout.item_multiple_personnel_selection_type_1)

        addItemType(11003, R.layout.item_multiple_personnel_selection_type_1)

        addItemType(11004, R.layout.item_multiple_personnel_selection_type_1)

        addItemType(11005, R.layout.item_multiple_personnel_selection_type_3)

        addItemType(11006, R.layout.item_multiple_personnel_selection_type_1)

        addItemType(11008, R.layout.item_multiple_personnel_selection_type_1)
        /*
         * 不含索引的人员类型 ；
         */
        addItemType(11007, R.layout.item_multiple_personnel_selection_type_2)

        addItemType(
            11009,
            R.layout.item_multiple_personnel_selection_type_2
        )
        // Type 404 is returned by getItemViewType for the last position whenever a footer is
        // present.
        addItemType(404, R.layout.item_list_bottom_empty_layout)
    }

    /**
     * The view type comes from the constructor's itemType for every data row, not from the item,
     * so one adapter instance shows a single row style.
     */
    override fun getItemViewType(position: Int): Int {
        if (hasHeader) {
            // With a header, position 0 keeps the base type. Example: hasHeader true, itemCount 5,
            // one footer gives position 0 the base type, position 4 type 404, and positions 1 to 3
            // itemType.
            if (position == 0) return super.getItemViewType(position)
            return if (position == itemCount - 1) {
                if (footerLayoutCount == 0) {
                    itemType
                } else {
                    404
                }
            } else {
                itemType
            }
        }
        // Without a header the same last-position rule applies, and position 0 is treated as an
        // ordinary data row.
        return if (position == itemCount - 1) {
            if (footerLayoutCount == 0) {
                itemType
            } else {
                404
            }
        } else {
            itemType
        }
    }

    /**
     * Branches on the holder's view type and restyles every view it touches in both states, so a
     * recycled holder does not keep colours or visibility from an earlier item.
     */
    override fun convert(helper: BaseViewHolder, item: Personnel?) {
        val context = helper.itemView.context
        when (helper.itemViewType) {
            // Single-choice rows that have a section header; 10002 is the variant with the type 3
            // layout, whose second line and extension are handled specially below.
            10001, 10002, 10003, 10004, 10005, 10007, 10009 -> {
                val headTextView = helper.getView<TextView>(R.id.item_scp_type_1_head_text_view)
                val content1View = helper.getView<TextView>(R.id.item_scp_type_1_content_1_view)
                val content1ExtensionView =
                    helper.getView<TextView>(R.id.item_scp_type_1_content_1_extension_view)
                val content2View = helper.getView<TextView>(R.id.item_scp_type_1_content_2_view)
                val selectedFlagView =
                    helper.getView<ImageView>(R.id.item_scp_type_1_selected_flag_view)

                // True when the item's isOptional is false or null, and also when item itself is
                // null.
                val isOptional = item?.isOptional != true

                // 筛选出来的类型
                val isGroup =
                    itemType == 10007 || itemType == 10009 || itemType == 10001
                // Logging is wrapped in debugLog, so these lines only run when that helper allows
                // them.
                debugLog {
                    Log.d(TAG, "position = ${helper.bindingAdapterPosition}")
                    Log.d(
                        TAG,
                        "isOnlyOne = ${getOnlyOne()}, isNotSelected = $isOptional, itemType = ${itemType}"
                    )
                }
                // The greyed style applies only when itemType is 10001, 10007 or 10009 and either
                // onlyOne or isOptional holds; every other case falls through to the selection
                // colours.
                if ((onlyOne || isOptional) && isGroup) {
                    content1View.setTextColor(ContextCompat.getColor(context, R.color.color_c6cccc))
                    content1ExtensionView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_c6cccc
                        )
                    )
                    content2View.setTextColor(ContextCompat.getColor(context, R.color.color_c6cccc))
                    selectedFlagView.setImageResource(R.drawable.ui_icon_grey_checkmark)
                    // In the greyed style the grey check mark is hidden when isOptional holds;
                    // otherwise onlyOne must be true, and then the mark shows.
                    if (isOptional) {
                        selectedFlagView.gone()
                    } else {
                        if (onlyOne) {
                            selectedFlagView.visible()
                        } else {
                            selectedFlagView.gone()
                        }
                    }
                } else {
                    // A selected row gets teal text and a visible green check mark.
                    if (selectedPositions.get(helper.bindingAdapterPosition, false)) {
                        content1View.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_16c9c5
                            )
                        )
                        content1ExtensionView.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_16c9c5
                            )
                        )
                        content2View.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_16c9c5
                            )
                        )
                        selectedFlagView.setImageResource(R.drawable.ui_icon_green_checkmark)
                        selectedFlagView.visible()
                    } else {
                        // An unselected row uses dark text with a lighter second line, and the
                        // mark is made invisible rather than gone so the row keeps the same width.
                        content1View.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                        content1ExtensionView.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_313333
                            )
                        )
                        content2View.setTextColor(ContextCompat.getColor(context, R.color.color_949999))
                        selectedFlagView.setImageResource(R.drawable.ui_icon_green_checkmark)
                        selectedFlagView.invisible()
                    }
                }

                content1View.text = item?.content1
                // The extension line is removed from the layout when it is null or empty, so no
                // blank gap is left.
                if (item?.content1Extension.isNullOrEmpty()) {
                    content1ExtensionView.gone()
                } else {
                    content1ExtensionView.visible()
                    content1ExtensionView.text = item?.content1Extension
                }
                content2View.text = item?.content2
                // For 10002 the second line is hidden only when content2 is an empty string; a
                // null content2 leaves it visible.
                if (helper.itemViewType == 10002) {
                    if (item?.content2?.isEmpty() == true) {
                        Log.e("xiaoshi  ", "")
                        content2View.gone()
                    } else {
                        content2View.visible()
                    }


                    // For 10002 the extension is always hidden, even if the lines above made it
                    // visible.
                    content1ExtensionView.gone()
                }
                // The header is bound last, after the row text, and its visibility depends on the
                // previous item in data.
                bindSectionHeader(helper, item, headTextView)
            }
            // Single-choice rows without an index header only show the first line and a check mark
            // that follows selectedPositions.
            10006, 10008 -> { // 无索引 单选
                val content1View =
                    helper.getView<TextView>(R.id.item_scp_type_2_content_1_view)
                content1View.text = item?.content1
                val selectedFlagView =
                    helper.getView<ImageView>(R.id.item_scp_type_2_selected_flag_view)
                // 获取选中状态
                if (selectedPositions.get(helper.bindingAdapterPosition, false)) {
                    content1View.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_16c9c5
                        )
                    )
                    selectedFlagView.visible()
                } else {
                    content1View.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                    selectedFlagView.invisible()
                }
            }
            // Checkbox rows with a section header; 11008 adds the onlyOne and optional greying,
            // and 11005 can hide its second line.
            11001, 11002, 11003, 11004, 11005, 11008 -> {
                // Registering the checkbox as a child click target sends taps on it to the
                // adapter's child click callback instead of only the row click.
                helper.addOnClickListener(R.id.item_mps_type_1_check_box_view)

                val headTextView = helper.getView<TextView>(R.id.item_mps_type_1_head_text_view)
                val checkBox = helper.itemView
                    .findViewById<View>(R.id.item_mps_type_1_check_box_view) as CheckBox
                val content1View = helper.getView<TextView>(R.id.item_mps_type_1_content_1_view)
                val content1ExtensionView =
                    helper.getView<TextView>(R.id.item_mps_type_1_content_1_extension_view)
                val content2View = helper.getView<TextView>(R.id.item_mps_type_1_content_2_view)
                // A null item hides the checkbox, but the rest of the row is still bound.
                if (item == null) {
                    checkBox.gone()
                } else {
                    checkBox.visible()
                }
                // The greyed checkbox style depends on the adapter's itemType, so only 11008
                // adapters use it.
                if (itemType == 11008) {
                    val isNotSelected = item?.isOptional != true
                    // Either condition disables the checkbox and greys all three text lines.
                    if (onlyOne || isNotSelected) {
                        checkBox.isEnabled = false
                        content1View.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_c6cccc
                            )
                        )
                        content1ExtensionView.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_c6cccc
                            )
                        )
                        content2View.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_c6cccc
                            )
                        )
                        // The drawable shows the reason: grey unchecked when not optional, grey
                        // checked when onlyOne.
                        if (isNotSelected) {
                            checkBox.setButtonDrawable(R.drawable.ui_icon_checkbox_grey_uncheck)
                        } else {
                            if (onlyOne) {
                                checkBox.setButtonDrawable(R.drawable.ui_icon_checkbox_grey_check)
                            } else {
                                checkBox.setButtonDrawable(R.drawable.ui_selector_check)
                            }
                        }
                    } else {
                        // Any row that is not greyed gets the enabled style back, so a recycled
                        // holder does not stay disabled.
                        resetCheckBoxStyle(
                            context,
                            checkBox,
                            content1View,
                            content2View,
                            content1ExtensionView
                        )
                    }
                } else {
                    resetCheckBoxStyle(
                        context,
                        checkBox,
                        content1View,
                        content2View,
                        content1ExtensionView
                    )
                }
                // The checked state is written after the style for every row in this group, so
                // even a disabled checkbox shows the stored selection.
                checkBox.isChecked = selectedPositions.get(helper.bindingAdapterPosition, false)
                content1View.text = item?.content1
                if (item?.content1Extension.isNullOrEmpty()) {
                    content1ExtensionView.gone()
                } else {
                    content1ExtensionView.visible()
                    content1ExtensionView.text = item?.content1Extension
                }
                content2View.text = item?.content2
                // For 11005 only, an empty content2 collapses the second line; a null content2
                // keeps it visible.
                if (11005 == helper.itemViewType) {
                    val isGone =
                        item?.content2?.isEmpty() == true
                    if (isGone) {
                        content2View.visibility = View.GONE
                    } else {
                        content2View.visibility = View.VISIBLE
                    }
                }
                bindSectionHeader(helper, item, headTextView)
            }
            // Checkbox rows whose enabled state comes from disabledPositions rather than from
            // onlyOne or isOptional.
            11006 -> {
                helper.addOnClickListener(R.id.item_mps_type_1_check_box_view)

                val headTextView = helper.getView<TextView>(R.id.item_mps_type_1_head_text_view)
                val checkBox = helper.itemView
                    .findViewById<View>(R.id.item_mps_type_1_check_box_view) as CheckBox
                val content1View = helper.getView<TextView>(R.id.item_mps_type_1_content_1_view)
                val content1ExtensionView =
                    helper.getView<TextView>(R.id.item_mps_type_1_content_1_extension_view)
                val content2View =
                    helper.getView<TextView>(R.id.item_mps_type_1_content_2_view)
                if (item == null) {
                    checkBox.gone()
                } else {
                    checkBox.visible()
                }
                // A disabled row shows a grey checked drawable whatever its selection, and
                // isChecked is not written in this branch.
                if (disabledPositions.get(helper.bindingAdapterPosition, false)) {
                    checkBox.isEnabled = false
                    checkBox.setButtonDrawable(R.drawable.ui_icon_checkbox_grey_check)
                    helper.setTextColor(
                        R.id.item_mps_type_1_content_1_view,
                        ContextCompat.getColor(context, R.color.color_c6cccc)
                    ).setTextColor(
                        R.id.item_mps_type_1_content_1_extension_view,
                        ContextCompat.getColor(context, R.color.color_c6cccc)
                    ).setTextColor(
                        R.id.item_mps_type_1_content_2_view,
                        ContextCompat.getColor(context, R.color.color_c6cccc)
                    )
                } else {
                    // Enabled rows get the normal selector drawable, the stored checked state and
                    // the default text colours.
                    checkBox.isEnabled = true
                    checkBox.setButtonDrawable(R.drawable.ui_selector_check)
                    checkBox.isChecked =
                        selectedPositions.get(helper.bindingAdapterPosition, false)
                    helper.setTextColor(
                        R.id.item_mps_type_1_content_1_view,
                        ContextCompat.getColor(context, R.color.color_313333)
                    ).setTextColor(
                        R.id.item_mps_type_1_content_1_extension_view,
                        ContextCompat.getColor(context, R.color.color_313333)
                    ).setTextColor(
                        R.id.item_mps_type_1_content_2_view,
                        ContextCompat.getColor(context, R.color.color_949999)
                    )
                }

                content1View.text = item?.content1
                if (item?.content1Extension.isNullOrEmpty()) {
                    content1ExtensionView.gone()
                } else {
                    content1ExtensionView.visible()
                    content1ExtensionView.text = item?.content1Extension
                }
                content2View.text = item?.content2
                bindSectionHeader(helper, item, headTextView)
            }
            // Checkbox rows without an index header; the text turns teal when the stored selection
            // is true.
            11007, 11009 -> {
                helper.addOnClickListener(R.id.item_mps_type_2_check_box_view)

                val content1View = helper.getView<TextView>(R.id.item_mps_type_2_content_1_view)
                content1View.text = item?.content1
                val checkBox = helper.itemView
                    .findViewById<View>(R.id.item_mps_type_2_check_box_view) as CheckBox
                if (item == null) {
                    checkBox.gone()
                } else {
                    checkBox.visible()
                }
                // The stored flag drives both the checkbox and the text colour, so they stay in
                // step.
                val currentChecked = selectedPositions.get(helper.bindingAdapterPosition, false)
                checkBox.isChecked = currentChecked
                checkBox.setButtonDrawable(R.drawable.ui_selector_check)
                if (currentChecked) {
                    helper.setTextColor(
                        R.id.item_mps_type_2_content_1_view,
                        ContextCompat.getColor(context, R.color.color_16c9c5)
                    )
                } else {
                    helper.setTextColor(
                        R.id.item_mps_type_2_content_1_view,
                        ContextCompat.getColor(context, R.color.color_313333)
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Shows the letter header only on the first item of each group of equal initials. Example:
     * initials A, A, B give headers A, none, B.
     */
    private fun bindSectionHeader(
        helper: BaseViewHolder,
        item: Personnel?,
        headTextView: TextView
    ) {
        debugLog {
            Log.d(TAG, "position = ${helper.bindingAdapterPosition}, realPosition = ${helper.bindingAdapterPosition - headerLayoutCount}")
            Log.d(TAG, "userName = ${item?.personalName}, initial = ${item?.initial}")
        }
        // An item with a null or empty initial never shows a header.
        if (item?.initial.isNullOrEmpty()) {
            headTextView.gone()
        } else {
            // Header rows are subtracted so the index matches data. Example: one header, adapter
            // position 3 gives realPosition 2, compared with data[1].
            val realPosition = helper.bindingAdapterPosition - headerLayoutCount
            // The first data row has no previous item, so it shows its initial whenever the
            // initial is non-empty.
            if (realPosition == 0) {
                if (item?.initial.isNullOrEmpty()) {
                    headTextView.gone()
                } else {
                    headTextView.visible()
                    // When containsLetters reports false for the initial, such as a digit, the
                    // header reads "#" instead of the initial.
                    if (item?.initial?.containsLetters() == true) {
                        headTextView.text = item?.initial
                    } else {
                        headTextView.text = "#"
                    }
                }
            } else {
                // Reads data directly, so realPosition minus one must be a valid index into data.
                val previousInitial =
                    data[realPosition - 1].initial
                debugLog {
                    Log.d(TAG, "previousInitial = $previousInitial,initial = ${item?.initial}")
                }
                // Comparison is by string value, so a change from "A" to "a" counts as a new
                // group.
                if (previousInitial != item?.initial) {
                    if (TextUtils.isEmpty(item?.initial)) {
                        headTextView.gone()
                    } else {
                        if (item?.initial?.containsLetters() == true) {
                            headTextView.visible()
                            headTextView.text = item?.initial
                        } else {
                            headTextView.visible()
                            headTextView.text = "#"
                        }
                    }
                } else {
                    // A repeated initial hides the header, which keeps the group under the header
                    // of its first row.
                    headTextView.gone()
                }
            }
        }
    }

    /**
     * Restores an enabled checkbox with the normal selector drawable and the default dark and
     * light text colours, undoing the greyed 11008 style.
     */
    fun resetCheckBoxStyle(
        context: Context,
        checkBox: CheckBox,
        content1View: TextView,
        content2View: TextView,
        content1ExtensionView: TextView
    ) {
        checkBox.isEnabled = true
        checkBox.setButtonDrawable(R.drawable.ui_selector_check)
        content1View.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
        content1ExtensionView.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
        content2View.setTextColor(ContextCompat.getColor(context, R.color.color_949999))
    }

    /**
     * Only changes how position 0 is typed in getItemViewType; it does not shift the keys used for
     * selection.
     */
    fun setHasHeader(hasHeader: Boolean) {
        this.hasHeader = hasHeader
    }

    /**
     * Clears selection only; disabled flags stay, and no redraw is triggered here, so callers must
     * refresh the rows.
     */
    fun clearSelection() {
        selectedPositions.clear()
    }

    fun getOnlyOne(): Boolean {
        return onlyOne
    }

    /**
     * Stores a flag for an adapter position without redrawing; only 11006 rows read it on their
     * next bind.
     */
    fun setDisabledPosition(position: Int, disabled: Boolean) {
        disabledPositions.put(position, disabled)
    }

    /**
     * Stores a flag for an adapter position without redrawing, so the row only changes on its next
     * bind.
     */
    fun setSelected(position: Int, selected: Boolean) {
        selectedPositions.put(position, selected)
    }

    /**
     * Takes effect the next time rows are bound; it does not refresh the list itself.
     */
    fun setOnlyOne(only: Boolean) {
        onlyOne = only
    }
}
