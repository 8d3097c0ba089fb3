package com.jalbevia.trip.train.bean

import app.quanotec.net.basemoudel.remote.bean.BaseBean

/**
 * 挂帐候补商品校验-时间节点断档
 */
data class TrainTimeBreakOffBean(
    val data: MutableList<TrainTimeBreakOffDataBean>?
) : BaseBean()
