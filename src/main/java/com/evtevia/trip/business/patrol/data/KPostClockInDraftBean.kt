package com.evtevia.trip.business.patrol.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KPostClockInDraftBean(
   val id : Int? ,//--本地id
   val clockInDate : String? ,//--巡逻日期
   val userId : Int? ,//--用户id
   val superOrgCode : String? ,//--第一级org
   val superOrgName : String? ,//--第一级orgName
   val orgId : Int? ,//--最小org
   val showCostType : Boolean? ,//--是否显示费用信息
   val costType : String? ,//--费用类型code
   val costTypeStr : String? ,//--费用类型
   val costTypeAddInfo : String? ,//--费用类型附加信息
   val costCenterCode : String? ,//--成本中心code
   val costCenter : String? ,//--成本中心
   val profitCenterCode : String? ,//--利润中心 code
   val profitCenter : String? ,//--利润中心
   val foodFee : Double? ,//--餐费
   val publicFee : Double? ,//--市内交通
   val reimStatus : Int? ,//--是否报销
   val readStatus : Int? ,//--是否打开过
   val clockInStatus : Int? ,//--打卡状态
   val costTypeChanged : Int? ,//--是否费用类型已更改
   val costTypeAddInfoChanged : Int? ,//--是否费用类型附加信息已更改
   val foodFeeChanged : Int? ,//--餐费是否更改
   val publicFeeChanged : Int? ,//--市内交通是否更改
   val dataCreateTime : Long?, //--数据时间
   val dataUpdateTime : Long?, //--处理时间
   val clockInTimes : Long?, //--打卡时间
   val bizCode : Int?, //--打卡接口返回的code
   val message : String? = "",
   val workHours : Int?,
   val postClockInStatus : Int?,//--本地状态
   val postClockInTime : Long?,//--本地状态时间
   val clockInTime : String?,//--打卡时间
   val cityCode : String?,//--城市code

   val cityName : String?,//--城市name
   val position : String?,//--地址
       val latitude : String?,//--纬度
   val longitude : String?,//--经度
   val remarks : String?,//--备注
   val images : List<ImageBean>?,//--图片
   val costInfos : List<CostInfoBean>?,//--费用信息
   val clockTemplate : KPatrolLineClockInTemplateBean?,//--打卡模板

)
