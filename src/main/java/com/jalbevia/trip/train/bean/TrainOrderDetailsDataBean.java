/*
 * Holds a serializable order detail payload: status text and colour, cancel count, application and
 * order numbers, resign reasons, service number, expiry time, copy texts, pay info, a warning
 * flag, a TrainInfo ticket list, and extra tips as title and message pairs. Two list getters never
 * return null, and every other getter returns its field as stored.
 */
package com.jalbevia.trip.train.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单基本信息
 *
 */
public class TrainOrderDetailsDataBean implements Serializable {

	private static final long serialVersionUID = -2514379445068795736L;
	private String orderStatus;// 订单状态
	private String orderStatusColor;// 订单状态显示颜色 橙色、蓝色、灰色 #FF8A00 #027AFF #A4A6AA
	/**
	 * Held as text, not an int, so any numeric test on the count needs parsing first.
	 */
	private String cancelNum;//取消次数 该字段不为0的时候 会弹dialog提示
	private String applicationCode;//申请单编号
	private String orderNum;//订单编号
	private TrainResignReasonDataBean resignReasons;
	private String serviceTel;//客服电话

	private String loseTime;// 失效时间
	private String orderCopywriting;//跳转文案
	private TrainPriceInfoBean payInfo;
	private String warnFlag;//预警标志 1.是 2.未预约离职人员登记 用该字段 提出登记
	private String paymentTypeCopywriting;//支付方式文案
	private List<TrainInfo> ticketList;

	private List<TipBean> extendMessage;


	/**
	 * A title and message pair. Its only constructor takes both values, so the class has no
	 * no-argument constructor.
	 */
	public static class TipBean implements Serializable {
		private String title;
		private String message;

		public TipBean(String title, String message) {
			this.title = title;
			this.message = message;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}
	}


	/**
	 * A null field yields a new empty ArrayList on each call, so items added to the result are not
	 * stored; use setExtendMessage to keep them.
	 */
	public List<TipBean> getExtendMessage() {
		return extendMessage==null?new ArrayList<TipBean>():this.extendMessage;
	}

	public void setExtendMessage(List<TipBean> extendMessage) {
		this.extendMessage = extendMessage;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getOrderStatusColor() {
		return orderStatusColor;
	}

	public void setOrderStatusColor(String orderStatusColor) {
		this.orderStatusColor = orderStatusColor;
	}

	public String getLoseTime() {
		return loseTime;
	}

	public void setLoseTime(String loseTime) {
		this.loseTime = loseTime;
	}
	public String getOrderCopywriting() {
		return orderCopywriting;
	}

	public void setOrderCopywriting(String orderCopywriting) {
		this.orderCopywriting = orderCopywriting;
	}

	public String getWarnFlag() {
		return warnFlag;
	}

	public void setWarnFlag(String warnFlag) {
		this.warnFlag = warnFlag;
	}

	public String getCancelNum() {
		return cancelNum;
	}

	public void setCancelNum(String cancelNum) {
		this.cancelNum = cancelNum;
	}

	public String getApplicationCode() {
		return applicationCode;
	}

	public void setApplicationCode(String applicationCode) {
		this.applicationCode = applicationCode;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public TrainResignReasonDataBean getResignReasons() {
		return resignReasons;
	}

	public void setResignReasons(TrainResignReasonDataBean resignReasons) {
		this.resignReasons = resignReasons;
	}

	/**
	 * Stricter than getExtendMessage: a null or an empty stored list both yield a new ArrayList.
	 * Even an empty list that was set is not the one returned, and adding to the result never
	 * reaches the field. For example, after setTicketList(new ArrayList<>()), two calls return two
	 * different empty lists.
	 */
	public List<TrainInfo> getTicketList() {
		return ticketList != null && !ticketList.isEmpty() ? ticketList : new ArrayList<TrainInfo>();
	}

	public void setTicketList(List<TrainInfo> ticketList) {
		this.ticketList = ticketList;
	}

	public TrainPriceInfoBean getPayInfo() {
		return payInfo;
	}

	public void setPayInfo(TrainPriceInfoBean payInfo) {
		this.payInfo = payInfo;
	}

	public String getPaymentTypeCopywriting() {
		return paymentTypeCopywriting;
	}

	public void setPaymentTypeCopywriting(String paymentTypeCopywriting) {
		this.paymentTypeCopywriting = paymentTypeCopywriting;
	}

	public String getServiceTel() {
		return serviceTel;
	}

	public void setServiceTel(String serviceTel) {
		this.serviceTel = serviceTel;
	}
}
