package com.evtevia.trip.user.data

//本地业务模块数据结构
data class KHomeBusinessItemBean(
    val id:Int?,
    val icon:String?,
    val showName:String,
    val uncheckedIcon:String?,
    //是否显示在UI上
    val hasDisplay:Boolean?
)
