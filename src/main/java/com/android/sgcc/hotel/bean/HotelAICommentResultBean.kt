package com.android.sgcc.hotel.bean

import app.quanotec.net.basemoudel.remote.bean.BaseBean

/**
 * Wraps the shared BaseBean response; data is nullable and needs checking.
 */
data class HotelAICommentResultBean(
    val data: HotelAICommentBean?
) : BaseBean()
