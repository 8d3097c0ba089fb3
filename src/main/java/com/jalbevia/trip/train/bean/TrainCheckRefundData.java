/*
 * Holds a refund-check result as plain strings: bizCode, message, rate, returned amount and user
 * name. All numeric-looking values, including rate and returnPice, stay as text with no parsing.
 */
package com.jalbevia.trip.train.bean;

public class TrainCheckRefundData {

	private String bizCode;
	/**
	 * 结果描述
	 */
	private String message;
	/**
	 * 汇率
	 */
	private String rate;
	/**
	 * 退票险退票返还金额
	 */
	private String returnPice;
	private String userName;

	public String getBizCode() {
		return bizCode;

	}

	public void setBizCode(String bizCode) {
		this.bizCode = bizCode;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	/**
	 * The accessor names keep the field's spelling, so the property is returnPice.
	 */
	public String getReturnPice() {
		return returnPice;
	}

	public void setReturnPice(String returnPice) {
		this.returnPice = returnPice;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
