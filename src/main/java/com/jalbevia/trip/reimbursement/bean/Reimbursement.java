/*
 * One row of a reimbursement list: number, first-level cost type code and name, submit and create
 * dates, total amount, status code, status text and status colour. Every field is a String,
 * including the amount and both dates, so any parsing, formatting or arithmetic happens outside
 * this class. Nine fields start as empty strings and id starts null. The class is Serializable, so
 * a row can be passed on whole.
 */
package com.jalbevia.trip.reimbursement.bean;

import java.io.Serializable;

/**
 * @name Reimbursement
 * @description 报销单 实体类
 */
public class Reimbursement implements Serializable{
	private String reimbNo = "";// String 报销单号
	private String firstCostTypeCode = "";// String 费用一级分类
	private String submitDate = "";// String 提交时间
	private String createDate = "";// String 申请时间
	/**
	 * Kept as text, so it must be parsed before any sum or comparison. An unset amount reads as an
	 * empty string, not as zero.
	 */
	private String reimbAmount = "";// String 报销总金额
	private String reimbStatus = "";// String 状态代码
	private String firstCostTypeName = "";// String 费用一级类别名称
	private String reimbStatusDesc = "";// String 状态描述
	/**
	 * A colour value stored as a plain string. This class neither checks nor converts its format.
	 */
	private String reimbStatusColor = "";// String 状态描述用的颜色

	/**
	 * No initializer, so unlike the fields above it is null on a new instance until setId is
	 * called.
	 */
	private String id;

	public String getReimbStatusDesc() {
		return reimbStatusDesc;
	}

	public void setReimbStatusDesc(String reimbStatusDesc) {
		this.reimbStatusDesc = reimbStatusDesc;
	}

	public String getReimbStatusColor() {
		return reimbStatusColor;
	}

	public void setReimbStatusColor(String reimbStatusColor) {
		this.reimbStatusColor = reimbStatusColor;
	}

	public String getFirstCostTypeName() {
		return firstCostTypeName;
	}

	public void setFirstCostTypeName(String firstCostTypeName) {
		this.firstCostTypeName = firstCostTypeName;
	}

	public String getReimbNo() {
		return reimbNo;
	}

	public void setReimbNo(String reimbNo) {
		this.reimbNo = reimbNo;
	}

	public String getFirstCostTypeCode() {
		return firstCostTypeCode;
	}

	public void setFirstCostTypeCode(String firstCostTypeCode) {
		this.firstCostTypeCode = firstCostTypeCode;
	}

	public String getSubmitDate() {
		return submitDate;
	}

	public void setSubmitDate(String submitDate) {
		this.submitDate = submitDate;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getReimbAmount() {
		return reimbAmount;
	}

	public void setReimbAmount(String reimbAmount) {
		this.reimbAmount = reimbAmount;
	}

	public String getReimbStatus() {
		return reimbStatus;
	}

	public void setReimbStatus(String reimbStatus) {
		this.reimbStatus = reimbStatus;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
