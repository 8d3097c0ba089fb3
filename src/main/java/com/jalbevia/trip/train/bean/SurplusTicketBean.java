/*
 * Wraps a DataBean payload in a BaseBean response. The payload pairs a bizCode and message with a
 * ticket number, a total price, the original Train and a TrainPayInfoBean, so one response carries
 * both the train and its payment details.
 */
package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class SurplusTicketBean extends BaseBean{

	private DataBean data;


	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public static class DataBean {
		/**
		 * Held as an int here, unlike the String bizCode of other payloads in this package, so an
		 * unset value reads 0 rather than null.
		 */
		private int bizCode;
		private String message;
		private String ticketNum;
		private String totalPrice;
		private Train originalTrain;
		private TrainPayInfoBean paymentInfo;

		public int getBizCode() {
			return bizCode;
		}

		public void setBizCode(int bizCode) {
			this.bizCode = bizCode;
		}

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public String getTicketNum() {
			return ticketNum;
		}

		public void setTicketNum(String ticketNum) {
			this.ticketNum = ticketNum;
		}

		public String getTotalPrice() {
			return totalPrice;
		}

		public void setTotalPrice(String totalPrice) {
			this.totalPrice = totalPrice;
		}

		public Train getOriginalTrain() {
			return originalTrain;
		}

		public void setOriginalTrain(Train originalTrain) {
			this.originalTrain = originalTrain;
		}

		public TrainPayInfoBean getPaymentInfo() {
			return paymentInfo;
		}

		public void setPaymentInfo(TrainPayInfoBean paymentInfo) {
			this.paymentInfo = paymentInfo;
		}
	}
}
