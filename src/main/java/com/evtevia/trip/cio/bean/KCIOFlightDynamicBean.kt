package com.evtevia.trip.cio.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class KCIOFlightDynamicBean(
    val logoUrl: String?,//航班公司图标
    val airlineShortName: String?,//航班公司
    val flightStatus: String?,//航班状态
    val planDepTime: String?,//计划起飞时间
    val planArrTime: String?,//计划到达时间
    val realDepTime: String?,//实际起飞时间
    val realArrTime: String?,//实际达到时间
    val departAirportName: String?,//出发机场
    val arriveAirportName: String?,//到达机场
    val departTime: String?,//航站楼
    val arriveTime: String?,//航站楼
    val boardGate: String?,//登机口
    val boardingStatus: String?,//登机口状态
    val checkinTable: String?,//值机柜台
    val baggageID: String?,//行李转盘
    val depBridge: String?,//起飞廊桥
    val arrBridge: String?,//到达廊桥
    val craftType: String?,//机型
    val craftAge: String?,//机龄
    val meal: String?,//是否有餐食
    val wifi: String?,//是否有wifi
    val flightRange: String?,//连续转机距离
    val closeTime: String?,//值机柜台关闭时间出发时间
    val flightProgress: String?,//航班进程
    val dataBy: String?//数据来源

):Parcelable
