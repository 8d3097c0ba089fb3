/*
 * Holds an order's detail response: amounts and their texts, contact, room and hotel data,
 * cancellation and refund state, invoice and timing flags, guests, reserve policies and the extra
 * fee items. Most fields are public and read directly; the rest are private and reached only
 * through the getters and setters below. Flags come as int, boolean or String, so each must be
 * checked with its own type: needIdNo against the int 1, but buttonType against the text "1".
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

/**
 * 订单支付详情
 */
public class HotelOrderDetailsBean extends BaseBean {
    private static final long serialVersionUID = 9141859762439816602L;
    public DataBean data;

    public static class DataBean {
        /**
         * Amounts here are strings as sent, so arithmetic needs parsing; the display text comes
         * from showPriceName first, then copywriting, with totalPrice as the plain figure.
         */
        public String totalPrice;  //本次预付总金额
        public String copywriting;  //本次销售金额文案展示，大额订单模式下展示具体文案，默认台展示总价
        public String cancelAmount;  //违约金，取消类型-违约预付时， 表示已经支付的金额
        /**
         * totalRefundAmount and the user and company parts are separate strings; this bean does
         * not check that the parts add up to the total.
         */
        public String totalRefundAmount;  //总退款， 退款进度展示总金额
        public String refundUserAmount;  //个人账户退款
        public String refundCompanyAmount;  //公司账户退款
        public String showPriceName;  //可选展示，优先级高于copywriting
        /**
         * Private, read through getProductType and getRealTotalPrice.
         */
        private String productType;  //产品类型
        private String realTotalPrice;  //实际总金额
        public String personalPay;  //个人支付
        public String companyPay;  //公司支付
        public String createTime;    //下单时间
        public String name;    //联系人
        public String phone;    //联系人手机号
        public String email;    //邮箱
        /**
         * An int, so an absent status reads as 0.
         */
        public int orderStatus;    //订单状态
        /**
         * May be null when the order has no room type, so code comparing it with the room code
         * from payment must allow null.
         */
        public String roomCode;    //订单详情房型编码与规划支付时的roomcode一致。无房型信息可能是新版预付下单
        public String roomName;    //房型名称
        public String roomInfoCopyWriting;    //房间信息文案
        public String hotelName;    //酒店名称
        public String hotelLocation;    //酒店地址
        public String hotelPhone;    //酒店电话
        public String supplierPhone;    //供应商电话
        public String supplierPhoneText;    //供应商电话文案
        public String applicationNum;    //申请单号
        /**
         * scheduledTimes is text, while scheduledTime further down is a long; they are separate
         * fields, set separately.
         */
        public String scheduledTimes;	//计划时间
        public String hotelLatitude;	//酒店纬度
        public String hotelLongitude;	//酒店经度
        public String orderImageUrl;	//图片
        /**
         * A string code, so compare with "1" to "4" as text; companyRefund and personalRefund
         * below are separate int flags.
         */
        public String cancelDealType;  //取消处理类型：1-个人退款， 2_公司退款， 3-双退，4-不能退款
        public String cancelDealDesc;  //取消处理提示文案
        public int companyRefund;	//公司退款
        public int personalRefund;	//个人退款
        /**
         * isInvoice, companyRefund and personalRefund are ints that read as 0 when absent.
         */
        public int isInvoice;	//0准备开票，1已开票
        public String cancelPolicyDescribe;	//取消政策
        /**
         * Booleans default to false, so an absent cancelPolicyFlag or refundFlag hides its
         * section.
         */
        public boolean cancelPolicyFlag;	//判断是否展示取消政策
        /**
         * An int, 0 when absent.
         */
        public int countDown;	        //倒计时
        public boolean refundFlag;    //判断是否展示退款费用条目；true-展示
        public String orderExplain;     //预约说明
        /**
         * Since 0 means still applying, an absent field reads the same as a refund still being
         * applied for.
         */
        public int refundSchedule;	        //退款进度；0-退款申请中，1-待退款，2-退款完成
        /**
         * reservePolicyList and employeeInfoList are null when absent; employeeInfoList reuses the
         * user entries of HotelCheckInUserBean.
         */
        public List<ReservePolicy> reservePolicyList;	    //预约政策数据集合
        public List<HotelCheckInUserBean.DataBean.ListBean.UserListBean> employeeInfoList;   //入住人信息数据集合（有多个入住人时，页面展示删除符号可以查看全部入住人）
        public String moreUserName;       //入住人信息（多个入住人用逗号分隔，多余的截取加…显示）
        public String paymentDetailCopyWriting; //支付明细文案（类似总xx天离店，xx晚，8月18日-8月20日）
        public String paymentTypeCopyWriting;    //支付方式文案
        public String checkOutDate;	    //离店日期yyyy-MM-dd
        public String refundCopyWriting;    //退款文案
        public String errorDescribe;  //异常描述
        /**
         * When errorFlag is true, errorDescribe holds the text to show.
         */
        public boolean errorFlag;  //是否异常 true，异常；false，正常
        /**
         * 0 is also the value when absent, so a missing field means no two-price settlement.
         */
        public int userPriceFlag;  //是否需要两价结算 0：不需要，1：需要
        public String orderCheckInfo;  //预约文案提示
        /**
         * Only 1 asks for the ID number; an absent field reads as 0.
         */
        public int needIdNo;//是否需要身份证号码，1-需要
        public String orderCopywriting;//商机提示语
        /**
         * An absent isOverTime reads as 0, which is not the 1 for before the cutoff.
         */
        public int isOverTime;//必须显示：是否超过14:00     1：表示未超过14:00
        public String checkInCopyWriting;//必须字段：入住文案
        /**
         * A long, 0 when absent.
         */
        public long scheduledTime;//必须显示：预定日期
        public String supplementStatus;//补单
        /**
         * From here the fields are private strings, flags and amounts alike, so checks must
         * compare text or parse it, and null means absent.
         */
        private String priceInfoShowFlag;//"是否展示价格信息    0-不展示  1-展示"
        private String isEarlyRoom;//是否提前到店      0 否    1 是
        /**
         * Fee amounts are in fen: "12550" parses to 12550 fen, which is 125.50 yuan; each fee has
         * a matching real value alongside it.
         */
        private String fixedTrainFee;//酒店到站-公启     单位 分
        private String realFixedTrainFee;//实际酒店到站-公启     单位 分
        private String nonFixedTrainFee;//酒店到站-非公正常      单位 分
        private String realNonFixedTrainFee;//实际酒店到站-非公正常      单位 分
        private String mealFee;//餐费   单位 分
        private String realMealFee;//实际餐费   单位 分
        /**
         * Compare as text, "0" to "3"; null matches none of them.
         */
        private String trainCenterType;//是否以火车站为中心        0 否   1是  2 欺诈   3无点
        private String totalPriceText;//合计文案
        /**
         * Only "1" and "0" carry a meaning; null, when the field is absent, is neither.
         */
        private String buttonType;//实时与补单及额外拆分标志。1：实时； 0：补单
        private String hotelConfirmCode;//酒店确认单号
        /**
         * Read through getHourlyInfo; null when the order carries none.
         */
        private HotelChooseHourlyInfoBean hourlyInfo;
        private String refundAndChangeDescFlag;// 是否可变更标识：1-可变更  0-不可变更
        /**
         * Absent and "0" both mean hidden, so only "1" shows the price-change and cancellation
         * states.
         */
        private String refundAndChangeDescRequiredFlag;// 变价革单标：值为0或者没有这个字段时，不显示变价、退单等状态；值为1，需要展示变价、退单等状态
        /**
         * Prints most public fields but none of the private ones, and leaves out
         * roomInfoCopyWriting, the supplier phones, needIdNo, isOverTime, checkInCopyWriting,
         * scheduledTime and orderCopywriting, so a logged bean does not show the fee items or
         * these flags.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "totalPrice='" + totalPrice + '\'' +
                    ", copywriting='" + copywriting + '\'' +
                    ", cancelAmount='" + cancelAmount + '\'' +
                    ", totalRefundAmount='" + totalRefundAmount + '\'' +
                    ", refundUserAmount='" + refundUserAmount + '\'' +
                    ", refundCompanyAmount='" + refundCompanyAmount + '\'' +
                    ", showPriceName='" + showPriceName + '\'' +
                    ", productType='" + productType + '\'' +
                    ", realTotalPrice='" + realTotalPrice + '\'' +
                    ", personalPay='" + personalPay + '\'' +
                    ", companyPay='" + companyPay + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", name='" + name + '\'' +
                    ", phone='" + phone + '\'' +
                    ", email='" + email + '\'' +
                    ", orderStatus=" + orderStatus +
                    ", roomCode='" + roomCode + '\'' +
                    ", roomName='" + roomName + '\'' +
                    ", hotelName='" + hotelName + '\'' +
                    ", hotelLocation='" + hotelLocation + '\'' +
                    ", hotelPhone='" + hotelPhone + '\'' +
                    ", applicationNum='" + applicationNum + '\'' +
                    ", scheduledTimes='" + scheduledTimes + '\'' +
                    ", hotelLatitude='" + hotelLatitude + '\'' +
                    ", hotelLongitude='" + hotelLongitude + '\'' +
                    ", orderImageUrl='" + orderImageUrl + '\'' +
                    ", cancelDealType='" + cancelDealType + '\'' +
                    ", cancelDealDesc='" + cancelDealDesc + '\'' +
                    ", companyRefund=" + companyRefund +
                    ", personalRefund=" + personalRefund +
                    ", isInvoice=" + isInvoice +
                    ", cancelPolicyDescribe='" + cancelPolicyDescribe + '\'' +
                    ", cancelPolicyFlag=" + cancelPolicyFlag +
                    ", countDown=" + countDown +
                    ", refundFlag=" + refundFlag +
                    ", orderExplain='" + orderExplain + '\'' +
                    ", refundSchedule=" + refundSchedule +
                    ", reservePolicyList=" + reservePolicyList +
                    ", employeeInfoList=" + employeeInfoList +
                    ", moreUserName='" + moreUserName + '\'' +
                    ", totalRefundAmount='" + totalRefundAmount + '\'' +
                    ", paymentDetailCopyWriting='" + paymentDetailCopyWriting + '\'' +
                    ", paymentTypeCopyWriting='" + paymentTypeCopyWriting + '\'' +
                    ", checkOutDate='" + checkOutDate + '\'' +
                    ", refundCopyWriting='" + refundCopyWriting + '\'' +
                    ", errorDescribe='" + errorDescribe + '\'' +
                    ", errorFlag=" + errorFlag +
                    ", userPriceFlag=" + userPriceFlag +
                    ", orderCheckInfo='" + orderCheckInfo + '\'' +
                    ", supplementStatus='" + supplementStatus + '\'' +
                    '}';
        }

        /**
         * The accessors below return and store values as they are, with no null guard or
         * conversion.
         */
        public String getHotelConfirmCode() {
            return hotelConfirmCode;
        }

        public void setHotelConfirmCode(String hotelConfirmCode) {
            this.hotelConfirmCode = hotelConfirmCode;
        }

        public String getRefundAndChangeDescFlag() {
            return refundAndChangeDescFlag;
        }

        public void setRefundAndChangeDescFlag(String refundAndChangeDescFlag) {
            this.refundAndChangeDescFlag = refundAndChangeDescFlag;
        }

        public String getButtonType() {
            return buttonType;
        }

        public void setButtonType(String buttonType) {
            this.buttonType = buttonType;
        }

        public HotelChooseHourlyInfoBean getHourlyInfo() {
            return hourlyInfo;
        }

        public void setHourlyInfo(HotelChooseHourlyInfoBean hourlyInfo) {
            this.hourlyInfo = hourlyInfo;
        }

        public String getTotalPriceText() {
            return totalPriceText;
        }

        public void setTotalPriceText(String totalPriceText) {
            this.totalPriceText = totalPriceText;
        }

        public String getMealFee() {
            return mealFee;
        }

        public void setMealFee(String mealFee) {
            this.mealFee = mealFee;
        }

        public String getFixedTrainFee() {
            return fixedTrainFee;
        }

        public void setFixedTrainFee(String fixedTrainFee) {
            this.fixedTrainFee = fixedTrainFee;
        }

        public String getNonFixedTrainFee() {
            return nonFixedTrainFee;
        }

        public void setNonFixedTrainFee(String nonFixedTrainFee) {
            this.nonFixedTrainFee = nonFixedTrainFee;
        }

        public String getIsEarlyRoom() {
            return isEarlyRoom;
        }

        public void setIsEarlyRoom(String isEarlyRoom) {
            this.isEarlyRoom = isEarlyRoom;
        }

        public String getPriceInfoShowFlag() {
            return priceInfoShowFlag;
        }

        public void setPriceInfoShowFlag(String priceInfoShowFlag) {
            this.priceInfoShowFlag = priceInfoShowFlag;
        }


        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getRealTotalPrice() {
            return realTotalPrice;
        }

        public void setRealTotalPrice(String realTotalPrice) {
            this.realTotalPrice = realTotalPrice;
        }

        public String getRealMealFee() {
            return realMealFee;
        }

        public void setRealMealFee(String realMealFee) {
            this.realMealFee = realMealFee;
        }

        public String getRealFixedTrainFee() {
            return realFixedTrainFee;
        }

        public void setRealFixedTrainFee(String realFixedTrainFee) {
            this.realFixedTrainFee = realFixedTrainFee;
        }

        public String getRealNonFixedTrainFee() {
            return realNonFixedTrainFee;
        }

        public void setRealNonFixedTrainFee(String realNonFixedTrainFee) {
            this.realNonFixedTrainFee = realNonFixedTrainFee;
        }

        public String getTrainCenterType() {
            return trainCenterType;
        }

        public void setTrainCenterType(String trainCenterType) {
            this.trainCenterType = trainCenterType;
        }

        public String getRefundAndChangeDescRequiredFlag() {
            return refundAndChangeDescRequiredFlag;
        }

        public void setRefundAndChangeDescRequiredFlag(String refundAndChangeDescRequiredFlag) {
            this.refundAndChangeDescRequiredFlag = refundAndChangeDescRequiredFlag;
        }
    }

    @Override
    public String toString() {
        return "HotelOrderDetailsBean{" +
                "data=" + data +
                '}';
    }
}
