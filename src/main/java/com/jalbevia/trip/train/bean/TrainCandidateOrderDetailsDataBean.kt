package com.jalbevia.trip.train.bean

/**
 * 挂帐候补商品详情
 */
data class TrainCandidateOrderDetailsDataBean(
    val isExceedStandard: Int?,//是否超标
    val redeemSuccess: Int?,//是否兑换
    val orderStatus: String?,// 订单状态
    val orderNum: String?,//订单编号
    val orderCopywriting: String?,// 订单状态文案
    val paymentTypeCopywriting: String?,//抵付支付文案
    val hbOrderNum: String?,// 申请单号
    val applicationCode: String?,//申请单号编码
    val loseTime: String?,//失效时间
    val acceptNoSeat: Int?,//是否接受无票
    val redeemDeadlineCode: Int?,//兑现截止日期
    val redeemDeadlineDesc: String?,//兑现截止日期
    val redeemDeadline: String?,//选择的兑现截止日期
    val ticketNum: Int?,//车票数量
    val prepayAmount: String?,//预支金额
    val returnAmount: String?,//退款金额
    val commitOrderOperator: String?,//下单人
    val passengerNames: String?,//乘客姓名
    val serviceTel: String?,//电话
    val trainInfoList: List<TrainListResBean.DataBean.TrainListBean>?,
    val personnelList: List<PassengerBean>?
)
