package com.evtevia.trip.user.data

/**
 * 业务设置
 */
data class BizSetting(
    var environmentType: String?,
    var hasExpenCateStyle: String?, // 费用科目类型
    val accountingSubject: Int?, // 账套   会计科目
    val ifAccountingSubject: Int?, // 是否强制使用会计科目
    val hasMergerApproval: Int?, //出差审批合并
    val hasInvoiceFolder: Int?,
    val hasIntegrate: Int? = 0,
    val hasOrderShowOperator: Boolean? = false,
    val hasApplyForOrderSelectPastTime: Boolean? = false,
    val hasOpenReimbursedList: Int? = 1,
    val grayFlag:Int? = 0,
    val hasUrgeHandle: Int? = 0,
    val hasBadgeUsed:Boolean? = false,//徽章按钮功能
    val hasCarbonFootprint:Boolean? = false, //行程碳足迹功能权限
    val hasProductionTrip:String?,//出差大促
    val myStoryType:String?,//出差故事
    val annualReportUrl:String?,//故事地址
    val city:String?,
    val cityCode:String?,
    val barcodeType:String?,
    val isBarCode:Boolean? = false,//扫码
    val serviceTel:String?,
    val hasPrivateHotel: Boolean? = false, //私人长包房
    val hasPrivateTicket: Boolean? = false, //私人销售
    val hasTourismProduct: Boolean? = false, //旅游产品
    val hasInsuranceServe: Boolean? = false, //保险产品
    val hasAdmissionTicket: Boolean?, //门票产品
    val hasPrivateCar: Boolean?, //私人用车
    val hasInternationalAirTicket: Boolean? = false, //国际机票
    val hasPersonalBills: Boolean? = false, //使用个性化账单抬头
    val hasBusinessDocument: Boolean? = false, //单独使用商务单证抬头
    val hiddenDelegate: Boolean? = false, //	权利委托中心入口是否隐藏
    val hasAutomaticReimbursement: Boolean? = false, //是否有日常报销自动生单
    val hasReplenishReimburse: Boolean? = false, //是否有补报开关
    val hasApplyTemplate: Boolean? = false, //是否有申请模板
    val hasCheckIscAccountBinding: Boolean? = false, //审批节点是否要校验ISC账户绑定
    val hasReimbursementTemplate: Boolean? = false, //是否有报销模板
    val hasTrainingCenter: Boolean? = false, //是否有培训中心开关
    val hasApprovalTemplate: Boolean? = false, //是否有审批模板
    val hasAssistFunction: Boolean = true, //是否显示助手功能
    val hasTravelReimbur: Boolean? = true, //是否有差旅报销单
    val hasTrainingMeeting: Boolean? = true, //是否有培训会议
    val hasOA: Boolean? = false, //办公系统权限
    val hasUrgentTrip: Boolean? = false, //紧急出差权限
    val hasAutoApproval: Boolean? = false, //自动审批权限
    val hasBatchApproval: Boolean? = false, //批量审批权限
    val hasDaliyReimbursementBiz: Boolean? = false, //日常报销权限
    val hasCtripPrivateTravel: Boolean? = false, //是否携程私人无缝业务权限
    val hasAccidentInsure: Boolean? = false, //是否购买意外险
    val hasStaffSelfPay: Boolean? = false, //员工自费开票
    val hasCdfVipShopping: Boolean? = false, //员工购物
    val mainMenuIcons:List<MainMenuItemBean>?,
    val functionModuIcons: List<KHomeBusinessItemBean>?,
    val businessList: List<KHomeBusinessItemBean>?,
    val privateServeIcons: List<KHomeBusinessItemBean>?,
    val quickNaviaIcons: List<KHomeBusinessItemBean>?,
    val reimbursementSealUp: ReimbursementSealUp?,
    val hasTravelTypeHotelStandards: Boolean = false
)
