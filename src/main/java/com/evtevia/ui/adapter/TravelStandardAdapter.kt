/*
 * Generic base adapter that passes its layout and initial data to BaseQuickAdapter and also copies
 * that data into its own private list; subclasses supply the row binding.
 */
package com.evtevia.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 差旅标准列表适配器，数据另存一份副本
 */
abstract class TravelStandardAdapter<T>(
    layoutResId: Int,
    data: List<T>?
) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data) {

    private val mData: MutableList<T> = mutableListOf()

    init {
        mData.clear()
        if (data != null) {
            mData.addAll(data)
        }
    }


    /**
     * Returns the list the adapter displays and counts.
     */
    override fun getData(): MutableList<T> {
        return super.getData()
    }
}
